package de.caldenia.io.graphml;

import y.io.EdgeRealizerSerializer;
import y.view.QuadCurveEdgeRealizer;

/**
 * Writes and reads edges drawn by a QuadCurveEdgeRealizer.
 */
public class CaldeniaQuadCurveEdgeRealizerSerializer extends EdgeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaQuadCurveEdge";
	}

	@Override
	public Class getRealizerClass() {
		return QuadCurveEdgeRealizer.class;
	}
}
