package db2_udb;

import navigator.NavigatorTreeCustomFolderPopulateDialogCreatorInterface;
import navigator.NvTrStringPool;
import navigator.PopulateCustomGroupDialogInterface;

import java.util.List;

import javax.swing.JFrame;

/**
 * Shows the populate dialog of the custom folders modally, and returns it once it is closed.
 */
public class PopulateFolderDialogCreator implements NavigatorTreeCustomFolderPopulateDialogCreatorInterface
{
	public PopulateCustomGroupDialogInterface constructPopulateCustomGroupDialog(JFrame parentFrame)
	{
		// A new folder: empty name, any type, no children.
		return show(new PopulateFolderDialog(parentFrame, title(NvTrStringPool.NVTR_CREATE_FOLDER_DOTS), "", PopulateCustomGroupDialogInterface.ANY_TYPE, null));
	}

	public PopulateCustomGroupDialogInterface constructPopulateCustomGroupDialog(JFrame parentFrame, String name,
		int typeOfChildrenToThisCustomFolder, List childModelObjects)
	{
		// Altering a folder: its name, its children's type, and its children shown selected.
		return show(new PopulateFolderDialog(parentFrame, title(NvTrStringPool.NVTR_ALTER_DOTS), name, typeOfChildrenToThisCustomFolder, childModelObjects));
	}

	/** The menu text of the action, without its trailing dots. */
	private static String title(int id)
	{
		// Strips three dots or one ellipsis character, and only at the end. "Create Folder..."
		// becomes "Create Folder".
		return NvTrStringPool.get(id).replaceAll("(\\.\\.\\.|\u2026)$", "");
	}

	private static PopulateFolderDialog show(PopulateFolderDialog dialog)
	{
		// Being modal, setVisible blocks until the dialog closes, so the returned dialog's name
		// and objects are final.
		dialog.setModal(true);
		dialog.setVisible(true);
		return dialog;
	}
}
