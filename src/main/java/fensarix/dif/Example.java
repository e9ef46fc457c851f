/*
 * Connects through the profile named example, whose URL must be in fensarix.properties, or the
 * first query throws IllegalStateException. It prints the status row and seven settings flags. It
 * then loads one ingredient by ID and prints one line for each item of its replacement
 * ingredients, allergen groups and generic drugs.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;

/**
 * Prints the database status, the settings flags, and one ingredient with its replacement
 * ingredients, allergen groups and generic drugs, from the example profile's database.
 */
public final class Example
{
	public static void main(String[] args) throws Exception
	{
		// Any later request for this profile returns this same manager, so all objects below share
		// its one connection.
		FDBDataManager conn = FDBDataManager.getInstanceUsingProfile("example");

		FWStatus status = new FWStatus(conn);
		System.out.println("Database: " + status.getDatabaseComment() + ", data version " + status.getDatabaseDataVersion()
			+ ", issued " + status.getDatabaseIssueDate() + ", " + status.getDatabaseFrequency());

		System.out.println("RxOTCFilterEnabled: " + GlobalObjectManager.isRxOTCFilterEnabled(conn));
		System.out.println("DoNotUseUnitAbbreviations: " + GlobalObjectManager.doNotUseUnitAbbreviations(conn));
		System.out.println("NameBasedEnabled: " + GlobalObjectManager.isNameBasedConcept(conn));
		System.out.println("InactiveIngredientsEnabled: " + GlobalObjectManager.inactiveIngredientsEnabled(conn));
		System.out.println("USE30USERTABLES: " + GlobalObjectManager.use30CustomDDIMInteraction(conn));
		System.out.println("UseDoseUnitTranslations: " + GlobalObjectManager.useDoseUnitTranslations(conn));
		System.out.println("UseTallManForDescriptions: " + GlobalObjectManager.useTallManForDescriptions(conn));

		Ingredient ingredient = new Ingredient(conn);
		ingredient.load(1001);
		// getText(2) reads the second language's text and gives "" when the description has no
		// second language.
		System.out.println("Ingredient " + ingredient.getID() + ": " + ingredient.getDescription()
			+ " (" + ingredient.getIntlDescription().getText(2) + "), base ingredient " + ingredient.getBaseIngredientID());

		Ingredients replacements = ingredient.getReplacementIngredients();
		// Indexes run from 0 to count() - 1, the range item accepts.
		for (int i = 0; i < replacements.count(); i++)
			System.out.println("  replacement ingredient " + replacements.item(i).getID() + ": " + replacements.item(i).getDescription());

		AllergenGroups groups = ingredient.getAllergenGroups();
		for (int i = 0; i < groups.count(); i++)
			System.out.println("  allergen group " + groups.item(i).getCode() + ": " + groups.item(i).getDescription());

		// The null filter asks for the generic drugs without limiting them to a site's subset.
		GenericDrugs drugs = ingredient.getGenericDrugs(null);
		for (int i = 0; i < drugs.count(); i++)
		{
			GCNSeqNoDrug drug = drugs.item(i);
			System.out.println("  generic drug " + drug.getGCNSeqNo() + ": " + drug.getStrengthNumeric() + " " + drug.getStrengthNumericUnits()
				+ " per " + drug.getVolumeNumeric() + " " + drug.getVolumeNumericUnits());
		}
	}
}
