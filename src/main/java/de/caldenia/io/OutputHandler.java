/*
 * Declares what a writer for one file format offers: writing a Network to a stream, the format's
 * description, ID and extensions, and its layout and output options.
 */
package de.caldenia.io;

import de.caldenia.base.Network;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes networks in one file format.
 */
public interface OutputHandler {

	void write(OutputStream out, Network network) throws IOException;

	String getFileFormatDescription();

	String getFileFormatID();

	String[] getFileNameExtensions();

	boolean isLayoutEnabled();

	IOOptions getOutputOptions();

	boolean isOutputOptionsEnabled();
}
