package navigator;

/**
 * Listens to a LocateListTextField.
 */
public interface LocateLTFListener
{
	/**
	 * Called before the locate dialog opens, so the listener can set its scope or prefill.
	 */
	void locateRequested(LocateListTextField source);
	/**
	 * Called when an object was picked in the locate dialog.
	 */
	void locateObjectSelected(LocateListTextField source, LocateInterface object);
}
