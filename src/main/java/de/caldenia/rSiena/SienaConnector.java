package de.caldenia.rSiena;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.rosuda.REngine.REXPLogical;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineException;
import org.rosuda.REngine.RList;
import org.rosuda.REngine.JRI.JRIEngine;

import de.caldenia.base.Network;
import de.caldenia.collections.NetworkSet;

/**
 * Joins caldenia to RSiena in R: the active networks are the waves of one dependent network,
 * whose effects are kept here, and whose estimation is run here.
 */
public class SienaConnector {

	private static final Logger logger = Logger.getLogger(SienaConnector.class);

	private static SienaConnector instance;

	private REngine m_rEngine;
	private NetworkSet m_activeNetworks;
	private EffectsWrapper m_effectsWrapper = new EffectsWrapper(new ArrayList<Effect>());
	private final SienaCard m_sienaCard = new SienaCard(this);

	private SienaConnector() {
	}

	public static synchronized SienaConnector getInstance() {
		if (instance == null) {
			instance = new SienaConnector();
		}
		return instance;
	}

	/**
	 * @return the R engine, started with the RSiena functions on first use
	 */
	public synchronized REngine getEngine() throws REngineException, REXPMismatchException {
		if (m_rEngine == null) {
			m_rEngine = new JRIEngine(new String[] { "--vanilla", "--silent" }, new CustomRCallback(), false);
			try (InputStream in = SienaConnector.class.getResourceAsStream("/RSiena.R")) {
				m_rEngine.assign("caldenia.rsiena", new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new REngineException(m_rEngine, "RSiena functions not found: " + e.getMessage());
			}
			m_rEngine.parseAndEval("eval(parse(text = caldenia.rsiena), globalenv())");
		}
		return m_rEngine;
	}

	public NetworkSet getActiveNetworkCollection() {
		return m_activeNetworks;
	}

	/**
	 * Makes the networks, with the same nodes in the same order, the waves of the RSiena data
	 * and reads the effects of its model.
	 */
	public void setActiveNetworkCollection(NetworkSet networks) {
		m_activeNetworks = networks;
		String name = getCleanedProjectName();
		List<Network> waves = networks.getNetworks();
		int n = waves.get(0).getGraph2D().nodeCount();
		int[] ties = new int[n * n * waves.size()];
		for (int w = 0; w < waves.size(); w++) {
			int[][] adjacency = waves.get(w).getAdjacencyMatrix();
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < n; j++) {
					ties[i + n * j + n * n * w] = adjacency[i][j];
				}
			}
		}
		try {
			REngine engine = getEngine();
			engine.assign("caldenia.ties", ties);
			engine.parseAndEval(name + " <- sienaDependent(array(caldenia.ties, dim = c(" + n + ", " + n + ", "
					+ waves.size() + ")))");
			engine.parseAndEval(name + ".data <- sienaDataCreate(" + name + ")");
			RList effects = engine.parseAndEval(name + ".eff <- getEffects(" + name + ".data)").asList();
			String[] shortNames = effects.at("shortName").asStrings();
			String[] effectNames = effects.at("effectName").asStrings();
			byte[] include = effects.at("include").asBytes();
			double[] initialValues = effects.at("initialValue").asDoubles();
			List<Effect> list = new ArrayList<Effect>();
			for (int i = 0; i < shortNames.length; i++) {
				list.add(new Effect(i + 1, shortNames[i], effectNames[i], JRIhelper.isTrue(include[i]),
						initialValues[i]));
			}
			m_effectsWrapper = new EffectsWrapper(list);
		} catch (REngineException | REXPMismatchException e) {
			JOptionPane.showMessageDialog(null, "Could not create the RSiena data.", "R error",
					JOptionPane.ERROR_MESSAGE);
			logger.error("could not create the RSiena data: " + e.getMessage(), e);
		}
		m_sienaCard.effectsChanged();
	}

	/**
	 * @return the name of the first active network, made a name that R takes
	 */
	public String getCleanedProjectName() {
		return "caldenia." + m_activeNetworks.getNetworks().get(0).getName().replaceAll("[^A-Za-z0-9]", ".");
	}

	public SienaCard getSienaCard() {
		return m_sienaCard;
	}

	public EffectsWrapper getEffectsWrapper() {
		return m_effectsWrapper;
	}

	/**
	 * Estimates the model with the effects as they are set, into the R variable of the cleaned
	 * project name and {@link EstimationTask#ANSWER_NAME}, and reads the answer into the effects.
	 * 
	 * @param dyadStats
	 *            whether the answer keeps simulated networks
	 * @param chains
	 *            whether the answer keeps the chains of simulated changes
	 */
	public void estimateAndUpdateResults(boolean dyadStats, boolean chains) {
		String name = getCleanedProjectName();
		List<Effect> effects = m_effectsWrapper.getCopyOfEffects();
		int[] rids = new int[effects.size()];
		boolean[] include = new boolean[effects.size()];
		boolean[] fix = new boolean[effects.size()];
		boolean[] test = new boolean[effects.size()];
		double[] initialValue = new double[effects.size()];
		for (int i = 0; i < effects.size(); i++) {
			Effect e = effects.get(i);
			rids[i] = e.getRID();
			include[i] = e.isSetInclude();
			fix[i] = e.isSetFix();
			test[i] = e.isSetTest();
			initialValue[i] = e.getValue();
		}
		try {
			REngine engine = getEngine();
			engine.assign("caldenia.rids", rids);
			engine.assign("caldenia.include", new REXPLogical(include));
			engine.assign("caldenia.fix", new REXPLogical(fix));
			engine.assign("caldenia.test", new REXPLogical(test));
			engine.assign("caldenia.initialValue", initialValue);
			for (String column : new String[] { "include", "fix", "test", "initialValue" }) {
				engine.parseAndEval(name + ".eff$" + column + "[caldenia.rids] <- caldenia." + column);
			}
			engine.parseAndEval(name + EstimationTask.ANSWER_NAME + " <- siena07(sienaAlgorithmCreate(projname = NULL), data = "
					+ name + ".data, effects = " + name + ".eff, returnDeps = " + (dyadStats ? "TRUE" : "FALSE")
					+ ", returnChains = " + (chains ? "TRUE" : "FALSE") + ", batch = TRUE)");
		} catch (REngineException | REXPMismatchException e) {
			JOptionPane.showMessageDialog(null, "RSiena estimation failed.", "R error", JOptionPane.ERROR_MESSAGE);
			logger.error("RSiena estimation failed: " + e.getMessage(), e);
			return;
		}
		AnswerParser.parseAnswer(name + EstimationTask.ANSWER_NAME, m_effectsWrapper, m_rEngine, name);
		m_sienaCard.effectsChanged();
	}
}
