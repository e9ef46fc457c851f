package fensarix.dif;

/**
 * A drug of a duplicate therapy result, linked to the screen drug it stands for.
 */
final class DTScreenDrugItem
{
	private ScreenDrug m_drugLink;

	public ScreenDrug getDrugLink()
	{	return m_drugLink; }

	void setDrugLink(ScreenDrug drug)
	{	m_drugLink = drug; }
}
