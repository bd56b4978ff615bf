package de.caldenia.io.graphml;

import y.io.EdgeRealizerSerializer;
import y.view.ArcEdgeRealizer;

/**
 * Writes and reads edges drawn by a ArcEdgeRealizer.
 */
public class CaldeniaArcEdgeRealizerSerializer extends EdgeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaArcEdge";
	}

	@Override
	public Class getRealizerClass() {
		return ArcEdgeRealizer.class;
	}
}
