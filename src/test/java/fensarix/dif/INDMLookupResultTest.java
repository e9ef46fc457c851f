/*
 * Checks that INDMLookupResult fills either its drug side or its condition side from a
 * drug-condition lookup row, depending on whether it was made for a condition or for a drug. It
 * also checks that the tall-man settings change the drug description. The same rows go into two
 * profiles so that results with and without those settings can be compared. The helpers build a
 * result and load it from a given query, which must find a row.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import fensarix.database.FDBDataManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drug-condition lookup rows in both modes and for both condition types, and external
 * property names. Profile tallman turns the name-based and tall-man settings on.
 */
class INDMLookupResultTest
{
	/**
	 * These rows are one internal condition, one external condition, one lookup row joining drug
	 * 7001 to both, and one property name; the lookup row also carries a tall-man drug
	 * description.
	 */
	private static final String[] DATA = {
		"INSERT INTO fdb_medcond VALUES (310, 'Hypertension', 'Hipertension')",
		"INSERT INTO fdb_medcond_ext VALUES ('I10', 'Essential hypertension', NULL, 'Circulatory', 'Hypertensive diseases')",
		"INSERT INTO fdb_indm_lookup VALUES (7001, 'amlodipine 5 mg tablet', 'amlodipino 5 mg comprimido', 'amLODIPine 5 mg tablet', 'I10', 'Essential hypertension', "
			+ "'Circulatory', 'Hypertensive diseases', 310, 'Hypertension', 'Calcium channel blocker', 'High blood pressure', 'L')",
		"INSERT INTO fdb_external_propertyname VALUES ('ROUTE', 'Route of administration', 'Route')" };

	private static FDBDataManager s_conn;
	private static FDBDataManager s_tallMan;

	@BeforeAll
	static void open() throws Exception
	{
		s_conn = TestDatabase.open("indm", DATA);
		s_tallMan = TestDatabase.open("tallman", DATA);
		// Only the tallman profile gets these settings, written in mixed case, so s_conn keeps
		// them off.
		TestDatabase.open("tallman", "INSERT INTO fdb_settings VALUES ('NameBasedEnabled', '1'), ('UseTallManForDescriptions', '1')");
	}

	/**
	 * The condition is loaded first with MedicalCondition.load, which throws when the ID is
	 * missing, so the result starts with its condition side already filled.
	 */
	private static INDMLookupResult forCondition(FDBDataManager conn, String ID, FDBMedicalConditionType type, String query) throws Exception
	{
		MedicalCondition condition = new MedicalCondition(conn);
		condition.load(ID, type);
		INDMLookupResult result = INDMLookupResult.getInstanceForCondition(conn, condition, FDBConceptDrugType.fdbCDTMedID, new IString());
		assertTrue(result.loadFromQuery(new SQLQuery(query)));
		return result;
	}

	private static INDMLookupResult forDrug(FDBDataManager conn, FDBMedicalConditionType type, String tallMan) throws Exception
	{
		// The drug ID, name and tall-man text are passed in, so the drug side comes from the
		// arguments and the lookup row supplies the condition side.
		INDMLookupResult result = INDMLookupResult.getInstanceForDrug(conn, 7001, "amlodipine", FDBConceptDrugType.fdbCDTMedID, type, new IString(), tallMan);
		assertTrue(result.loadFromQuery(new SQLQuery("SELECT * FROM fdb_indm_lookup")));
		return result;
	}

