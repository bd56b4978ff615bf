/*
 * Checks that parsing an R estimation answer gives each included effect its estimate and standard
 * error. A fixed effect keeps its own value, a NaN t statistic becomes null, and a tested effect
 * gets a p value from the test result. R is started once for the class through the connector.
 */
package de.caldenia.rSiena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.rosuda.REngine.REngine;

public class AnswerParserTest {
	static REngine engine;

	@BeforeClass
	public static void startR() throws Exception {
		engine = SienaConnector.getInstance().getEngine();
	}

	@Test
	public void answerGivesEffectsTheirValuesExceptFixedOnesAndTestPValues() throws Exception {
		// The answer list is built directly in R: three estimates for the three effects created
		// with true, their variances on the diagonal of covtheta, and one test statistic.
		engine.parseAndEval("proj.ans <- list(theta=c(0.5, -1.2, 2), tstat=c(0.1, NaN, 0.2),"
				+ " covtheta=diag(c(0.0625, 0.04, 1)), cconditional=FALSE, testresult=c(3.84))");
		Effect density = new Effect(1, "density", "outdegree", true, 0);
		Effect recip = new Effect(2, "recip", "reciprocity", true, 0.7);
		recip.setFix(true);
		recip.setTest(true);
		Effect transTrip = new Effect(3, "transTrip", "transitive triplets", true, 0);
		Effect unused = new Effect(4, "cycle3", "3-cycles", false, 0);
		EffectsWrapper wrapper = new EffectsWrapper(Arrays.asList(density, recip, transTrip, unused));

		AnswerParser.parseAnswer("proj.ans", wrapper, engine, "proj");

		ArrayList<Effect> effects = wrapper.getCopyOfEffects();
		assertEquals(0.5, effects.get(0).getValue(), 1e-9);
		assertEquals(0.25, effects.get(0).getStandartError(), 1e-9);
		// 0.0455 is the two-sided normal tail of 0.5 / 0.25 = 2, the estimate over its standard
		// error, and not of the tstat entry 0.1.
		assertEquals(0.0455, effects.get(0).getPValue(), 1e-4);
		// The fixed effect keeps its own 0.7 although theta holds -1.2 in its place, while its
		// standard error is still the square root of 0.04.
		assertEquals(0.7, effects.get(1).getValue(), 1e-9);
		assertEquals(0.2, effects.get(1).getStandartError(), 1e-9);
		assertNull(effects.get(1).getTStat());
		// 3.84 is about the 95 percent point of a chi-square with one degree of freedom, so the
		// expected p value is near 0.05.
		assertEquals(0.05, effects.get(1).getPValue(), 1e-3);
		assertEquals(2.0, effects.get(2).getValue(), 1e-9);
		assertEquals(0.0, effects.get(3).getValue(), 0);
		// The fourth effect, created with false, gets no entry: its value stays 0 and its standard
		// error stays null.
		assertNull(effects.get(3).getStandartError());
	}
}
