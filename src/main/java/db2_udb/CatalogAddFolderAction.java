package db2_udb;

import navigator.CreateCustomDialog;
import navigator.CustomAddFolderAction;
import navigator.LocateStringTable;
import navigator.NavObject;
import navigator.NavigatorTreeNode;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * "Add folder..." on a database in a customized tree: asks for the name, the object type and
 * the conditions of a folder, and adds a folder of that type with those conditions to the
 * database's node. The tree has changed then.
 */
public class CatalogAddFolderAction extends CustomAddFolderAction
{
	protected Database database;

	public CatalogAddFolderAction(Database database)
	{
		super(LocateStringTable.MENU_NEW_FOLDER);
		this.database = database;
	}

	public void actionPerformed(ActionEvent e, NavObject object, NavObject[] selections, final JFrame frame)
	{
		new CatalogFolderDialog(frame, database) {
			protected void done(CatalogFolder folder)
			{
				// The node loads its own folders first; otherwise the new folder would become its
				// only child.
				if (path != null)
					((NavigatorTreeNode)path.getLastPathComponent()).populate(navigator);
				// Added after the populate, so the loaded folders and the new one are all
				// children.
				addFolder(folder);
				// Without a navigator nothing is expanded; the folder is still added.
				if (navigator != null)
					navigator.getTree().expandPath(path);
				// Only a customize dialog records pending changes; in other frames nothing is
				// marked.
				if (frame instanceof CreateCustomDialog)
					((CreateCustomDialog)frame).setChangePending(true);
			}
		}.setVisible(true);
	}
}