	@Test
	void conditionModeFillsTheDrugSide() throws Exception
	{
		INDMLookupResult result = forCondition(s_conn, "310", FDBMedicalConditionType.fdbMCTInternal, "SELECT * FROM fdb_indm_lookup");
		// The condition fields come from the loaded MedicalCondition, not from the lookup row;
		// text 2 of its international description is the second-language column of the fdb_medcond
		// row.
		assertEquals("310", result.getConditionID());
		assertEquals("Hypertension", result.getConditionDescription());
		assertEquals("Hipertension", result.getIntlConditionDescription().getText(2));
		// An internal condition reads no secondary description, so it stays empty.
		assertEquals("", result.getConditionDescriptionSecondary());
		assertEquals(7001, result.getDrugID());
		assertEquals("amlodipine 5 mg tablet", result.getDrugDescription());
		assertFalse(result.getDrugTallManInd());
		assertEquals("amlodipino 5 mg comprimido", result.getIntlDrugDescription().getText(2));
		assertEquals(310, result.getHitConditionID());
		assertEquals("Calcium channel blocker", result.getDescriptionDrug());
		assertEquals("L", result.getLabeledCode());

		// For an external condition the secondary and tertiary descriptions come through from
		// fdb_medcond_ext.
		INDMLookupResult external = forCondition(s_conn, "I10", FDBMedicalConditionType.fdbMCTExternal, "SELECT * FROM fdb_indm_lookup");
		assertEquals("Circulatory", external.getConditionDescriptionSecondary());
		assertEquals("Hypertensive diseases", external.getIntlConditionDescriptionTertiary().getText(1));
		// 310 exists only as an internal dxid; looking it up as external searches condid in
		// fdb_medcond_ext and finds nothing.
		assertThrows(FDBUnknownIDException.class, () -> new MedicalCondition(s_conn).load("310", FDBMedicalConditionType.fdbMCTExternal));
	}

	@Test
	void drugModeFillsTheConditionSide() throws Exception
	{
		INDMLookupResult internal = forDrug(s_conn, FDBMedicalConditionType.fdbMCTInternal, "amLODIPine");
		// In drug mode the condition ID and description are taken from the lookup row even for an
		// internal type, and the secondary description is left empty.
		assertEquals("I10", internal.getConditionID());
		assertEquals("Essential hypertension", internal.getConditionDescription());
		assertEquals("", internal.getConditionDescriptionSecondary());
		// The hit condition description comes from the row's internal-condition columns.
		assertEquals("Hypertension", internal.getHitConditionDescription());
		assertEquals("amlodipine", internal.getDrugDescription(), "the tall-man setting is off");

		INDMLookupResult external = forDrug(s_conn, FDBMedicalConditionType.fdbMCTExternal, "");
		assertEquals("Circulatory", external.getConditionDescriptionSecondary());
		assertEquals("Hypertensive diseases", external.getConditionDescriptionTertiary());
	}

	@Test
	void tallManDescriptionsReplaceDrugDescriptions() throws Exception
	{
		// With both settings on, the row's tall-man column replaces the drug description and the
		// indicator is set.
		INDMLookupResult result = forCondition(s_tallMan, "310", FDBMedicalConditionType.fdbMCTInternal, "SELECT * FROM fdb_indm_lookup");
		assertEquals("amLODIPine 5 mg tablet", result.getDrugDescription());
		assertTrue(result.getDrugTallManInd());
		assertEquals("", result.getIntlDrugDescription().getText(2), "name-based concepts read one language");

		// This query leaves out the tall-man column, so the plain drugdescription1 value is kept
		// even with the setting on.
		INDMLookupResult noColumn = forCondition(s_tallMan, "310", FDBMedicalConditionType.fdbMCTInternal,
			"SELECT drugid, drugdescription1, dxid, hitdesc1, descdrug1, descindication1, labeledcode FROM fdb_indm_lookup");
		assertEquals("amlodipine 5 mg tablet", noColumn.getDrugDescription());

		// In drug mode under the tall-man settings, the description is the tall-man text passed to
		// getInstanceForDrug.
		assertEquals("amLODIPine", forDrug(s_tallMan, FDBMedicalConditionType.fdbMCTInternal, "amLODIPine").getDrugDescription());
	}

	@Test
	void externalPropertyNameLoadsFromItsRow() throws Exception
	{
		ExternalPropertyName property = new ExternalPropertyName();
		// loadFromFields copies the single row's fields into the property name and its two
		// descriptions.
		property.loadFromFields(s_conn.executeOneRowQuery(new SQLQuery("SELECT * FROM fdb_external_propertyname")));
		assertEquals("ROUTE", property.getPropertyName());
		assertEquals("Route of administration", property.getDescription());
		assertEquals("Route", property.getRegionalDescription());
	}
}
