/*
 * Stand-in for the yFiles group node realizer (a commercial library no registry serves): open or
 * closed state, label size handling, insets and border insets, and bounds that enclose its children.
 */
package y.view.hierarchy;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import y.base.Node;
import y.view.Graph2D;
import y.view.ShapeNodeRealizer;

public class GroupNodeRealizer extends ShapeNodeRealizer {

  private boolean groupClosed;
  private boolean innerGraphDisplayEnabled;
  private boolean considerNodeLabelSize;
  private Insets insets = new Insets(0, 0, 0, 0);
  private Insets borderInsets = new Insets(0, 0, 0, 0);

  public boolean isGroupClosed() { return groupClosed; }

  public void setGroupClosed(boolean closed) { groupClosed = closed; }

  public boolean isInnerGraphDisplayEnabled() { return innerGraphDisplayEnabled; }

  public void setInnerGraphDisplayEnabled(boolean enabled) { innerGraphDisplayEnabled = enabled; }

  public boolean isConsiderNodeLabelSize() { return considerNodeLabelSize; }

  public void setConsiderNodeLabelSize(boolean consider) { considerNodeLabelSize = consider; }

  public Insets getInsets() { return insets; }

  public void setInsets(Insets insets) { this.insets = insets; }

  public Insets getBorderInsets() { return borderInsets; }

  public void setBorderInsets(Insets borderInsets) { this.borderInsets = borderInsets; }

  /**
   * Grows the frame so that it encloses the frames of the group's children plus the insets.
   */
  public void updateAutoSizeBounds() {
    Graph2D graph = getNode() == null ? null : (Graph2D) getNode().getGraph();
    if (graph == null || graph.getHierarchyManager() == null) {
      return;
    }
    Rectangle2D bounds = new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
    for (Node child : graph.getHierarchyManager().getChildren(getNode())) {
      y.view.NodeRealizer r = graph.getRealizer(child);
      bounds.add(new Rectangle2D.Double(r.getX() - insets.left, r.getY() - insets.top,
          r.getWidth() + insets.left + insets.right, r.getHeight() + insets.top + insets.bottom));
    }
    setFrame(bounds);
  }
}
