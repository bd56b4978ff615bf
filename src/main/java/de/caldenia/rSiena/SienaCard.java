/*
 * A Swing panel for one RSiena model: options at the top, an editable table of effects in the
 * middle and one fit button per estimation answer at the bottom. The table edits the Effect
 * objects that the connector's EffectsWrapper holds, because effectsChanged installs the card's
 * own copy in the wrapper. The estimate button starts an EstimationTask with the chosen options.
 * addOrUpdateFitButtons adds a button that compares observed and mean simulated distances of the
 * last wave.
 */
package de.caldenia.rSiena;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import de.caldenia.base.Mediator;
import de.caldenia.base.Network;
import de.caldenia.attributes.DyadAttribute;
import de.caldenia.gui.search.AlgorithmDescription;
import de.caldenia.gui.search.AlgorithmDescriptionDialog;
import de.caldenia.gui.tabs.AbstractAlgorithmCard;
import de.caldenia.gui.tabs.option.DoubleOptionItem;
import de.caldenia.gui.tabs.option.DropdownOptionItem;
import de.caldenia.rSiena.modelfit.layout.DistancesCalculator;
import y.base.Node;

/**
 * The card of the RSiena estimation: its options, the effects of the model, the run and the
 * buttons that show the fit of an estimation.
 */
public class SienaCard extends AbstractAlgorithmCard {

	private static final String DESCRIPTION = "<html><h2>RSiena estimation</h2><p>Estimates a model of how "
			+ "the ties of a network change between its waves, the open networks in the order they were "
			+ "opened. Included effects are estimated, fixed ones keep their value, tested ones get a score "
			+ "test. With dyad statistics, the distances of simulated last waves are compared with the "
			+ "observed ones; with chains, chains of tie changes are sampled.</p></html>";

	/**
	 * The column order must match the value array of getValueAt and the column tests in
	 * getColumnClass, isCellEditable and setValueAt.
	 */
	private static final String[] COLUMNS = { "include", "effect", "value", "fix", "test", "s.e.", "t", "p" };

	private final SienaConnector m_connector;
	private final DoubleOptionItem m_runs = new DoubleOptionItem(100, 1, 10000, 1, 1, "runs");
	private final DropdownOptionItem<Boolean> m_chains = new DropdownOptionItem<Boolean>(new Boolean[] { false, true });
	private final DropdownOptionItem<Boolean> m_dyadStats = new DropdownOptionItem<Boolean>(new Boolean[] { false, true });
	private final JButton m_estimate = new JButton("estimate");
	private final JPanel m_fitButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private ArrayList<Effect> m_effects = new ArrayList<Effect>();
	private final AbstractTableModel m_table = new AbstractTableModel() {
		public int getRowCount() {
			return m_effects.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Class<?> getColumnClass(int column) {
			// Include, fix and test show as check boxes, the effect's hint as text, and the rest
			// as numbers.
			return column == 0 || column == 3 || column == 4 ? Boolean.class : column == 1 ? String.class
					: Double.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Only include, value, fix and test are editable; s.e., t and p come from the
			// estimation.
			return column == 0 || column == 2 || column == 3 || column == 4;
		}

		public Object getValueAt(int row, int column) {
			Effect e = m_effects.get(row);
			Object[] values = { e.isSetInclude(), e.getHint(), e.getValue(), e.isSetFix(), e.isSetTest(),
					e.getStandartError(), e.getTStat(), e.getPValue() };
			return values[column];
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			Effect e = m_effects.get(row);
			if (column == 0) {
				e.setInclude((Boolean) value);
			} else if (column == 2) {
				e.setValue((Double) value);
			} else if (column == 3) {
				e.setFix((Boolean) value);
			} else {
				e.setTest((Boolean) value);
			}
		}
	};

	SienaCard(SienaConnector connector) {
		super();
		m_connector = connector;
		setLayout(new BorderLayout());
		JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
		addOption(options, "runs", m_runs.getComponent());
		addOption(options, "chains", m_chains.getComponent());
		addOption(options, "dyad statistics", m_dyadStats.getComponent());
		options.add(m_estimate);
		JButton description = new JButton("description");
		options.add(description);
		add(options, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(m_table)), BorderLayout.CENTER);
		add(m_fitButtons, BorderLayout.SOUTH);
		// Stays disabled until effectsChanged shows at least one effect.
		m_estimate.setEnabled(false);
		// The run count is held as a double, so it is cut to an int for the task.
		m_estimate.addActionListener(e -> new EstimationTask<Void, Void>(m_connector, m_dyadStats.getValue(),
				m_chains.getValue(), m_runs.getValue().intValue()).execute());
		description.addActionListener(e -> new AlgorithmDescriptionDialog(new AlgorithmDescription(DESCRIPTION),
				Mediator.getInstance()));
	}

