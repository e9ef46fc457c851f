/*
 * Caches per-connection database configuration in static synchronized maps keyed by the
 * FDBDataManager: the fdb_settings flags, the loaded languages and a load marker, plus one default
 * medical condition description held in a static field. loadBasic fills these in order and marks
 * the connection as loaded only after settings, languages and the default condition all load
 * without throwing. The flag accessors, getCacheLanguages and getDefaultMedCondDescription check
 * isLoaded first, so the first call for a connection triggers loadBasic and later calls read the
 * cache. Separate static helpers run one-off existence checks against custom and subset tables.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GlobalObjectManager
{
  /**
   * Keyed by connection; each value is the Languages object last stored by
   * getLanguagesFromDatabase for it.
   */
  private static final Map mLanguages = Collections.synchronizedMap(new HashMap());
  private static final Map mSettings = Collections.synchronizedMap(new HashMap());
  /**
   * Gets an entry for a connection only once loadBasic has finished; isLoaded tests only that the
   * key is present, not the Boolean it maps to.
   */
  private static final Map mLoadStatus = Collections.synchronizedMap(new HashMap());
  /**
   * Not keyed by connection: each run of getDefaultMedicalCondition overwrites it, so
   * getDefaultMedCondDescription returns whatever the most recent load wrote.
   */
  private static String defaultMedCondDesc = "";

  private GlobalObjectManager()
  {
    
  }
    
    /**
     * One flag per recognized fdb_settings row; a flag whose row is absent keeps Java's default of
     * false.
     */
    static class DatabaseSettings {
        boolean nameBasedEnabled;
        boolean rxOtcFilterEnabled;
        boolean use30CustomDDIMInteraction;
        boolean useDoseUnitTranslations;
        boolean inactiveIngredientsEnabled;
        boolean doNotUseUnitAbbreviations;
        boolean useTallManForDescriptions;
    }

     // Checks to see if message is a valid CUSTOM MESSAGE.
  protected static boolean generalMessageIsValid(final String category, final FDBDataManager conn) throws FDBSQLException
  {
    // Valid means a fdb_custom_msg_catdef row has this categoryid; a null result from
    // executeOneRowQuery is read as no match and gives false.
    SQLQuery query = new SQLQuery();
    query.setDescription("GlobalObjectManager.generalMessageIsValid()");
    query.selectAppend("SELECT *");
    query.fromAppend("fdb_custom_msg_catdef");
    query.whereBind("categoryid", "=", category);
    FDBFields flds = conn.executeOneRowQuery(query);
    if (flds != null)
      return true;
    return false;
  }

      /**
       * Same pattern as generalMessageIsValid, matched on the description column of
       * fdb_custom_attributenames, so the name must equal a stored description.
       */
      protected static boolean generalAttributeIsValid(final String name, final FDBDataManager conn) throws FDBSQLException
      {
        SQLQuery query = new SQLQuery();
        query.setDescription("GlobalObjectManager.generalAttributeIsValid()");
        query.selectAppend("SELECT *");
        query.fromAppend("fdb_custom_attributenames");
        query.whereBind("description", "=", name);
        FDBFields flds = conn.executeOneRowQuery(query);
        if (flds != null)
          return true;
        return false;
      }
      
    /**
     * Builds a fresh DatabaseSettings from every fdb_settings row and stores it only after the
     * loop finishes, so a failure partway leaves any earlier entry for the connection in place;
     * the row set is closed in every case.
     */
    private static void loadSettings(FDBDataManager conn) throws FDBSQLException
    {
        FDBRowSet rs = null;
        FDBFields flds = null;
        
        try
        {
            SQLQuery littleQuery   = new SQLQuery("select * from fdb_settings");
            littleQuery.setDescription("GlobalObjectManager.loadSettings");
            rs = conn.executeQuery(littleQuery);
            DatabaseSettings settings = new DatabaseSettings();

            while (rs.next())
            {
                flds = rs.getFields();
                // Names are compared exactly, except the tall-man row, which is matched regardless
                // of case; unrecognized names are ignored, and if a name appears twice the later
                // row wins.
                String propName = flds.getString("settingname");

                if (propName.equals("DoNotUseUnitAbbreviations"))
                    settings.doNotUseUnitAbbreviations = flds.getBoolean("settingvalue");
                if (propName.equals("InactiveIngredientsEnabled"))
                    settings.inactiveIngredientsEnabled = flds.getBoolean("settingvalue");
                if (propName.equals("NameBasedEnabled"))
                    settings.nameBasedEnabled = flds.getBoolean("settingvalue");
                if (propName.equals("RxOTCFilterEnabled"))
                    settings.rxOtcFilterEnabled = flds.getBoolean("settingvalue");
                if (propName.equals("USE30USERTABLES"))
                    settings.use30CustomDDIMInteraction = flds.getBoolean("settingvalue");
                if (propName.equals("UseDoseUnitTranslations"))
                    settings.useDoseUnitTranslations = flds.getBoolean("settingvalue");
                if (propName.toLowerCase().equals("USETALLMANFORDESCRIPTIONS".toLowerCase()))
                    settings.useTallManForDescriptions = flds.getBoolean("settingvalue");
            }

            mSettings.put(conn, settings);
        }
        finally
        {
            if(rs != null)
                rs.close();
        }
    }
      
      /**
       * The load marker is stored last, so if any step throws, isLoaded stays false and the next
       * caller repeats the whole load.
       */
      protected static void loadBasic(FDBDataManager conn) throws FDBSQLException
      {
          // Settings--
        loadSettings(conn);

        // Languages--
        getLanguagesFromDatabase(conn);

        // Default Medical Conditon--
        getDefaultMedicalCondition(conn);
        
        mLoadStatus.put(conn, new Boolean(true));
      }
    
    protected static boolean isLoaded(FDBDataManager conn)
    {
        if(mLoadStatus.get(conn) != null)
            return true;
        else
            return false;
    }
  
    /**
     * The first call for a connection runs the full loadBasic; if no settings entry is found
     * afterwards, only the settings are reloaded as a fallback.
     */
    private static DatabaseSettings getSettings(FDBDataManager conn) throws FDBSQLException
    {
        if(!isLoaded(conn)) {
            loadBasic(conn);
        }
        
        DatabaseSettings settings = (DatabaseSettings)mSettings.get(conn);
        if(settings == null) {
            loadSettings(conn);
            settings = (DatabaseSettings)mSettings.get(conn);
        }
        return settings;
    }

  /**
   * Each flag accessor reads one field of the cached settings, loading them on first use, and so
   * can throw FDBSQLException from that load.
   */
  public static boolean isRxOTCFilterEnabled(FDBDataManager conn) throws FDBSQLException
  {
    return getSettings(conn).rxOtcFilterEnabled;
  }

    public static boolean doNotUseUnitAbbreviations(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).doNotUseUnitAbbreviations;
    }
  
    public static boolean isNameBasedConcept(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).nameBasedEnabled;
    }
    
    public static boolean inactiveIngredientsEnabled(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).inactiveIngredientsEnabled;
    }
    
    public static boolean use30CustomDDIMInteraction(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).use30CustomDDIMInteraction;
    }
    
    public static boolean useDoseUnitTranslations(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).useDoseUnitTranslations;
    }
    
    public static boolean useTallManForDescriptions(FDBDataManager conn) throws FDBSQLException
    {
        return getSettings(conn).useTallManForDescriptions;
    }

    /**
     * Load languages from database
     * @throws FDBSQLException 
     */
    protected static Languages getLanguagesFromDatabase(FDBDataManager conn) throws FDBSQLException
    {
        // Queries on every call and replaces the cached entry, whereas getCacheLanguages loads
        // only when the connection is not yet marked loaded.
        Navigation nav = new Navigation(conn);
        final Languages langs = nav.languagesLoad(true);
        mLanguages.put(conn, langs);
        return langs;
    }

    /**
     * Retrieves the default medical condiiton description
     * @return String   The default medical cond
     */
    protected static String getDefaultMedCondDescription(FDBDataManager conn)
    {
        // A failed load is caught here, so this method does not throw FDBSQLException; the
        // connection stays unmarked and the returned value is whatever the field held before.
        if(!isLoaded(conn)){
            try { loadBasic(conn); }
            catch (FDBSQLException e) { }
        }
        return defaultMedCondDesc;
    }
    
    /**
     * Retrieves default medical condition.
     */
    private static void getDefaultMedicalCondition(FDBDataManager conn) throws FDBSQLException
    {
        SQLQuery query = new SQLQuery();
        query.setDescription("GlobalObjectManager.getDefaultMedicalCondition()");
        query.selectAppend("SELECT description1");
        query.fromAppend("fdb_medcond");
        // The condition is looked up by one fixed dxid; when no row matches, the description is
        // reset to the empty string.
        query.whereBind("dxid", "=", "4892");
        FDBRowSet rs = null;

        try
        {
            rs = conn.executeQuery(query);

            if (rs.next())
            {
                FDBFields flds = rs.getFields();
                defaultMedCondDesc = flds.getString("description1");
            }
            else
                defaultMedCondDesc = "";
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
        }
    }
      
     /**
     * returns true if data exists in custom tables for the given Subset filter
     */
    public static boolean subsetDrugDataExist(final FilterDrugSubset vobjSubsetFilter, final FDBDataManager conn) throws FDBSQLException
    {
        // Only whether a first row exists matters; the row's contents are not read.
        boolean retObj = false;
        String strSetID = vobjSubsetFilter.getSetID();
        String strSiteID = vobjSubsetFilter.getSiteID();

        SQLQuery query = new SQLQuery();
        query.setDescription("GlobalObjectManager.subsetDrugDataExist()");
        query.selectAppend("SELECT conceptidstring");
        query.fromAppend("fdb_subset_drugvalues");
        query.whereBind("siteid", "=", strSiteID);

        // An empty set ID drops the subset filter, so any drug value for the site counts; a
        // non-empty one narrows the match to that subset.
        if (!strSetID.equals(""))
        {
            query.whereBind("subsetid", "=", strSetID);
        }

        FDBRowSet rs = conn.executeQuery(query);

        try
        {
            if (rs.next())
            {
                retObj = true;
            }
        }
        finally
        {
            if (rs != null)
            {
                rs.close();
            }
        }

        return retObj;
    }
      
      /**
       * Return languages that are in the cache, loading them from the
       * database first if they are not loaded yet.
       */
      protected static Languages getCacheLanguages(FDBDataManager conn) throws FDBSQLException
      {
            // Loads through loadBasic, so once the connection is marked loaded, later calls return
            // the cached object without a query.
            if(!isLoaded(conn)) {
                loadBasic(conn);
            }
            return (Languages)mLanguages.get(conn);      
      }
}
