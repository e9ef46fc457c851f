/*
 * Turns each row it is loaded from into an Ingredient on the same data manager and keeps them in
 * row order.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <P>Collection of Ingredient items.</P>
 */
public final class Ingredients extends LoadableSingleRowCollection
{
	protected Ingredients(FDBDataManager objCon)
	{
		super(objCon);
	}

	/**
	 * Gets the ingredient at the given index
	 */
	public Ingredient item(int index)
	{
		return (Ingredient) super.get(index);
	}

	protected void loadFromFields(FDBFields flds) throws FDBSQLException
	{
		Ingredient aIngredient = new Ingredient(getConnection());
		// If the row lacks a column Ingredient reads, this throws before add, so no half-filled
		// item is kept.
		aIngredient.loadFromFields(flds);
		super.add(aIngredient);
	}
}
