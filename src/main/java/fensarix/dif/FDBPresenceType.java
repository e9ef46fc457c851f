package fensarix.dif;

/**
 * Whether an inactive ingredient is always or only sometimes present in a drug.
 */
public enum FDBPresenceType
{
	fdbPTSometimesPresent,
	fdbPTAlwaysPresent
}
