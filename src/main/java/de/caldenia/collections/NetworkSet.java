package de.caldenia.collections;

import java.util.ArrayList;
import java.util.List;

import de.caldenia.base.Network;

/**
 * A set of networks that algorithms and their options work on, in the order of their waves.
 */
public class NetworkSet {
	private final List<Network> networks;

	public NetworkSet(List<Network> networks) {
		this.networks = new ArrayList<Network>(networks);
	}

	public List<Network> getNetworks() {
		return networks;
	}
}
