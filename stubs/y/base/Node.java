/*
 * Stand-in for the yFiles node (a commercial library no registry serves).
 */
package y.base;

public class Node {

  private final Graph graph;

  Node(Graph graph) {
    this.graph = graph;
  }

  public Graph getGraph() {
    return graph;
  }
}
