/*
 * Runs an RSiena estimation as a background task, optionally followed by chain sampling, and then
 * either refreshes the dyad-statistic fit buttons on the Siena card or removes them. The
 * constructor flags decide both the background work and the follow-up, so they must match what the
 * card should show.
 */
package de.caldenia.rSiena;

import de.caldenia.base.Mediator;
import de.caldenia.base.Network;
import de.caldenia.io.InputBlockingTask;
import de.caldenia.rSiena.modelfit.layout.DistancesCalculator;

import java.util.List;

/**
 * Task class for running estimation in background.
 * 
 */
public class EstimationTask<T, V> extends InputBlockingTask{
	private final SienaConnector m_sienaConnector;
	private final boolean m_dyadStats;
	private final boolean m_chains;
	private final int m_runs;
	/**
	 * Appended to the cleaned project name to form the R object name under which the simulated
	 * dyad statistics are computed and the fit buttons are keyed.
	 */
	public static final String ANSWER_NAME = ".ans";

	public EstimationTask(SienaConnector sienaConnector, boolean dyadStats, boolean chains, int runs){
		//Input is blocked while task is running
		super(Mediator.getInstance());
		m_sienaConnector = sienaConnector;
		m_dyadStats = dyadStats;
		m_chains = chains;
		m_runs = runs;
	}
	
	@Override
	protected void succeeded() {
		// Each network of the active collection gets its observed dyad statistics before the
		// simulated statistics for the answer object are computed and handed to the card.
		if (m_dyadStats == true) {
			List<Network> nws = (SienaConnector.getInstance().getActiveNetworkCollection().getNetworks());
			DistancesCalculator
			.setPreviouslyObserved(SienaConnector.getInstance().getActiveNetworkCollection());
			for (int i=0; i < nws.size(); i++) {
				DistancesCalculator.calculateAndSetDyadStatistics(nws.get(i));
			}
		
			m_sienaConnector.getSienaCard().addOrUpdateFitButtons(
					DistancesCalculator
					.calculateAndSetSimulatedDyadStatistics(
							SienaConnector.getInstance().getCleanedProjectName()
							+ ANSWER_NAME), SienaConnector.getInstance().getCleanedProjectName()
							+ ANSWER_NAME);
		} else {
			m_sienaConnector.getSienaCard().removeFitButtons();
		}
	}

	@Override
	protected void doInBackground(){
		Mediator.getInstance().setStatus("estimation in progress");
		m_sienaConnector.estimateAndUpdateResults(m_dyadStats, m_chains);
		// m_runs is read only here, so it has no effect when chains are off.
		if (m_chains){
			RSienaSimulator.sampleChains(m_sienaConnector, m_runs);
		}
		Mediator.getInstance().setStatus("estimation finished");
	}
}
