/*
 * Loads ingredients from the example data and checks their fields, replacement ingredients,
 * allergen groups, generic drugs and inactive ingredients. Most calls go through the default
 * connection that a no-argument Ingredient uses. The full profile adds settings and
 * inactive-ingredient rows once, before all tests, so the same lookups can be compared with unit
 * abbreviations off and inactive ingredients on.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import fensarix.database.FDBDataManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Ingredients, their replacements, allergen groups, generic drugs and inactive ingredients on the
 * example's rows (example.sql). Profile default holds them as they are; profile full also turns
 * unit abbreviations off and inactive ingredients on.
 */
class IngredientTest
{
	private static FDBDataManager s_full;

	@BeforeAll
	static void openFull() throws Exception
	{
		s_full = TestDatabase.open("full", "INSERT INTO fdb_settings VALUES ('DoNotUseUnitAbbreviations', '1'), ('InactiveIngredientsEnabled', '1')",
			"INSERT INTO fdb_concept_iisurvey VALUES (5001, 4, 62.5), (5002, 4, 0)",
			"INSERT INTO fdb_concept_withinactives VALUES (5001, 4, 1003, 1), (5001, 4, 1002, 0), (5001, 2, 1004, 0), (5002, 4, 1002, 0)");
	}

	private static Ingredient load(long ID) throws Exception
	{
		// A no-argument Ingredient reads the default profile.
		Ingredient ingredient = new Ingredient();
		ingredient.load(ID);
		return ingredient;
	}

	@Test
	void loadReadsTheIngredient() throws Exception
	{
		Ingredient ingredient = load(1002);
		assertEquals(1002, ingredient.getID());
		assertEquals("Amoxicillin Trihydrate", ingredient.getDescription());
		assertEquals("Amoxicilina trihidrato", ingredient.getIntlDescription().getText(2));
		assertEquals(1001, ingredient.getBaseIngredientID());
		assertFalse(ingredient.getBaseIngredient());
		assertEquals("0", ingredient.getStatusCode());
		// ID 999 has no row, so load throws instead of leaving an empty ingredient.
		assertThrows(FDBUnknownIDException.class, () -> new Ingredient(s_full).load(999));
	}

	@Test
	void replacementIngredientsComeInIDOrder() throws Exception
	{
		Ingredients replacements = load(1001).getReplacementIngredients();
		assertEquals(2, replacements.count());
		// Replacements are sorted by ingredient ID: the list for 1001 holds 1002 and then the base
		// ingredient Ampicillin.
		assertEquals(1002, replacements.item(0).getID());
		assertEquals("Ampicillin", replacements.item(1).getDescription());
		assertTrue(replacements.item(1).getBaseIngredient());
		// An ingredient that was never loaded has no ID to look replacements up by, so the call is
		// refused.
		assertThrows(IllegalArgumentException.class, () -> new Ingredient().getReplacementIngredients());
	}

	@Test
	void allergenGroupsNeedStatusZero() throws Exception
	{
		AllergenGroups groups = load(1001).getAllergenGroups();
		assertEquals(2, groups.count());
		assertEquals("10", groups.item(0).getCode());
		assertEquals("Beta-Lactam Antibiotics", groups.item(1).getDescription());
		// Allergen groups need status 0, so ingredient 1004 gets FDBNotAvailableException, while
		// an unloaded ingredient fails earlier with IllegalStateException.
		assertThrows(FDBNotAvailableException.class, () -> load(1004).getAllergenGroups());
		assertThrows(IllegalStateException.class, () -> new Ingredient().getAllergenGroups());
	}

	@Test
	void genericDrugsWithAndWithoutSubsetAndAbbreviations() throws Exception
	{
		GenericDrugs drugs = load(1001).getGenericDrugs(null);
		assertEquals(2, drugs.count());
		assertEquals(5001, drugs.item(0).getGCNSeqNo());
		assertEquals(250, drugs.item(0).getStrengthNumeric());
		assertEquals("MG", drugs.item(0).getStrengthNumericUnits());
		assertEquals("ML", drugs.item(0).getVolumeNumericUnits());

		// These subset rows go into the default profile that load uses. S1 with no set ID reaches
		// 5002 through two rows but reaches 5001 only through a row typed 2 rather than 4, so one
		// drug results; the S2 row plays no part.
		TestDatabase.open("default", "INSERT INTO fdb_subset_drugvalues VALUES ('S1', 'A', 4, '5002'), ('S1', 'B', 4, '5002'), ('S1', 'B', 2, '5001'), ('S2', 'A', 4, '5001')");
		GenericDrugs subset = load(1001).getGenericDrugs(new FilterDrugSubset("S1", ""));
		assertEquals(1, subset.count());
		assertEquals(5002, subset.item(0).getGCNSeqNo());
		// No S1 row has set C, so no drug passes.
		assertEquals(0, load(1001).getGenericDrugs(new FilterDrugSubset("S1", "C")).count());

		Ingredient full = new Ingredient(s_full);
		full.load(1001);
		GCNSeqNoDrug drug = full.getGenericDrugs(null).item(0);
		// With abbreviations off the units are spelled out, while the abbreviated getter still
		// gives the short form.
		assertEquals("MILLIGRAM", drug.getStrengthNumericUnits());
		assertEquals("MILLILITER", drug.getVolumeNumericUnits());
		assertEquals("MG", drug.getStrengthNumericUnitsAbbreviated());
	}

	@Test
	void inactiveIngredientsOfAConcept() throws Exception
	{
		FDBConceptDrugType generic = FDBConceptDrugType.fdbCDTDispensableGeneric;
		// Only the rows typed 4 count for 5001, leaving ingredients 1002 and 1003 in ID order.
		// Flag 0 reads as sometimes present and flag 1 as always present, and the survey gives
		// 62.5 percent.
		IILookupResults results = IILookupResults.getInactiveIngredientsFrom(s_full, "5001", generic, true);
		assertEquals(2, results.size());
		assertEquals(1002, results.item(0).getIngredient().getID());
		assertEquals(FDBPresenceType.fdbPTSometimesPresent, results.item(0).getPresence());
		assertEquals(FDBPresenceType.fdbPTAlwaysPresent, results.item(1).getPresence());
		assertEquals(62.5, results.item(1).getPercentSurveyed());

		// The survey row for 5002 holds 0: with the last argument false the percentage reads 100,
		// and with it true the call throws.
		assertEquals(100, IILookupResults.getInactiveIngredientsFrom(s_full, "5002", generic, false).item(0).getPercentSurveyed());
		assertThrows(IllegalArgumentException.class, () -> IILookupResults.getInactiveIngredientsFrom(s_full, "5002", generic, true), "0 surveyed");
		// The default profile does not enable inactive ingredients, so the same call is refused
		// there.
		FDBDataManager disabled = FDBDataManager.getInstanceUsingProfile(Info.DEFAULT_PROFILE);
		assertThrows(IllegalArgumentException.class, () -> IILookupResults.getInactiveIngredientsFrom(disabled, "5001", generic, false));
	}
}
