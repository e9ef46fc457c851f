package fensarix.dif;

/**
 * A drug to screen: its drug ID, and whether it is prospective (newly ordered) or existing.
 */
final class ScreenDrug
{
	private final String m_strDrugID;
	private final boolean m_blnProspective;

	ScreenDrug(String drugID, boolean prospective)
	{
		m_strDrugID = drugID;
		m_blnProspective = prospective;
	}

	public String getDrugID()
	{	return m_strDrugID; }

	public boolean getProspective()
	{	return m_blnProspective; }
}
