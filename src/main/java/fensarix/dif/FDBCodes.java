/*
 * Builds a collection one row at a time: each loadFromFields call creates an FDBCode on the
 * collection's connection, fills it from that row and appends it, and item returns entries by
 * index.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <P>Collection of FDBCode items.</P>
	*/
public final class FDBCodes extends LoadableSingleRowCollection
{
	protected FDBCodes(FDBDataManager objCon)
	{
		super(objCon);
	}
	
	/**
	 * Gets the code at the given index
	 */
	public FDBCode item(int index)
	{
		return (FDBCode) super.get(index);
	}
	
	protected void addItem(FDBCode aItem)
	{
		super.add(aItem);
	}

	protected void loadFromFields(FDBFields flds) throws FDBSQLException
	{
		FDBCode aFDBCode = new FDBCode(getConnection());			
		aFDBCode.loadFromFields(flds);
		addItem(aFDBCode);
	}
}
