package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

/**
 * Information class containing the information of an imprint search result.
 */
public final class ImprintSearchResult 
{
	private String m_strPackagedDrugID; 
	private String m_strNDC; 
	private String m_strLabelerID; 
	private String m_strLabelerName; 
	private String m_strDescription; 
	private String m_strImageFileName; 
	private long m_lDispensableDrugID;
	private String m_strDispensableDrugDescription;
	private long m_lRoutedDrugID; 
	private Imprint m_objImprint; 

	private FDBDataManager m_connection;

	/**
	 * Every text field starts as empty text and the imprint as an empty Imprint, so no getter
	 * returns null even when a load step finds nothing.
	 */
	protected ImprintSearchResult(FDBDataManager objCon)
	{
		m_strPackagedDrugID = "";
		m_strNDC = "";
		m_strLabelerID = "";
		m_strLabelerName = "";
		m_strDescription = "";
		m_strImageFileName = "";
		m_lDispensableDrugID = 0;
		m_strDispensableDrugDescription = "";
		m_lRoutedDrugID = 0;
		m_connection = objCon;
		m_objImprint = new Imprint(m_connection);
	}
	/**
 	 * Packaged drug identifier (the "pmid" of the item).
	 */
	public String getPackagedDrugID() 
	{	return m_strPackagedDrugID; }
	/**
 	 * NDC code of the item.
	 */
	public String getNDC() 
	{ 	return m_strNDC; }
	/**
 	 * Identifier of the manufacturer or distributor of the product.
	 */
	public String getLabelerID() 
	{ 	return m_strLabelerID; }
	
	/**
	 * Name of the labeler of the item.
	 */
	public String getLabelerName()
	{	return m_strLabelerName; }
	
	/**
	 * Description of the returned item.
	 */
	public String getDescription()
	{	return m_strDescription; }
	
	/**
	 * Name of the image file associated with the item.
	 */
	public String getImageFileName()
	{	return m_strImageFileName; }
	
	/**
	 * Dispensable drug identifier of the item. Also known as MEDID.	 
	 */
	public long getDispensableDrugID() 
	{	return m_lDispensableDrugID; }

	/**
	 * Dispensable Drug Description of the drug ID.	 
	 */
	public String getDispensableDrugDescription() 
	{	return m_strDispensableDrugDescription; }

	/**
	 * Routed id that is related to the found item.
	 */
	public long getRoutedDrugID()
	{	return m_lRoutedDrugID;}
	/** 
	 * Get the Imprint object associated with the result
	 */
	public Imprint getImprint()
	{	return m_objImprint; }

	
	//friendly methods
	protected void setPackagedDrugID( String strVal )
	{ m_strPackagedDrugID = strVal; }

	protected void setNDC( String strVal )
	{ m_strNDC = strVal; }
	
	protected void setLabelerID( String strVal )
	{ m_strLabelerID = strVal; }
	
	protected void setLabelerName( String strVal )
	{ m_strLabelerName = strVal; }
	
	protected void setDescription( String strVal )
	{ m_strDescription = strVal; }
	
	protected void setDispensableDrugID( long lVal )
	{ m_lDispensableDrugID = lVal; }

	protected void setDispensableDrugDescription( String aDesc )
	{ m_strDispensableDrugDescription = aDesc; }
	
	protected void setRoutedDrugID( long lVal )
	{ m_lRoutedDrugID = lVal; }

	protected void setImprint( Imprint obj )
	{	m_objImprint = obj; }


	/**
	 * Fills only the image file name, from the first fdb_image row matching both the packaged drug
	 * ID and the start date. With no match the name keeps its current value, empty by default.
	 */
	protected void loadImageFilename(String pmid, String startDate) throws FDBSQLException
	{
		FDBRowSet rs = null;
				
		StringBuffer sqlQuery = new StringBuffer("");
		sqlQuery.append("SELECT * FROM fdb_image ");
		// Both values pass through StringUtil.sqlFilter because they are joined into the query
		// text rather than bound.
		sqlQuery.append("WHERE fdb_image.pmid = " + StringUtil.sqlFilter(pmid));
		sqlQuery.append("AND fdb_image.startdate = " + StringUtil.sqlFilter(startDate));

		try
		{
			rs = m_connection.executeQuery( new SQLQuery(sqlQuery.toString()));
			
			if (rs.next())
			{
				m_strImageFileName = rs.getFields().getString("imagefilename");
			}
		}
		finally
		{
			// Closing in finally releases the row set even when the query or the read throws.
			if ( rs != null )
				rs.close();
		}
	}
}
