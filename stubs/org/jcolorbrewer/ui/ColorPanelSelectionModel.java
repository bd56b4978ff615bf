/*
 * Stand-in for jcolorbrewer's selection model (outside code no registry serves): the colour
 * selection model that the scheme chooser panels share.
 */
package org.jcolorbrewer.ui;

import javax.swing.colorchooser.DefaultColorSelectionModel;

public class ColorPanelSelectionModel extends DefaultColorSelectionModel {
}
