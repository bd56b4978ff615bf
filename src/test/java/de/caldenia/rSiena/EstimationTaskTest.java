/*
 * Runs a full estimation through the connector on two waves of an eight-actor network, with the
 * reciprocity effect fixed and tested. It then checks the estimates, the status line and the fit
 * buttons. run starts the task on the event thread and waits for it. fitButtons counts the buttons
 * the task adds, which appear only when dyad statistics are requested.
 */
package de.caldenia.rSiena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import de.caldenia.base.Mediator;
import de.caldenia.base.Network;
import de.caldenia.collections.NetworkSet;
import y.base.Node;

public class EstimationTaskTest {

	/**
	 * Builds a wave of eight new nodes, with a directed edge for each index pair in ties.
	 */
	private static Network wave(String name, int[][] ties) {
		Network nw = new Network(name);
		Node[] nodes = new Node[8];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = nw.getGraph2D().createNode();
		}
		for (int[] t : ties) {
			nw.getGraph2D().createEdge(nodes[t[0]], nodes[t[1]]);
		}
		return nw;
	}

	private static void run(SienaConnector connector, boolean dyadStats) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// The task is created and executed on the event thread; succeeded is extended only to
		// release the latch after the default work has run.
		SwingUtilities.invokeAndWait(() -> new EstimationTask<Void, Void>(connector, dyadStats, true, 3) {
			@Override
			protected void succeeded() {
				super.succeeded();
				done.countDown();
			}
		}.execute());
		assertTrue(done.await(60, TimeUnit.SECONDS));
		// Each empty invokeAndWait returns only after the events queued before it have run. Two
		// rounds also let events posted during the first round finish before the UI is checked.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static int fitButtons(Container c) {
		int count = 0;
		for (Component child : c.getComponents()) {
			// A matching button is counted and not searched further; any other container is
			// searched, buttons included.
			if (child instanceof JButton && ((JButton) child).getText().startsWith("fit of ")) {
				count++;
			} else if (child instanceof Container) {
				count += fitButtons((Container) child);
			}
		}
		return count;
	}

	@Test
	public void twoWavesAreEstimatedWithAFixedTestedEffectAndFitButtonsFollowDyadStatistics() throws Exception {
		int[][] first = { { 0, 1 }, { 1, 0 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 5, 6 }, { 6, 7 }, { 7, 0 },
				{ 2, 5 } };
		int[][] second = { { 0, 1 }, { 1, 0 }, { 1, 2 }, { 2, 1 }, { 3, 4 }, { 4, 3 }, { 5, 6 }, { 6, 7 },
				{ 0, 7 }, { 2, 6 }, { 4, 0 } };
		SienaConnector connector = SienaConnector.getInstance();
		connector.setActiveNetworkCollection(new NetworkSet(Arrays.asList(wave("wave 1", first),
				wave("wave 2", second))));
		ArrayList<Effect> effects = connector.getEffectsWrapper().getCopyOfEffects();
		// Effects are addressed by index: 0 is the rate and 2 is reciprocity.
		assertEquals("Rate", effects.get(0).getVName());
		assertEquals("recip", effects.get(2).getVName());
		effects.get(2).setValue(0.3);
		effects.get(2).setFix(true);
		effects.get(2).setTest(true);
		connector.getEffectsWrapper().changeEffects(effects);

		run(connector, true);

		effects = connector.getEffectsWrapper().getCopyOfEffects();
		// 9 / 8.0 matches the ordered ties that differ between the waves, 4 dropped and 5 added,
		// spread over the 8 actors.
		assertEquals(9 / 8.0, effects.get(0).getValue(), 1e-9);
		assertTrue(effects.get(1).getValue() < 0);
		assertNotNull(effects.get(1).getStandartError());
		assertNotNull(effects.get(1).getTStat());
		assertNotNull(effects.get(1).getPValue());
		// The fixed effect keeps 0.3, and its test still yields a p value strictly between 0 and
		// 1.
		assertEquals(0.3, effects.get(2).getValue(), 1e-9);
		assertTrue(effects.get(2).getPValue() > 0 && effects.get(2).getPValue() < 1);
		assertEquals(null, effects.get(3).getStandartError());
		// The status label is the component in the south of the main content pane's BorderLayout.
		JLabel status = (JLabel) ((BorderLayout) Mediator.getInstance().getContentPane().getLayout())
				.getLayoutComponent(BorderLayout.SOUTH);
		assertEquals("estimation finished", status.getText());
		assertEquals(1, fitButtons(connector.getSienaCard()));

		run(connector, false);
		// A second run without dyad statistics leaves no fit button, so the buttons from the first
		// run must be removed.
		assertEquals(0, fitButtons(connector.getSienaCard()));
	}
}