	private static void addOption(JPanel options, String name, Component component) {
		options.add(new JLabel(name));
		options.add(component);
	}

	/**
	 * Shows the effects of the connector as they now are, and has the table edit them; may be
	 * called from any thread.
	 */
	public void effectsChanged() {
		// Runs on the event thread, as Swing components and the table model require.
		SwingUtilities.invokeLater(() -> {
			// The copy also becomes the wrapper's list, so table edits change the effects that the
			// wrapper hands to an estimation.
			m_effects = m_connector.getEffectsWrapper().getCopyOfEffects();
			m_connector.getEffectsWrapper().changeEffects(m_effects);
			m_estimate.setEnabled(!m_effects.isEmpty());
			m_table.fireTableDataChanged();
		});
	}

	/**
	 * Adds the button that shows the observed and mean simulated distances of the last wave for
	 * the estimation answer, in place of the one it had.
	 */
	public void addOrUpdateFitButtons(double[][] simulatedDistances, String answerName) {
		// A button already named after this answer is removed, so each answer keeps at most one
		// button.
		for (Component c : m_fitButtons.getComponents()) {
			if (answerName.equals(c.getName())) {
				m_fitButtons.remove(c);
			}
		}
		List<Network> networks = m_connector.getActiveNetworkCollection().getNetworks();
		// Observed distances come from the last active network, which is the last wave.
		Network last = networks.get(networks.size() - 1);
		JButton fit = new JButton("fit of " + answerName);
		fit.setName(answerName);
		fit.addActionListener(e -> {
			// The node order is read when the button is clicked; row i of simulatedDistances must
			// match the ith node of this array.
			Node[] nodes = last.getGraph2D().getNodeArray();
			DyadAttribute observed = (DyadAttribute) last.getDyadAttributeManager().getAttribute(
					DistancesCalculator.DISTANCE);
			List<Object[]> rows = new ArrayList<Object[]>();
			for (int i = 0; i < nodes.length; i++) {
				for (int j = 0; j < nodes.length; j++) {
					// Pairs of a node with itself are skipped, so with 3 nodes the table has 3·2 =
					// 6 rows, with nodes numbered from 1.
					if (i != j) {
						rows.add(new Object[] { i + 1, j + 1, observed.getValue(nodes[i], nodes[j]),
								simulatedDistances[i][j] });
					}
				}
			}
			JTable table = new JTable(rows.toArray(new Object[0][]),
					new String[] { "source", "target", "observed distance", "mean simulated distance" });
			JOptionPane.showMessageDialog(this, new JScrollPane(table), "fit of " + answerName,
					JOptionPane.PLAIN_MESSAGE);
		});
		m_fitButtons.add(fit);
		// revalidate and repaint make the changed row of buttons show at once.
		m_fitButtons.revalidate();
		m_fitButtons.repaint();
	}

	/**
	 * Drops all fit buttons and lays out the panel again.
	 */
	public void removeFitButtons() {
		m_fitButtons.removeAll();
		m_fitButtons.revalidate();
		m_fitButtons.repaint();
	}
}
