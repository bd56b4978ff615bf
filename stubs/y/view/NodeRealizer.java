/*
 * Stand-in for the yFiles node realizer (a commercial library no registry serves): a node's
 * frame and labels. Drawing is not rebuilt: repaint does nothing.
 */
package y.view;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import y.base.Node;

public class NodeRealizer {

  private double x, y, width = 30, height = 30;
  private final List<NodeLabel> labels = new ArrayList<>();
  private Node node;

  public NodeRealizer() {
  }

  public NodeRealizer(NodeRealizer r) {
    frame(r.x, r.y, r.width, r.height);
    for (NodeLabel l : r.labels) {
      addLabel(l);
    }
  }

  public double getX() { return x; }

  public double getY() { return y; }

  public double getWidth() { return width; }

  public double getHeight() { return height; }

  public void setFrame(double x, double y, double width, double height) {
    frame(x, y, width, height);
  }

  /**
   * Sets the frame without going through the overridable setters, so that a subclass hears of a
   * change once, from the setter that was called.
   */
  private void frame(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void setFrame(Rectangle2D r) {
    setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  public void setSize(double width, double height) {
    frame(x, y, width, height);
  }

  public void setWidth(double width) {
    frame(x, y, width, height);
  }

  public void setHeight(double height) {
    frame(x, y, width, height);
  }

  public Node getNode() { return node; }

  void setNode(Node node) { this.node = node; }

  public NodeLabel createNodeLabel() {
    return new NodeLabel();
  }

  public NodeLabel getLabel() {
    if (labels.isEmpty()) {
      addLabel(createNodeLabel());
    }
    return labels.get(0);
  }

  public void setLabel(NodeLabel label) {
    if (labels.isEmpty()) {
      labels.add(label);
    } else {
      labels.set(0, label);
    }
  }

  public void addLabel(NodeLabel label) {
    labels.add(label);
  }

  public String getLabelText() { return getLabel().getText(); }

  public void setLabelText(String text) { getLabel().setText(text); }

  public void repaint() {
  }
}
