package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;

/**
 * Information class about an imprint's color.
 */
public final class ImprintColor extends LoadableSingleRow
{
	private long m_lColorID;
	private String m_strColorDescription;

	/**
	 * Resets to 0 and empty text so the getters never return null before a load.
	 */
	protected void clear() 
	{
		m_lColorID = 0;
		m_strColorDescription = "";
	}
	
	protected ImprintColor(FDBDataManager objCon) 
	{
		super(objCon); clear();   
	}
	/**
	 * Gets code for color of the imprint.
	 */
	public long getColorID() 
	{	return m_lColorID;  }
	/**
	 * Gets text description of code for color entry.
	 */
	public String getColorDescription() 
	{	return m_strColorDescription; }
    //file local methods
    protected void setColorID(long aValue) { m_lColorID = aValue; }
    protected void setColorDescription(String aValue) { m_strColorDescription = aValue; }
	protected void loadFromFields( FDBFields flds )
	{
		// Reads the row's own description, unlike ImprintColors, which looks the description up by
		// code.
		m_lColorID = flds.getLong("colorid");
		m_strColorDescription = flds.getString("description");
	}
}
