package de.caldenia.rSiena;

import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPMismatchException;

/**
 * Convenience class for solving problems with serialization of boolean values (RSiena).
 */
public final class JRIhelper {

	private JRIhelper() {
	}

	/**
	 * To have a transformation form REXP to boolean at one place.
	 * @param answer The expected boolean value in the R environment.
	 * @return true if <code>answer.asBytes()[0] == 1</code>.
	 */
	public static boolean isTrue(REXP answer) {
		// Non-logical values count as false, and a conversion failure is printed and also returns
		// false.
		if (answer.isLogical()) {
			try {
				// Only the first element is read.
				return isTrue(answer.asBytes()[0]);
			} catch (REXPMismatchException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Is the boolean.asBytes()[0] holding true (RSiena).
	 * @param flag The byte value for false or true.
	 * @return True if and only if ==1.
	 */
	public static boolean isTrue(Byte flag) {
		// Unboxing throws NullPointerException for a null flag. Any byte other than 1 counts as
		// false.
		if (flag == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Setting true or false, to have a choke point for value broadcasting to the R environment.
	 * @param value Value that is expected to be in the R environment.
	 * @return The R representation for boolean.
	 */
	public static Byte setRBool(boolean value) {
		// Returns 1 for true and 0 for false, which is what isTrue expects.
		if (value) {
			return (byte) 1;
		} else {
			return (byte) 0;
		}
	}
}
