package fensarix.dif;

/**
 * <pre><code><P>Indicates what kind of products an item represents.</P></code>
 *</pre>
 */

public final class FDBDrugType implements FDBEnumeration
{
	/**
	 * Every instance delegates its name, value and identity to the FDBConceptDrugType it wraps.
	 */
	private final FDBConceptDrugType m_backPtr;

	private FDBDrugType(FDBConceptDrugType equiv)
	{
		m_backPtr = equiv;
	}

	/**
	 * The size must equal the number of constants filling slots 0 to 12. Both lookups dereference
	 * every slot, so an unfilled slot throws NullPointerException. This must also stay above the
	 * constants for static initialisation order.
	 */
	private static FDBDrugType[] m_list = new FDBDrugType[13];

	/**
	 * This returns the concept types, not FDBDrugType instances.
	 */
	public static FDBConceptDrugType[] getArray()
	{
		return FDBConceptDrugType.getArray();
	}

	public static final FDBDrugType getInstanceFromString(String name) throws FDBUnknownTypeException
	{
		// Comparing with == after intern matches only if the concept type names are interned
		// strings. A null name is searched as "".
		name = (name == null ? "" : name).intern();
		for(int i = 0 ; i < m_list.length; i++)
			if(m_list[i].m_backPtr.getDrugTypeName() == name)
				return m_list[i];
		throw new FDBUnknownTypeException();
	}

	public static final FDBDrugType getInstanceFromInt(int value) throws FDBUnknownTypeException
	{
		for(int i = 0 ; i < m_list.length; i++)
			if(m_list[i].toInt() == value)
				return m_list[i];

		throw new FDBUnknownTypeException("FDBDrugType", value + "");
	}

	// instance methods
	// toString() and toInt() and equals() use the back pointer
	public String toString()
	{
		return m_backPtr.getDrugTypeName();
	}

	public int toInt()
	{
		return m_backPtr.getDrugTypeValue();
	}

	/**
	 * An FDBConceptDrugType is also accepted, and it is equal when it is the wrapped instance.
	 */
	public boolean equals(Object o)
	{
		FDBConceptDrugType obj = null;

		if(o instanceof FDBConceptDrugType)
			obj = (FDBConceptDrugType) o;
		else if(o instanceof FDBDrugType)
			obj= ((FDBDrugType) o).toConceptDrugType();
		else
			return false;

		return obj == m_backPtr;
	}

	public int hashCode()
	{
		String s = (m_backPtr.name == null ? "" : m_backPtr.name) + (m_backPtr.drugTypeName == null ? "" : m_backPtr.drugTypeName );
		return s.hashCode();
	}

	// toConceptDrugType
	// returns the FDBConceptDrugType that this type represents
	public final FDBConceptDrugType toConceptDrugType()
	{
		return m_backPtr;
	}

	/**
	* DC is not loaded
	**/
	public static final FDBDrugType fdbDTNotLoaded = FDBDrugType.m_list[0] = new FDBDrugType(FDBConceptDrugType.fdbDTNotLoaded);

	// master constants
	public static final FDBDrugType fdbDTRoutedDrug = FDBDrugType.	m_list[1] = new FDBDrugType(FDBConceptDrugType.fdbCDTRoutedMedID);

	/**
	* Indicates that this is a dispensable drug.
	* NOTE: The names and values for FDBDrugType are DIFFERENT from the names and values for FDBConceptDrugType.
	**/
	public static final FDBDrugType fdbDTDispensableDrug = FDBDrugType.	m_list[2] = new FDBDrugType(FDBConceptDrugType.fdbCDTMedID);


	/**
	* Indicates that this is a packaged drug.
	**/
	public static final FDBDrugType fdbDTPackagedDrug = FDBDrugType.	m_list[3] = new FDBDrugType(FDBConceptDrugType.fdbCDTPackagedDrug);


	/**
	* Indicates that this is a dispensable generic drug name.
	**/
	public static final FDBDrugType fdbDTGCNSeqNo = FDBDrugType.	m_list[4] = new FDBDrugType(FDBConceptDrugType.fdbCDTDispensableGeneric);
	/**
	* Indicates that this is a routed generic drug name.
	**/
	public static final FDBDrugType fdbDTRtGen = FDBDrugType.	m_list[5] = new FDBDrugType(FDBConceptDrugType.fdbCDTRoutedGeneric);

	/**
	* Indicates that this is a compound drug.
	**/
	public static final FDBDrugType fdbDTCompound = FDBDrugType.	m_list[6] = new FDBDrugType(FDBConceptDrugType.fdbCDTCompoundDrug);
	/**
	 * The slot index is only the array position. toInt comes from the concept type and can differ.
	 */
	public static final FDBDrugType fdbDTCustom = 	FDBDrugType.	m_list[7] = new FDBDrugType(FDBConceptDrugType.	fdbDTCustom);
	public static final FDBDrugType fdbDTManufacturedDrug=	FDBDrugType.	m_list[8] = new FDBDrugType(FDBConceptDrugType.	fdbCDTManufacturedDrug);
	public static final FDBDrugType fdbDTReferenceOnly = FDBDrugType.	m_list[9] = new FDBDrugType(FDBConceptDrugType.	fdbCDTReferenceOnlyDrug);
	public static final FDBDrugType fdbDTRoutedDoseFormMedID = FDBDrugType.	m_list[10] = new FDBDrugType(FDBConceptDrugType.	fdbCDTRoutedDoseFormMedID);
	public static final FDBDrugType fdbDTRoutedDoseFormGeneric = FDBDrugType.	m_list[11] = new FDBDrugType(FDBConceptDrugType.	fdbCDTRoutedDoseFormGeneric);
	public static final FDBDrugType fdbDTRegionalPackagedDrug = FDBDrugType.	m_list[12] = new FDBDrugType(FDBConceptDrugType.	fdbCDTRegionalPackagedDrug);
}
