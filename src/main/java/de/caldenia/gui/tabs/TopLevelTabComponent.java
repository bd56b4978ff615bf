package de.caldenia.gui.tabs;

/**
 * 
 * This interface is used by special tabs that provide and get input in another way than by option widgets.
 * 
 * <b>de.caldenia</b>
 * 
 */
public interface TopLevelTabComponent {

	/**
	 * Set the active algorithm.
	 * 
	 * @param inAlgorithm
	 */
	public void setAlgorithm(AbstractAlgorithmCard inAlgorithm);
	
	/**
	 * Called when another networkSet became active. Might be used to
	 * change enabled/diabled status of components.
	 * @param runnable true if an algorithm can be run
	 */
	public void runnabilityStatusChanged(boolean runnable);
	
	/**
	 * This method is called when an algorithm finished running. Component might decide to enable other tabs when this is called. 
	 * @param completed true if the algorithm finished processing without errors and finished making changes to networks.
	 */
	public void algorithmFinished(boolean completed);

}
