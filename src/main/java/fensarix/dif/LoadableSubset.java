package fensarix.dif;

import fensarix.database.FDBDataManager;

	/**
	 * LoadableSubset is a single row that stands for a drug concept, which a drug subset can hold.
	 */
	abstract class LoadableSubset
	extends LoadableSingleRow
{
	protected LoadableSubset(FDBDataManager objCon)
	{
		super(objCon);
	}

	/**
	 * Subclasses reset their own fields and then call this. A concept holds nothing at this level.
	 */
	protected void clear()
	{
	}
}
