/*
 * Collects the inactive ingredients recorded for one drug concept as IILookupResult entries, each
 * pairing an Ingredient with a surveyed percentage and a presence type. getInactiveIngredientsFrom
 * checks the inactive-ingredients setting, optionally fetches the survey percentage, then runs the
 * ingredient join and turns each row into a result.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBRowSet;
import fensarix.database.FDBSQLException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
* this class is a collection of inactive ingredient lookup results
*/
public class IILookupResults
{
   ArrayList m_list;

     /**
      * Drains the enumeration in order into its own list; item indexes follow that order, from 0
      * to size() - 1.
      */
     IILookupResults(Enumeration enu)
     {
       m_list = new ArrayList();

       while ( enu.hasMoreElements())
         m_list.add(enu.nextElement());
     }


     public IILookupResult item( int index)
     {
       return (IILookupResult)this.m_list.get( index);
     }

     public int size()
     {
       return m_list.size();
     }

   
   /**
    * ID must parse as an int, otherwise Integer.parseInt throws NumberFormatException; a concept
    * with no survey row gives 0, which getInactiveIngredientsFrom rejects when checkPercent is
    * set.
    */
   static double getPercentSurveyed(FDBDataManager data, String ID, FDBConceptDrugType drugType) throws FDBSQLException
   {
     SQLQuery query = new SQLQuery();
     query.selectAppend("select percentsurveyed");
     query.fromAppend("fdb_concept_iisurvey");
     query.whereBind("fdb_concept_iisurvey.conceptid", "=", Integer.parseInt(ID));
     query.whereBind("fdb_concept_iisurvey.concepttype", "=", drugType.toInt());
     FDBFields flds = data.executeOneRowQuery(query);

     if (flds == null)
     {
       return 0;
     }
     return flds.getDouble("percentsurveyed");
   }


    /**
     * Joins the concept's hicseqno rows to ingredient and base-ingredient data, ordered by
     * hicseqno; the caller must close the returned row set.
     */
    static FDBRowSet queryInactiveIngredients(FDBDataManager data, String ID, FDBConceptDrugType drugType) throws FDBSQLException
     {
       SQLQuery query = new SQLQuery();
       query.selectAppend("fdb_ingredient.*, fdb_hicseqno_baseingredient.baseingredientid, fdb_concept_withinactives.alwayspresentind");
       query.fromAppend("fdb_ingredient, fdb_hicseqno_baseingredient, fdb_concept_withinactives");
       query.whereBind("fdb_concept_withinactives.conceptid", "=", ID);
       query.whereBind("fdb_concept_withinactives.concepttype", "=", drugType.toInt());
       query.whereAppend("fdb_concept_withinactives.hicseqno = fdb_ingredient.hicseqno");
       query.whereAppend("fdb_concept_withinactives.hicseqno = fdb_hicseqno_baseingredient.hicseqno");
       query.orderByAppend("fdb_ingredient.hicseqno");

       return data.executeQuery(query);
     }




   static IILookupResults getInactiveIngredientsFrom(FDBDataManager data, String ID, FDBConceptDrugType drugType, boolean checkPercent)
       throws FDBSQLException
   {
     if (!GlobalObjectManager.inactiveIngredientsEnabled( data))
     {
       throw new IllegalArgumentException(ErrorMessages.inactiveIngredientsNotEnabled);
     }

     // Starts at 100 so that with checkPercent false every result reports 100 without a survey
     // query; with it true, a surveyed value of, say, 62.5 is copied onto every result.
     double percentSurveyed = 100;

     if (checkPercent)
     {
       percentSurveyed = getPercentSurveyed(data, ID, drugType);

       if (percentSurveyed == 0.0)
       {
         throw new IllegalArgumentException(ErrorMessages.inactiveIngredientsReview);
       }
     }

     FDBRowSet rs = queryInactiveIngredients(data, ID, drugType);
     FDBFields flds = null;
     Vector v = new Vector();
     
     Ingredient ingred = null;
     try
     {
       while (rs.next())
       {
         flds = rs.getFields();
         ingred = new Ingredient(data);
         ingred.loadFromFields( flds);

         // Rows flagged alwayspresentind become always present; all others are sometimes present.
         FDBPresenceType presence = FDBPresenceType.fdbPTSometimesPresent;
         if (flds.getBoolean("alwayspresentind"))
         {
           presence = FDBPresenceType.fdbPTAlwaysPresent;
         }
       
         if (checkPercent)
         {
           v.add( new IILookupResult( ingred, percentSurveyed, presence));
         }
         else
         {
           v.add( new IILookupResult( ingred, 100, presence));
         }
       }
     }
     finally
     {
       // Closed even when building an Ingredient throws.
       rs.close();
     }

     return new IILookupResults( v.elements());
   }
}
