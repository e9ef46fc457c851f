/*
 * Holds the numeric strength and volume, with their units, of one GCNSeqNo, read from a single
 * row. After loading, the full-unit getters return the abbreviated units unless
 * GlobalObjectManager says this connection must not use abbreviations, in which case they keep the
 * safe unit columns. Before any load, every number is zero and every string is empty.
 */
package fensarix.dif;

import fensarix.database.FDBDataManager;
import fensarix.database.FDBFields;
import fensarix.database.FDBSQLException;

/**
 * <p> GCNSeqNoDrug is a LoadableSingleRow holding the numeric strength and volume of a GCNSeqNo.</p>
*/
class GCNSeqNoDrug extends LoadableSingleRow implements Cloneable
{
	/**
	 * The GCNSeqNo of this drug.
	 **/
	long m_GCNSeqNo;

	private double m_strengthNumeric;
	private String m_strengthNumericUnits;
	private double m_volumeNumeric;
	private String m_volumeNumericUnits;
	private String m_strengthNumericUnitsAbbreviated;
	private String m_volumeNumericUnitsAbbreviated;

	public GCNSeqNoDrug(FDBDataManager connection)
	{
		super(connection);
		clear();
	}

	public GCNSeqNoDrug()
	{
		clear();
	}

	protected GCNSeqNoDrug(long GCNSeqNo, FDBDataManager connection)
	{
		super(connection);
		clear();
		m_GCNSeqNo = GCNSeqNo;
	}

	/**
	 * Each constructor calls this so no getter returns null before loading. The protected
	 * constructor sets the GCNSeqNo afterwards because this method zeroes it.
	 */
	protected void clear()
	{
		m_GCNSeqNo = 0;
		m_strengthNumeric = 0;
		m_strengthNumericUnits = "";
		m_volumeNumeric = 0;
		m_volumeNumericUnits = "";
		m_strengthNumericUnitsAbbreviated = "";
		m_volumeNumericUnitsAbbreviated = "";
	}

	public final Object clone() throws CloneNotSupportedException
	{
			return super.clone();
	}

	// Properties

	/**
	 * Retrieves the GCNSeqNo
	 **/
	protected long 		getGCNSeqNo()						{		return m_GCNSeqNo;							}

	/**
	 * Gets the numeric strength
	 **/
	protected double	getStrengthNumeric()					{		return m_strengthNumeric;					}

	/**
	 * Gets the units of the numeric strength
	**/
	protected String 	getStrengthNumericUnits()				{		return m_strengthNumericUnits;				}
	protected String 	getStrengthNumericUnitsAbbreviated()	{		return m_strengthNumericUnitsAbbreviated;	}
	protected double 	getVolumeNumeric()						{		return m_volumeNumeric;						}
	protected String 	getVolumeNumericUnits() 				{		return m_volumeNumericUnits;				}
	protected String 	getVolumeNumericUnitsAbbreviated()		{		return m_volumeNumericUnitsAbbreviated;		}

	protected void loadFromFields(FDBFields flds) throws FDBSQLException
	{
		m_GCNSeqNo = flds.getLong("gcnseqno");
		m_strengthNumeric = flds.getDouble("numstrength");
		m_strengthNumericUnits = flds.getString("safenumstrengthuom");
		m_volumeNumeric = flds.getDouble("numvolume");
		m_volumeNumericUnits = flds.getString("safenumvolumeuom");
		m_strengthNumericUnitsAbbreviated = flds.getString("numstrengthuom");
		m_volumeNumericUnitsAbbreviated = flds.getString("numvolumeuom");
		// When abbreviations are allowed, the full-unit fields are overwritten with the
		// abbreviated ones, so both pairs of getters return the same text.
		if (!GlobalObjectManager.doNotUseUnitAbbreviations(getConnection()))
		{
			m_strengthNumericUnits = m_strengthNumericUnitsAbbreviated;
			m_volumeNumericUnits = m_volumeNumericUnitsAbbreviated;
		}
	}
}
