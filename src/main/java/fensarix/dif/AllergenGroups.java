package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <P>The allergen groups of an ingredient. Each item's code is the group's ID.</P>
 */
public final class AllergenGroups extends LoadableSingleRowCollection
{
	protected AllergenGroups(FDBDataManager objCon)
	{
		super(objCon);
	}

	/**
	 * Gets the allergen group at the given index
	 */
	public FDBCode item(int index)
	{
		return (FDBCode) super.get(index);
	}

	/**
	 * Loads the groups linked to the ingredient, in ID order.
	 */
	protected void loadByHICSeqNo(long hicSeqNo) throws FDBSQLException
	{
		SQLQuery query = new SQLQuery();
		query.setDescription("AllergenGroups.loadByHICSeqNo");
		query.selectAppend("fdb_allergengroup.allergengroupid AS code, fdb_allergengroup.description");
		query.fromAppend("fdb_allergengroup, fdb_allergengroup_ingredient");
		query.whereBind("fdb_allergengroup_ingredient.hicseqno", "=", hicSeqNo);
		query.whereAppend("fdb_allergengroup_ingredient.allergengroupid = fdb_allergengroup.allergengroupid");
		query.orderByAppend("fdb_allergengroup.allergengroupid");
		loadFromQuery(query);
	}

	protected void loadFromFields(FDBFields flds)
	{
		FDBCode aGroup = new FDBCode(getConnection());
		aGroup.loadFromFields(flds);
		super.add(aGroup);
	}
}
