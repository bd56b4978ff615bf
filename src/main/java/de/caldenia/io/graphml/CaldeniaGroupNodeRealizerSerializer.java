package de.caldenia.io.graphml;

import yext.graphml.graph2D.GroupNodeRealizerSerializer;

/**
 * Writes and reads group nodes; caldenia draws them with the plain GroupNodeRealizer.
 */
public class CaldeniaGroupNodeRealizerSerializer extends GroupNodeRealizerSerializer {
}
