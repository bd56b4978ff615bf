/*
 * Stand-in for the yFiles Graph2D (a commercial library no registry serves): a graph whose nodes
 * and edges have realizers, with an optional hierarchy of group nodes.
 */
package y.view;

import java.util.HashMap;
import java.util.Map;

import y.base.Edge;
import y.base.Graph;
import y.base.Node;
import y.view.hierarchy.HierarchyManager;

public class Graph2D extends Graph {

  private final Map<Node, NodeRealizer> realizers = new HashMap<>();
  private final Map<Edge, EdgeRealizer> edgeRealizers = new HashMap<>();
  private HierarchyManager hierarchyManager;

  public Node createNode(NodeRealizer r) {
    Node n = createNode();
    setRealizer(n, r);
    return n;
  }

  public NodeRealizer getRealizer(Node n) {
    return realizers.get(n);
  }

  public void setRealizer(Node n, NodeRealizer r) {
    realizers.put(n, r);
    r.setNode(n);
  }

  public EdgeRealizer getRealizer(Edge e) {
    return edgeRealizers.get(e);
  }

  public void setRealizer(Edge e, EdgeRealizer r) {
    edgeRealizers.put(e, r);
  }

  public HierarchyManager getHierarchyManager() {
    return hierarchyManager;
  }

  public void setHierarchyManager(HierarchyManager hm) {
    hierarchyManager = hm;
  }
}
