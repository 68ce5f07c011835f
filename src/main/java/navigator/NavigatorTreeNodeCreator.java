/*
 * Builds a navigator tree node for a model object under a given parent node.
 */
package navigator;

import java.awt.Window;

public interface NavigatorTreeNodeCreator {
	public NavigatorTreeNode createNavigatorTreeNode(NavTreeObject model,
			NavigatorTreeNode parent, Window w);
}
