package fensarix.dif;

import fensarix.database.FDBDataManager;

import java.util.ArrayList;

	/**
	 * LoadableCollection is a Loadable that holds the items it loads, in load order.
	 */
	abstract class LoadableCollection
	extends Loadable
{
	private final ArrayList m_list = new ArrayList();

	LoadableCollection(FDBDataManager objCon)
	{
		super(objCon);
	}

	void add(Object item)
	{
		m_list.add(item);
	}

	Object get(int index)
	{
		return m_list.get(index);
	}

	/**
	 * Number of items in the collection.
	 */
	public int count()
	{
		return m_list.size();
	}
}
