package de.caldenia.gui.tabs.option;

import de.caldenia.collections.NetworkSet;
import de.caldenia.gui.tabs.AbstractCaldeniaOptionItem;
import de.caldenia.gui.tabs.option.xml.LimitedUniverseDeSerializer;
import de.caldenia.gui.tabs.option.xml.CaldeniaOptionItemDeSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

/**
 * <b>caldenia</b>
 * 
 * Represents a dropdown menu option. The list of possible alternatives is mutable. Can be set non-editable or editable.
 * 
 */
public class DropdownOptionItem<T> extends AbstractCaldeniaOptionItem<T> {
	private final JComboBox<T> comboBox;
	private final boolean isEditable;
	private List<T> possibleItems;

	protected DefaultComboBoxModel<T> model;

	@SafeVarargs
	public DropdownOptionItem(T... items) {
		this(false, items);
	}

	/**
	 * Constructs a dropdown menu with a possibly editable list of items.
	 * 
	 */
	@SafeVarargs
	public DropdownOptionItem(boolean isEditable, T... items) {
		this.isEditable = isEditable;
		comboBox = new JComboBox<>();
		// getRenderer is called from this constructor, so an override runs before the subclass's
		// own fields are initialised.
		setItems(items);
		comboBox.setEditable(isEditable);
		comboBox.addActionListener(editingStoppedListener);
		comboBox.setRenderer(getRenderer());
	}

	@SuppressWarnings("unchecked")
	protected ListCellRenderer<? super T> getRenderer() {
		return comboBox.getRenderer();
	};

	@Override
	public JComponent getComponent() {
		return comboBox;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getValue() {
		// With an empty item list nothing is selected, and this returns null.
		return (T) model.getSelectedItem();
	}

	/**
	 * Sets the value of the combobox. If the value is not contained in the list
	 * of possible items it is set only if the combobox is editable. Returns
	 * true if the value could be set.
	 * 
	 */
	@Override
	public boolean setValue(T value) {
		// null is always rejected. A value that is not in the list is accepted only when the combo
		// box is editable.
		if (value != null && (model.getIndexOf(value) != -1 || isEditable)) {
			model.setSelectedItem(value);
			return true;
		}
		return false;
	}

	@Override
	public void setActiveNetworkSet(NetworkSet nwset) {

	}

	/**
	 * Sets the possible values in the drop down menu.
	 * 
	 */
	public void setItems(T... items) {
		// possibleItems is built from a copy of the array, so later changes to the caller's array
		// do not change the deserializer's set of values.
		possibleItems = Arrays.asList(items.clone());
		// A new model replaces the old one, so the previous selection is dropped.
		model = new DefaultComboBoxModel<>(items);
		comboBox.setModel(model);
	}
	
	/**
	 * Sets the possible values in the drop down menu.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void setItems(List<T> list) {
		// The list is copied, so later changes made by the caller do not reach the dropdown.
		possibleItems = new ArrayList<>(list);
		model = new DefaultComboBoxModel<>((T[]) possibleItems.toArray());
		comboBox.setModel(model);
	}

	@Override
	public CaldeniaOptionItemDeSerializer<T> getDeSerializer() {
		return new LimitedUniverseDeSerializer<T>() {
					@Override
					protected Iterable<T> getAllPossibleValues(String key) {
						return possibleItems;
					}
				};
	}

}
