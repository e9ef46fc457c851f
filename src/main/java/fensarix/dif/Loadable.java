package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

	/**
	 * Loadable is the abstract parent class for all classes that can load themselves from
	 * a queries' results. A basic description of its derivisions are single row - single object and multi row -
	 * multiple objects in a collection. The later form requires multiple loadings of its children classes.
	 */
	abstract class Loadable
{    
	private FDBDataManager m_connection;

	public Loadable(FDBDataManager objCon)
	{	m_connection = objCon; }
	
	/**
	 * Without a connection, falls back to the data manager for the default profile.
	 */
	Loadable()
	{	this(FDBDataManager.getInstanceUsingProfile(Info.DEFAULT_PROFILE)); }

	final FDBDataManager getConnection() { return m_connection; }
	
	//abstract classes define how a load will work
	abstract void loadFromRS(FDBRowSet RecordSet ) throws FDBSQLException;


	/**
	 * Loads from the first row only if one exists and returns whether it did. The row set is
	 * closed even if loading throws.
	 */
	final boolean loadFromQuery(SQLQuery query ) throws FDBSQLException
	{
		boolean found = false;
	    FDBRowSet rs = null;
	    	    
		try
		{
			rs = m_connection.executeQuery( query );

			if ( rs.next() )
			{
				loadFromRS( rs );
				found = true;
			}
		}
		finally
		{
			if ( rs != null )
				rs.close();
		}
		
		return found;
	}
}
