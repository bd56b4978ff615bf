package de.caldenia.gui.tabs.option;

/**
 * An option item representing a double value. This calls calls the super constructor with min and limit equal.
 * 
 */
public class DoubleOptionItem extends MultipleLimitDoubleOptionItem {
	/**
	 * Constructs a number option item with run min value minLimit, max value
	 * maxLimit and the provided steps sizes. The default value is defaultVal.
	 * 
	 */
	public DoubleOptionItem(double defaultVal, double minLimit,
			double maxLimit, double stepSize, double tickSize, String name) {
		// minLimit and maxLimit are passed twice, so both pairs of bounds in the superclass are
		// the same.
		super(defaultVal, minLimit, maxLimit, minLimit, maxLimit, stepSize,
				tickSize, name);
	}

	/**
	 * Constructor without a name.
	 * 
	 */
	public DoubleOptionItem(double defaultVal, double minLimit,
			double maxLimit, double stepSize, double tickSize) {
		super(defaultVal, minLimit, maxLimit, minLimit, maxLimit, stepSize,
				tickSize);
	}

	/**
	 * Constructor that calls the other constructor with tickSize equal stepSize.
	 * 
	 */
	public DoubleOptionItem(double defaultVal, double minLimit,
			double maxLimit, double stepSize) {
		this(defaultVal, minLimit, maxLimit, stepSize, stepSize);
	}
	

	/**
	 * Constructor that calls the other constructor with no limits.
	 * 
	 */
	public DoubleOptionItem(double defaultVal, double stepSize) {
		// Infinite bounds leave the value unrestricted in both directions. The tick size falls
		// back to stepSize.
		this(defaultVal, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, stepSize);
	}
}
