package common;

/**
 * Receives the row object that was double-clicked in an ObjectDataContainer.
 *
 * @see ObjectDataContainerDoubleClickAdapter
 */
public interface DoubleClickHandlerInterface
{
	/**
	 * @param object the object of the double-clicked row
	 */
	void handleDoubleClickOnCommonContainer(ObjectDataInterface object);
}
