package fensarix.database;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The rows of a query, read forward once. Closing it also closes its statement.
 */
public final class FDBRowSet
{
	private final ResultSet m_rs;
	private final String m_strQuery;
	private boolean m_blnAfterLast;

	FDBRowSet(ResultSet rs, String query)
	{
		m_rs = rs;
		m_strQuery = query;
	}

	/**
	 * Moves to the next row and returns whether there is one.
	 */
	public boolean next() throws FDBSQLException
	{
		try
		{
			m_blnAfterLast = !m_rs.next();
			return !m_blnAfterLast;
		}
		catch (SQLException e)
		{
			throw new FDBSQLException(m_strQuery, e);
		}
	}

	/**
	 * True once next has moved past the last row.
	 */
	public boolean isAfterLast()
	{
		return m_blnAfterLast;
	}

	/**
	 * The values of the current row.
	 */
	public FDBFields getFields() throws FDBSQLException
	{
		try
		{
			return new FDBFields(m_rs);
		}
		catch (SQLException e)
		{
			throw new FDBSQLException(m_strQuery, e);
		}
	}

	public void close() throws FDBSQLException
	{
		try
		{
			m_rs.getStatement().close();
		}
		catch (SQLException e)
		{
			throw new FDBSQLException(m_strQuery, e);
		}
	}
}
