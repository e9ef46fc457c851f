package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * Collection of imprint colors of an object.
 */
public final class ImprintColors extends LoadableSingleRowCollection
{
	protected ImprintColors(FDBDataManager objCon) 
	{
		super(objCon);
    }

	/**
	 * Adds one color per row. The description comes from the code table keyed by the ID's decimal
	 * text, so 12 looks up "12".
	 */
	protected void loadFromFields(FDBFields flds ) throws FDBSQLException
	{
		long colorID = flds.getLong("colorid");
		ImprintColor aColor = new ImprintColor(getConnection());
		aColor.setColorID(colorID);
		//look up the description of the color code
		aColor.setColorDescription(
			CodeDescriptions.getInstance(getConnection()).getColorDescription(Long.toString(colorID) ) );
		addItem(aColor);
   }

	/**
	 * Gets an Imprint's color object for the given index value.
	 * @param index 
	 */
	public ImprintColor item(int index)
	{
		return (ImprintColor) super.get(index);
	}
	
	protected void addItem(ImprintColor aItem)
	{
		super.add( aItem );
	}
}
