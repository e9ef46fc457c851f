/*
 * Tests, against small example databases, that status text, settings flags, the language list, the
 * default condition description, custom message and attribute names and subset data are read as
 * expected. Most tests open a named profile with extra SQL rows and then query through
 * GlobalObjectManager or the classes it serves. A later TestDatabase.open on the same profile
 * changes the rows that a connection opened earlier reads.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import fensarix.database.FDBDataManager;
import org.junit.jupiter.api.Test;

/**
 * Database status, settings flags, languages and default condition, custom name checks,
 * subset data.
 */
class DatabaseTest
{
	@Test
	void statusReadsFdbVersion() throws Exception
	{
		// With no connection argument FWStatus reads the default profile's version row; each
		// getter returns one of its columns as text.
		FWStatus status = new FWStatus();
		assertEquals("Example data", status.getDatabaseComment());
		assertEquals("2026-08-01", status.getDatabaseIssueDate());
		assertEquals("Weekly", status.getDatabaseFrequency());
		assertEquals("1.0", status.getDatabaseBuildVersion());
		assertEquals("2026.08", status.getDatabaseDataVersion());
		assertEquals("H2", status.getDatabaseType());
	}

	@Test
	void statusWithNoRowOrNullsGivesEmptyText() throws Exception
	{
		// The plain profile has no version row yet, so the comment comes back empty rather than
		// null or an error.
		FDBDataManager conn = TestDatabase.open("plain");
		assertEquals("", new FWStatus(conn).getDatabaseComment());

		// The insert goes to the same profile as conn, so the second FWStatus reads a row whose
		// six columns are all null and must still give empty text.
		TestDatabase.open("plain", "INSERT INTO fdb_version VALUES (NULL, NULL, NULL, NULL, NULL, NULL)");
		FWStatus status = new FWStatus(conn);
		assertEquals("", status.getDatabaseComment());
		assertEquals("", status.getDatabaseType());
	}

	@Test
	void settingsFlagsLoadOncePerConnection() throws Exception
	{
		FDBDataManager conn = TestDatabase.open("settings", "INSERT INTO fdb_settings VALUES ('RxOTCFilterEnabled', '1'), "
			+ "('DoNotUseUnitAbbreviations', 'true'), ('namebasedenabled', '1'), ('InactiveIngredientsEnabled', '1'), ('USE30USERTABLES', '1'), "
			+ "('UseDoseUnitTranslations', '1'), ('UseDoseUnitTranslations', '0'), ('usetallmanfordescriptions', '1'), ('Unknown', '1')");
		// Each flag comes from one fdb_settings row; a value of 'true' counts as on, just like
		// '1'.
		assertTrue(GlobalObjectManager.isRxOTCFilterEnabled(conn));
		assertTrue(GlobalObjectManager.doNotUseUnitAbbreviations(conn));
		assertFalse(GlobalObjectManager.isNameBasedConcept(conn), "only the tall-man name matches in any case");
		assertTrue(GlobalObjectManager.inactiveIngredientsEnabled(conn));
		assertTrue(GlobalObjectManager.use30CustomDDIMInteraction(conn));
		assertFalse(GlobalObjectManager.useDoseUnitTranslations(conn), "a later row wins");
		assertTrue(GlobalObjectManager.useTallManForDescriptions(conn));

		TestDatabase.open("settings", "DELETE FROM fdb_settings");
		assertTrue(GlobalObjectManager.isRxOTCFilterEnabled(conn), "read once per connection");
	}

	@Test
	void languagesAndDefaultConditionComeWithTheFirstLoad() throws Exception
	{
		FDBDataManager conn = TestDatabase.open("languages", "INSERT INTO fdb_languages VALUES (2, 'Spanish'), (1, 'English')",
			"INSERT INTO fdb_medcond VALUES (12, 'Other', NULL), (4892, 'No condition', NULL)");
		// Of the two fdb_medcond rows the expected default is the 4892 row, so insertion order
		// does not decide it, and it is available straight after open.
		assertEquals("No condition", GlobalObjectManager.getDefaultMedCondDescription(conn));

		Languages cached = GlobalObjectManager.getCacheLanguages(conn);
		// languagesLoad(false) hands back the very cached object, while true runs a fresh query
		// and builds a new collection.
		assertSame(cached, new Navigation(conn).languagesLoad(false));
		Languages read = new Navigation(conn).languagesLoad(true);
		assertNotSame(cached, read);
		// Navigation orders by languageid, so Spanish, inserted first with code 2, ends up second
		// and item 0 is code 1, English.
		assertEquals(2, read.count());
		assertEquals("1", read.item(0).getCode());
		assertEquals("English", read.item(0).getDescription());
		// The list getLanguagesFromDatabase returns is the same object the cache gives afterwards.
		assertSame(GlobalObjectManager.getLanguagesFromDatabase(conn), GlobalObjectManager.getCacheLanguages(conn));
	}

	@Test
	void customNamesAreValidOnlyWhenARowMatches() throws Exception
	{
		FDBDataManager conn = TestDatabase.open("plain", "INSERT INTO fdb_custom_msg_catdef VALUES ('HOSPITAL')",
			"INSERT INTO fdb_custom_attributenames VALUES ('Formulary')");
		// Names are matched exactly against the catalogue rows, so 'formulary' fails against
		// 'Formulary'.
		assertTrue(GlobalObjectManager.generalMessageIsValid("HOSPITAL", conn));
		assertFalse(GlobalObjectManager.generalMessageIsValid("CLINIC", conn));
		assertTrue(GlobalObjectManager.generalAttributeIsValid("Formulary", conn));
		assertFalse(GlobalObjectManager.generalAttributeIsValid("formulary", conn));
		assertFalse(GlobalObjectManager.generalAttributeIsValid("x' OR 'a' = 'a", conn), "the name is a parameter, not SQL");
	}

	@Test
	void subsetDataExistsForTheSiteAndSet() throws Exception
	{
		FDBDataManager conn = TestDatabase.open("plain", "INSERT INTO fdb_subset_drugvalues VALUES ('S1', 'FORM', 4, '5001')");
		// Subset data are matched on site and set ID. The only row is site S1 with set FORM, so
		// set OTHER finds nothing, and site S2 finds nothing even with the set dropped.
		assertTrue(GlobalObjectManager.subsetDrugDataExist(new FilterDrugSubset("S1", "FORM"), conn));
		assertFalse(GlobalObjectManager.subsetDrugDataExist(new FilterDrugSubset("S1", "OTHER"), conn));
		assertTrue(GlobalObjectManager.subsetDrugDataExist(new FilterDrugSubset("S1", ""), conn), "an empty set ID drops the set");
		assertFalse(GlobalObjectManager.subsetDrugDataExist(new FilterDrugSubset("S2", ""), conn));
	}
}
