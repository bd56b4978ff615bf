package de.caldenia.rSiena;

/**
 * This is a container class for effects, which can be drawn into a JTable.
 */
@SuppressWarnings("rawtypes")
public class Effect implements Comparable {

	private final String m_vName;
	private final String m_hint;
	private final int m_rID;
	/**
	 * Stored as a primitive, so getValue never returns null.
	 */
	private boolean m_include;
	private double m_value;
	private boolean m_fix;
	private boolean m_test;
	private Double m_standartError;
	private Double m_pValue;
	private Double m_tStat;

	/**
	 * Creates a new effect
	 * @param myRID
	 *            The R id of the effect in the effect list.
	 * @param myVName
	 *            The name used in Siena syntax.
	 * @param myHint
	 *            More detailed description of the functionality of the respective effect.
	 * @param myInclude
	 *            Indicates, whether this effect will be included or not.
	 * @param myValue
	 *            Initial value for the estimation parameter.
	 */
	public Effect(int myRID, String myVName, String myHint, boolean myInclude, double myValue) {
		m_rID = myRID;
		m_vName = myVName;

		m_hint = myHint;

		m_include = myInclude;
		m_value = myValue;
		m_fix = false;
		m_test = false;
		// m_pValue and m_tStat also start as null, and null means no result is known yet.
		m_standartError = null;
	}

	public String getVName() {
		return m_vName;
	}

	/**
	 * @return A few words, describing the respective effect.
	 */
	public String getHint() {
		return m_hint;
	}

	public int getRID() {
		return m_rID;
	}

	public Double getValue() {
		return m_value;
	}

	/**
	 * These boolean getters box primitives, so they never return null.
	 */
	public Boolean isSetFix() {
		return m_fix;
	}

	public Boolean isSetTest() {
		return m_test;
	}

	public Boolean isSetInclude() {
		return m_include;
	}

	public Double getStandartError() {
		return m_standartError;
	}

	public Double getPValue() {
		return m_pValue;
	}

	public Double getTStat() {
		return m_tStat;
	}

	public void setValue(double myValue) {
		m_value = myValue;
	}

	public void setFix(boolean myFix) {
		m_fix = myFix;
	}

	public void setTest(boolean myTest) {
		m_test = myTest;
	}
	
	public void setInclude(boolean myInclude) {
		m_include = myInclude;
	}

	/**
	 * Takes a primitive, so a standard error can only be set and never cleared back to null.
	 */
	public void setStandartError(double myStandartError) {
		m_standartError = myStandartError;
	}

	public void setPValue(Double myPValue) {
		m_pValue = myPValue;
	}

	public void setTStatistic(Double myTStatistic) {
		m_tStat = myTStatistic;
	}

	@Override
	public String toString() {
		return m_vName;
	}

	/**
	 * @return The copy of the observed effect.
	 */
	public Effect copy() {

		Effect copyEffect;
		copyEffect = new Effect(m_rID, m_vName, m_hint, m_include, m_value);
		copyEffect.setFix(m_fix);
		copyEffect.setTest(m_test);
		// The null checks keep unset results null in the copy, because setStandartError would
		// unbox a null value.
		if (m_standartError != null) {
			copyEffect.setStandartError(m_standartError);
		}
		if (m_pValue != null) {
			copyEffect.setPValue(m_pValue);
		}
		if (m_tStat != null) {
			copyEffect.setTStatistic(m_tStat);
		}

		return copyEffect;
	}

	@Override
	public int compareTo(Object o) {
		// Orders ascending by R id. Throws ClassCastException when o is not an Effect.
		return m_rID - ((Effect) o).m_rID;
	}
}
