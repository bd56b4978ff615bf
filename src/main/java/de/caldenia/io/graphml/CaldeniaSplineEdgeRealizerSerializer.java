package de.caldenia.io.graphml;

import y.io.EdgeRealizerSerializer;
import y.view.SplineEdgeRealizer;

/**
 * Writes and reads edges drawn by a SplineEdgeRealizer.
 */
public class CaldeniaSplineEdgeRealizerSerializer extends EdgeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaSplineEdge";
	}

	@Override
	public Class getRealizerClass() {
		return SplineEdgeRealizer.class;
	}
}
