package de.caldenia.gui.tabs;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import de.caldenia.collections.NetworkSet;
import de.caldenia.gui.tabs.option.xml.CaldeniaOptionItemDeSerializer;

/**
 * An option of an algorithm, shown by a component, whose value changes are told to its
 * ValueChangeListeners.
 */
public abstract class AbstractCaldeniaOptionItem<T> {

	private final List<ValueChangeListener> listeners = new ArrayList<>();

	/**
	 * Tells the listeners of a value that the user has finished editing.
	 */
	protected final ActionListener editingStoppedListener = e -> fireValueChanged(true);

	public abstract JComponent getComponent();

	public abstract T getValue();

	/**
	 * @return true if the value could be set
	 */
	public abstract boolean setValue(T value);

	public abstract void setActiveNetworkSet(NetworkSet nwset);

	public abstract CaldeniaOptionItemDeSerializer<T> getDeSerializer();

	public void addValueChangeListener(ValueChangeListener l) {
		listeners.add(l);
	}

	protected void fireValueChanged(boolean fireEvenWhileAdjusting) {
		for (ValueChangeListener l : listeners) {
			l.valueChanged(fireEvenWhileAdjusting);
		}
	}
}
