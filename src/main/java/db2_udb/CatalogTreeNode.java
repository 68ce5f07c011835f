package db2_udb;

import common.ContainerColumn;

import navigator.NavObject;
import navigator.NavTreeObject;
import navigator.NavigatorTreeCustomFolderNode;
import navigator.NvTrStringPool;
import navigator.ObjectTreeNode;
import navigator.PopulateCustomGroupDialogInterface;
import navigator.ReconstitutionIDProvider;

import java.awt.Window;
import java.util.Vector;

/**
 * The node of a database, table or view (or a link to one) in a custom folder. It tells its
 * folder what the folder holds, and offers to remove it from the folder.
 */
public class CatalogTreeNode extends ObjectTreeNode implements NavigatorTreeCustomFolderNode.ICustomFolderView,
	navigator.ICustomFolderViewSupplier
{
	public CatalogTreeNode(ObjectTreeNode parent, NavTreeObject model, Window parentWindow)
	{
		// The node shares its parent's tree model.
		super(parent, model, parent.getTreeModel(), parentWindow);
	}

	/**
	 * The kind of object this node shows: Database or CatalogObject. It is read from the
	 * reconstitution name ("DB" or "DB/TYPE/SCHEMA.NAME"), which a broken link has too.
	 */
	protected Class getKind()
	{
		// A name without "/" is a database. The model may be a link, so the class of the model
		// itself is not used.
		return ((ReconstitutionIDProvider)getModel()).getReconstitutionIDName().indexOf('/') < 0 ? Database.class : CatalogObject.class;
	}

	public Vector getPopupActions()
	{
		Vector actions = super.getPopupActions();
		// The superclass may return no actions; the remove action is still offered.
		if (actions == null)
			actions = new Vector();
		actions.addElement(new NavigatorTreeCustomFolderNode.RemoveChildNavAction(NvTrStringPool.get(NvTrStringPool.NVTR_REMOVE_FROM_FOLDER), this));
		return actions;
	}

	// ICustomFolderViewSupplier: the node is its own view
	public NavigatorTreeCustomFolderNode.ICustomFolderView getICustomFolderView() { return this; }

	// ICustomFolderView: a folder of databases, or of tables and views
	public int getTypeForPopulateCustomGroupDialog()
	{
		// Decided by kind, so a broken link still answers.
		return getKind() == Database.class ? PopulateCustomGroupDialogInterface.SYSTEM : PopulateCustomGroupDialogInterface.DATABASE;
	}
	public ContainerColumn[] getChildColumnsForDetailsView()
	{
		return new ContainerColumn[] { new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME_1), NavObject.class) };
	}
	public boolean canInvokeAlterDialogAgainst() { return true; }
	/**
	 * Only models of exactly this node's kind are accepted; subclasses do not match.
	 */
	public boolean canAcceptChildWithModelOfClass(Class modelClass) { return modelClass == getKind(); }
}
