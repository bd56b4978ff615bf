package de.caldenia.gui.realizer;

import java.awt.geom.Rectangle2D;

import y.base.Node;
import y.view.Graph2D;
import y.view.NodeLabel;
import y.view.NodeRealizer;
import y.view.ShapeNodeRealizer;
import y.view.hierarchy.GroupNodeRealizer;
import y.view.hierarchy.HierarchyManager;

/**
 * This class overrides the defaut ShapeNodeRealizer to change the label settings
 * that occur in the NodeRealizer constructor and to add event notification to
 * Group Realizers that are parents of the ShapeNode.
 *
 */
public class CaldeniaShapeNodeRealizer extends ShapeNodeRealizer implements CaldeniaNodeRealizer {

	/**
	 * Installs a CaldeniaNodeLabel explicitly; the other constructors leave label setup to the
	 * superclass.
	 */
	public CaldeniaShapeNodeRealizer() {
		super();
		setLabel(new CaldeniaNodeLabel());
	}

	public CaldeniaShapeNodeRealizer(byte shapeType) {
		super(shapeType);
	}

	public CaldeniaShapeNodeRealizer(byte shapeType, double width, double height, String text) {
		super(shapeType, width, height, text);
	}

	public CaldeniaShapeNodeRealizer(NodeRealizer r) {
		super(r);
	}

	/**
	 * Returns this subclass so that copies keep the group notification done by the size setters.
	 */
	public CaldeniaShapeNodeRealizer createCopy(NodeRealizer r) {
		return new CaldeniaShapeNodeRealizer(r);
	}

	@Override
	public void setSize(double w, double h) {
		// Notification runs after the size is applied, so the parent works with the new bounds.
		super.setSize(w, h);
		notifyRelatedGroupNodes();
	}

	/**
	 * Checks, wheter the contining node has a parent. If this generates a
	 * NullPointerExceptions nothing happens. If there exists a parent and it is
	 * a group node realizer, than its bounds will be updated and it will be
	 * repainted.
	 */
	private void notifyRelatedGroupNodes() {
		// If the node, its graph or its hierarchy manager is missing, there is nothing to notify
		// and the method returns quietly.
		Node myNode = getNode();
		if (myNode == null) {
			return;
		}
		Graph2D graph = (Graph2D) myNode.getGraph();
		if (graph == null) {
			return;
		}
		HierarchyManager hm = graph.getHierarchyManager();
		if (hm == null) {
			return;
		}
		// A NullPointerException during the parent lookup is swallowed, so resizing never fails
		// because of the notification.
		try {
			Node parent = hm.getParentNode(myNode);
			if (parent != null) {
				NodeRealizer r = graph.getRealizer(parent);
				// Only a group node realizer parent gets its auto-size bounds updated and
				// repainted. Any other realizer is left alone.
				if (r instanceof GroupNodeRealizer) {
					GroupNodeRealizer gn = (GroupNodeRealizer) r;
					gn.updateAutoSizeBounds();
					gn.repaint();
				}
			}
		} catch (NullPointerException e) {
			/* this is ok. a parent does not have to exist */
		}
	}

	@Override
	public void setWidth(double w) {
		super.setWidth(w);
		notifyRelatedGroupNodes();
	}

	@Override
	public void setHeight(double h) {
		super.setHeight(h);
		notifyRelatedGroupNodes();
	}

	@Override
	public void setFrame(double x, double y, double w, double h) {
		super.setFrame(x, y, w, h);
		notifyRelatedGroupNodes();
	}

	public void setFrame(Rectangle2D r) {
		super.setFrame(r);
		notifyRelatedGroupNodes();
	}

	@Override
	public NodeLabel createNodeLabel() {
		return new CaldeniaNodeLabel();
	}

	/**
	 * Labels of any other type are copied into a new CaldeniaNodeLabel through adoptValues. This
	 * method and addLabel therefore only hand CaldeniaNodeLabel instances to the superclass.
	 */
	@Override
	public void setLabel(NodeLabel label) {
		if (label instanceof CaldeniaNodeLabel) {
			super.setLabel(label);
		} else {
			CaldeniaNodeLabel caldeniaLabel = new CaldeniaNodeLabel();
			caldeniaLabel.adoptValues(label);
			super.setLabel(caldeniaLabel);
		}
	}

	@Override
	public void addLabel(NodeLabel label) {
		if (label instanceof CaldeniaNodeLabel) {
			super.addLabel(label);
		} else {
			CaldeniaNodeLabel caldeniaLabel = new CaldeniaNodeLabel();
			caldeniaLabel.adoptValues(label);
			super.addLabel(caldeniaLabel);
		}
	}
}
