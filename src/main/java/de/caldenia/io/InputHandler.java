/*
 * Declares what a reader for one file format offers: reading a stream into a given Network, the
 * format's description, ID and extensions, and its layout and input options.
 */
package de.caldenia.io;

import de.caldenia.base.Network;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads networks in one file format.
 */
public interface InputHandler {

	void read(InputStream in, Network network) throws IOException;

	String getFileFormatDescription();

	String getFileFormatID();

	String[] getFileNameExtensions();

	boolean isLayoutEnabled();

	IOOptions getInputOptions();

	boolean isInputOptionsEnabled();

	boolean doLayoutAfterLoading();
}
