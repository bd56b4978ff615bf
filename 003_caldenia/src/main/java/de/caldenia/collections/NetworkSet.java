package de.caldenia.collections;

/**
 * A set of networks that algorithms and their options work on.
 */
public class NetworkSet {
}
