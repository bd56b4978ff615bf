/*
 * Opens the description dialog on the event thread and checks that it is visible at once and that
 * the description, a scroll pane, shows the HTML text in an editor pane.
 */
package de.caldenia.gui.search;

import static org.junit.Assert.assertTrue;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AlgorithmDescriptionDialogTest {

	@Test
	public void dialogOpensWithTheDescriptionText() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AlgorithmDescription description = new AlgorithmDescription("<html><body>Fits an RSiena model.</body></html>");
			AlgorithmDescriptionDialog dialog = new AlgorithmDescriptionDialog(description, null);
			try {
				assertTrue(dialog.isVisible());
				JEditorPane pane = (JEditorPane) description.getViewport().getView();
				assertTrue(pane.getText().contains("Fits an RSiena model."));
			} finally {
				// Disposing in finally closes the window even when an assertion fails;
				// invokeAndWait wraps such a failure before it reaches the test.
				dialog.dispose();
			}
		});
	}
}
