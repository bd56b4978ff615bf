/*
 * Stand-in for the yFiles node realizer (a commercial library no registry serves): a node's
 * frame and label text.
 */
package y.view;

public class NodeRealizer {

  private double x, y, width = 30, height = 30;
  private String labelText = "";

  public double getX() { return x; }

  public double getY() { return y; }

  public double getWidth() { return width; }

  public double getHeight() { return height; }

  public void setFrame(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public String getLabelText() { return labelText; }

  public void setLabelText(String text) { labelText = text; }
}
