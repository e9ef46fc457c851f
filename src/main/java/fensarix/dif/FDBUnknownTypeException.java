package fensarix.dif;

import fensarix.database.FDBException;

/**
 * Thrown for a name or value that no constant of an enumeration has.
 */
public class FDBUnknownTypeException extends FDBException
{
	public FDBUnknownTypeException()
	{
		super("Unknown type");
	}

	public FDBUnknownTypeException(String type, String value)
	{
		super("Unknown " + type + ": " + value);
	}
}
