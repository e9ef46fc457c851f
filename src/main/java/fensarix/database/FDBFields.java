package fensarix.database;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of one row, by column name in any case. The values are copied, so they stay readable
 * after the row set is closed.
 */
public final class FDBFields
{
	private final Map m_values = new HashMap();

	FDBFields(ResultSet rs) throws SQLException
	{
		ResultSetMetaData meta = rs.getMetaData();

		for (int i = 1; i <= meta.getColumnCount(); i++)
			m_values.put(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
	}

	/**
	 * Whether the row holds this column.
	 */
	public boolean hasField(String name)
	{
		return m_values.containsKey(name.toLowerCase());
	}

	/**
	 * An unknown column throws IllegalArgumentException.
	 */
	private Object get(String name)
	{
		if (!hasField(name))
			throw new IllegalArgumentException("Unknown column: " + name);
		return m_values.get(name.toLowerCase());
	}

	/**
	 * SQL NULL reads as "".
	 */
	public String getString(String name)
	{
		Object value = get(name);
		return value == null ? "" : value.toString();
	}

	/**
	 * True for a true boolean, the number 1 or the text "1" or "true".
	 */
	public boolean getBoolean(String name)
	{
		String value = getString(name);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	/**
	 * SQL NULL reads as 0.
	 */
	private Number getNumber(String name)
	{
		Object value = get(name);
		return value == null ? Integer.valueOf(0) : (Number) value;
	}

	public int getInt(String name)
	{
		return getNumber(name).intValue();
	}

	public long getLong(String name)
	{
		return getNumber(name).longValue();
	}

	public double getDouble(String name)
	{
		return getNumber(name).doubleValue();
	}
}
