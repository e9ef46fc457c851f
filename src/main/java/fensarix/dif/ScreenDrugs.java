package fensarix.dif;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * The drugs to screen, in the order added. Every drug takes part in every screening type.
 */
final class ScreenDrugs
{
	private final ArrayList m_list = new ArrayList();

	public void add(ScreenDrug drug)
	{
		m_list.add(drug);
	}

	public int size()
	{
		return m_list.size();
	}

	/**
	 * The distinct drug IDs, only the prospective drugs' when prospectiveOnly is true.
	 */
	Set getDrugIDSet(boolean prospectiveOnly, FDBScreeningType type)
	{
		Set retval = new TreeSet();

		for (Iterator i = m_list.iterator(); i.hasNext();)
		{
			ScreenDrug d = (ScreenDrug) i.next();
			if (!prospectiveOnly || d.getProspective())
				retval.add(d.getDrugID());
		}
		return retval;
	}

	/**
	 * Iterates the drugs with this drug ID.
	 */
	Iterator screenIterator(FDBScreeningType type, String drugID)
	{
		ArrayList retval = new ArrayList();

		for (Iterator i = m_list.iterator(); i.hasNext();)
		{
			ScreenDrug d = (ScreenDrug) i.next();
			if (d.getDrugID().equals(drugID))
				retval.add(d);
		}
		return retval.iterator();
	}
}
