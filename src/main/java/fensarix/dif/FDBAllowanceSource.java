package fensarix.dif;

/**
 * Where the allowance that decided a duplicate therapy result came from.
 */
enum FDBAllowanceSource
{
	fdbASFDB,
	fdbASCustom,
	fdbASNotUsed
}
