package fensarix.dif;

import fensarix.database.FDBDataManager;

	/**
	 * LoadableSubsets is a collection of LoadableSubset items.
	 */
	abstract class LoadableSubsets
	extends LoadableSingleRowCollection
{
	protected LoadableSubsets(FDBDataManager objCon)
	{
		super(objCon);
	}
}
