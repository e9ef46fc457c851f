/*
 * Builds the list of imprint search results from a row set and hands them out by position.
 * recordSetLoad walks the rows in order and, when asked for representatives only, keeps just the
 * first row for each leading nine characters of pmid. Each kept row becomes an ImprintSearchResult
 * holding a new Imprint, with code descriptions found through CodeDescriptions and colors, text
 * and image file name loaded by further queries.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Collection class containing the result of a search by imprint.
 */
public final class ImprintSearchResults 
{
	/**
	 * Holds ImprintSearchResult objects in row order; recordSetLoad only appends, so a second call
	 * adds to the items already here.
	 */
	private ArrayList m_vecItems = new ArrayList();

	/**
	 * Shared with every Imprint and ImprintSearchResult built here and used for the
	 * CodeDescriptions lookups.
	 */
	private FDBDataManager m_connection;

	protected ImprintSearchResults( FDBDataManager objCon ) 
	{ 	
		m_connection = objCon;	
	}

	/**
 	 * Number of items in the collection.	 
	 * @shortdes Current number of items in the collection.
 	 */
	public int count() 
	{	return m_vecItems.size(); }

	/**
	 * Get the ImprintSearchResult object at the given index value.
	 * @param Index
	 * @return Object Return the ImprintSearchResult, if the index value is less than zero or not less than the number of 
	 * items in the collection, an exception is thrown.
	 */
	public ImprintSearchResult item(int Index) throws FDBSQLException
	{
		// Valid indexes run from 0 to count() - 1; with 3 items, index 3 or -1 throws
		// IllegalArgumentException.
		if( Index < m_vecItems.size() && Index >= 0)
			return (ImprintSearchResult)m_vecItems.get(Index);	
		throw new IllegalArgumentException("Invalid Index value.");
	}

	protected void recordSetLoad(FDBRowSet	rs, boolean repOnly, long maxResults) throws FDBSQLException
	{	
		// Holds the nine-character pmid prefixes already kept, so later rows with the same prefix
		// can be skipped.
		HashSet NDCSet = new HashSet();
		int itemCount = 0;
		
		while( rs.next() ) 
		{
			FDBFields fields = rs.getFields();

			String packagedDrugID = fields.getString("pmid");

			boolean blnFound = false;
		
			if (repOnly)	//RepOnly
			{
				// Assumes pmid has at least nine characters; substring throws on a shorter value.
				String repNDC = packagedDrugID.substring(0,9);	//take the first 9 digits of the ndc
				
				// For example, pmids 123456789-01 then 123456789-02 share a prefix, so only the
				// first becomes a result.
				if (NDCSet.contains(repNDC))
					blnFound = true;
				else
					NDCSet.add(repNDC );
			}

			if ( ! blnFound )
			{
				//First get values
				String description = fields.getString("descdisplay");
				String labelerID = fields.getString("labelerid");
				long dispensableDrugID = fields.getLong("medid");
				long routedDrugID = fields.getLong("rmid");
				String labelerName = fields.getString("mfgname");
				String imprintNDC = fields.getString("ndc");
				String dispensableDrugDescription = fields.getString("dispdrugdesc");
				String startDate =  fields.getString("startdate");

				String imprint1 = fields.getString("imprint1");
				String imprint2 = fields.getString("imprint2");
				long shapeID = fields.getLong("shapeid");
				String flavorCode = fields.getString("flavorcode");
				String formCode = fields.getString("formcode");
				String coatingCode = fields.getString("coatingcode");
				String scoringCode = fields.getString("scoringcode");
				String clarityCode = fields.getString("claritycode");

				CodeDescriptions codes = CodeDescriptions.getInstance(m_connection);
				
				// A shape id of zero or an empty code skips the lookup and leaves that description
				// empty.
				String shapeDesc 		= (shapeID != 0) ? codes.getShapeDescription(Long.toString(shapeID)) : "";
				String flavorDesc 		= (flavorCode.length() != 0) ? codes.getFlavorDescription(flavorCode) : "";
				String formDesc 		= (formCode.length() != 0) ? codes.getFormDescription(formCode) : "";
				String coatingDesc 		= (coatingCode.length() != 0) ? codes.getCoatingDescription(coatingCode) : "";
				String scoringDesc 		= (scoringCode.length() != 0) ? codes.getScoringDescription(scoringCode) : "";
				String clarityDesc 		= (clarityCode.length() != 0) ? codes.getClarityDescription(clarityCode) : "";
				
		
				//
				// Imprint
				//
		
				Imprint aImpr = new Imprint( m_connection );
				
				aImpr.setEffectiveDate(startDate);
				aImpr.setImprint1(imprint1);
				aImpr.setImprint2(imprint2);
				aImpr.setShape(shapeID);
				aImpr.setShapeDescription(shapeDesc);
				aImpr.setFlavor(flavorCode);
				aImpr.setFlavorDescription(flavorDesc);
				aImpr.setForm(formCode);
				aImpr.setFormDescription(formDesc);
				aImpr.setCoating(coatingCode);
				aImpr.setCoatingDescription(coatingDesc);
				aImpr.setScoring(scoringCode);
				aImpr.setScoringDescription(scoringDesc);
				aImpr.setClarity(clarityCode);
				aImpr.setClarityDescription(clarityDesc);
				// Both calls key on pmid and start date, so the imprint matches the same dated row
				// as the result.
				aImpr.loadColors(packagedDrugID, startDate);
				aImpr.loadText(packagedDrugID, startDate);
				
				//Build the result and get the image filename
				ImprintSearchResult aResult = new ImprintSearchResult(m_connection);
		
				aResult.setDescription(description);
				aResult.setLabelerID(labelerID);
				aResult.setDispensableDrugID(dispensableDrugID);
				aResult.setDispensableDrugDescription(dispensableDrugDescription);
				aResult.setRoutedDrugID(routedDrugID);
				aResult.setLabelerName(labelerName);
				aResult.setNDC(imprintNDC);
				aResult.setPackagedDrugID(packagedDrugID);
				aResult.loadImageFilename(packagedDrugID, startDate);
				aResult.setImprint(aImpr);

				m_vecItems.add( aResult );
			}
			
			// Counts every row read, skipped duplicates included, so maxResults caps rows scanned
			// rather than results kept; with maxResults 2 and rows A, A-duplicate, only one result
			// is stored. Zero or a negative value means no limit.
			itemCount ++;
			
			if (itemCount >= maxResults && maxResults > 0 )
				break;
		}
	}
}
