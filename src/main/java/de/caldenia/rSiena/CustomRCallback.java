/*
 * Sends R engine console text and messages to standard output, one println per call, while console
 * flush requests are ignored.
 */
package de.caldenia.rSiena;

import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineCallbacks;
import org.rosuda.REngine.REngineOutputInterface;

/**
 * Class for redirecting console output from provided by org.rosuda.REngine(R binding)
 */
public class CustomRCallback implements REngineCallbacks, REngineOutputInterface {

	/**
	 * Left empty because the class keeps no buffer of its own to flush.
	 */
	@Override
	public void RFlushConsole(REngine engine) {
	}

	@Override
	public void RShowMessage(REngine engine, String message) {
		System.out.println(message);
	}

	@Override
	public void RWriteConsole(REngine engine, String text, int outputType) {
		System.out.println(text);
	}

}
