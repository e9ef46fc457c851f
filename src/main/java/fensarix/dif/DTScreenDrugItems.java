/*
 * Keeps a result's drug items in the order addItem got them; item throws IndexOutOfBoundsException
 * outside 0 to count() - 1.
 */
package fensarix.dif;

import java.util.ArrayList;

/**
 * The drugs of a duplicate therapy result.
 */
final class DTScreenDrugItems
{
	private final ArrayList m_list = new ArrayList();

	void addItem(DTScreenDrugItem item)
	{
		m_list.add(item);
	}

	public int count()
	{
		return m_list.size();
	}

	public DTScreenDrugItem item(int index)
	{
		return (DTScreenDrugItem) m_list.get(index);
	}
}
