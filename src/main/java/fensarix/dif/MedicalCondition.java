/*
 * Loads one medical condition by ID from either the internal or the external condition table,
 * chosen by the condition type. load records the ID and type, builds a one-table query bound on
 * that table's key column and hands it to loadFromQuery. loadFromFields then copies the row's
 * descriptions, reading the secondary and tertiary ones only for an external type. The getters
 * return whatever state load left behind.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * One medical condition: an internal one from fdb_medcond, or an external one from fdb_medcond_ext,
 * which also holds secondary and tertiary descriptions.
 */
public final class MedicalCondition extends LoadableSingleRow
{
	private String m_strID = "";
	/**
	 * Null until load runs; loadFromFields dereferences it, so it must be set before any row is
	 * copied in.
	 */
	private FDBMedicalConditionType m_enuIDType;
	private String m_strPrimaryDescription = "";
	private String m_strSecondaryDescription = "";
	private String m_strTertiaryDescription = "";
	private IString m_istrIntlPrimaryDescription = new IString();
	private IString m_istrIntlSecondaryDescription = new IString();
	private IString m_istrIntlTertiaryDescription = new IString();

	public MedicalCondition(FDBDataManager objCon)
	{	super(objCon); }

	public String getID() { return m_strID; }
	public FDBMedicalConditionType getIDType() { return m_enuIDType; }
	public String getPrimaryDescription() { return m_strPrimaryDescription; }
	public String getSecondaryDescription() { return m_strSecondaryDescription; }
	public String getTertiaryDescription() { return m_strTertiaryDescription; }
	public IString getIntlPrimaryDescription() { return m_istrIntlPrimaryDescription; }
	public IString getIntlSecondaryDescription() { return m_istrIntlSecondaryDescription; }
	public IString getIntlTertiaryDescription() { return m_istrIntlTertiaryDescription; }

	/**
	 * Loads the condition with this ID of this type. Throws FDBUnknownIDException if it is not found.
	 */
	public void load(String ID, FDBMedicalConditionType type) throws FDBUnknownIDException, FDBSQLException
	{
		// The type is stored before the query runs because loadFromFields picks its columns by it;
		// the ID and type stay set even when the lookup then throws.
		m_strID = ID;
		m_enuIDType = type;

		SQLQuery query = new SQLQuery();
		query.setDescription("MedicalCondition.load");
		query.selectAppend("*");
		// External conditions are keyed by condid, internal ones by dxid; in both cases the ID is
		// bound as a parameter.
		if (type.isExternal())
		{
			query.fromAppend("fdb_medcond_ext");
			query.whereBind("condid", "=", ID);
		}
		else
		{
			query.fromAppend("fdb_medcond");
			query.whereBind("dxid", "=", ID);
		}

		// loadFromQuery returning false means no row matched, which is reported as an unknown ID.
		if ( !loadFromQuery( query ) )
			throw new FDBUnknownIDException( ID );
	}

	/**
	 * The secondary and tertiary descriptions are read for an external condition only.
	 */
	protected void loadFromFields(FDBFields flds)
	{
		m_strPrimaryDescription = flds.getString("description1");
		m_istrIntlPrimaryDescription = IString.getIStringFromFields(flds, "description");
		if (m_enuIDType.isExternal())
		{
			m_strSecondaryDescription = flds.getString("descsecondary1");
			m_strTertiaryDescription = flds.getString("desctertiary1");
			m_istrIntlSecondaryDescription = IString.getIStringFromFields(flds, "descsecondary");
			m_istrIntlTertiaryDescription = IString.getIStringFromFields(flds, "desctertiary");
		}
	}
}
