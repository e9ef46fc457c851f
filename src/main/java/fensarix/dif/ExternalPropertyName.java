package fensarix.dif;

import fensarix.database.FDBFields;

/**
 * The external property names are properties that are currently in the database but not described by the data file specification.
 * These property names, along with their description strings, can be accessed and given to the user to allow them to customise their user interface.     
 **/

public class ExternalPropertyName 
{
	/**
	 * Gets the property name of the external property
	 */
	public String getPropertyName()
	{
		return m_name;
	}

	/**
	 * Gets the generic description of the external property
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Gets the regional description of the external property
	 */
	public String getRegionalDescription()
	{
		return m_regionalDescription;
	}

	String m_name ;
	String m_description;
	String m_regionalDescription;
	
	/**
	 * All three fields stay null until this runs.
	 */
	void loadFromFields(FDBFields flds)
	{
		m_name = flds.getString("propertyname");
		m_description = flds.getString("description");
		m_regionalDescription = flds.getString("regionaldescription");
	}
}
