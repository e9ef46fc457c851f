/*
 * Runs duplicate therapy screening over drugs A, B and C and checks which therapy classes are
 * reported, in what order, and with which allowance and source. The helper builds the ScreenDrugs
 * list and calls DuplicateTherapy.get with an allowance mode and an optional custom category. The
 * class rows, drug links and the HOSP and CLINIC custom categories are loaded once for all tests.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import fensarix.database.FDBDataManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Duplicate therapy screening. Drugs A and B share classes 100 (allowance 0), 200
 * (allowance 1), 300 (allowance 0) and the excluded class 99999999; drug C is in class 300 only.
 */
class DuplicateTherapyTest
{
	private static FDBDataManager s_conn;

	@BeforeAll
	static void open() throws Exception
	{
		s_conn = TestDatabase.open("dt", "INSERT INTO fdb_duplicatetherapy VALUES (100, 'Penicillins', 0), (200, 'Analgesics', 1), (300, 'Antacids', 0), (99999999, 'Unclassified', 0)",
			"INSERT INTO fdb_dtdruglink VALUES ('A', 100), ('A', 200), ('A', 300), ('A', 99999999), ('B', 100), ('B', 200), ('B', 300), ('B', 99999999), ('C', 300)",
			"INSERT INTO fdb_custom_dtcat VALUES (100, 'HOSP', 'Penicillin duplicates', 1, 1), (200, 'HOSP', 'Analgesic duplicates', 0, 1), "
			+ "(300, 'HOSP', 'Antacid duplicates', 5, 0), (100, 'CLINIC', 'Clinic penicillins', 0, 1)");
	}

	/**
	 * The first character of each drug string is its ID, and a trailing '+' marks it prospective,
	 * so "A+" becomes drug A, prospective. A null category turns custom categories off.
	 */
	private static DTScreenResults screen(boolean prospectiveOnly, FDBDuplicateAllowance allowance, String category, String... drugs) throws Exception
	{
		ScreenDrugs screenDrugs = new ScreenDrugs();
		for (int i = 0; i < drugs.length; i++)
			screenDrugs.add(new ScreenDrug(drugs[i].substring(0, 1), drugs[i].endsWith("+")));
		return new DuplicateTherapy(screenDrugs, prospectiveOnly, allowance, category != null, category, s_conn).get();
	}

	@Test
	void classesOverTheirAllowanceRaiseResults() throws Exception
	{
		// A and B share classes 100 and 300, whose allowance is 0, so two drugs go over it; class
		// 200 allows 1 and stays silent. Results come in class ID order, 100 then 300, and the
		// excluded class is not reported.
		DTScreenResults results = screen(false, FDBDuplicateAllowance.fdbDAUseFDB, null, "A+", "B");
		assertEquals(2, results.count());
		DTScreenResult penicillins = results.item(0);
		assertEquals(100, penicillins.m_lngClassID);
		assertEquals("Penicillins", penicillins.m_strClassDescription);
		assertEquals("Penicillins", penicillins.m_istrClassDescription.getText(1));
		assertEquals(FDBAllowanceSource.fdbASFDB, penicillins.m_allowanceSource);
		assertEquals("", penicillins.m_strCategory);
		assertEquals(2, penicillins.m_screenDrugItems.count());
		assertEquals("A", penicillins.m_screenDrugItems.item(0).getDrugLink().getDrugID());
		assertTrue(penicillins.m_screenDrugItems.item(0).getDrugLink().getProspective());
		assertEquals(300, results.item(1).m_lngClassID);
	}

	@Test
	void doNotUseIgnoresTheAllowance() throws Exception
	{
		// With the allowance ignored, every shared class except the excluded one is reported, so
		// class 200 now sits between 100 and 300, still carrying its allowance of 1.
		DTScreenResults results = screen(false, FDBDuplicateAllowance.fdbDADoNotUse, null, "A", "B");
		assertEquals(3, results.count());
		assertEquals(200, results.item(1).m_lngClassID);
		assertEquals(1, results.item(1).m_intAllowance);
		assertEquals(FDBAllowanceSource.fdbASNotUsed, results.item(1).m_allowanceSource);
	}

	@Test
	void customAllowanceWhereItsIndicatorIsSet() throws Exception
	{
		// Under HOSP, class 100 takes custom allowance 1, which two drugs no longer exceed. Class
		// 200 takes custom allowance 0 and is reported. Class 300 has its indicator off, so its
		// FDB allowance of 0 applies. The CLINIC row plays no part.
		DTScreenResults results = screen(false, FDBDuplicateAllowance.fdbDACustomWithFDBDefault, "HOSP", "A", "B");
		assertEquals(2, results.count());
		DTScreenResult analgesics = results.item(0);
		assertEquals(200, analgesics.m_lngClassID);
		assertEquals(FDBAllowanceSource.fdbASCustom, analgesics.m_allowanceSource);
		assertEquals(1, analgesics.m_intAllowance);
		assertEquals(0, analgesics.m_intCustomAllowance);
		assertEquals("HOSP", analgesics.m_strCategory);
		assertEquals("Analgesic duplicates", analgesics.m_strCustomString);
		assertEquals(300, results.item(1).m_lngClassID);
		assertEquals(FDBAllowanceSource.fdbASFDB, results.item(1).m_allowanceSource);
	}

	@Test
	void prospectiveOnlyDropsClassesOfExistingDrugs() throws Exception
	{
		// Only C is prospective and it is in class 300 alone, so classes 100 and 200 drop out; the
		// 300 result still lists all three drugs, the existing ones included.
		DTScreenResults results = screen(true, FDBDuplicateAllowance.fdbDAUseFDB, null, "A", "B", "C+");
		assertEquals(1, results.count());
		assertEquals(300, results.item(0).m_lngClassID);
		assertEquals(3, results.item(0).m_screenDrugItems.count());
	}

	@Test
	void noDrugsGiveNoResults() throws Exception
	{
		// An empty drug list yields an empty result set rather than an error.
		assertEquals(0, screen(false, FDBDuplicateAllowance.fdbDAUseFDB, null).count());
	}
}
