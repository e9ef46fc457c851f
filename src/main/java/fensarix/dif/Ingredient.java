package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBException;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * Class representing one generic ingredient. As a single row class, it is always used
 * to represent one ingredient from the database. It can be loaded via other collections
 * or with its own Load method.
 */
public final class Ingredient extends LoadableSingleRow
{
	// private member variables
    private boolean				m_blnBaseIngredientInd;
	private long 				m_lngBaseIngredientID; 
	private String 				m_strDescription; 
	private long				m_lngID; 
    private IString  			m_istrIntlDescription;
	private boolean				m_potentiallyInactiveInd;
    private String m_statusCode;

	/**
	 * Constructs an empty Ingredient instance
	 */
	public Ingredient()
	{}

	// constructor for usage when a connection is available
	public Ingredient( FDBDataManager objCon )
	{ super(objCon);  }
	/**
	 * Quality review status code of this ingredient.
	 * Only a status code of "0" allows the related allergen groups and generic drugs to be obtained.
	 * @shortdes Quality Review tag. 
	 */
	
	public String getStatusCode() { return m_statusCode; }
	
	/**
	 * Determines whether this ingredient is a base ingredient. This value will only
	 * be true if this ingredient is a base ingredient.	 
	 */
    public boolean getBaseIngredient() 
	{	return m_blnBaseIngredientInd; }
	/**
	 * Get the primary base ingredient ID of this particular ingredient. If this value is the same as the ID Number
	 * then this ingredient is a base ingredient.
	 */
	public long getBaseIngredientID() 
	{ 	return m_lngBaseIngredientID; }
	/**
	 * Get the English description of this ingredient.
	 */
	public String getDescription() 
	{ 	return m_strDescription; }
	/**
 	 * This value identifies the ingredient.
	 * Fensarix's HICS identifier.
	 */
	public long getID() 
	{ 	return m_lngID; }
	/**
	 * International descriptions of this ingredient, along with their translation codes.	 
	 */
	public IString getIntlDescription() 
	{	return m_istrIntlDescription;  }
	/**
	 * Identifies if this ingredient is potentially inactive.	 
	 */
	public boolean getPotentiallyInactive() 
	{	return m_potentiallyInactiveInd; }
	/**
	 * An ID of 0 means not loaded, so an ingredient whose hicseqno is 0 also fails this check.
	 */
	protected void verifyLoaded(String strMethodName ) throws FDBSQLException
	{
		if ( getID() == 0 )
			throw new IllegalStateException (ErrorMessages.nonLoadedObject);		
	}
	/**
	 * Obtain the AllergenGroups interface that associates the ingredient to the Allergen groups.	 
	 */
	public AllergenGroups getAllergenGroups() throws FDBSQLException, FDBUnknownIDException , FDBNotAvailableException		
	{
		// Runs before the status check because the status code stays null until a load.
		verifyLoaded("Ingredients.getAllergenGroups");
		
		// Only status "0" allows the lookup; any other code throws FDBNotAvailableException.
		if (!getStatusCode().equals("0") )
			throw new FDBNotAvailableException( ErrorMessages.invalidStatusCode );

		AllergenGroups objResults = new AllergenGroups(getConnection());
	
		objResults.loadByHICSeqNo(this.getID());

		return objResults;
	}

	/**
	 * Obtains the generic drugs that are related to this particular ingredient. 
	 */
	public GenericDrugs getGenericDrugs(FilterDrugSubset filter) throws FDBException
	{
		verifyLoaded("Ingredients.getGenericDrugs");
		
		if (!getStatusCode().equals("0") )
			throw new FDBNotAvailableException( ErrorMessages.invalidStatusCode );		
	
		GenericDrugs objResults = new GenericDrugs( getConnection() );
		objResults.loadByIngredientID(this.getID(), filter ); //hicseqno
		return objResults;
	}	
	/**
	 * Loads the ingredient by its Hicseqno (identification number).
	 * This number is the ingredient identifier (unique). Throws FDBUnknownIDException if it is not found.	 
	 */
	public void load(long ID) throws FDBUnknownIDException, FDBSQLException
	{
		// The join on hicseqno means an ingredient with no base ingredient row throws
		// FDBUnknownIDException, the same as an unknown ID.
		SQLQuery query = new SQLQuery();

		query.setDescription("Ingredient.load");
		query.selectAppend("fdb_ingredient.*");
		query.selectAppend("fdb_hicseqno_baseingredient.baseingredientid");
		query.fromAppend("fdb_ingredient");
		query.fromAppend("fdb_hicseqno_baseingredient");
		query.whereBind("fdb_ingredient.hicseqno", "=", ID );
		query.whereAppend("fdb_ingredient.hicseqno = fdb_hicseqno_baseingredient.hicseqno");
		
		if ( !loadFromQuery( query ) )
			throw new FDBUnknownIDException( ID + ""); 
	}

	/**
	 * Needs hicseqno, baseingredientid, statuscode and description1 in the row; load and
	 * getReplacementIngredients both select them.
	 */
	protected void loadFromFields( FDBFields flds) throws FDBSQLException
	{

		m_potentiallyInactiveInd = flds.getBoolean("potentiallyinactiveind");
		m_statusCode = flds.getString("statuscode");	
		m_lngBaseIngredientID = flds.getLong("baseingredientid");
		m_strDescription = flds.getString("description1");
		m_lngID = flds.getLong("hicseqno");

		//An ingredient is a base ingredient when its base ID equals its own ID.
		if( m_lngBaseIngredientID == m_lngID )
			m_blnBaseIngredientInd = true;	
			
		m_istrIntlDescription = IString.getIStringFromFields( flds, "description");		
	}

	
	// Replacement Ingredients ---------------------------
	// Only linked via Replacement table
	
	public Ingredients getReplacementIngredients() throws FDBSQLException
	{
		Ingredients ingredients = new Ingredients(getConnection());
	
		// An unloaded ingredient (ID 0) throws IllegalArgumentException here, unlike the
		// IllegalStateException from verifyLoaded.
		if ( m_lngID == 0 )
			throw new IllegalArgumentException(ErrorMessages.nonLoadedObject);
			
		SQLQuery query = new SQLQuery();
		query.setDistinct(true);
		query.selectAppend("select distinct fdb_ingredient.*, fdb_hicseqno_baseingredient.baseingredientid" );
		query.fromAppend("fdb_ingredient, fdb_hicseqno_baseingredient, fdb_replacementingredients");
		// The ID is a long, so joining it into the query text adds only digits.
		query.whereAppend("fdb_replacementingredients.replacedid = " + m_lngID );
		query.whereAppend("fdb_replacementingredients.replacementid = fdb_ingredient.hicseqno" );
		query.whereAppend("fdb_ingredient.hicseqno = fdb_hicseqno_baseingredient.hicseqno");
		// Ordered by hicseqno so replacements come back in ID order.
		query.orderByAppend("fdb_ingredient.hicseqno");
		
		ingredients.loadFromQuery( query );		
		return ingredients;
	}
}
