package de.caldenia.rSiena;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the effects of an RSiena model in table order; the R ids of the included ones are the
 * selected effects of an estimation.
 */
public class EffectsWrapper {

	private ArrayList<Effect> m_effects;

	public EffectsWrapper(List<Effect> effects) {
		m_effects = new ArrayList<Effect>(effects);
	}

	/**
	 * @return the R ids of the included effects
	 */
	public LinkedList<Integer> getSelectedIndices() {
		LinkedList<Integer> selected = new LinkedList<Integer>();
		for (Effect e : m_effects) {
			if (e.isSetInclude()) {
				selected.add(e.getRID());
			}
		}
		return selected;
	}

	public ArrayList<Effect> getCopyOfEffects() {
		ArrayList<Effect> copy = new ArrayList<Effect>();
		for (Effect e : m_effects) {
			copy.add(e.copy());
		}
		return copy;
	}

	/**
	 * @return the position of the effect with the R id, or -1
	 */
	public int mapRidToJavaId(int rid) {
		for (int i = 0; i < m_effects.size(); i++) {
			if (m_effects.get(i).getRID() == rid) {
				return i;
			}
		}
		return -1;
	}

	public void changeEffects(ArrayList<Effect> effects) {
		m_effects = effects;
	}
}
