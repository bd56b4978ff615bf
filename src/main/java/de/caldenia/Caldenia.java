/*
 * Builds the main window on the event thread, with a file menu that opens and saves gzipped
 * GraphML networks, a colour menu, and the RSiena card in the centre. Each network that opens is
 * added to a static list in opening order, and that order is the order of the waves. Once two or
 * more are open, a NetworkSet copy of the list goes to the SienaConnector, and every later open
 * replaces it with the longer set. Saving writes only the network opened last. Files named on the
 * command line are opened after the window is shown, in argument order.
 */
package de.caldenia;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import de.caldenia.base.Mediator;
import de.caldenia.base.Network;
import de.caldenia.collections.NetworkSet;
import de.caldenia.gui.tabs.MainBrewerSwatchPanel;
import de.caldenia.io.graphml.ZipGraphMLIOHandler;
import de.caldenia.rSiena.SienaConnector;

/**
 * Starts caldenia: the main window with the RSiena card, networks opened and saved as
 * .graphmlz (the files given on the command line are opened, each a wave) and the colour chooser.
 */
public final class Caldenia {

	/**
	 * The waves in opening order. Only open and the save listener touch this list, and both run on
	 * the event thread.
	 */
	private static final List<Network> networks = new ArrayList<Network>();

	private Caldenia() {
	}

	public static void main(final String[] args) {
		// All the setup, including opening the command-line files, runs on the event thread
		// because Swing components must be created and changed there.
		SwingUtilities.invokeLater(() -> {
			Mediator frame = Mediator.getInstance();
			JMenu file = new JMenu("file");
			file.add("open").addActionListener(e -> {
				JFileChooser chooser = chooser();
				if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
					open(chooser.getSelectedFile());
				}
			});
			file.add("save").addActionListener(e -> {
				JFileChooser chooser = chooser();
				// The emptiness check comes first, so no dialog appears when nothing is open, and
				// save's get(size - 1) never runs on an empty list.
				if (!networks.isEmpty() && chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
					save(chooser.getSelectedFile());
				}
			});
			JMenu colour = new JMenu("colour");
			colour.add("choose").addActionListener(e -> {
				JColorChooser chooser = new JColorChooser();
				chooser.addChooserPanel(new MainBrewerSwatchPanel());
				// The dialog is not modal, so the main window stays usable while the chooser is
				// open.
				JColorChooser.createDialog(frame, "colour", false, chooser, null, null).setVisible(true);
			});
			JMenuBar bar = new JMenuBar();
			bar.add(file);
			bar.add(colour);
			frame.setJMenuBar(bar);
			frame.add(SienaConnector.getInstance().getSienaCard(), BorderLayout.CENTER);
			frame.setSize(900, 600);
			frame.setVisible(true);
			for (String name : args) {
				// Empty arguments are skipped because new File("") names no file to read.
				if (!name.isEmpty()) {
					open(new File(name));
				}
			}
		});
	}

	private static JFileChooser chooser() {
		// The chooser starts in the working directory.
		JFileChooser chooser = new JFileChooser(".");
		chooser.setFileFilter(new FileNameExtensionFilter("gzipped GraphML", ZipGraphMLIOHandler.FILE_EXTENSION));
		return chooser;
	}

	/**
	 * Opens the network as the next wave; RSiena takes two waves or more.
	 */
	private static void open(File f) {
		// The network starts with the file's name, for example wave1.graphmlz.
		Network network = new Network(f.getName());
		try (InputStream in = new FileInputStream(f)) {
			new ZipGraphMLIOHandler().read(in, network);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Could not open " + f + ": " + e.getMessage(), "IO error",
					JOptionPane.ERROR_MESSAGE);
			// After a failed read the partly filled network is dropped, so the list and the RSiena
			// set only hold networks that were read in full.
			return;
		}
		networks.add(network);
		Mediator.getInstance().setStatus(networks.size() + " networks open");
		// One network is not enough for RSiena. For example, opening a third file hands over a new
		// set of all three, in the order they were opened.
		if (networks.size() > 1) {
			SienaConnector.getInstance().setActiveNetworkCollection(new NetworkSet(networks));
		}
	}

	/**
	 * Saves the last opened network.
	 */
	private static void save(File f) {
		try (OutputStream out = new FileOutputStream(f)) {
			// The caller makes sure the list is not empty, so this index is at least 0.
			new ZipGraphMLIOHandler().write(out, networks.get(networks.size() - 1));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Could not save " + f + ": " + e.getMessage(), "IO error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
