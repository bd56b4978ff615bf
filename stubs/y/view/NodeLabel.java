/*
 * Stand-in for the yFiles node label (a commercial library no registry serves): its text.
 */
package y.view;

public class NodeLabel {

  private String text = "";

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }

  public void adoptValues(NodeLabel other) {
    text = other.text;
  }
}
