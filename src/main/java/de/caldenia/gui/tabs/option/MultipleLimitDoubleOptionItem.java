/*
 * Keeps a double option in a spinner whose model has no bounds of its own. The item narrows its
 * range to the larger of the two lower limits and the smaller of the two upper limits, and clamp
 * pulls values back into that range. The default and setValue are clamped before they reach the
 * spinner. Edits made in the spinner pass through the change listener, which either resets an
 * out-of-range value or notifies the listeners.
 */
package de.caldenia.gui.tabs.option;

import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import de.caldenia.collections.NetworkSet;
import de.caldenia.gui.tabs.AbstractCaldeniaOptionItem;
import de.caldenia.gui.tabs.option.xml.CaldeniaOptionItemDeSerializer;

/**
 * A double option edited in a spinner. The value is kept within the outer limits and within the
 * inner min and max, whichever is narrower.
 */
public class MultipleLimitDoubleOptionItem extends AbstractCaldeniaOptionItem<Double> {
	private final JSpinner spinner;
	private final double lower;
	private final double upper;
	private final String name;

	public MultipleLimitDoubleOptionItem(double defaultVal, double lowerLimit, double upperLimit, double min,
			double max, double stepSize, double tickSize, String name) {
		// For example, lowerLimit 0, min 0.5, upperLimit 10 and max 5 give the range 0.5 to 5.
		this.lower = Math.max(lowerLimit, min);
		this.upper = Math.min(upperLimit, max);
		this.name = name;
		// The model bounds are null, so the spinner accepts any number; only clamp keeps the
		// range.
		spinner = new JSpinner(new SpinnerNumberModel(Double.valueOf(clamp(defaultVal)), null, null,
				Double.valueOf(stepSize)));
		spinner.setEditor(new FormattedNumberEditor(spinner, NumberFormat.getNumberInstance()));
		spinner.addChangeListener(e -> {
			double v = getNumber().doubleValue();
			// An out-of-range value is replaced by its clamped value, which fires this listener
			// again with an in-range value. For example, typing 7 with an upper limit of 5 sets 5,
			// and the listeners hear once, about 5.
			if (v != clamp(v)) {
				spinner.setValue(clamp(v));
			} else {
				fireValueChanged(false);
			}
		});
	}

	public MultipleLimitDoubleOptionItem(double defaultVal, double lowerLimit, double upperLimit, double min,
			double max, double stepSize, double tickSize) {
		this(defaultVal, lowerLimit, upperLimit, min, max, stepSize, tickSize, null);
	}

	private double clamp(double v) {
		// With the range 0.5 to 5, 7 becomes 5 and 0.2 becomes 0.5.
		return Math.max(lower, Math.min(upper, v));
	}

	public Number getNumber() {
		return (Number) spinner.getValue();
	}

	@Override
	public JComponent getComponent() {
		return spinner;
	}

	@Override
	public Double getValue() {
		return getNumber().doubleValue();
	}

	@Override
	public boolean setValue(Double value) {
		// A null value leaves the spinner unchanged and reports that nothing was set.
		if (value == null) {
			return false;
		}
		spinner.setValue(clamp(value));
		return true;
	}

	@Override
	public void setActiveNetworkSet(NetworkSet nwset) {
	}

	@Override
	public CaldeniaOptionItemDeSerializer<Double> getDeSerializer() {
		return new CaldeniaOptionItemDeSerializer<Double>() {
			// String.valueOf on a Double gives Java's text form of the number, and Double.valueOf
			// reads that text back to the same value.
			public String serialize(Double value) {
				return String.valueOf(value);
			}

			public Double deserialize(String key, String text) {
				return Double.valueOf(text);
			}
		};
	}

	@Override
	public String toString() {
		// The name is null when the constructor without a name was used.
		return name;
	}
}
