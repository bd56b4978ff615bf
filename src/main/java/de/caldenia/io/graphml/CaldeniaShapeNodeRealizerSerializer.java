/*
 * Links the name CaldeniaShapeNode to the CaldeniaShapeNodeRealizer class, so GraphML stores nodes
 * of that realizer under this name using the inherited shape-node serializing.
 */
package de.caldenia.io.graphml;

import de.caldenia.gui.realizer.CaldeniaShapeNodeRealizer;

import yext.graphml.graph2D.ShapeNodeRealizerSerializer;

/**
 * Writes and reads nodes drawn by a CaldeniaShapeNodeRealizer.
 */
public class CaldeniaShapeNodeRealizerSerializer extends ShapeNodeRealizerSerializer {

	@Override
	public String getName() {
		return "CaldeniaShapeNode";
	}

	@Override
	public Class getRealizerClass() {
		return CaldeniaShapeNodeRealizer.class;
	}
}
