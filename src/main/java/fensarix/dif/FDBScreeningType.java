package fensarix.dif;

/**
 * The kinds of screening a drug list goes through.
 */
enum FDBScreeningType
{
	/** Duplicate therapy */
	DT
}
