package de.caldenia.base;

import de.caldenia.attributes.AttributeManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;
import y.view.hierarchy.HierarchyManager;

/**
 * A network: its graph, which edges are undirected or confirmed, and the attributes of its nodes,
 * edges, dyads and of the network itself. Network attributes are kept under the graph.
 */
public class Network {
	private String name;
	private final Graph2D graph = new Graph2D();
	private final AttributeManager nodeAttributes = new AttributeManager();
	private final AttributeManager edgeAttributes = new AttributeManager();
	private final AttributeManager networkAttributes = new AttributeManager();
	private final AttributeManager dyadAttributes = new AttributeManager();
	private final Set<Edge> undirected = new HashSet<Edge>();
	private final Set<Edge> confirmed = new HashSet<Edge>();

	public Network(String name) {
		this.name = name;
		new HierarchyManager(graph);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Graph2D getGraph2D() {
		return graph;
	}

	public AttributeManager getNodeAttributeManager() {
		return nodeAttributes;
	}

	public AttributeManager getEdgeAttributeManager() {
		return edgeAttributes;
	}

	public AttributeManager getNetworkAttributeManager() {
		return networkAttributes;
	}

	public AttributeManager getDyadAttributeManager() {
		return dyadAttributes;
	}

	/**
	 * @return 1 where a node, in the order of the graph's nodes, has a tie to another; an
	 *         undirected edge is a tie both ways
	 */
	public int[][] getAdjacencyMatrix() {
		List<Node> nodes = Arrays.asList(graph.getNodeArray());
		int[][] adjacency = new int[nodes.size()][nodes.size()];
		for (Edge e : graph.getEdgeArray()) {
			int source = nodes.indexOf(e.source());
			int target = nodes.indexOf(e.target());
			adjacency[source][target] = 1;
			if (!isDirected(e)) {
				adjacency[target][source] = 1;
			}
		}
		return adjacency;
	}

	public boolean isDirected(Edge e) {
		return !undirected.contains(e);
	}

	public void setDirected(Edge e, boolean directed) {
		if (directed) {
			undirected.remove(e);
		} else {
			undirected.add(e);
		}
	}

	public boolean isConfirmed(Edge e) {
		return confirmed.contains(e);
	}

	public void setConfirmed(Edge e, boolean isConfirmed) {
		if (isConfirmed) {
			confirmed.add(e);
		} else {
			confirmed.remove(e);
		}
	}
}
