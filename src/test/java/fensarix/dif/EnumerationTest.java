/*
 * Checks that classification and drug type constants can be looked up by index, number and name,
 * and that unknown inputs fail.
 */
package fensarix.dif;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Classification types and drug types.
 */
class EnumerationTest
{
	@Test
	void classificationTypes()
	{
		FDBClassificationsType[] builtIn = FDBClassificationsType.getArray();
		assertEquals(4, builtIn.length);
		assertSame(FDBClassificationsType.fdbCTAHFS, builtIn[0]);
		assertSame(FDBClassificationsType.fdbCTActionGroup, builtIn[3]);
		assertSame(FDBClassificationsType.fdbCTFDB, FDBClassificationsType.getInstance(2));
		assertSame(FDBClassificationsType.fdbCTETC, FDBClassificationsType.getInstanceFromString("fdbCTETC"));

		// Asking for an unknown number together with a name registers an external type that uses
		// the external NDC table. Later lookups by that number or by that name return the same
		// object, while a number that was never registered only gets a generated name.
		FDBClassificationsType local = FDBClassificationsType.getInstance(77, "Local");
		assertTrue(local.external);
		assertEquals("fdb_extclassification_ndc", local.NDCTable);
		assertSame(local, FDBClassificationsType.getInstance(77));
		assertSame(local, FDBClassificationsType.getInstanceFromString("Local"));
		assertEquals("fdbCT78", FDBClassificationsType.getInstance(78).toString());
		assertThrows(IllegalArgumentException.class, () -> FDBClassificationsType.getInstanceFromString("custom"));
	}

	@Test
	void drugTypes() throws Exception
	{
		// The name is built at run time, so the lookup has to compare text rather than object
		// identity.
		FDBDrugType generic = FDBDrugType.getInstanceFromString(new StringBuilder("fdbDT").append("GCNSeqNo").toString());
		assertSame(FDBDrugType.fdbDTGCNSeqNo, generic);
		assertSame(FDBConceptDrugType.fdbCDTDispensableGeneric, generic.toConceptDrugType());
		assertTrue(generic.equals(FDBConceptDrugType.fdbCDTDispensableGeneric));
		assertFalse(generic.equals(FDBDrugType.fdbDTRtGen));
		assertSame(FDBDrugType.fdbDTCustom, FDBDrugType.getInstanceFromInt(7));
		// The drug type array holds 13 entries and ends with a concept drug type.
		assertEquals(13, FDBDrugType.getArray().length);
		assertSame(FDBConceptDrugType.fdbCDTRegionalPackagedDrug, FDBDrugType.getArray()[12]);

		assertThrows(FDBUnknownTypeException.class, () -> FDBDrugType.getInstanceFromString("fdbCDTMedID"), "a concept name is no drug type name");
		assertThrows(FDBUnknownTypeException.class, () -> FDBDrugType.getInstanceFromString(null));
		// Reached through FDBConceptDrugType, fdbDTCustom is a constant whose number
		// getInstanceFromInt rejects, unlike the 7 above.
		assertThrows(FDBUnknownTypeException.class, () -> FDBDrugType.getInstanceFromInt(FDBConceptDrugType.fdbDTCustom.toInt()));
	}
}
