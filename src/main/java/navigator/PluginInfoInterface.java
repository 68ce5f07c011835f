package navigator;

/**
 * Implemented by objects that come from a navigator plug-in.
 */
public interface PluginInfoInterface
{
	/**
	 * Returns the plug-in object type, or -1 if the object has none.
	 */
	int getPluginObjectType();
	/**
	 * Returns the plug-in object name, or "" if the object has none.
	 */
	String getPluginObjectName();
}
