package fensarix.database;

import fensarix.dif.SQLQuery;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Runs queries on the database of one profile. The profile's JDBC URL, user and password are the
 * entries PROFILE.url, PROFILE.user and PROFILE.password of fensarix.properties on the classpath.
 * The connection opens on the first query and stays open.
 */
public final class FDBDataManager
{
	private static final Map m_instances = new HashMap();

	private final String m_strProfile;
	private Connection m_connection;

	private FDBDataManager(String profile)
	{
		m_strProfile = profile;
	}

	/**
	 * Gives the one data manager of this profile.
	 */
	public static synchronized FDBDataManager getInstanceUsingProfile(String profile)
	{
		FDBDataManager retval = (FDBDataManager) m_instances.get(profile);

		if (retval == null)
		{
			retval = new FDBDataManager(profile);
			m_instances.put(profile, retval);
		}
		return retval;
	}

	/**
	 * Opens the connection on first use. A profile with no URL in the settings file throws
	 * IllegalStateException.
	 */
	private synchronized Connection getJDBCConnection() throws SQLException
	{
		if (m_connection == null)
		{
			Properties settings = new Properties();

			try (InputStream in = FDBDataManager.class.getResourceAsStream("/fensarix.properties"))
			{
				if (in != null)
					settings.load(in);
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Cannot read fensarix.properties", e);
			}

			String url = settings.getProperty(m_strProfile + ".url");
			if (url == null)
				throw new IllegalStateException("No URL for profile " + m_strProfile + " in fensarix.properties");
			m_connection = DriverManager.getConnection(url, settings.getProperty(m_strProfile + ".user", ""), settings.getProperty(m_strProfile + ".password", ""));
		}
		return m_connection;
	}

	/**
	 * Runs the query. The caller must close the row set.
	 */
	public FDBRowSet executeQuery(SQLQuery query) throws FDBSQLException
	{
		try
		{
			PreparedStatement stmt = query.prepare(getJDBCConnection());
			return new FDBRowSet(stmt.executeQuery(), query.toString());
		}
		catch (SQLException e)
		{
			throw new FDBSQLException(query.toString(), e);
		}
	}

	/**
	 * Runs the query and gives its first row, or null when it has none.
	 */
	public FDBFields executeOneRowQuery(SQLQuery query) throws FDBSQLException
	{
		FDBRowSet rs = executeQuery(query);

		try
		{
			return rs.next() ? rs.getFields() : null;
		}
		finally
		{
			rs.close();
		}
	}
}
