package de.caldenia.gui.realizer;

/**
 * Marks the node realizers of caldenia, whose labels are CaldeniaNodeLabels.
 */
public interface CaldeniaNodeRealizer {
}
