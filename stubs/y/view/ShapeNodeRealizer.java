/*
 * Stand-in for the yFiles shape node realizer (a commercial library no registry serves). The shape
 * type only matters to drawing, which is not rebuilt, so it is not kept.
 */
package y.view;

public class ShapeNodeRealizer extends NodeRealizer {

  public ShapeNodeRealizer() {
  }

  public ShapeNodeRealizer(byte shapeType) {
  }

  public ShapeNodeRealizer(byte shapeType, double width, double height, String text) {
    setSize(width, height);
    setLabelText(text);
  }

  public ShapeNodeRealizer(NodeRealizer r) {
    super(r);
  }
}
