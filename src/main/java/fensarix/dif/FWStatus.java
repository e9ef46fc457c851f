package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <p>FWStatus is a LoadableSingleRow which corresponds to the FDB_VERSION table.  It provides data concerning the status
 * of the database</p>
 */
public final class FWStatus extends LoadableSingleRow
{
	/**
	 * Loads the status using the given connection.
	 */
	public FWStatus(FDBDataManager objCon) throws FDBSQLException
	{
		// Loading happens in the constructor, so a failed query throws from the constructor.
		super(objCon);
		load();
	}

	/**
	 * Loads the status using the default profile.
	 */
	public FWStatus() throws FDBSQLException
	{
		super(FDBDataManager.getInstanceUsingProfile(Info.DEFAULT_PROFILE));
		load();
	}


	/**
	 * The fields are reset to empty strings first, so if fdb_version returns no row every getter
	 * gives "" instead of stale or null values.
	 */
	private void load() throws FDBSQLException
	{
		// clear any data
		m_strDatabaseComment = "";
		m_strDatabaseIssueDate = "";
		m_strDatabaseFrequency = "";
		m_strDatabaseBuildVersion = "";
		m_strDatabaseDataVersion = "";
		m_strDBType = "";
		// load it again:
		super.loadFromQuery(new SQLQuery("select * from fdb_version"));
	}

	/**
	* Gets the database comment
	*/
	public String getDatabaseComment()
	{
		return m_strDatabaseComment;
	}
	/**
	 * gets the database issue date
	 */
	public String getDatabaseIssueDate()
	{
		return m_strDatabaseIssueDate;
	}
	/**
	 * gets the frequency that the Database is updated
	 */
	public String getDatabaseFrequency()
	{
		return m_strDatabaseFrequency;
	}
	/**
	 * gets the database build version
	 */
	public String getDatabaseBuildVersion()
	{
		return m_strDatabaseBuildVersion;
	}
	/**
	 * Get the Database' data version
	 */
	public String getDatabaseDataVersion()
	{
		return m_strDatabaseDataVersion;
	}
	/**
	 * gets the descriptor of the type of database
	 */
	public String getDatabaseType()
	{
		return m_strDBType;
	}
	/**
	 * loads comment, issue date, frequency, build version, data version and database type from the fdb_version table.
	 */
	protected void loadFromFields(FDBFields flds)
	{
			m_strDatabaseBuildVersion = flds.getString("buildversion") ;
			m_strDatabaseComment = flds.getString("versioncomment") ;
			m_strDatabaseDataVersion = flds.getString("dbversion");
			m_strDatabaseFrequency = flds.getString("frequency");
			m_strDatabaseIssueDate = flds.getString("issuedate");
			m_strDBType = flds.getString("dbtype");
	}

	private String m_strDatabaseComment;
	private String m_strDatabaseIssueDate;
	private String m_strDatabaseFrequency;
	private String m_strDatabaseBuildVersion;
	private String m_strDatabaseDataVersion;
	private String m_strDBType;
}
