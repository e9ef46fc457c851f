/*
 * Screens a set of drugs for duplicate therapy. The constructor builds a query that links each
 * drug ID in the set to its duplicate-therapy classes, leaving out class 99999999, and loads
 * per-class user settings when they are needed. get() runs that query and groups the rows by class
 * ID into ScreenClass objects, each collecting the screen drugs linked to its rows. Each class
 * then turns itself into a result using the user settings, and it does so only when it holds more
 * drugs than its allowance permits. With no drugs, both the query and the settings stay null and
 * get() returns an empty result set.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

class DuplicateTherapy
{
	/**
	 * Classes are visited in ascending numeric class-ID order because getClasses returns a TreeMap
	 * keyed by Integer. Each class's result is handed straight to retval.add, and that result is
	 * null when the class does not fire.
	 */
	DTScreenResults get() throws FDBSQLException
	{
		// With no drugs there is no query, and so no class.
		Map classes = m_objQuery == null ? new TreeMap() : getClasses();
		DTScreenResults retval = new DTScreenResults();
		
		for(Iterator i = classes.keySet().iterator(); i.hasNext();)
		{
			ScreenClass sc = (ScreenClass) classes.get(i.next());
		
			retval.add(sc.get(m_objCustomCats));
		}

		return retval;
	}

	/**
	 * The fields are assigned before getCustomCats runs because it reads m_objDrugs,
	 * m_strCategory, m_objConnection and the two flags. Custom categories are loaded eagerly here,
	 * so a database error while reading them is thrown from the constructor, not from get().
	 */
	DuplicateTherapy(ScreenDrugs screenDrugs, boolean prospectiveOnly, FDBDuplicateAllowance useDuplicateAllowance, boolean loadCustomStrings, String category, FDBDataManager conn) throws FDBSQLException
	{
		m_objDrugs = screenDrugs;
		m_bProspectiveOnly = prospectiveOnly;
		m_bLoadCustomStrings = loadCustomStrings;
		m_strCategory = category;
		m_enuUseDuplicateAllowance = useDuplicateAllowance;
		m_objConnection = conn;

		if(screenDrugs != null && screenDrugs.size() > 0)
		{
			m_objQuery = new SQLQuery();
			m_objQuery.setDescription("DuplicateTherapy.DuplicateTherapy");
			m_objQuery.selectAppend("fdb_duplicatetherapy.*");
			m_objQuery.selectAppend("fdb_dtdruglink.drugid");
			
			m_objQuery.fromAppend("fdb_dtdruglink");
			m_objQuery.fromAppend("fdb_duplicatetherapy");
			
			m_objQuery.whereBind("fdb_dtdruglink.drugid", screenDrugs.getDrugIDSet(false, FDBScreeningType.DT));
			m_objQuery.whereAppend("fdb_duplicatetherapy.dtcid = fdb_dtdruglink.dtcid");
			// Rows for that class ID are filtered out, so it never becomes a ScreenClass.
			m_objQuery.whereBind("fdb_duplicatetherapy.dtcid", "<>", 99999999);

			// getClasses groups rows through a map, so this ordering mainly fixes the order of
			// drugs within a class: they are appended in drug ID order.
			m_objQuery.orderByAppend("fdb_duplicatetherapy.dtcid");
			m_objQuery.orderByAppend("fdb_dtdruglink.drugid");
			
			m_objCustomCats = getCustomCats();
		}
		else
		{
			m_objQuery = null;
			m_objCustomCats = null;
		}
	}

	//	private data
	private final boolean m_bProspectiveOnly;
	private final boolean m_bLoadCustomStrings;
	private final String m_strCategory;
	private final FDBDuplicateAllowance m_enuUseDuplicateAllowance;
	private final ScreenDrugs m_objDrugs;
	private final FDBDataManager m_objConnection;
	private final SQLQuery m_objQuery;
	private final Map m_objCustomCats;
	
	/**
	 * Returns null unless custom strings are wanted or the mode is fdbDACustomWithFDBDefault. It
	 * also returns null when no row matches, because the map is created on the first row. Keys are
	 * the dtcid as a String, which is why ScreenClass.get looks up classID + "". When several
	 * screened drugs link to the same class, one row comes back per link and each later put
	 * replaces the earlier entry for that dtcid.
	 */
	private Map getCustomCats() throws FDBSQLException
	{
		if(!m_bLoadCustomStrings && m_enuUseDuplicateAllowance != FDBDuplicateAllowance.fdbDACustomWithFDBDefault)
			return null;

		SQLQuery query = new SQLQuery();
		query.setDescription("DuplicateTherapy.getCustomCats");
		query.selectAppend("fdb_custom_dtcat.*");

		query.fromAppend("fdb_dtdruglink");
		query.fromAppend("fdb_custom_dtcat");
		query.whereBind("fdb_dtdruglink.drugid", m_objDrugs.getDrugIDSet(false, FDBScreeningType.DT));
		
		query.whereAppend("fdb_dtdruglink.dtcid = fdb_custom_dtcat.dtcid");
		query.whereBind("fdb_custom_dtcat.category", "=", m_strCategory);

		FDBRowSet rs = null;
		Map retval = null;

		try
		{
			rs = m_objConnection.executeQuery(query);
			for(; rs.next();)
			{
				FDBFields flds = rs.getFields();
				if(retval == null)
					retval = new HashMap();

				UserCat c = new UserCat(flds, m_bLoadCustomStrings);
				retval.put(flds.getString("dtcid"), c);
			}
		}
		finally
		{
			// Closing in finally releases the row set even when reading a row throws.
			if(rs != null)
				rs.close();
		}

		return retval;
	}

	/**
	 * The ScreenClass is built from the first row seen for each class ID, and later rows of that
	 * class only add drugs. Each row adds every screen drug the drug set yields for that drug ID
	 * under DT screening. For example, drug A with two screen drugs and drug B with one, both in
	 * one class, give that class three items.
	 */
	private Map getClasses() throws FDBSQLException
	{
		Map retval = new TreeMap();
		FDBRowSet rs = null;

		try
		{
			rs = m_objConnection.executeQuery(m_objQuery);
			for(; rs.next();)
			{
				FDBFields flds = rs.getFields();
				// An Integer key keeps numeric order, so class 9 sorts before class 10, which
				// would not hold for string keys.
				Integer dtcid = new Integer(flds.getInt("dtcid"));
				
				ScreenClass sc = (ScreenClass) retval.get(dtcid);
				
				if(sc == null)
				{
					sc = new ScreenClass(flds);
					retval.put(dtcid, sc);
				}
				
				for(Iterator i = m_objDrugs.screenIterator(FDBScreeningType.DT, flds.getString("drugid")) ; i.hasNext();)
					sc.items.add(i.next());
			}
		}
		finally
		{
			if(rs != null)
				rs.close();
		}
		
		return retval;
	}
	
	/**
	 * Holds one user category row for a class. This inner class reads the outer
	 * m_enuUseDuplicateAllowance, so the allowance columns are read only in
	 * fdbDACustomWithFDBDefault mode and are 0/false otherwise. The custom string is read only
	 * when loadCustom is set and is empty otherwise.
	 */
	private class UserCat
	{
		final int		DTCID ;
		final String	category;
		final String	customString;
		
		final int customAllowance;
		final boolean useCustomAllowance;

		UserCat(FDBFields flds, boolean loadCustom)
		{
			DTCID = flds.getInt("dtcid");
			category = StringUtil.safe(flds.getString("category"));
		
			if(loadCustom)
				customString = StringUtil.safe(flds.getString("customstring"));
			else
				customString = "";

			if(m_enuUseDuplicateAllowance == FDBDuplicateAllowance.fdbDACustomWithFDBDefault)
			{
				customAllowance = flds.getInt("customdupallowance");
				useCustomAllowance = flds.getBoolean("customdupallowind");
			}
			else
			{
				customAllowance = 0;
				useCustomAllowance = false;
			}
		}
	}

	private class ScreenClass
	{
		final ArrayList items = new ArrayList();
		final IString	intlDescription;
			
		final int allowance;
		final int classID;
		final String description;
		
		ScreenClass(FDBFields flds) throws FDBSQLException
		{
			allowance = flds.getInt("duplicationallowance");
			classID = flds.getInt("dtcid");
			intlDescription = IString.getIStringFromFields(flds, "description");
			description = flds.getString("description1");
		}

		private boolean hasProspective()
		{
			for(Iterator i = items.iterator(); i.hasNext();)
			{
				ScreenDrug d = (ScreenDrug) i.next();
				
				if(d.getProspective())
					return true;
			}

			return false;
		}
		
		DTScreenResult get(Map userCats)
		{
			DTScreenResult retval = null;
			
			if(m_bProspectiveOnly && !hasProspective())
				return retval;
		
			// User categories are keyed by the class ID as a string, so the int is converted to a
			// string for the lookup.
			UserCat uc = userCats == null ? null : (UserCat) userCats.get(classID + "");
			
			// The allowance counts extra copies permitted, so one more drug than the allowance is
			// tolerated. With allowance 1, two drugs pass and three fire.
			int numDrugsAllowed = allowance + 1;
			FDBAllowanceSource allowanceSource = FDBAllowanceSource.fdbASFDB;
			
			// In custom mode the custom allowance replaces the class allowance only when the user
			// row sets useCustomAllowance. In do-not-use mode just one drug is tolerated, so any
			// two fire. Any other mode keeps the class allowance.
			if(m_enuUseDuplicateAllowance.equals(FDBDuplicateAllowance.fdbDACustomWithFDBDefault))
			{
				if(uc != null && uc.useCustomAllowance)
				{
					numDrugsAllowed = uc.customAllowance + 1;
					allowanceSource = FDBAllowanceSource.fdbASCustom;
				}
			}
			else if(m_enuUseDuplicateAllowance.equals(FDBDuplicateAllowance.fdbDADoNotUse))
			{
				numDrugsAllowed = 1;
				allowanceSource = FDBAllowanceSource.fdbASNotUsed;
			}
				
			// The comparison is strict: with numDrugsAllowed 2, exactly two items give no result
			// and the method returns null.
			if(items != null && items.size() > numDrugsAllowed)
			{
				retval = new DTScreenResult();
				
				// The class allowance is reported even when a custom or not-used count decided the
				// outcome. m_allowanceSource tells which rule applied, and the custom value is
				// reported separately below.
				retval.m_intAllowance = allowance;
				retval.m_allowanceSource = allowanceSource;
				retval.m_strClassDescription = description;
				retval.m_istrClassDescription = intlDescription;
				retval.m_lngClassID = classID;
				
				retval.m_strCategory = uc == null ? "" : uc.category;					
				retval.m_intCustomAllowance = uc == null ? 0 : uc.customAllowance;					
				retval.m_strCustomString = uc == null ? "" : uc.customString;
						
				for(Iterator i = items.iterator(); i.hasNext();)
				{
					DTScreenDrugItem sdi = new DTScreenDrugItem();
					sdi.setDrugLink((ScreenDrug) i.next());
					retval.m_screenDrugItems.addItem(sdi);
				}
			}
			
			return retval;
		}
	}
}
