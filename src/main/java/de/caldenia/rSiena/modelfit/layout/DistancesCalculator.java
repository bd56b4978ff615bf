package de.caldenia.rSiena.modelfit.layout;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineException;

import de.caldenia.attributes.DyadAttribute;
import de.caldenia.base.Network;
import de.caldenia.collections.NetworkSet;
import de.caldenia.rSiena.SienaConnector;
import y.base.Node;

/**
 * Dyad statistics for the fit of an RSiena model: the distance of each ordered pair of nodes,
 * the length of the shortest path of ties from the first to the second, or the number of nodes
 * where there is none.
 */
public final class DistancesCalculator {

	private static final Logger logger = Logger.getLogger(DistancesCalculator.class);

	public static final String DISTANCE = "distance";
	public static final String SIMULATED_DISTANCE = "simulated distance";

	private static NetworkSet previouslyObserved;

	private DistancesCalculator() {
	}

	/**
	 * Sets the observed waves; simulated statistics belong to the last of them.
	 */
	public static void setPreviouslyObserved(NetworkSet networks) {
		previouslyObserved = networks;
	}

	/**
	 * Sets the distances of the network as its dyad attribute {@link #DISTANCE}.
	 */
	public static void calculateAndSetDyadStatistics(Network network) {
		int[][] distances = distances(network.getAdjacencyMatrix());
		double[][] values = new double[distances.length][];
		for (int i = 0; i < distances.length; i++) {
			values[i] = Arrays.stream(distances[i]).asDoubleStream().toArray();
		}
		setDyadStatistic(network, DISTANCE, values);
	}

	/**
	 * Averages the distances over the last waves that the answer simulated, and sets them as the
	 * dyad attribute {@link #SIMULATED_DISTANCE} of the last observed wave.
	 * 
	 * @return the mean simulated distances, or null when they could not be read from R
	 */
	public static double[][] calculateAndSetSimulatedDyadStatistics(String answerName) {
		List<Network> waves = previouslyObserved.getNetworks();
		Network last = waves.get(waves.size() - 1);
		int n = last.getGraph2D().nodeCount();
		double[][] mean = new double[n][n];
		try {
			REngine engine = SienaConnector.getInstance().getEngine();
			int runs = engine.parseAndEval("length(" + answerName + "$sims)").asInteger();
			for (int r = 1; r <= runs; r++) {
				double[][] edges = engine.parseAndEval(
						answerName + "$sims[[" + r + "]][[1]][[1]][[" + (waves.size() - 1) + "]]").asDoubleMatrix();
				int[][] adjacency = new int[n][n];
				for (double[] edge : edges) {
					adjacency[(int) edge[0] - 1][(int) edge[1] - 1] = 1;
				}
				int[][] distances = distances(adjacency);
				for (int i = 0; i < n; i++) {
					for (int j = 0; j < n; j++) {
						mean[i][j] += distances[i][j] / (double) runs;
					}
				}
			}
		} catch (REngineException | REXPMismatchException e) {
			JOptionPane.showMessageDialog(null, "Could not read the simulated networks.", "R error",
					JOptionPane.ERROR_MESSAGE);
			logger.error("could not read the simulated networks: " + e.getMessage(), e);
			return null;
		}
		setDyadStatistic(last, SIMULATED_DISTANCE, mean);
		return mean;
	}

	private static void setDyadStatistic(Network network, String name, double[][] values) {
		DyadAttribute attribute = (DyadAttribute) network.getDyadAttributeManager().getAttribute(name);
		if (attribute == null) {
			attribute = new DyadAttribute(name);
			network.getDyadAttributeManager().addAttribute(attribute);
		}
		Node[] nodes = network.getGraph2D().getNodeArray();
		for (int i = 0; i < nodes.length; i++) {
			for (int j = 0; j < nodes.length; j++) {
				if (i != j) {
					attribute.setValue(nodes[i], nodes[j], String.valueOf(values[i][j]));
				}
			}
		}
	}

	/**
	 * Breadth-first search from every node.
	 */
	private static int[][] distances(int[][] adjacency) {
		int n = adjacency.length;
		int[][] distances = new int[n][n];
		for (int s = 0; s < n; s++) {
			Arrays.fill(distances[s], n);
			distances[s][s] = 0;
			ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
			queue.add(s);
			while (!queue.isEmpty()) {
				int v = queue.poll();
				for (int w = 0; w < n; w++) {
					if (adjacency[v][w] == 1 && distances[s][w] == n) {
						distances[s][w] = distances[s][v] + 1;
						queue.add(w);
					}
				}
			}
		}
		return distances;
	}
}
