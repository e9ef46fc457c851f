/*
 * Carries a packaged drug's imprint. Other code fills the plain fields through the protected
 * setters, while loadText and loadColors fetch the text and colors themselves, both keyed by the
 * drug's pmid and the imprint's start date. Until those calls run, getText gives "" and getColors
 * gives the collection made in the constructor. The string fields start as "" and the shape as 0.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * Information class about a drug's imprint: its text, codes with their descriptions, and colors.
 */
public final class Imprint
{
	private String m_strEffectiveDate = "";
	private String m_strImprint1 = "";
	private String m_strImprint2 = "";
	/**
	 * No setter writes this; only loadText fills it.
	 */
	private String m_strText = "";
	private long m_lShape;
	private String m_strShapeDescription = "";
	private String m_strFlavor = "";
	private String m_strFlavorDescription = "";
	private String m_strForm = "";
	private String m_strFormDescription = "";
	private String m_strCoating = "";
	private String m_strCoatingDescription = "";
	private String m_strScoring = "";
	private String m_strScoringDescription = "";
	private String m_strClarity = "";
	private String m_strClarityDescription = "";
	private ImprintColors m_objColors;

	private FDBDataManager m_connection;

	protected Imprint(FDBDataManager objCon)
	{
		m_connection = objCon;
		// Made here so getColors has a collection to return before loadColors runs.
		m_objColors = new ImprintColors(objCon);
	}

	public String getEffectiveDate() { return m_strEffectiveDate; }
	public String getImprint1() { return m_strImprint1; }
	public String getImprint2() { return m_strImprint2; }
	/**
	 * The imprint's text, from loadText.
	 */
	public String getText() { return m_strText; }
	public long getShape() { return m_lShape; }
	public String getShapeDescription() { return m_strShapeDescription; }
	public String getFlavor() { return m_strFlavor; }
	public String getFlavorDescription() { return m_strFlavorDescription; }
	public String getForm() { return m_strForm; }
	public String getFormDescription() { return m_strFormDescription; }
	public String getCoating() { return m_strCoating; }
	public String getCoatingDescription() { return m_strCoatingDescription; }
	public String getScoring() { return m_strScoring; }
	public String getScoringDescription() { return m_strScoringDescription; }
	public String getClarity() { return m_strClarity; }
	public String getClarityDescription() { return m_strClarityDescription; }
	/**
	 * The imprint's colors, from loadColors.
	 */
	public ImprintColors getColors() { return m_objColors; }

	//file local methods
	protected void setEffectiveDate(String aValue) { m_strEffectiveDate = aValue; }
	protected void setImprint1(String aValue) { m_strImprint1 = aValue; }
	protected void setImprint2(String aValue) { m_strImprint2 = aValue; }
	protected void setShape(long aValue) { m_lShape = aValue; }
	/**
	 * Nothing here derives a description from its code, so a caller that sets a code must set its
	 * description too.
	 */
	protected void setShapeDescription(String aValue) { m_strShapeDescription = aValue; }
	protected void setFlavor(String aValue) { m_strFlavor = aValue; }
	protected void setFlavorDescription(String aValue) { m_strFlavorDescription = aValue; }
	protected void setForm(String aValue) { m_strForm = aValue; }
	protected void setFormDescription(String aValue) { m_strFormDescription = aValue; }
	protected void setCoating(String aValue) { m_strCoating = aValue; }
	protected void setCoatingDescription(String aValue) { m_strCoatingDescription = aValue; }
	protected void setScoring(String aValue) { m_strScoring = aValue; }
	protected void setScoringDescription(String aValue) { m_strScoringDescription = aValue; }
	protected void setClarity(String aValue) { m_strClarity = aValue; }
	protected void setClarityDescription(String aValue) { m_strClarityDescription = aValue; }

	/**
	 * Loads the colors of the packaged drug's imprint from fdb_imprintcolor, in color ID order.
	 */
	protected void loadColors(String pmid, String startDate) throws FDBSQLException
	{
		SQLQuery query = new SQLQuery();
		query.setDescription("Imprint.loadColors");
		query.selectAppend("colorid");
		query.fromAppend("fdb_imprintcolor");
		// Both keys are bound as parameters and both must match; startDate is bound as a string.
		query.whereBind("pmid", "=", pmid);
		query.whereBind("startdate", "=", startDate);
		query.orderByAppend("colorid");
		// A fresh collection is made so a second call does not add to the first call's colors; if
		// the query throws, m_objColors already points at the new collection.
		m_objColors = new ImprintColors(m_connection);
		m_objColors.loadFromQuery(query);
	}

	/**
	 * Loads the text of the packaged drug's imprint from fdb_imprint; with no row the text is "".
	 */
	protected void loadText(String pmid, String startDate) throws FDBSQLException
	{
		SQLQuery query = new SQLQuery();
		query.setDescription("Imprint.loadText");
		query.selectAppend("imprinttext");
		query.fromAppend("fdb_imprint");
		query.whereBind("pmid", "=", pmid);
		query.whereBind("startdate", "=", startDate);
		// executeOneRowQuery reads only the first row and closes the statement, so any further
		// matching rows are ignored.
		FDBFields flds = m_connection.executeOneRowQuery(query);
		// SQL NULL text also reads as "", through FDBFields.getString.
		m_strText = flds == null ? "" : flds.getString("imprinttext");
	}
}
