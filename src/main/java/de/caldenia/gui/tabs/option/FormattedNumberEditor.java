/*
 * A spinner editor whose editable text field parses and shows values through the given
 * NumberFormat, always producing Double values whatever type the format itself would return.
 */
package de.caldenia.gui.tabs.option;

import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class FormattedNumberEditor extends JSpinner.DefaultEditor {

	public FormattedNumberEditor(JSpinner spinner, NumberFormat format) {
		super(spinner);

		NumberFormatter numberFormatter = new NumberFormatter(format);
		numberFormatter.setValueClass(Double.class);
		JFormattedTextField ftf = getTextField();
		ftf.setEditable(true);
		ftf.setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
	}

}
