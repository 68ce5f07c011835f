package navigator;

/**
 * Adds the objects of the installed navigator plug-ins to the children of an object.
 * No plug-ins are installed in this program, so the children come back as fetched.
 */
public class PluginRepository
{
	/**
	 * Returns the children of parent together with the objects the plug-ins add under it.
	 * @param children the children as fetched from the parent
	 * @param parent the object the children belong to
	 * @return the given collection (no plug-ins are installed)
	 */
	public static ObjectCollection updateChildren(ObjectCollection children, NavTreeObject parent)
	{
		// The same instance is returned, so changes to the result are changes to the fetched
		// children.
		return children;
	}
}
