package fensarix.dif;

/**
 * The kinds of medical condition ID: the database's own, or an external one.
 */
public enum FDBMedicalConditionType
{
	fdbMCTInternal,
	fdbMCTExternal;

	/**
	 * External conditions also have secondary and tertiary descriptions.
	 */
	public boolean isExternal()
	{
		return this == fdbMCTExternal;
	}
}
