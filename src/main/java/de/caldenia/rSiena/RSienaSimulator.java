package de.caldenia.rSiena;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngineException;

/**
 * Samples chains of tie changes from an estimated RSiena model.
 */
public final class RSienaSimulator {

	private static final Logger logger = Logger.getLogger(RSienaSimulator.class);

	private RSienaSimulator() {
	}

	/**
	 * Simulates the model of the connector's answer the number of runs, keeping the chains in the R
	 * variable of the cleaned project name and ".chains".
	 */
	public static void sampleChains(SienaConnector connector, int runs) {
		String name = connector.getCleanedProjectName();
		try {
			connector.getEngine().parseAndEval(name + ".chains <- siena07(sienaAlgorithmCreate(projname = NULL, "
					+ "simOnly = TRUE, n3 = " + runs + "), data = " + name + ".data, effects = " + name
					+ ".eff, prevAns = " + name + EstimationTask.ANSWER_NAME + ", returnChains = TRUE, batch = TRUE)$chain");
		} catch (REngineException | REXPMismatchException e) {
			JOptionPane.showMessageDialog(null, "Could not sample chains.", "R error", JOptionPane.ERROR_MESSAGE);
			logger.error("could not sample chains: " + e.getMessage(), e);
		}
	}
}
