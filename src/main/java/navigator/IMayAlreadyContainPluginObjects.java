package navigator;

/**
 * Implemented by objects whose children may already include the objects of the plug-ins,
 * so that they are not added twice.
 */
public interface IMayAlreadyContainPluginObjects
{
	/**
	 * True once the plug-in objects are among the children, so they are not added again.
	 */
	boolean isAlreadyContainsPluginObjects();
	void setAlreadyContainsPluginObjects(boolean flag);
}
