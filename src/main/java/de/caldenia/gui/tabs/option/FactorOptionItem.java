/*
 * A double option whose first limit pair is fixed at 0 and 1 and whose second pair is min and max
 * (0 and 1 by default), stepping by 0.01 with ticks at 0.1.
 */
package de.caldenia.gui.tabs.option;

public class FactorOptionItem extends MultipleLimitDoubleOptionItem{
	private static final double STEP_SIZE = .01;
	private static final double TICK_SIZE = .1;

	public FactorOptionItem(double defaultVal) {
		this(defaultVal, 0,1 );
	}
	
	public FactorOptionItem(double defaultVal, double min, double max) {
		super(defaultVal, 0, 1, min, max, STEP_SIZE, TICK_SIZE);
	}
		
	public Double getValue(){
		return getNumber().doubleValue();
	}
}
