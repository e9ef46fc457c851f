package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBSQLException;

/**
 * Entry point for reading the database's lists.
 */
final class Navigation
{
	private final FDBDataManager m_connection;

	Navigation(FDBDataManager objCon)
	{
		m_connection = objCon;
	}

	/**
	 * Reads the languages from fdb_languages when fromDatabase is true; otherwise gives those cached
	 * for this connection.
	 */
	Languages languagesLoad(boolean fromDatabase) throws FDBSQLException
	{
		if (!fromDatabase)
			return GlobalObjectManager.getCacheLanguages(m_connection);

		Languages langs = new Languages(m_connection);
		SQLQuery query = new SQLQuery();
		query.setDescription("Navigation.languagesLoad");
		query.selectAppend("languageid AS code, description");
		query.fromAppend("fdb_languages");
		query.orderByAppend("languageid");
		langs.loadFromQuery(query);
		return langs;
	}
}
