package de.caldenia.io;

import java.awt.Component;

import javax.swing.SwingWorker;

/**
 * A task that runs doInBackground off the event thread and then succeeded on it. The component
 * it is given takes no input while the task runs.
 */
public abstract class InputBlockingTask {
	private final Component m_component;

	public InputBlockingTask(Component component) {
		m_component = component;
	}

	protected abstract void doInBackground();

	/**
	 * Called on the event thread after doInBackground has returned.
	 */
	protected void succeeded() {
	}

	/**
	 * Starts the task; call on the event thread.
	 */
	public void execute() {
		m_component.setEnabled(false);
		new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() {
				InputBlockingTask.this.doInBackground();
				return null;
			}

			@Override
			protected void done() {
				m_component.setEnabled(true);
				succeeded();
			}
		}.execute();
	}
}
