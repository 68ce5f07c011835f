package common;

/**
 * Told when the contents of a panel change, so that the listener can update its own state
 * (for example, which buttons are enabled).
 */
public interface PanelChangeListener
{
	/**
	 * Called after the panel's contents changed; recompute any state derived from them.
	 */
	void panelChanged();
}
