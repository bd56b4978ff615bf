/*
 * Stand-in for the yFiles hierarchy manager (a commercial library no registry serves): which
 * group node each node lies in.
 */
package y.view.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import y.base.Node;
import y.view.Graph2D;

public class HierarchyManager {

  private final Map<Node, Node> parents = new HashMap<>();

  public HierarchyManager(Graph2D graph) {
    graph.setHierarchyManager(this);
  }

  public void setParentNode(Node node, Node parent) {
    parents.put(node, parent);
  }

  public Node getParentNode(Node node) {
    return parents.get(node);
  }

  public List<Node> getChildren(Node group) {
    List<Node> children = new ArrayList<>();
    for (Map.Entry<Node, Node> e : parents.entrySet()) {
      if (e.getValue() == group) {
        children.add(e.getKey());
      }
    }
    return children;
  }
}
