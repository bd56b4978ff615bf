/*
 * Stand-in for the yFiles graph (a commercial library no registry serves): nodes and edges only.
 */
package y.base;

import java.util.ArrayList;
import java.util.List;

public class Graph {

  final List nodes = new ArrayList();
  final List edges = new ArrayList();

  public Node createNode() {
    Node n = new Node(this);
    nodes.add(n);
    return n;
  }

  public Edge createEdge(Node source, Node target) {
    Edge e = new Edge(source, target);
    edges.add(e);
    return e;
  }

  public Node[] getNodeArray() {
    return (Node[]) nodes.toArray(new Node[0]);
  }

  public Edge[] getEdgeArray() {
    return (Edge[]) edges.toArray(new Edge[0]);
  }

  public int nodeCount() {
    return nodes.size();
  }

  public int edgeCount() {
    return edges.size();
  }
}
