package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

	/**
	 * LoadableMultiRowCollection is a collection made up of 
	 * items that load multiple rows of information.
	 */
		
	abstract class LoadableMultiRowCollection
	extends LoadableCollection
{
	protected LoadableMultiRowCollection(FDBDataManager data )
	{
		super(data);
	}
	
	abstract Loadable getNewLoadableObject();	// used by load

	/**
	 * The first row is already current; each child's loadFromRS must advance the row set, or this
	 * loop never ends.
	 */
	protected void loadFromRS(FDBRowSet rs ) throws FDBSQLException
	{
		do
		{
			Loadable result = getNewLoadableObject();
			result.loadFromRS( rs );
			add(result);
		}
		while ( rs.isAfterLast() == false );
	}
}
