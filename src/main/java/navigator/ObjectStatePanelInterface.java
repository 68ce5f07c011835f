package navigator;

import java.util.Hashtable;

/**
 * Implemented by the panels of an object-state filter (LocateObjectStateInterface.getCardPane).
 */
public interface ObjectStatePanelInterface
{
	/**
	 * Returns true if information the panel needs is missing.
	 */
	boolean missingInfo();
	/**
	 * Returns true if no state condition is selected.
	 */
	boolean noFilterSelected();
	/**
	 * The listener is told about every change of the panel's content.
	 */
	void addObjectStatePanelListener(ObjectStatePanelListener listener);
	/**
	 * Returns the state conditions chosen.
	 */
	Hashtable getValues();
	/**
	 * Returns the operator that joins the state conditions.
	 */
	int getOpType();
}
