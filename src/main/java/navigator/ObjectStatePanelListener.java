package navigator;

/**
 * Listens to the changes of an object-state panel.
 */
public interface ObjectStatePanelListener
{
	/**
	 * The panel that changed is passed in, so one listener can serve several panels.
	 */
	void contentChanged(ObjectStatePanelInterface src);
}
