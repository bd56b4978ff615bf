/*
 * Provides a color chooser tab that nests a second JColorChooser holding three scheme swatch
 * panels, and republishes any color picked in them through this panel's own selection model.
 * buildChooser creates the nested chooser, hooks one change listener per scheme panel and lays the
 * chooser into a grid-bag panel. uninstallChooserPanel drops the listener fields and removes all
 * children. The enclosing chooser only ever sees this panel's model, which the three scheme models
 * feed.
 */
package de.caldenia.gui.tabs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jcolorbrewer.ui.ColorPanelSelectionModel;

public class MainBrewerSwatchPanel extends AbstractColorChooserPanel {
	JColorChooser chooser;

	MouseListener mainSwatchListener;
	MouseListener recentSwatchListener;
	private KeyListener mainSwatchKeyListener;
	private KeyListener recentSwatchKeyListener;

	/**
	 * Scheme panels in tab order: index 0 qualitative, 1 diverging, 2 sequential. The listeners in
	 * buildChooser address them by these indices.
	 */
	AbstractColorChooserPanel[] panels;
	

public String getDisplayName() {

    return "Scheme";
}

public int getMnemonic() {
    return 0;
}

public int getDisplayedMnemonicIndex() {
    return 0;
}
	
	public MainBrewerSwatchPanel() {
		super();
		// Lets a popup menu set on an ancestor show over this panel as well.
		setInheritsPopupMenu(true);
	}

	@Override
	public Icon getSmallDisplayIcon() {
		return null;
	}

	@Override
	public Icon getLargeDisplayIcon() {
		return null;
	}

	protected void buildChooser() {
		
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		JPanel mainPanel = new JPanel(gridBag);
		// The nested chooser gets its own ColorPanelSelectionModel, so its selection is kept apart
		// from this panel's model. Only the listeners below carry colors across.
		ColorPanelSelectionModel model = new ColorPanelSelectionModel();
		chooser = new JColorChooser(model);
		
		
		// Add Swatch ChooserPanels
				int cpLength = 3;
				panels = new AbstractColorChooserPanel[cpLength];
				// The array is filled from the end backwards, which gives the order qualitative,
				// diverging, sequential in the nested chooser.
				panels[cpLength - 1] = new SequentialSwatchPanel();
				panels[cpLength - 2] = new DivergingSwatchPanel();
				panels[cpLength - 3] = new QualitativeSwatchPanel();
				chooser.setChooserPanels(panels);
				
				JPanel preview = new JPanel();
				// An empty panel replaces the default preview, so the nested chooser shows no
				// color preview.
				chooser.setPreviewPanel(preview);

				// forward selections of each scheme panel to this panel
				panels[0].getColorSelectionModel().addChangeListener(
				    new ChangeListener() {
				        public void stateChanged(ChangeEvent chEvt) {
				            Color c = panels[0]
                            .getColorSelectionModel()
                            .getSelectedColor();
				            // Once the panel is installed, getColorSelectionModel returns the
				            // enclosing chooser's model. A pick in the qualitative panel therefore
				            // becomes that chooser's selected color.
				            getColorSelectionModel().setSelectedColor(c);
				        }
				    });
				
				panels[1].getColorSelectionModel().addChangeListener(
				    new ChangeListener() {
				        public void stateChanged(ChangeEvent chEvt) {
				            Color c = panels[1]
                            .getColorSelectionModel()
                            .getSelectedColor();
				            getColorSelectionModel().setSelectedColor(c);
				        }
				    });

				panels[2].getColorSelectionModel().addChangeListener(
				    new ChangeListener() {
				        public void stateChanged(ChangeEvent chEvt) {
				            Color c = panels[2]
                            .getColorSelectionModel()
                            .getSelectedColor();
				            getColorSelectionModel().setSelectedColor(c);
				        }
				    });
				
				JPanel panel = new JPanel(new BorderLayout());
				
				panel.add(chooser, BorderLayout.NORTH);

				gbc.anchor = GridBagConstraints.LAST_LINE_START;

				gbc.gridwidth = 1;

				gbc.gridheight = 2;
				// The default insets are saved and restored around the add, so only the chooser
				// column gets the 10-pixel right gap.
				Insets gbcInsets = gbc.insets;
				gbc.insets = new Insets(0, 0, 0, 10);
				mainPanel.add(panel, gbc);
				gbc.insets = gbcInsets;
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbc.gridheight = 1;

				gbc.weighty = 1.0;

				gbc.weighty = 0.0;
				gbc.gridheight = GridBagConstraints.REMAINDER;
				gbc.insets = new Insets(0, 0, 0, 2);

				mainPanel.setInheritsPopupMenu(true);
				add(mainPanel);
	}

	/**
	 * Left empty, so the outer selection is never pushed back into the scheme panels.
	 */
	public void updateChooser() {
	}

	public void installChooserPanel(JColorChooser enclosingChooser) {
		super.installChooserPanel(enclosingChooser);
	}	

	@Override
	public void uninstallChooserPanel(JColorChooser enclosingChooser) {
		
		super.uninstallChooserPanel(enclosingChooser);
		
		mainSwatchListener = null;
		mainSwatchKeyListener = null;
		recentSwatchListener = null;
		recentSwatchKeyListener = null;
		// Removing the children means a later install builds a fresh nested chooser rather than
		// adding a second one beside the old one.
		this.removeAll();
	}

}
