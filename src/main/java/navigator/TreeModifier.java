package navigator;

/**
 * Lets a NavigatorTreeModel change what the tree shows: which objects are leaves and which
 * children are kept.
 */
public interface TreeModifier
{
	/**
	 * Returns true if the node of this object must be shown as a leaf.
	 */
	boolean isLeaf(NavTreeObject object);
	/**
	 * Returns the children to show for the parent object; may be the given collection.
	 */
	ObjectCollection filterChildren(NavTreeObject parent, ObjectCollection children);
}
