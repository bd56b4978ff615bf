package de.caldenia.io.graphml;

import y.io.EdgeRealizerSerializer;
import y.view.PolyLineEdgeRealizer;

/**
 * Writes and reads edges drawn by a PolyLineEdgeRealizer.
 */
public class CaldeniaPolyLineEdgeRealizerSerializer extends EdgeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaPolyLineEdge";
	}

	@Override
	public Class getRealizerClass() {
		return PolyLineEdgeRealizer.class;
	}
}
