package navigator;

/** <p>Interface which a CustomTreeNode can implement to indicate 
  * that the next child loading must be a full refresh.</p>
  */
public interface IMustRefreshOnNextLoadChildren
{
	/**
	 * Set to true to force a full refresh on the next child load.
	 */
	void setMustRefreshOnNextLoadChildren(boolean b);
}
