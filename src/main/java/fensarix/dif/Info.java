package fensarix.dif;

/**
 * Library-wide constants.
 */
public final class Info
{
	/**
	 * The profile used when no data manager is given.
	 */
	public static final String DEFAULT_PROFILE = "default";
}
