/*
 * Stand-in for the yFiles Graph2D (a commercial library no registry serves): a graph whose nodes
 * have realizers, with an optional hierarchy of group nodes.
 */
package y.view;

import java.util.HashMap;
import java.util.Map;

import y.base.Graph;
import y.base.Node;
import y.view.hierarchy.HierarchyManager;

public class Graph2D extends Graph {

  private final Map<Node, NodeRealizer> realizers = new HashMap<>();
  private HierarchyManager hierarchyManager;

  public Node createNode(NodeRealizer r) {
    Node n = createNode();
    realizers.put(n, r);
    r.setNode(n);
    return n;
  }

  public NodeRealizer getRealizer(Node n) {
    return realizers.get(n);
  }

  public HierarchyManager getHierarchyManager() {
    return hierarchyManager;
  }

  public void setHierarchyManager(HierarchyManager hm) {
    hierarchyManager = hm;
  }
}
