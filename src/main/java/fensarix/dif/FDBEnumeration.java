package fensarix.dif;

/**
 * A named, numbered constant of the library.
 */
public interface FDBEnumeration
{
	String toString();

	int toInt();
}
