/*
 * Exposes one getter that returns a NavigatorTreeCustomFolderNode.ICustomFolderView.
 */
package navigator;

public interface ICustomFolderViewSupplier
{
    NavigatorTreeCustomFolderNode.ICustomFolderView getICustomFolderView();
}
