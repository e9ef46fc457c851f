package fensarix.dif;

import fensarix.database.FDBFields;

import java.util.ArrayList;

/**
 * The text of one description in each language. Language N's text is read from the numbered
 * column prefixN of a row.
 */
public final class IString
{
	private final ArrayList m_texts = new ArrayList();

	/**
	 * Reads every numbered column of the prefix that the row holds, from prefix1 on.
	 */
	static IString getIStringFromFields(FDBFields flds, String prefix)
	{
		return getIStringFromFields(flds, prefix, Integer.MAX_VALUE, null);
	}

	/**
	 * Reads at most count numbered columns, and when languages is given, at most one for each of
	 * its languages.
	 */
	static IString getIStringFromFields(FDBFields flds, String prefix, int count, Languages languages)
	{
		IString retval = new IString();
		int last = languages == null ? count : Math.min(count, languages.count());

		for (int i = 1; i <= last && flds.hasField(prefix + i); i++)
			retval.m_texts.add(flds.getString(prefix + i));
		return retval;
	}

	/**
	 * The text in language 1, 2, ...; "" for a language it has no text for.
	 */
	public String getText(int language)
	{
		return language > 0 && language <= m_texts.size() ? (String) m_texts.get(language - 1) : "";
	}
}
