package de.caldenia.gui.search;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Shows the description of an algorithm, given as HTML, in a read-only scrollable pane.
 */
public class AlgorithmDescription extends JScrollPane {

	public AlgorithmDescription(String html) {
		JEditorPane pane = new JEditorPane("text/html", html);
		pane.setEditable(false);
		setViewportView(pane);
	}
}
