package fensarix.dif;

/**
 * Restricts drugs to a site's custom subset. An empty set ID stands for every subset of the site.
 */
public final class FilterDrugSubset
{
	private final String m_strSiteID;
	private final String m_strSetID;

	public FilterDrugSubset(String siteID, String setID)
	{
		m_strSiteID = siteID;
		m_strSetID = setID;
	}

	public String getSiteID()
	{	return m_strSiteID; }

	public String getSetID()
	{	return m_strSetID; }
}
