package fensarix.dif;

/**
 * String helpers.
 */
final class StringUtil
{
	/**
	 * Null becomes "".
	 */
	static String safe(String s)
	{
		return s == null ? "" : s;
	}

	/**
	 * The text as a quoted SQL literal, its quotes doubled; null becomes ''.
	 */
	static String sqlFilter(String s)
	{
		return "'" + safe(s).replace("'", "''") + "'";
	}
}
