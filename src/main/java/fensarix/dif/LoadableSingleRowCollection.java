package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

	/**
	 * LoadableSingleRowCollection is a collection whose items each load from one row.
	 */
	abstract class LoadableSingleRowCollection
	extends LoadableCollection
{
	LoadableSingleRowCollection(FDBDataManager objCon)
	{
		super(objCon);
	}

	abstract void loadFromFields(FDBFields flds) throws FDBSQLException;

	/**
	 * The first row is already current; every row from it on is loaded.
	 */
	void loadFromRS(FDBRowSet rs) throws FDBSQLException
	{
		do
			loadFromFields(rs.getFields());
		while (rs.next());
	}
}
