package navigator;

import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.conn.Retryable;

import javax.swing.Icon;

/**
 * A NavObject that can be shown as a node of the navigator tree.
 * Implementations are also <code>java.util.Observable</code>: the tree nodes register
 * themselves as observers of their model and react to ObjectCollectionEvents.
 */
public interface NavTreeObject extends NavObject
{
	/**
	 * Returns the children of this object, restricted by the given criteria.
	 * Never returns null; on failure the collection's context carries the error.
	 * @param prefilterCriteria extra criteria, or null for the object's own
	 * @param retry called back on a connection error; may be null
	 */
	ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry);
	/**
	 * Same as getChildren(NavFilterCriteria, Retryable); with forceReset any cached
	 * children are dropped and fetched again.
	 */
	ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry, boolean forceReset);
	/**
	 * Returns true if this object can never have children.
	 */
	boolean isLeaf();
	/**
	 * Returns the qualified name of this object.
	 */
	String getFullName();
	/**
	 * Returns the icon of this object (closed state).
	 */
	Icon getIcon();
	/**
	 * Returns the status text shown while the object is busy, or null.
	 */
	String getCurrentSpinningStatus();
	/**
	 * Returns true if the children of this object may be prefiltered.
	 */
	boolean isPrefilterCandidate();
	/**
	 * Called when the node of this object is no longer selected.
	 */
	void nodeUnselected();
	/**
	 * The object keeps its own parent; NavTreeDataObject returns null until setParentTreeObject is
	 * called.
	 */
	NavTreeObject getParentTreeObject();
	void setParentTreeObject(NavTreeObject parent);
	/**
	 * An object that shows no busy state may ignore this, as NavTreeDataObject does.
	 */
	void setSpinningGearsStatusInterface(SpinningGearsStatusInterface spinningGears);
}
