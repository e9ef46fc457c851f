package fensarix.dif;

import fensarix.database.FDBException;

/**
 * Thrown when no row has the ID asked for.
 */
public class FDBUnknownIDException extends FDBException
{
	public FDBUnknownIDException(String ID)
	{
		super("Unknown ID: " + ID);
	}
}
