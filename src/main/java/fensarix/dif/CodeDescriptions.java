/*
 * Looks up the text for an imprint code of a given type, such as color or shape. Each of the seven
 * typed getters passes its fixed type name to getDescription. On the first lookup of a type,
 * getDescription fills an FDBCodes collection from the fdb_code rows of that type and keeps it; it
 * then scans that collection for the code.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBSQLException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The descriptions of the imprint codes in fdb_code, one instance per connection. Each code type
 * is read once, on its first lookup.
 */
final class CodeDescriptions
{
	/**
	 * Keyed by the data manager object; FDBDataManager does not override equals, so lookups go by
	 * identity.
	 */
	private static final Map m_instances = Collections.synchronizedMap(new HashMap());

	private final FDBDataManager m_connection;
	private final Map m_codeTypes = new HashMap();

	private CodeDescriptions(FDBDataManager objCon)
	{
		m_connection = objCon;
	}

	/**
	 * Synchronized on the class, so the miss check and the put happen as one step and two threads
	 * cannot create two instances for one manager.
	 */
	static synchronized CodeDescriptions getInstance(FDBDataManager objCon)
	{
		CodeDescriptions retval = (CodeDescriptions) m_instances.get(objCon);

		if (retval == null)
		{
			retval = new CodeDescriptions(objCon);
			m_instances.put(objCon, retval);
		}
		return retval;
	}

	/**
	 * The description of a code of the type; "" for an unknown code.
	 */
	private synchronized String getDescription(String codeType, String code) throws FDBSQLException
	{
		FDBCodes codes = (FDBCodes) m_codeTypes.get(codeType);

		// If the load throws, nothing is put, so the next lookup of that type queries the table
		// again.
		if (codes == null)
		{
			codes = new FDBCodes(m_connection);
			SQLQuery query = new SQLQuery();
			query.setDescription("CodeDescriptions.getDescription");
			query.selectAppend("code, description");
			query.fromAppend("fdb_code");
			query.whereBind("codetype", "=", codeType);
			codes.loadFromQuery(query);
			m_codeTypes.put(codeType, codes);
		}

		// The match is exact and case-sensitive; when codes repeat, the first row wins.
		for (int i = 0; i < codes.count(); i++)
			if (codes.item(i).getCode().equals(code))
				return codes.item(i).getDescription();
		return "";
	}

	String getColorDescription(String code) throws FDBSQLException
	{	return getDescription("COLOR", code); }

	String getShapeDescription(String code) throws FDBSQLException
	{	return getDescription("SHAPE", code); }

	String getFlavorDescription(String code) throws FDBSQLException
	{	return getDescription("FLAVOR", code); }

	String getFormDescription(String code) throws FDBSQLException
	{	return getDescription("FORM", code); }

	String getCoatingDescription(String code) throws FDBSQLException
	{	return getDescription("COATING", code); }

	String getScoringDescription(String code) throws FDBSQLException
	{	return getDescription("SCORING", code); }

	String getClarityDescription(String code) throws FDBSQLException
	{	return getDescription("CLARITY", code); }
}
