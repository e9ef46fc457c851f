package fensarix.dif;

/**
 * A duplicate therapy class that holds more of the screened drugs than it allows.
 */
final class DTScreenResult
{
	long m_lngClassID;
	String m_strClassDescription;
	IString m_istrClassDescription;
	/** The database's allowance, whichever allowance decided the result */
	int m_intAllowance;
	FDBAllowanceSource m_allowanceSource;
	String m_strCategory;
	int m_intCustomAllowance;
	String m_strCustomString;
	final DTScreenDrugItems m_screenDrugItems = new DTScreenDrugItems();
}
