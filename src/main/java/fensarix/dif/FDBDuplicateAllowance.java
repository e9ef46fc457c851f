package fensarix.dif;

/**
 * How duplicate therapy screening takes a class's duplicate allowance.
 */
enum FDBDuplicateAllowance
{
	/** The database's allowance */
	fdbDAUseFDB,
	/** A custom allowance where one is set, else the database's */
	fdbDACustomWithFDBDefault,
	/** No allowance: any two drugs of a class are duplicates */
	fdbDADoNotUse
}
