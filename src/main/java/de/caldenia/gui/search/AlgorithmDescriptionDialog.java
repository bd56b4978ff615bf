/*
 * Shows an AlgorithmDescription in a 900 by 700 dialog owned by the given frame, visible at once
 * and disposed on close.
 */
package de.caldenia.gui.search;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class AlgorithmDescriptionDialog extends JDialog {
	public AlgorithmDescriptionDialog(AlgorithmDescription description,
			JFrame parent) {
		super(parent, "algorithm description");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		add(description);
		setSize(900, 700);
		setVisible(true);
	}
}
