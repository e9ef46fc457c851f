/*
 * Represents one indication lookup row that links a drug to a medical condition, as a
 * LoadableSubset whose identity is the numeric drug ID. Instances are built by two factories:
 * getInstanceForCondition fixes the condition and leaves loadFromFields to fill the drug side of a
 * row, while getInstanceForDrug fixes the drug and leaves it to fill the condition side;
 * m_blnLoadFromCondition records which. Both paths then read the shared description and
 * labeled-code columns, and two connection settings read through GlobalObjectManager decide
 * whether tall-man text is loaded and whether it replaces the drug description. Several of its
 * LoadableSubset hooks throw instead of returning a value.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

public final class INDMLookupResult extends LoadableSubset{
   
   private FDBConceptDrugType conceptType;
   private FDBMedicalConditionType m_conditionType;
   private String m_strDescriptionDrug;
   private String m_strDescriptionIndication;
   private String m_strHitConditionDesc;
   /**
    * Read from the dxid column with getInt and widened to long.
    */
   private long m_lngHitConditionID;
   /**
    * Empty means no tall-man text; getDrugTallManInd and the last step of loadFromFields both test
    * its length.
    */
   private String m_drugTallManDescription;
   
   private IString m_intlConditionDesc;
   private IString m_intlConditionDescSecondary;
   private IString m_intlConditionDescTertiary;
   private IString m_intlDescriptionDrug;
   private IString m_intlDescriptionIndication;
   private IString m_intlDrugDesc;
   private IString m_intlHitConditionDesc;
   private String m_strConditionDesc;
   private String m_strCondDescSecondary;
   private String m_strCondDescTertiary;
   private String m_strConditionID;
   private String m_strDrugDesc;
   private long m_drugID;
   private String m_strLabeledCode;
   /**
    * Chooses which side of a row loadFromFields reads; clear does not reset it, so each factory
    * sets it explicitly.
    */
   private boolean m_blnLoadFromCondition;
   

   /**
    * Private so instances come from the factories; clear runs here so every field starts from its
    * empty value before a factory fills it.
    */
   private INDMLookupResult(FDBDataManager objCon)
   {
       super(objCon);
       clear();    
   }

  /**
   * This hook and several below throw on every call, so callers must not rely on them for
   * indication results.
   */
  protected String getNameTypeCode()
  {
    throw new RuntimeException("Not Implemented");
  }

  protected boolean isGeneric()
  {
    throw new RuntimeException("Not Implemented");
  }

  protected String getDescription()
  {
    return m_strDrugDesc;
  }

  protected boolean isStringID()
  {
    return false;
  }

  protected String getStringID()
  {
    // Renders the numeric drug ID as text, e.g. 1234 becomes "1234"; a condition-based result that
    // has not yet loaded a row gives "0".
    return m_drugID + "";
  }

  protected FDBConceptDrugType getFDBConceptDrugType()
  {
    return conceptType;
  }

  protected LoadableSubsets getEmptyCollection()
  {
    throw new RuntimeException("Not Implemented");
  }

  protected LoadableSubset deriveParentConcept()
  {
    throw new RuntimeException("Not Implemented");
  }

  protected String getStatusCode()
  {
    throw new RuntimeException("Not Implemented");
  }

  protected boolean getInactiveIngredientReviewInd()
  {
    throw new UnsupportedOperationException();
  }

  protected SQLQuery getAllDrugsQuery() throws FDBSQLException
  {
    throw new RuntimeException("Not Implemented");
  }

   /**
    * Secondary and tertiary descriptions are copied only for external condition types; for others
    * they stay empty from clear. The drug ID stays 0 until loadFromFields reads a row.
    */
   protected static INDMLookupResult getInstanceForCondition(FDBDataManager objCon, MedicalCondition condition, FDBConceptDrugType conceptType,IString vobjIstrDrugDescription)
   {
     INDMLookupResult retObj = new INDMLookupResult(objCon);

     retObj.clear();
     retObj.setConditionID(condition.getID());
     retObj.m_strConditionDesc = condition.getPrimaryDescription();
     retObj.m_intlConditionDesc = condition.getIntlPrimaryDescription();
     if (condition.getIDType().isExternal())
     {
       retObj.m_strCondDescSecondary = condition.getSecondaryDescription();
       retObj.m_strCondDescTertiary = condition.getTertiaryDescription();
       retObj.m_intlConditionDescSecondary = condition.getIntlSecondaryDescription();
       retObj.m_intlConditionDescTertiary = condition.getIntlTertiaryDescription();
     }
     retObj.m_conditionType = condition.getIDType();
     retObj.setConceptType(conceptType);
     retObj.setIntlDrugDescription(vobjIstrDrugDescription);
     retObj.m_blnLoadFromCondition = true;
     
     return retObj;
   }

   /**
    * On this path the tall-man text comes only from drugTallManDesc, since loadFromFields reads
    * tm_descdisplay only for condition-based results; it must not be null, because
    * getDrugTallManInd and loadFromFields call length() on it.
    */
   protected static INDMLookupResult getInstanceForDrug(FDBDataManager objCon, 
                                                        long drugID,
                                                        String drugDesc, 
                                                        FDBConceptDrugType conceptType, 
                                                        FDBMedicalConditionType condType,
                                                        IString vobjIstrDrugDescription,
                                                        String drugTallManDesc)
   {
      INDMLookupResult retObj = new INDMLookupResult(objCon);
      retObj.clear();
        
      retObj.m_drugID = drugID;
      retObj.m_conditionType = condType;
      retObj.setDrugDescription(drugDesc);
      retObj.setConceptType(conceptType);
      retObj.setIntlDrugDescription(vobjIstrDrugDescription);
      retObj.m_blnLoadFromCondition = false;
      retObj.m_drugTallManDescription = drugTallManDesc;
      return retObj;
   }

   /**
    * Resets strings to empty and IStrings to new empty instances rather than null, sets both type
    * fields to null, then lets the superclass clear its own state.
    */
   protected void clear()
   {
     m_strConditionDesc      = "";
     m_strConditionID        = "";
     m_strDrugDesc = "";
     m_drugID = 0;
     m_strLabeledCode ="";
     m_drugTallManDescription = "";
     conceptType = null;
     m_conditionType = null;
     m_strDescriptionDrug   = "";
     m_strDescriptionIndication   = "";
     m_strHitConditionDesc   = "";
     m_lngHitConditionID   = 0;
     m_intlConditionDesc = new IString();
     m_intlDescriptionDrug = new IString();
     m_intlDescriptionIndication = new IString();
     m_intlDrugDesc = new IString();
     m_intlHitConditionDesc = new IString();
     m_strCondDescSecondary = "";
     m_strCondDescTertiary = "";
     m_intlConditionDescSecondary = new IString();
     m_intlConditionDescTertiary = new IString();

     super.clear();
   }

   // Public methods.
   /**  @return        FDBConceptDrugType   Concept drug type */
    public FDBConceptDrugType getConceptType() {   return conceptType;  }

   /**  @return        FDBMedicalConditionType   Condition type */
    public FDBMedicalConditionType getConditionType() {   return m_conditionType;  }

    /**
    * Gets the English description of drug descriptions
    *
    *  @return        String   English description of drug description
    */
    public String getDescriptionDrug() {   return  m_strDescriptionDrug;  }

    /**
    * Gets the indication of the drug description
    *
    *  @return        String   indication of the drug description
    */
    public String getDescriptionIndication() {   return  m_strDescriptionIndication;  }

    
    public String getDrugTallManDescription() {   return  m_drugTallManDescription;  }
    
    /**
     * True only when tall-man text is non-empty.
     */
    public boolean getDrugTallManInd() {   return  m_drugTallManDescription.length() > 0;  }
    
    /**
    * Gets the hit condition's description
    *
    *  @return        String   hit condition description
    */
    public String getHitConditionDescription() {   return  m_strHitConditionDesc;  }

    /**
    * Gets the hit condition's ID
    *
    *  @return        long   hit condition ID
    */
    public long getHitConditionID() { return m_lngHitConditionID; }

    /** @return  IString conditon International description */
    public IString getIntlConditionDescription() {   return  m_intlConditionDesc;  }

    /** @return                           IString      Secondary area of intl condition */
    public IString getIntlConditionDescriptionSecondary() {   return  m_intlConditionDescSecondary;  }

    /** @return                           IString      Tertiary area of intl condition */
    public IString getIntlConditionDescriptionTertiary() {   return  m_intlConditionDescTertiary;  }

    /**
     * Gets the international description which contains any language markup
     *
     * @return international language description
     */
    public IString getIntlDescriptionDrug() {   return  m_intlDescriptionDrug;  }

    /**
    * Gets the international description which contains any language markup
    *
    * @return international description
    */
    public IString getIntlDescriptionIndication() {   return  m_intlDescriptionIndication;  }

    /**
     * Gets the International drug descriptions including default
     *
     * @return List of International Drug Descriptions (Languages).
     */
    public IString getIntlDrugDescription() {   return  m_intlDrugDesc;  }

    /**
      * Gets the international description of hit condition which contains any language markup
      *
      * @return international message description
      */
    public IString getIntlHitConditionDescription() {   return  m_intlHitConditionDesc;  }

    /**  @return        String   Condition description from joined table. */
    public String getConditionDescription() {   return m_strConditionDesc;  }

    /** @return                           String      Secondary area of condition */
    public String getConditionDescriptionSecondary() {   return  m_strCondDescSecondary;  }

    /** @return                           String      Tertiary area of condition */
    public String getConditionDescriptionTertiary() {   return  m_strCondDescTertiary;  }

    /**  @return        String   Condition identifier */
    public String getConditionID() {   return m_strConditionID;  }

    /**
    * Gets the drug description
    *
    *  @return        String   Drugdescirption
    */
    public String getDrugDescription() {   return  m_strDrugDesc;  }

    /**
    * Gets the drug id record
    *
    *  @return        long   drug id
    */
    public long getDrugID() { return m_drugID; }

    /**
    * Gets the labeled code record
    *
    *  @return        String   labeled code
    */    
    public String getLabeledCode() { return m_strLabeledCode; }

  protected void setConceptType(final FDBConceptDrugType conceptType)
  {
    this.conceptType = conceptType;
  }

  protected void setIntlDrugDescription(final IString desc)
  {
    m_intlDrugDesc = desc;
  }

  protected void setConditionID(final String strConditionID)
  {
    m_strConditionID = strConditionID;
  }

  protected void setDrugDescription(final String strDrugDesc)
  {
    m_strDrugDesc = strDrugDesc;
  }

  /**
   * Requires a factory-built instance: for a drug-based result m_conditionType must be set,
   * because its isExternal result decides whether the secondary and tertiary columns are read.
   */
  protected void loadFromFields(final FDBFields flds) throws FDBSQLException
   {
    if (m_blnLoadFromCondition)
    {
      m_drugID = flds.getLong("drugid");
      m_strDrugDesc = flds.getString("drugdescription1");
      // Plain strings come from the columns ending in 1, while each IString is built from the same
      // column name without that suffix.
      m_strHitConditionDesc = flds.getString("hitdesc1");
      m_lngHitConditionID = flds.getInt("dxid");
      m_intlHitConditionDesc = IString.getIStringFromFields( flds, "hitdesc");
      
        // With name-based concepts enabled, the tall-man column is read if possible; any exception
        // leaves the value empty, as clear set it. The IString here is built with the overload
        // that also takes 1 and null.
        if (GlobalObjectManager.isNameBasedConcept(getConnection())) {
            try{    m_drugTallManDescription = flds.getString("tm_descdisplay");    }
            catch(Exception ex) {}
            m_intlDrugDesc = IString.getIStringFromFields(flds, "drugdescription", 1, null);
        }
        else {
            m_intlDrugDesc = IString.getIStringFromFields(flds, "drugdescription");
        }
    }
    else
    {
      // Drug-based path: the drug fields stay as the factory set them, and the condition fields
      // come from the row.
      m_strConditionDesc  = flds.getString("conddescription1");
      m_strConditionID    = flds.getString("condid");
      m_strHitConditionDesc = flds.getString("hitdesc1");
      m_lngHitConditionID = flds.getInt("dxid");
      m_intlConditionDesc = IString.getIStringFromFields( flds, "conddescription");
      m_intlHitConditionDesc = IString.getIStringFromFields( flds, "hitdesc");
      if (m_conditionType.isExternal())
      {
        m_strCondDescSecondary = flds.getString("conddescsecondary1");
        m_strCondDescTertiary = flds.getString("conddesctertiary1");
        m_intlConditionDescSecondary = IString.getIStringFromFields( flds, "conddescsecondary");
        m_intlConditionDescTertiary = IString.getIStringFromFields( flds, "conddesctertiary");
      }
    }

    // Read on both paths.
    m_strDescriptionDrug = flds.getString("descdrug1");
    m_strDescriptionIndication = flds.getString("descindication1");
    m_strLabeledCode = flds.getString("labeledcode");
    m_intlDescriptionDrug = IString.getIStringFromFields( flds, "descdrug");
    m_intlDescriptionIndication = IString.getIStringFromFields( flds, "descindication");
    // Runs last so it overrides the description set by the factory or read above; with the setting
    // on and tall-man text non-empty, getDrugDescription and getDescription both return the
    // tall-man text.
    if(GlobalObjectManager.useTallManForDescriptions(getConnection()) && m_drugTallManDescription.length() > 0)
        m_strDrugDesc = m_drugTallManDescription;
  }
   
}
