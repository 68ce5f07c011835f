package navigator;

/**
 * Told when an object is picked in a LocateSingleDialog.
 */
public interface LocateSingleListener
{
	/**
	 * @param found the object picked
	 * @param initialObject the object the dialog was opened for
	 */
	void objectFound(LocateInterface found, LocateInterface initialObject);
}
