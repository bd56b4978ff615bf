package de.caldenia.base;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * The main window of caldenia, with a status line at its bottom.
 */
public class Mediator extends JFrame {
	private static Mediator instance;
	private final JLabel status = new JLabel(" ");

	private Mediator() {
		super("caldenia");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		add(status, BorderLayout.SOUTH);
	}

	public static synchronized Mediator getInstance() {
		if (instance == null) {
			instance = new Mediator();
		}
		return instance;
	}

	/**
	 * Shows the text in the status line; may be called from any thread.
	 */
	public void setStatus(final String text) {
		SwingUtilities.invokeLater(() -> status.setText(text));
	}
}
