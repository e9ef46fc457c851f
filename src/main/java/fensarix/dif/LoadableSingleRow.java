package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

	/**
	 * LoadableSingleRow is a Loadable that loads itself from one row.
	 */
	abstract class LoadableSingleRow
	extends Loadable
{
	LoadableSingleRow()
	{
		super();
	}

	LoadableSingleRow(FDBDataManager objCon)
	{
		super(objCon);
	}

	abstract void loadFromFields(FDBFields flds) throws FDBSQLException;

	/**
	 * Loads from the current row only.
	 */
	void loadFromRS(FDBRowSet rs) throws FDBSQLException
	{
		loadFromFields(rs.getFields());
	}
}
