package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;

/**
 * <P>The languages of the database. Each item's code is the language's ID.</P>
 */
public final class Languages extends LoadableSingleRowCollection
{
	protected Languages(FDBDataManager objCon)
	{
		super(objCon);
	}

	/**
	 * Gets the language at the given index
	 */
	public FDBCode item(int index)
	{
		return (FDBCode) super.get(index);
	}

	protected void loadFromFields(FDBFields flds)
	{
		FDBCode aLanguage = new FDBCode(getConnection());
		aLanguage.loadFromFields(flds);
		super.add(aLanguage);
	}
}
