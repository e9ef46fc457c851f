package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <P>Collection of the generic drugs (GCNSeqNoDrug items) holding an ingredient.</P>
 */
public final class GenericDrugs extends LoadableSingleRowCollection
{
	protected GenericDrugs(FDBDataManager objCon)
	{
		super(objCon);
	}

	/**
	 * Gets the generic drug at the given index
	 */
	public GCNSeqNoDrug item(int index)
	{
		return (GCNSeqNoDrug) super.get(index);
	}

	/**
	 * Loads the generic drugs holding the ingredient, in GCNSeqNo order. A filter keeps only the
	 * drugs in its site's subset; a null filter keeps all.
	 */
	protected void loadByIngredientID(long hicSeqNo, FilterDrugSubset filter) throws FDBSQLException
	{
		SQLQuery query = new SQLQuery();
		query.setDescription("GenericDrugs.loadByIngredientID");
		query.selectAppend("select distinct fdb_gcnseqno.*");
		query.fromAppend("fdb_gcnseqno, fdb_gcnseqno_ingredient");
		query.whereBind("fdb_gcnseqno_ingredient.hicseqno", "=", hicSeqNo);
		query.whereAppend("fdb_gcnseqno_ingredient.gcnseqno = fdb_gcnseqno.gcnseqno");

		if (filter != null)
		{
			query.fromAppend("fdb_subset_drugvalues");
			query.whereBind("fdb_subset_drugvalues.siteid", "=", filter.getSiteID());
			if (!filter.getSetID().equals(""))
				query.whereBind("fdb_subset_drugvalues.subsetid", "=", filter.getSetID());
			query.whereBind("fdb_subset_drugvalues.concepttype", "=", FDBDrugType.fdbDTGCNSeqNo.toConceptDrugType().toInt());
			query.whereAppend("fdb_subset_drugvalues.conceptidstring = CAST(fdb_gcnseqno.gcnseqno AS VARCHAR)");
		}
		query.orderByAppend("fdb_gcnseqno.gcnseqno");
		loadFromQuery(query);
	}

	protected void loadFromFields(FDBFields flds) throws FDBSQLException
	{
		GCNSeqNoDrug aDrug = new GCNSeqNoDrug(getConnection());
		aDrug.loadFromFields(flds);
		super.add(aDrug);
	}
}
