/*
 * Checks that ImprintSearchResults builds one result per fdb_imprint row, with colors and the
 * image file joined in and imprint codes turned into descriptions from fdb_code. It also checks
 * that repOnly and maxResults limit the rows. The helper runs the query in pmid order, hands the
 * open row set to recordSetLoad and closes it afterwards.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBRowSet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Imprint search results, from three rows whose first two share a 9-character pmid prefix.
 */
class ImprintSearchResultsTest
{
	private static FDBDataManager s_conn;

	@BeforeAll
	static void open() throws Exception
	{
		s_conn = TestDatabase.open("imprint", "INSERT INTO fdb_imprint VALUES "
			+ "('000930001011', '2020-01-01', 'Amoxicillin 500 mg capsule', '00093', 'Maker A', '00093000101', 7001, 6001, 'amoxicillin 500 mg capsule', 'AMOX', '500', 'AMOX 500', 2, 'C', 'CAP', NULL, '1', 'O'), "
			+ "('000930001022', '2020-01-01', 'Amoxicillin 250 mg capsule', '00093', 'Maker A', '00093000102', 7002, 6001, 'amoxicillin 250 mg capsule', 'AMOX', '250', 'AMOX 250', 2, '', 'CAP', '', '1', 'O'), "
			+ "('123450002011', '2021-05-01', 'Ampicillin 250 mg tablet', '12345', 'Maker B', '12345000201', 7003, 6002, 'ampicillin 250 mg tablet', '', '', '', 0, '', '', '', '', '')",
			"INSERT INTO fdb_imprintcolor VALUES ('000930001011', '2020-01-01', 12), ('000930001011', '2020-01-01', 3), ('000930001011', '2021-01-01', 4)",
			"INSERT INTO fdb_image VALUES ('000930001011', '2020-01-01', 'AMX50000.JPG')",
			"INSERT INTO fdb_code VALUES ('COLOR', '3', 'Pink'), ('COLOR', '12', 'Blue'), ('SHAPE', '12', 'Round'), ('SHAPE', '2', 'Oval'), ('SHAPE', '0', 'Zero'), "
			+ "('FLAVOR', 'C', 'Cherry'), ('FLAVOR', '', 'Empty'), ('FORM', 'CAP', 'Capsule'), ('SCORING', '1', 'Not scored'), ('CLARITY', 'O', 'Opaque')");
	}

	private static ImprintSearchResults search(boolean repOnly, long maxResults) throws Exception
	{
		ImprintSearchResults results = new ImprintSearchResults(s_conn);
		FDBRowSet rs = s_conn.executeQuery(new SQLQuery("SELECT * FROM fdb_imprint ORDER BY pmid"));
		// maxResults counts rows read, and 0 puts no cap on them.
		results.recordSetLoad(rs, repOnly, maxResults);
		rs.close();
		return results;
	}

	@Test
	void eachRowBecomesAResult() throws Exception
	{
		ImprintSearchResults results = search(false, 0);
		assertEquals(3, results.count());

		ImprintSearchResult first = results.item(0);
		assertEquals("000930001011", first.getPackagedDrugID());
		assertEquals("00093000101", first.getNDC());
		assertEquals("Maker A", first.getLabelerName());
		assertEquals(7001, first.getDispensableDrugID());
		assertEquals(6001, first.getRoutedDrugID());
		assertEquals("AMX50000.JPG", first.getImageFileName());

		Imprint imprint = first.getImprint();
		assertEquals("AMOX 500", imprint.getText());
		assertEquals("2020-01-01", imprint.getEffectiveDate());
		// The first row's shape code is 2, so Oval is chosen rather than the Round entry for code
		// 12, and its null coating gives an empty description.
		assertEquals("Oval", imprint.getShapeDescription());
		assertEquals("Cherry", imprint.getFlavorDescription());
		assertEquals("Capsule", imprint.getFormDescription());
		assertEquals("", imprint.getCoatingDescription());
		assertEquals("Not scored", imprint.getScoringDescription());
		assertEquals("Opaque", imprint.getClarityDescription());
		// Only two of the three color rows for the first package carry its effective date, so two
		// colors load. They come in numeric color ID order, 3 before 12, even though 12 was
		// inserted first.
		assertEquals(2, imprint.getColors().count());
		assertEquals("Pink", imprint.getColors().item(0).getColorDescription());
		assertEquals(12, imprint.getColors().item(1).getColorID());
		assertEquals("Blue", imprint.getColors().item(1).getColorDescription());

		Imprint plain = results.item(2).getImprint();
		assertEquals("", plain.getShapeDescription(), "a zero shape ID is not looked up");
		assertEquals("", plain.getFlavorDescription(), "an empty code is not looked up");
		// The third row has no color or image rows, so both come back empty.
		assertEquals(0, plain.getColors().count());
		assertEquals("", results.item(2).getImageFileName());
		// item rejects an index past the last result with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> results.item(3));
	}

	@Test
	void repOnlyKeepsOneRowPerPrefixAndMaxResultsCapsRows() throws Exception
	{
		// With repOnly, the two rows sharing a 9-character pmid prefix collapse to the first of
		// them, so the second result is the third row.
		assertEquals(2, search(true, 0).count());
		assertEquals("123450002011", search(true, 0).item(1).getPackagedDrugID());
		// A cap of 2 stops after the first two rows. These share a prefix, so repOnly leaves one
		// result, while without repOnly both remain.
		assertEquals(1, search(true, 2).count());
		assertEquals(2, search(false, 2).count());
	}
}
