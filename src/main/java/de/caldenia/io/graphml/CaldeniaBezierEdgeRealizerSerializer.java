package de.caldenia.io.graphml;

import y.io.EdgeRealizerSerializer;
import y.view.BezierEdgeRealizer;

/**
 * Writes and reads edges drawn by a BezierEdgeRealizer.
 */
public class CaldeniaBezierEdgeRealizerSerializer extends EdgeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaBezierEdge";
	}

	@Override
	public Class getRealizerClass() {
		return BezierEdgeRealizer.class;
	}
}
