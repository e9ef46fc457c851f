package fensarix.database;

/**
 * Parent of the checked exceptions the library throws.
 */
public class FDBException extends Exception
{
	public FDBException(String message)
	{
		super(message);
	}
}
