package db2_udb;

import navigator.NavTreeObject;
import navigator.NavigatorTreeCustomFolder;
import navigator.NavigatorTreeCustomFolderNode;
import navigator.NavigatorTreeNode;
import navigator.NavigatorTreeNodeCreator;
import navigator.ObjectTreeNode;

import java.awt.Window;

/**
 * Makes the tree nodes of the children of custom folders: a folder node for a nested folder, a
 * CatalogTreeNode for a database, table or view (or a link to one).
 */
public class CatalogNodeCreator implements NavigatorTreeNodeCreator
{
	public NavigatorTreeNode createNavigatorTreeNode(NavTreeObject model, NavigatorTreeNode parent, Window w)
	{
		// A nested folder's parent must be a custom folder node; the nested folder shares the
		// parent's populate dialog creator.
		if (model instanceof NavigatorTreeCustomFolder)
			return new NavigatorTreeCustomFolderNode((ObjectTreeNode)parent, (NavigatorTreeCustomFolder)model, this,
			                                         ((NavigatorTreeCustomFolderNode)parent).getPopulateDialogCreator());
		// Everything else, links included, gets a CatalogTreeNode.
		return new CatalogTreeNode((ObjectTreeNode)parent, model, w);
	}
}
