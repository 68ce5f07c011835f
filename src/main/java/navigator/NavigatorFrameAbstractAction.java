package navigator;

/**
 * Key under which the main navigator frame is registered in the NavigatorRegistry.
 * All instances are equal to one another, so any new instance finds the frame registered
 * with another one.
 */
public class NavigatorFrameAbstractAction
{
	public NavigatorFrameAbstractAction()
	{
	}

	/**
	 * Two keys are equal when they are of the same class.
	 */
	public boolean equals(Object other)
	{
		// Comparing classes rather than using instanceof keeps subclass keys distinct. hashCode
		// follows the same rule.
		return other != null && other.getClass() == getClass();
	}

	public int hashCode()
	{
		return getClass().getName().hashCode();
	}
}
