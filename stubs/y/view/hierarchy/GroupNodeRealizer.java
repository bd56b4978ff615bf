/*
 * Stand-in for the yFiles group node realizer (a commercial library no registry serves): open or
 * closed state, label size handling, insets and border insets.
 */
package y.view.hierarchy;

import java.awt.Insets;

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
}
