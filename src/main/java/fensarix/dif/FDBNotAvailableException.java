package fensarix.dif;

import fensarix.database.FDBException;

/**
 * Thrown when the data asked for is not available for the object.
 */
public class FDBNotAvailableException extends FDBException
{
	public FDBNotAvailableException(String message)
	{
		super(message);
	}
}
