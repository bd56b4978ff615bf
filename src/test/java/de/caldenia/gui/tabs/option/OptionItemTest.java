/*
 * Checks option items. Values typed into a spinner are clamped to the item's limits and reported
 * to listeners. A dropdown offers exactly its values, reports a selection, rejects values it lacks
 * and deserializes a stored value.
 */
package de.caldenia.gui.tabs.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

public class OptionItemTest {

	/**
	 * Types through the spinner editor's text field; commitEdit parses the text and commits it as
	 * the field's value.
	 */
	static void type(MultipleLimitDoubleOptionItem item, String text) throws Exception {
		JFormattedTextField field = ((JSpinner.DefaultEditor) ((JSpinner) item.getComponent()).getEditor()).getTextField();
		field.setText(text);
		field.commitEdit();
	}

	@Test
	public void typedValuesAreKeptWithinTheLimitsAndHeard() throws Exception {
		List<Boolean> heard = new ArrayList<>();
		DoubleOptionItem runs = new DoubleOptionItem(5, 1, 10, 1);
		runs.addValueChangeListener(heard::add);
		type(runs, "7");
		assertEquals(7.0, runs.getValue(), 0);
		type(runs, "12");
		// 12 lies above the limit 10 given to the constructor, so the value stays at 10.
		assertEquals(10.0, runs.getValue(), 0);
		assertFalse(heard.isEmpty());

		FactorOptionItem factor = new FactorOptionItem(0.5, 0.2, 3);
		type(factor, "0.1");
		assertEquals(0.2, factor.getValue(), 0);
		type(factor, "2");
		// 0.1 rises to the lower limit 0.2, and 2 is expected to end at 1.0.
		assertEquals(1.0, factor.getValue(), 0);
	}

	@Test
	public void dropdownOffersItsValuesAndReportsTheChosenOne() {
		List<Boolean> heard = new ArrayList<>();
		DropdownOptionItem<String> item = new DropdownOptionItem<>("a", "b");
		item.addValueChangeListener(heard::add);
		@SuppressWarnings("unchecked")
		JComboBox<String> box = (JComboBox<String>) item.getComponent();
		assertEquals(2, box.getItemCount());
		box.setSelectedItem("b");
		assertEquals("b", item.getValue());
		// Selecting in the combo box fires the listener exactly once, with true.
		assertEquals(List.of(true), heard);
		// c is not among the offered values, so setValue refuses it and returns false.
		assertFalse(item.setValue("c"));
		assertTrue(item.setValue("a"));
		assertEquals("b", item.getDeSerializer().deserialize("k", "b"));
	}
}
