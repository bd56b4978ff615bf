package de.caldenia.gui.realizer;

import y.view.NodeLabel;

/**
 * The label of caldenia's node realizers.
 */
public class CaldeniaNodeLabel extends NodeLabel {
}
