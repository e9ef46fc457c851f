package fensarix.dif;

/**
 * One inactive ingredient of a drug concept.
 */
public final class IILookupResult
{
	private final Ingredient m_ingredient;
	private final double m_percentSurveyed;
	private final FDBPresenceType m_presence;

	IILookupResult(Ingredient ingredient, double percentSurveyed, FDBPresenceType presence)
	{
		m_ingredient = ingredient;
		m_percentSurveyed = percentSurveyed;
		m_presence = presence;
	}

	public Ingredient getIngredient()
	{	return m_ingredient; }

	/**
	 * The percent of the concept's products that were surveyed.
	 */
	public double getPercentSurveyed()
	{	return m_percentSurveyed; }

	public FDBPresenceType getPresence()
	{	return m_presence; }
}
