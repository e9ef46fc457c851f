package fensarix.dif;

import java.util.ArrayList;

/**
 * The results of a duplicate therapy screening, in the order added.
 */
final class DTScreenResults
{
	private final ArrayList m_list = new ArrayList();

	/**
	 * Null, from a class that raised no result, is not added.
	 */
	void add(DTScreenResult result)
	{
		if (result != null)
			m_list.add(result);
	}

	public int count()
	{
		return m_list.size();
	}

	public DTScreenResult item(int index)
	{
		return (DTScreenResult) m_list.get(index);
	}
}
