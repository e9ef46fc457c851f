/*
 * Holds one code and its description, filled by loadFromFields; both start as "", so an unloaded
 * item reads empty.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;

/**
 * A code and its description.
 */
public final class FDBCode extends LoadableSingleRow
{
	private String m_strCode = "";
	private String m_strDescription = "";

	protected FDBCode(FDBDataManager objCon)
	{
		super(objCon);
	}

	public String getCode()
	{	return m_strCode; }

	public String getDescription()
	{	return m_strDescription; }

	protected void loadFromFields(FDBFields flds)
	{
		// The row must have a code column, hence aliases like AS code in the queries; a missing
		// column throws IllegalArgumentException.
		m_strCode = flds.getString("code");
		m_strDescription = flds.getString("description");
	}
}
