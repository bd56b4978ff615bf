/*
 * Stand-in for the yFiles shape node realizer (a commercial library no registry serves): a node
 * realizer with a shape type.
 */
package y.view;

public class ShapeNodeRealizer extends NodeRealizer {

  private byte shapeType;

  public ShapeNodeRealizer() {
  }

  public ShapeNodeRealizer(byte shapeType) {
    this.shapeType = shapeType;
  }

  public ShapeNodeRealizer(byte shapeType, double width, double height, String text) {
    this.shapeType = shapeType;
    setSize(width, height);
    setLabelText(text);
  }

  public ShapeNodeRealizer(NodeRealizer r) {
    super(r);
  }

  public byte getShapeType() { return shapeType; }
}
