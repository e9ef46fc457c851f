package fensarix.database;

import java.sql.SQLException;

/**
 * Wraps the SQLException the database gave for a query.
 */
public class FDBSQLException extends FDBException
{
	public FDBSQLException(String query, SQLException cause)
	{
		super(query + ": " + cause.getMessage());
		initCause(cause);
	}
}
