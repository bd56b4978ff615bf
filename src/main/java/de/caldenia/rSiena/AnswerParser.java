package de.caldenia.rSiena;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineException;
import org.rosuda.REngine.RList;

/**
 * Parser class with methods for parsing the result of a RSiena estimation in R.
 * The values are put in our Effects Wrapper.
 */
public class AnswerParser {

	private static final Logger logger = Logger.getLogger(AnswerParser.class);

	/**
	 * Set by parseAnswer and read by the static helpers, so the helpers only work after
	 * parseAnswer has run.
	 */
	private static REngine m_rEngine;

	/**
	 * Row indexes into the matrix returned by readValues.
	 */
	private static final int THETA = 0;
	private static final int TSTAT = 1;
	private static final int STD = 2;
	private static final int PVALUE = 3;

	public static void parseAnswer(String nodeName, EffectsWrapper effectsWrapper, REngine engine, String dependentVariableName) {

		m_rEngine = engine;
		LinkedList<Integer> checkedEffects = effectsWrapper.getSelectedIndices();
		// Sorting ascending makes pollFirst hand out effects in R id order, which must match the
		// order of the result entries. theta must not be longer than this list.
		Collections.sort(checkedEffects);
		// Works on copies. Early returns leave the wrapper's effects unchanged, and changeEffects
		// writes them back at the end.
		ArrayList<Effect> oldEffects = effectsWrapper.getCopyOfEffects();
		RList estimationResult;
		
		try {
			estimationResult = m_rEngine.get(nodeName, null, true).asList();
		} catch (REXPMismatchException e2) {
			JOptionPane.showMessageDialog(null, "Unexpected format of RSiena estimation results.", "R error",
					JOptionPane.ERROR_MESSAGE);
			e2.printStackTrace();
			return;
		} catch (REngineException e2) {
			JOptionPane.showMessageDialog(null, "Could not access estimation results in RSiena.", "R error",
					JOptionPane.ERROR_MESSAGE);
			e2.printStackTrace();
			return;
		}

		double[][] values = null;
		try {
			values = readValues(estimationResult, checkedEffects.size(), dependentVariableName);
		} catch (REXPMismatchException e) {
			JOptionPane.showMessageDialog(null, "Unexpected format of RSiena estimation results.", "R error",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
		}
		// Null means the estimation was conditioned on another variable, and the dialog has
		// already been shown.
		if (values == null) {
			return;
		}

		double[] theta = values[THETA];
		double[] std = values[STD];
		double[] tstat = values[TSTAT];
		double[] p_value = values[PVALUE];

		int testOrder = -1;
		for (int i = 0; i < theta.length; i++) {
			int effectid = checkedEffects.pollFirst();
			
			Effect e = oldEffects.get(effectsWrapper.mapRidToJavaId(effectid));

			// if effect is neither fixed nor tested
			if ((!e.isSetFix()) && (!e.isSetTest())) {
				// Fixed and tested effects keep their previous value, while the other statistics
				// are still updated.
				e.setValue(theta[i]);
			}
			e.setStandartError(std[i]);
			if (Double.isNaN(tstat[i])) {
				e.setTStatistic(null);
			} else {
				e.setTStatistic(tstat[i]);
			}

			if (e.isSetTest()) {
				// Somewhat tricky, because test results start to be counted at zero.
				try {
					// Counts tested effects only, so the k-th tested effect reads entry k of
					// testresult.
					testOrder++;
					// Chi-square p-value with one degree of freedom. A test statistic of 3.84
					// gives about 0.05.
					double[] testVals = m_rEngine.parseAndEval("1-pchisq(" + nodeName + "$testresult, 1)").asDoubles();
					double pvalue;

					/*
					 * If the first test is NaN it means that all (or some) further tests are not possible
					 * (because if the first test is not possible this means that all tests are NaN) or that the
					 * requested test is not possible (has NA in the testresult matrix.
					 * In the first case the proper result can be found in testresOverall in the answer list of RSiena.
					 * If its a problem concerning only one test, than this test will be NaN.
					 * If all tests are possible, only the first one could be good and NOT the RSiena overall test is needed.
					 * These cases have to be distinguished.
					 */
					if (testOrder == 0 && Double.isNaN(testVals[0])) {
						// The overall test is used only for the first tested effect. Later tested
						// effects always read their own entry.
						pvalue = m_rEngine.parseAndEval("1-pchisq(" + nodeName + "$testresOverall, 1)").asDouble();
					} else {
						pvalue = testVals[testOrder];
					}

					if (Double.isNaN(pvalue)) {
						e.setPValue(null);
					} else {
						e.setPValue(pvalue);
					}
				} catch (REXPMismatchException e1) {
					// A failure affects only this effect. Its p-value becomes null and the loop
					// continues.
					JOptionPane.showMessageDialog(null, "error while reading test results.", "R error",
							JOptionPane.ERROR_MESSAGE);
					e.setPValue(null);
					logger.error("error while reading test results: " + e1.getMessage(), e1);
				} catch (REngineException e1) {
					JOptionPane.showMessageDialog(null, "error while reading test results.", "R error",
							JOptionPane.ERROR_MESSAGE);
					e.setPValue(null);
					logger.error("error while reading test results: " + e1.getMessage(), e1);
				}
			} else {
				if (Double.isNaN(p_value[i])) {
					e.setPValue(null);
				} else {
					e.setPValue(p_value[i]);
				}
			}

		}

		effectsWrapper.changeEffects(oldEffects);

	}

	/**
	 * @param theta
	 *            The value for the estimated parameter.
	 * @param var
	 *            The standard deviation for the estimated parameter.
	 * @return The p-value for the estimation of the parameter in the frequentist view of statistics.
	 */
	private static double[] extractPValue(double[] theta, double[] var) {
		// Two-sided normal p-value of theta/std. For example, theta 0.5 and std 0.25 give z = 2
		// and p ≈ 0.0455. The R variables tmpValue, tmpStd and tmpResult are overwritten.
		double[] retval = new double[theta.length];
		String pValueScript;
		try {
			m_rEngine.assign("tmpValue", theta);
			m_rEngine.assign("tmpStd", var);
			pValueScript = "tmpResult <- 2*pnorm(-abs(tmpValue/tmpStd))";
			m_rEngine.parseAndEval(pValueScript);
			retval = m_rEngine.get("tmpResult", null, true).asDoubles();
		} catch (REngineException e) {
			// On failure every entry is NaN, which parseAnswer stores as no p-value.
			for (int i = 0; i < theta.length; i++) {
				retval[i] = Double.NaN;
			}
			JOptionPane.showMessageDialog(null, "Problems when calculating p-values.", "R error",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		} catch (REXPMismatchException e) {
			for (int i = 0; i < theta.length; i++) {
				retval[i] = Double.NaN;
			}
			JOptionPane.showMessageDialog(null, "Problems when calculating p-values.", "R error",
					JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
		return retval;
	}

	/**
	 * @param covarianceTheta
	 *            The variance-covariance matrix for the estimated parameters.
	 * @return Standard deviation for the each determined parameter form the variance-covariance matrix fetched from
	 *         RSiena.
	 */
	private static double[] extractStd(double[][] covarianceTheta) {
		double[] standartDeviation = new double[covarianceTheta.length];
		for (int i = 0; i < standartDeviation.length; i++) {
			// Square root of the diagonal of the covariance matrix. A variance of 0.04 gives 0.2,
			// and a negative variance gives NaN.
			standartDeviation[i] = Math.sqrt(covarianceTheta[i][i]);
		}

		return standartDeviation;
	}

	/**
	 * @param allResults
	 *            A list with all results form some RSiena effect estimation (ml-estimation).
	 * @param amountEffects
	 *            Number of effects estimated.
	 * @return An matrix containing the values calculated for the respective effect (row 0 --> theta, row 1 -->
	 *         t-ratio, row 2 --> standartdeviation, row 3 --> p-value), or null if the estimation was conditioned
	 *         on another dependent variable.
	 * @throws REXPMismatchException
	 *             This exeption is thrown when the estimation results have an unexpected format.
	 */
	private static double[][] readValues(RList allResults, int amountEffects, String currentNetwork)
			throws REXPMismatchException {
		// The preallocated rows are used only in the conditional branch. The unconditional branch
		// replaces them with R arrays of whatever length R returns.
		double[][] result = new double[4][amountEffects];

		// if no conditional estimation
		if (!JRIhelper.isTrue(allResults.at("cconditional"))) {

			// read theta
			result[THETA] = allResults.at("theta").asDoubles();
			// read the result for the test, if it had been performed
			result[TSTAT] = allResults.at("tstat").asDoubles();
			// read the standard deviations calculated from the estimated covariance matrix
			result[STD] = extractStd(allResults.at("covtheta").asDoubleMatrix());
			// calculate the p-value a la frequentist
			result[PVALUE] = extractPValue(result[THETA], result[STD]);
		} else {
			// check if we conditioned on the currently selected (previously calculated) network

			if ((allResults.at("condname").asString() == null)
					|| (!allResults.at("condname").asString().equals(currentNetwork))) {

				JOptionPane
						.showMessageDialog(
								null,
								"Estimation, conditioning on other dependent variables than the underlying network, is not supported in caldenia.",
								"R error", JOptionPane.ERROR_MESSAGE);
				return null;
			}

			// read rate
			double[] rate = allResults.at("rate").asDoubles();
			// read sds for rate paramater
			double[] stdRate = allResults.at("vrate").asDoubles();
			for (int i = 0; i < rate.length; i++) {
				result[THETA][i] = rate[i];
				// vrate is taken directly as the standard error of the rate.
				result[STD][i] = stdRate[i];
				// there is no test that accommodates the overall distribution
				result[TSTAT][i] = Double.NaN;
				result[PVALUE][i] = Double.NaN;
			}

			// read theta
			double[] theta = allResults.at("theta").asDoubles();
			// read the result for the test, if it had been performed
			double[] tstat = allResults.at("tstat").asDoubles();
			// read the standard deviations calculated from the estimated covariance matrix

			double[] std = extractStd(allResults.at("covtheta").asDoubleMatrix());
			// calculate the p-value a la frequentist

			double[] pValue = extractPValue(theta, std);

			// Theta entries follow the rates. With 2 rates and 3 thetas, indexes 0-1 hold rates
			// and 2-4 hold thetas, so amountEffects must be at least 5.
			int thetaStart = rate.length;

			for (int i = 0; i < theta.length; i++) {
				result[THETA][thetaStart + i] = theta[i];
				result[TSTAT][thetaStart + i] = tstat[i];
				result[STD][thetaStart + i] = std[i];
				result[PVALUE][thetaStart + i] = pValue[i];
			}
		}
		return result;
	}

}
