package fensarix.dif;

/**
 * <P>The kinds of drug concept. Each has its own name and value, which the database tables store,
 * and the different name and value that FDBDrugType shows for it.</P>
 */
public final class FDBConceptDrugType implements FDBEnumeration
{
	final String name;
	final String drugTypeName;
	private final int m_value;
	private final int m_drugTypeValue;

	/**
	 * The constants by drug type value. This must stay above the constants, which add themselves.
	 */
	private static final FDBConceptDrugType[] m_list = new FDBConceptDrugType[13];

	private FDBConceptDrugType(String name, int value, String drugTypeName, int drugTypeValue)
	{
		this.name = name;
		this.drugTypeName = drugTypeName;
		m_value = value;
		m_drugTypeValue = drugTypeValue;
		m_list[drugTypeValue] = this;
	}

	/**
	 * All 13 concept types.
	 */
	public static FDBConceptDrugType[] getArray()
	{
		return (FDBConceptDrugType[]) m_list.clone();
	}

	public String toString()
	{
		return name;
	}

	/**
	 * The concept type value the database tables store.
	 */
	public int toInt()
	{
		return m_value;
	}

	/**
	 * The name FDBDrugType shows for this concept type.
	 */
	public String getDrugTypeName()
	{
		return drugTypeName;
	}

	/**
	 * The value FDBDrugType shows for this concept type.
	 */
	public int getDrugTypeValue()
	{
		return m_drugTypeValue;
	}

	public static final FDBConceptDrugType fdbDTNotLoaded = new FDBConceptDrugType("fdbDTNotLoaded", 0, "fdbDTNotLoaded", 0);
	public static final FDBConceptDrugType fdbCDTRoutedMedID = new FDBConceptDrugType("fdbCDTRoutedMedID", 1, "fdbDTRoutedDrug", 1);
	public static final FDBConceptDrugType fdbCDTMedID = new FDBConceptDrugType("fdbCDTMedID", 2, "fdbDTDispensableDrug", 2);
	public static final FDBConceptDrugType fdbCDTPackagedDrug = new FDBConceptDrugType("fdbCDTPackagedDrug", 3, "fdbDTPackagedDrug", 3);
	public static final FDBConceptDrugType fdbCDTDispensableGeneric = new FDBConceptDrugType("fdbCDTDispensableGeneric", 4, "fdbDTGCNSeqNo", 4);
	public static final FDBConceptDrugType fdbCDTRoutedGeneric = new FDBConceptDrugType("fdbCDTRoutedGeneric", 5, "fdbDTRtGen", 5);
	public static final FDBConceptDrugType fdbCDTCompoundDrug = new FDBConceptDrugType("fdbCDTCompoundDrug", 6, "fdbDTCompound", 6);
	public static final FDBConceptDrugType fdbDTCustom = new FDBConceptDrugType("fdbDTCustom", 99, "fdbDTCustom", 7);
	public static final FDBConceptDrugType fdbCDTManufacturedDrug = new FDBConceptDrugType("fdbCDTManufacturedDrug", 7, "fdbDTManufacturedDrug", 8);
	public static final FDBConceptDrugType fdbCDTReferenceOnlyDrug = new FDBConceptDrugType("fdbCDTReferenceOnlyDrug", 8, "fdbDTReferenceOnly", 9);
	public static final FDBConceptDrugType fdbCDTRoutedDoseFormMedID = new FDBConceptDrugType("fdbCDTRoutedDoseFormMedID", 9, "fdbDTRoutedDoseFormMedID", 10);
	public static final FDBConceptDrugType fdbCDTRoutedDoseFormGeneric = new FDBConceptDrugType("fdbCDTRoutedDoseFormGeneric", 10, "fdbDTRoutedDoseFormGeneric", 11);
	public static final FDBConceptDrugType fdbCDTRegionalPackagedDrug = new FDBConceptDrugType("fdbCDTRegionalPackagedDrug", 11, "fdbDTRegionalPackagedDrug", 12);
}
