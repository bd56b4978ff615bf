package de.caldenia.gui.tabs;

import javax.swing.JPanel;

/**
 * The card of an algorithm: the panel with its options that a tab shows.
 */
public abstract class AbstractAlgorithmCard extends JPanel {
}
