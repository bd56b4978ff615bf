/*
 * Checks that an input-blocking task disables its component while its background work runs off the
 * event thread, and that succeeded then runs on the event thread with the component enabled again.
 */
package de.caldenia.io;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InputBlockingTaskTest {

	@Test
	public void blocksInputWhileRunningInBackgroundThenSucceedsOnTheEventThread() throws Exception {
		final JPanel component = new JPanel();
		final CountDownLatch done = new CountDownLatch(1);
		// The array lets the anonymous task record results from other threads; the asserts run
		// afterwards on the test thread, where a failure fails the test.
		final boolean[] seen = new boolean[3];
		SwingUtilities.invokeAndWait(() -> new InputBlockingTask(component) {
			@Override
			protected void doInBackground() {
				seen[0] = !SwingUtilities.isEventDispatchThread() && !component.isEnabled();
			}

			@Override
			protected void succeeded() {
				seen[1] = SwingUtilities.isEventDispatchThread();
				seen[2] = component.isEnabled();
				done.countDown();
			}
		}.execute());
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertTrue(seen[0]);
		assertTrue(seen[1]);
		assertTrue(seen[2]);
	}
}
