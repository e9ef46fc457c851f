package fensarix.dif;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A select statement built from its parts, or given whole. Bound values go to the database as
 * parameters.
 */
public final class SQLQuery
{
	private final String m_strSQL;
	private String m_strDescription = "";
	private boolean m_blnDistinct;
	private final ArrayList m_select = new ArrayList();
	private final ArrayList m_from = new ArrayList();
	private final ArrayList m_where = new ArrayList();
	private final ArrayList m_orderBy = new ArrayList();
	private final ArrayList m_values = new ArrayList();

	public SQLQuery()
	{
		this(null);
	}

	/**
	 * A whole statement, run as written.
	 */
	public SQLQuery(String sql)
	{
		m_strSQL = sql;
	}

	/**
	 * Names the query in error messages.
	 */
	void setDescription(String description)
	{
		m_strDescription = description;
	}

	void setDistinct(boolean distinct)
	{
		m_blnDistinct = distinct;
	}

	/**
	 * Adds columns. A leading SELECT or SELECT DISTINCT is taken off, and DISTINCT turns distinct on.
	 */
	void selectAppend(String columns)
	{
		String text = columns.trim();

		if (text.regionMatches(true, 0, "select ", 0, 7))
			text = text.substring(7).trim();
		if (text.regionMatches(true, 0, "distinct ", 0, 9))
		{
			m_blnDistinct = true;
			text = text.substring(9).trim();
		}
		m_select.add(text);
	}

	void fromAppend(String tables)
	{
		m_from.add(tables);
	}

	/**
	 * Adds a condition; the conditions are joined with AND.
	 */
	void whereAppend(String condition)
	{
		m_where.add(condition);
	}

	void orderByAppend(String columns)
	{
		m_orderBy.add(columns);
	}

	/**
	 * Adds the condition "column operator value" with the value as a parameter.
	 */
	void whereBind(String column, String operator, Object value)
	{
		m_where.add(column + " " + operator + " ?");
		m_values.add(value);
	}

	/**
	 * Adds the condition "column IN (values)" with each value as a parameter.
	 */
	void whereBind(String column, Set values)
	{
		StringBuffer condition = new StringBuffer(column + " IN (");

		for (Iterator i = values.iterator(); i.hasNext();)
		{
			m_values.add(i.next());
			condition.append(i.hasNext() ? "?, " : "?)");
		}
		m_where.add(condition.toString());
	}

	private static void join(StringBuffer sql, List parts, String keyword, String separator)
	{
		for (int i = 0; i < parts.size(); i++)
			sql.append(i == 0 ? keyword : separator).append(parts.get(i));
	}

	String getSQL()
	{
		if (m_strSQL != null)
			return m_strSQL;

		StringBuffer sql = new StringBuffer(m_blnDistinct ? "SELECT DISTINCT " : "SELECT ");
		join(sql, m_select, "", ", ");
		join(sql, m_from, " FROM ", ", ");
		join(sql, m_where, " WHERE ", " AND ");
		join(sql, m_orderBy, " ORDER BY ", ", ");
		return sql.toString();
	}

	/**
	 * Prepares the statement on the connection with its parameters set.
	 */
	public PreparedStatement prepare(Connection conn) throws SQLException
	{
		PreparedStatement stmt = conn.prepareStatement(getSQL());

		for (int i = 0; i < m_values.size(); i++)
			stmt.setObject(i + 1, m_values.get(i));
		return stmt;
	}

	/**
	 * The description and the statement, for error messages.
	 */
	public String toString()
	{
		return m_strDescription + " [" + getSQL() + "]";
	}
}
