/*
 * Builds the populate dialog used by custom folders, either empty for a new folder or prefilled
 * with a name, type and children for alteration.
 */
package navigator;

import java.util.List;

import javax.swing.JFrame;

public interface NavigatorTreeCustomFolderPopulateDialogCreatorInterface
{
	public PopulateCustomGroupDialogInterface constructPopulateCustomGroupDialog(JFrame parentFrame);

	public PopulateCustomGroupDialogInterface constructPopulateCustomGroupDialog(JFrame parentFrame, String name, int typeOfChildrenToThisCustomFolder, List childModelObjects);
}
