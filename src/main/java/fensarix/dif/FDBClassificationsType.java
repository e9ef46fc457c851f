/*
 * Defines an open set of classification types, each carrying a name, a number, the table names for
 * its main, drug, NDC, link and search data, and two flags. Every type with a non-negative number
 * registers itself in a shared map that is synchronized and sorted by number. getInstance returns
 * the registered type or creates and registers an external type that uses the shared extension
 * tables. The internal custom type has number -1, so lookups and getArray never see it.
 */
package fensarix.dif;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * <pre>
 * Defines FDB Classification Types
 * </pre>
 */

public final class FDBClassificationsType implements FDBEnumeration
{
	private final String name;
	private final int number;
	
	final String mainTable;
	final String drugTable;
	final String NDCTable;
	final String linkTable;
	final String searchTable;
	
	final boolean external;
	final boolean numericID;

	private FDBClassificationsType(int number, String name, String mainTable, boolean external, String drugTable, String NDCTable, String linkTable, String searchTable, boolean numericID)
	{
		this.number = number;
		this.name = name;
		this.mainTable = mainTable;
		this.external = external;
		this.drugTable = drugTable;
		this.linkTable = linkTable;
		this.NDCTable = NDCTable;
		this.searchTable = searchTable;
		this.numericID = numericID;
	
		// A negative number keeps the instance out of the registry. Only the internal custom type
		// uses -1.
		if(number >= 0)
			m_list.put(new Integer(number), this);
	}
	
	
 	/**
 	 * The scan runs under the map's lock because iterating a synchronizedMap view needs manual
 	 * synchronization. An unknown or null name matches nothing and throws
 	 * IllegalArgumentException.
 	 */
 	public static final FDBClassificationsType getInstanceFromString(String name)
 	{
		synchronized(m_list)
		{
			for(Iterator i = m_list.values().iterator(); i.hasNext();)
			{
				FDBClassificationsType t = (FDBClassificationsType) i.next();
				
				if(t.toString().equals(name))
					return t;
			}	
		}

		throw new IllegalArgumentException("Unknown FDBClassificationsType:" + name);
 	}
 	
 	/**
 	 * A name passed for a code that is already registered is ignored. An unknown code creates an
 	 * external type, named "fdbCT" plus the code when name is null; code 7 gives "fdbCT7".
 	 */
 	public static final FDBClassificationsType getInstance(int code, String name)
 	{
		FDBClassificationsType retval = (FDBClassificationsType) m_list.get(new Integer(code));
		
		if(retval != null)
			return retval;
		
		return new FDBClassificationsType(code, name == null ? "fdbCT" + code : name, "fdb_classification_ext", true, "fdb_extclassification_drugs", "fdb_extclassification_ndc", "fdb_extclassification_link", "fdb_classification_extsearch", false);
		}
 	
	public static final FDBClassificationsType getInstance(int code)
	{
		FDBClassificationsType retval = (FDBClassificationsType) m_list.get(new Integer(code));
		
		if(retval != null)
			return retval;

		return getInstance(code, null);
	}
	
	/**
	 * Static fields initialise in textual order, so this map must stay above the built-in
	 * constants, whose constructors put into it.
	 */
	private static final Map m_list = Collections.synchronizedMap(new TreeMap());

	/**
	 * The array follows ascending type number because the map is a TreeMap keyed by Integer.
	 */
	public static final FDBClassificationsType [] getArray()
	{
		synchronized(m_list)
		{
			FDBClassificationsType [] retval = new FDBClassificationsType [m_list .size()];
			
			int idx = 0;
			for(Iterator i = m_list .keySet().iterator(); i.hasNext();)
				retval[idx++] = (FDBClassificationsType) m_list.get(i.next());
			
			return retval;
		}
	}
	
	public String toString()
	{
		return name;
	}
	
	public int toInt()
	{
		return number;
	}
	
	// built-in types
	
	// AHFS
	public static final FDBClassificationsType fdbCTAHFS = new FDBClassificationsType(1, "fdbCTAHFS", "fdb_classification_ahfs", false, "fdb_ahfsclassification_drugs", "fdb_ahfsclassification_ndc", "fdb_ahfsclassification_link", "fdb_classification_ahfssearch", false);

	// FDB Classifications
	public static final FDBClassificationsType fdbCTFDB = new FDBClassificationsType(2, "fdbCTFDB", "fdb_classification_fdb", false, "fdb_fdbclassification_drugs", "fdb_fdbclassification_ndc", "fdb_fdbclassification_link", "fdb_classification_fdbsearch", true);

	// ETC
	public static final FDBClassificationsType fdbCTETC = new FDBClassificationsType(3, "fdbCTETC", "fdb_classification_etc", false, "fdb_etclassification_drugs", "fdb_etclassification_ndc", "fdb_etclassification_link", "fdb_classification_etcsearch", true);
		
	// Action Group
	public static final FDBClassificationsType fdbCTActionGroup = FDBClassificationsType.getInstance(4, "fdbCTActionGroup");

	// for internal use	
	static final FDBClassificationsType custom = new FDBClassificationsType(-1, "custom", "" , false, "fdb_custom_class_drugconcept", "", "", "", false);
}
