/*
 * Opens a CatalogFolderDialog on its folder and, once the dialog hands the folder back, acts only
 * through the frame it was shown on. For a NavigatorFrame it walks every node of the navigator's
 * tree and refreshes the path of each node showing the folder. For a CreateCustomDialog it marks a
 * change as pending. Any other frame gets neither.
 */
package db2_udb;

import navigator.CreateCustomDialog;
import navigator.LocateStringTable;
import navigator.NavAction;
import navigator.NavObject;
import navigator.Navigator;
import navigator.NavigatorFrame;
import navigator.NavigatorTreeModel;
import navigator.NavigatorTreeNode;
import navigator.NvTrStringPool;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * "Properties..." on a folder a user defined in a customized tree: changes its name and its
 * conditions, and reloads its node in the tree. The tree has changed then.
 */
public class CatalogFolderPropertiesAction extends NavAction
{
	protected CatalogFolder folder;

	public CatalogFolderPropertiesAction(CatalogFolder folder)
	{
		super(LocateStringTable.MENU_PROPERTIES, NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_PROPERTIES_ACTION));
		this.folder = folder;
		setSelectedObject(folder);
	}

	/**
	 * The object and selections passed in are ignored; the folder given at construction is always
	 * the one changed.
	 */
	public void actionPerformed(ActionEvent e, NavObject object, NavObject[] selObjects)
	{
		final JFrame frame = getFrame();
		new CatalogFolderDialog(frame, folder) {
			protected void done(CatalogFolder changed)
			{
				if (frame instanceof NavigatorFrame)
				{
					final Navigator navigator = ((NavigatorFrame)frame).getNavigator();
					final NavigatorTreeModel model = (NavigatorTreeModel)navigator.getTree().getModel();
					model.walkTree(new NavigatorTreeModel.NodeVisitor() {
						public void visitNode(NavigatorTreeNode node, int level)
						{
							// Identity test: the dialog changes this very folder instance in
							// place, so only nodes whose model is that instance are reloaded.
							if (node.getModel() == changed)
								navigator.refresh(new TreePath(model.getPathToRoot(node, 0)));
						}
					});
				}
				if (frame instanceof CreateCustomDialog)
					((CreateCustomDialog)frame).setChangePending(true);
			}
		}.setVisible(true);
	}
}
