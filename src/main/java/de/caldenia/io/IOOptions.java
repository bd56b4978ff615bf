package de.caldenia.io;

/**
 * The options a file format offers for reading or writing.
 */
public interface IOOptions {
}
