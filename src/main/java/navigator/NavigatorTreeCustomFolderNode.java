/*
 * Shows a user-defined folder in the navigator tree and keeps its child nodes in step with a
 * NavigatorTreeCustomFolder model, in both directions: populating makes nodes from the model's
 * children, and synchModelChildrenWithMyChildren rebuilds the model from the nodes. Which children
 * the folder accepts, which columns its details view shows and whether it can be altered all come
 * from an ICustomFolderView. That view is taken from the first child node added, through
 * ICustomFolderViewSupplier, and resets to undecided when the folder empties. Popup actions
 * create, alter, rename and remove folders, using the populate dialog creator and the child node
 * creator passed in at construction.
 */
package navigator;

import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.ErrorHandler;
import common.ObjectDataInterface;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class NavigatorTreeCustomFolderNode extends ObjectTreeNode implements ICustomFolderViewSupplier
{
	/**
	 * May be null, since the constructor does not check it; it is handed on to nested folders and
	 * to the create and alter actions.
	 */
	private NavigatorTreeCustomFolderPopulateDialogCreatorInterface populateDialogCreator;
	/**
	 * Never null after construction; it makes every child node, and folders created under this one
	 * share it.
	 */
	private NavigatorTreeNodeCreator childNodeCreator;

	/**
	 * Rules that vary with what kind of children a folder holds: the type given to the populate
	 * dialog, the details columns, whether Alter is offered, and which models may be dropped in.
	 */
	public interface ICustomFolderView
	{
		public int getTypeForPopulateCustomGroupDialog();
		public ContainerColumn[] getChildColumnsForDetailsView();
		public boolean canInvokeAlterDialogAgainst();
		public boolean canAcceptChildWithModelOfClass(Class modelClass);
	}

	/**
	 * The view of a folder whose content is not yet fixed: it accepts a child of any class and
	 * allows Alter.
	 */
	private static class UndecidedCustomFolderView implements ICustomFolderView
	{
		public boolean canInvokeAlterDialogAgainst() { return true; }
		public int getTypeForPopulateCustomGroupDialog()
		{
			return PopulateCustomGroupDialogInterface.ANY_TYPE;
		}

		public ContainerColumn[] getChildColumnsForDetailsView()
		{
			ContainerColumn [] columns = new ContainerColumn[1];
			columns[0] = new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME_1), NavObject.class);
			return columns;
		}

		public boolean canAcceptChildWithModelOfClass(Class nodeModelClass)
		{
			return true;
		}
	}

	/**
	 * The view a custom folder node offers to its parent, so a parent whose first child is a
	 * folder ends up holding only folders and loses Alter.
	 */
	private static class NestedCustomFolderView implements ICustomFolderView
	{
		public boolean canInvokeAlterDialogAgainst() { return false; }
		public int getTypeForPopulateCustomGroupDialog()
		{
			return 4;
		}

		public boolean canAcceptChildWithModelOfClass(Class nodeModelClass)
		{
			// Uses equals, so only the exact NavigatorTreeCustomFolder class matches and a
			// subclass is refused.
			return nodeModelClass.equals(NavigatorTreeCustomFolder.class);
		}

		public ContainerColumn[] getChildColumnsForDetailsView()
		{
			ContainerColumn [] columns = new ContainerColumn[1];
			columns[0] = new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME_1), NavObject.class);
			return columns;
		}

	}

	/**
	 * The view that applies to this folder's own children. It starts undecided and is fixed by the
	 * first child node made (at once for a folder restored with children).
	 */
	private ICustomFolderView currentCustomFolderView = new UndecidedCustomFolderView();
	/**
	 * The view this node offers to its parent folder; it is assigned only here and never replaced.
	 */
	private ICustomFolderView iCustomFolderView = new NestedCustomFolderView();

	/**
	 * The tree model and parent window are copied from the parent before any child node is made,
	 * because createChildObjectTreeNode passes getParentWindow() to the child node creator.
	 */
	public NavigatorTreeCustomFolderNode(ObjectTreeNode parent, NavigatorTreeCustomFolder customFolderNodeModelObject, NavigatorTreeNodeCreator customFolderNodeChildNodeCreator, final NavigatorTreeCustomFolderPopulateDialogCreatorInterface populateCustomGroupDialogCreator)
	{
		super(parent, customFolderNodeModelObject);
		if (parent != null)
		{
			setTreeModel(parent.getTreeModel());
			parentWindow = parent.parentWindow;
		}

		customFolderNodeModelObject.addChildrenObserver(this);
		if (customFolderNodeChildNodeCreator == null)
			throw new IllegalArgumentException("'customFolderNodeChildNodeCreator' cannot be null");
		this.childNodeCreator = customFolderNodeChildNodeCreator;
		this.populateDialogCreator = populateCustomGroupDialogCreator;

		setViewInfoProvider(new NavigatorTreeCustomFolderNode.CustomFolderNode_DefaultModelToNavigatorTreeNodeViewAdapter(this));
		// A folder restored with children makes their nodes now, which decides its view as
		// opening it would.
		if (customFolderNodeModelObject.getChildren(null, null).size() > 0)
			populate(null);
	}

	public NavigatorTreeCustomFolder getCustomFolderModel()
	{
		return getNavigatorTreeCustomFolder();
	}

	public String getClassNameOfChildModels()
	{
		return getCustomFolderModel().getClassNameOfChildModels();
	}

	public void setClassNameOfChildModels(String newClassNameOfChildModels)
	{
		getCustomFolderModel().setClassNameOfChildModels(newClassNameOfChildModels);
	}

	public ICustomFolderView getICustomFolderView() { return iCustomFolderView; }
	public ICustomFolderView getCurrentCustomFolderView() { return currentCustomFolderView; }

	// The 'type' of a custom folder may only change while the folder has no children.
	protected void setCurrentCustomFolderView(ICustomFolderView newCustomFolderView)
	{
		// In syncup and addNode the view is set before any child node is attached, so the count is
		// still zero there.
		if (getChildCount() != 0)
			throw new IllegalStateException("Can't change the 'type' of a custom folder unless folder has no children.  " + this +
				" folder has " + getChildCount() + " children.");

		this.currentCustomFolderView = newCustomFolderView;
	}

	protected ObjectTreeNode createChildObjectTreeNode(final NavTreeObject object)
	{
		// Every node the creator returns must implement ICustomFolderViewSupplier, because syncup
		// and addNode cast child nodes to it.
		return (ObjectTreeNode)(childNodeCreator.createNavigatorTreeNode(object, this, getParentWindow()));
	}

	/**
	 * The retryable argument is not used; the children come from the folder model, not from a
	 * query.
	 */
	public ObjectCollection getObjects(Retryable retryable)
	{
		NavTreeObject sample = null;
		ObjectCollection objectCollection = getNavigatorTreeCustomFolder().getChildren(null, null);
		// If the model has no children but this node still holds child nodes, the model is rebuilt
		// from those nodes. The collection fetched above is the model's own, so it is the one
		// refilled.
		if ((objectCollection == null || objectCollection.size() == 0) &&
				treeNodes != null && treeNodes.size() > 0)
		{
			synchModelChildrenWithMyChildren();
		}
        // The first child stands for the class of the whole collection; for example, a folder
        // whose first child is a folder reports NavigatorTreeCustomFolder's class name.
        if ( objectCollection.size() > 0 )
        {
        	sample = (NavTreeObject) objectCollection.getVectorContents().elementAt(0);
        }
		String className = "";
		if (sample != null)
			className = sample.getClass().getName();
		objectCollection.setClassname(className);
		// An empty folder has no sample class, so the profile key falls back to this node class's
		// name.
		if (sample == null)
			objectCollection.setProfileKey(this.getClass().getName());
		return objectCollection;
	}

	/**
	 * The old node and any filters are not used here. Each new model child just gets a freshly
	 * created node, in place of any node made by an event before this first populate.
	 */
	protected void copyFiltersFromOldModelsToNewModels_And_ReplaceViewNodes(ObjectTreeNode oldNode,
		Vector newTreeModelChildren)
	{
		// The node list is replaced with an empty one so that addNode's first call decides the
		// view from the first new child.
		setTreeNodes(new Vector());
		for (Iterator iterator = newTreeModelChildren.iterator(); iterator.hasNext();)
		{
			NavTreeObject newTreeModelChild = (NavTreeObject)iterator.next();
			addNode(createChildObjectTreeNode(newTreeModelChild));
		}
	}

	/**
	 * Returns the models in the same order as the nodes it makes; for the input [folder A, folder
	 * B] it builds two folder nodes and returns [A, B].
	 */
	protected Vector syncup(Vector treeNodesThatNeedModel)
    {
        Vector retval = new Vector();
        Vector treeModelObjects = new Vector();
        // reset the collection of nodes for this node
        setTreeNodes(null);
		// The nodes are cleared on the line before because setCurrentCustomFolderView refuses to
		// change the view while child nodes remain.
		setCurrentCustomFolderView(new UndecidedCustomFolderView());
        boolean customFolderViewDecided = false;
		for (Iterator treeNodesThatNeedModel_iterator = treeNodesThatNeedModel.iterator(); treeNodesThatNeedModel_iterator.hasNext();)
        {
            NavTreeObject item = (NavTreeObject) treeNodesThatNeedModel_iterator.next();
            ObjectTreeNode childNode = createChildObjectTreeNode(item);
            // Only the first item decides the view; later items do not change it, even if they are
            // of another kind.
            if (!customFolderViewDecided)
            {
				setCurrentCustomFolderView(((ICustomFolderViewSupplier)childNode).getICustomFolderView());
                customFolderViewDecided = true;
            }
			retval.add(childNode);
            treeModelObjects.addElement(item);
        }
		// add new list of nodes as children of this node
		setTreeNodes(retval);
        return treeModelObjects;
    }

	public void synchModelChildrenWithMyChildren()
	{
		if (countNestedCallsTo_synchModelChildrenWithMyChildren > 0)
			// Ignore nested calls so the model is not rebuilt again while a synch is in progress.
			return;
		countNestedCallsTo_synchModelChildrenWithMyChildren++;

		// The model is emptied first, then refilled from the current child nodes in their order,
		// so the model ends up with exactly those children.
		NavigatorTreeCustomFolder myTreeModel = getCustomFolderModel();
		myTreeModel.removeAllChildren();
		Iterator childNodeIterator = getChildIterator();
		while (childNodeIterator.hasNext())
		{
			NavigatorTreeNode childNode = (NavigatorTreeNode) childNodeIterator.next();
			// Rebuild the model's children from the models of the current child nodes.
			myTreeModel.addChild(childNode.getModel(), false);
		}

		// Dropping the counter back to zero lets the next top-level call run again.
		countNestedCallsTo_synchModelChildrenWithMyChildren--;
	}

	protected ObjectCollection translateChild_ModelObjects_To_DetailsViewObjects(ObjectCollection modelCustomFolderChildren)
	{
		return translateChild_ModelObjects_To_DetailsViewObjects__TemplateFunction(modelCustomFolderChildren);
	}

	protected ObjectDataInterface getChildModelToDetailsViewAdapter(NavTreeObject customFolderChildModelObject)
	{
		// A child folder shows itself; any other child model shows through the child adapter.
		if (customFolderChildModelObject instanceof NavigatorTreeCustomFolder)
			return (ObjectDataInterface)customFolderChildModelObject;
		else
			return new CustomFolderNodeChild_ModelToDetailsViewAdapter(customFolderChildModelObject);
	}

/**
 * Clears the nodes and the model together, then sets the current view directly, without the
 * child-count check, so the next child added decides the view again.
 */
public void removeAllModelChildren()
{
	if (treeNodes != null)
		treeNodes.removeAllElements();
	getCustomFolderModel().removeAllChildren();
	currentCustomFolderView = new UndecidedCustomFolderView();
	// The ICustomFolderView is intentionally left untouched here.
}

/**
 * The model child is removed before the node so that the count check below sees the folder after
 * the removal.
 */
public void removeNode(NavigatorTreeNode node)
{
	NavigatorTreeCustomFolder myTreeModel = getCustomFolderModel();
	if (myTreeModel != null)
	{
		myTreeModel.removeChild(node.getModel());
	}
	// The folder's remove fires event 2 at once, and update drops the child node on it, so the
	// count read here is already without the child: the view resets when this removal empties
	// the folder.
	if (getChildCount() == 0)
		currentCustomFolderView = new UndecidedCustomFolderView();
	super.removeNode(node);
	// Fires a structure change rooted at this folder so the tree redraws its remaining children.
	treeModel.fireTreeStructureChanged(this, treeModel.getPathToRoot(this, 0), null, null);
}

/**
 * True when no child class is recorded or the recorded class is the custom folder class; for
 * example, "" gives true, while any other class name gives false.
 */
protected boolean canContainChildCustomFolderNodes()
{
	String classNameOfChildModels = getClassNameOfChildModels();
	return
		classNameOfChildModels == null ||
		classNameOfChildModels.equals("") ||
		classNameOfChildModels.equals(NavigatorTreeCustomFolder.class.getName());
}

	/**
	 * Shows a child that is not a folder in this folder's details view: it offers no actions and
	 * has a single name column.
	 */
	private static class CustomFolderNodeChild_ModelToDetailsViewAdapter extends DefaultModelToDetailsViewAdapter
	{
		CustomFolderNodeChild_ModelToDetailsViewAdapter(NavTreeObject customFolderChildModel)
		{
			super(customFolderChildModel);
		}

		public ViewObjectAction[] getActions(Object notebook)
		{
			return new NavAction[0];
		}

		public Object getData(int column, Object locator)
		{
			// Every column gets the model object itself, which the NavObject-typed name column
			// displays.
			return getModel();
		}

	    public ViewObjectColumnSettings[] getColumnSettings(Object notebook)
	    {
			ContainerColumn columns []= new ContainerColumn[1];
			columns[0] =new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME_1), NavObject.class);
			ViewObjectColumnSettings result [] = new ViewObjectColumnSettings[columns.length];
			for ( int i = 0; i < columns.length; i++ )
			{
				result[i] = columns[i].getColumnSettings();
			}
			return result;
	    }

	}

	/**
	 * Supplies this folder node's look and popup menu in the tree.
	 */
	public static class CustomFolderNode_DefaultModelToNavigatorTreeNodeViewAdapter extends DefaultModelToNavigatorTreeNodeViewAdapter
	{
		private NavigatorTreeCustomFolderNode navigatorTreeCustomFolderNode;
		public NavigatorTreeCustomFolderNode getNavigatorTreeCustomFolderNode() { return navigatorTreeCustomFolderNode; }

		public CustomFolderNode_DefaultModelToNavigatorTreeNodeViewAdapter(NavigatorTreeCustomFolderNode node)
		{
			navigatorTreeCustomFolderNode = node;
		}

		/**
		 * The menu order is Create, Alter, Rename, Delete; for example, the root folder with a
		 * folder as its first child gets only Create and Rename, since the nested view blocks
		 * Alter and a parentless node cannot be removed.
		 */
		public NavAction[] getPopupActions()
		{
			ArrayList actions = new ArrayList();
			if (navigatorTreeCustomFolderNode.canContainChildCustomFolderNodes())
				actions.add(new CreateCustomFolderNodeNavAction(navigatorTreeCustomFolderNode));
			if (navigatorTreeCustomFolderNode.getCurrentCustomFolderView().canInvokeAlterDialogAgainst())
				actions.add(new AlterCustomFolderNodeNavAction(navigatorTreeCustomFolderNode));
			actions.add(new RenameCustomFolderNodeNavAction(navigatorTreeCustomFolderNode));
			if (navigatorTreeCustomFolderNode.canBeRemoved())
			{
				NavAction action = new RemoveChildNavAction(NvTrStringPool.get(NvTrStringPool.NVTR_DELETE_CUSTOM_FOLDER), navigatorTreeCustomFolderNode);
				action.setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_DELETE_CUSTOM_FOLDER));
				actions.add(action);
			}
			NavAction[] resultArray = new NavAction[actions.size()];
			for (int i = 0; i < actions.size(); i++)
			{
				resultArray[i] = (NavAction)actions.get(i);
			}
			return resultArray;

		}

		public Object getData(int column, Object locator)
		{
			return getModel();
		}

		/**
		 * Always false, so a folder keeps the look of an expandable node even when it is empty.
		 */
		public boolean isLeaf()
		{
			return false;
		}
	}

	/**
	 * Deletes a node from its parent folder after the user confirms.
	 */
	public static class RemoveChildNavAction extends NavAction
	{
		private NavigatorTreeNode nodeToRemove;

		public RemoveChildNavAction(String text, NavigatorTreeNode nodeToRemove)
		{
			super(text);
			this.nodeToRemove = nodeToRemove;
		}

		public void actionPerformed(ActionEvent event, NavObject context, NavObject[] selectedObjects, JFrame parentFrame)
		{
			ErrorHandler eh=new ErrorHandler();
			// The node is removed only when the answer is "OK_RETRY"; any other answer leaves the
			// tree unchanged.
			if (eh.doQuestion(parentFrame, parentFrame, 6L, NvTrStringPool.get(NvTrStringPool.NVTR_CONFIRM_REMOVE, nodeToRemove.toString())).equals("OK_RETRY")) {
				// The cast requires the node's parent to be a custom folder node.
				NavigatorTreeCustomFolderNode parentCustomFolderNode = (NavigatorTreeCustomFolderNode) nodeToRemove.getParent();
				parentCustomFolderNode.removeNode(nodeToRemove);
			}
		}
	}

	private static class RenameCustomFolderNodeNavAction extends NavAction
	{
		private NavigatorTreeCustomFolderNode customFolderNodeToModify;
		public RenameCustomFolderNodeNavAction(NavigatorTreeCustomFolderNode customFolderNode)
		{
			super(NvTrStringPool.get(NvTrStringPool.NVTR_RENAME_DOTS));
			this.setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_RENAME_DOTS));
			customFolderNodeToModify = customFolderNode;
		}
		public void actionPerformed(ActionEvent e, NavObject notebook, NavObject[] cns, JFrame frame)
		{
			// The dialog opens showing the folder's current name; when it is cancelled, nothing
			// changes.
			GenericRenameDialog d = new GenericRenameDialog(frame, customFolderNodeToModify.getCustomFolderModel().getName());
			if (d.isCancelled())
				return;

			customFolderNodeToModify.getCustomFolderModel().setName(d.getName());

			// Only this node's label changes, so a nodes-changed event on its path is enough.
			customFolderNodeToModify.getTreeModel().fireTreeNodesChanged(
				customFolderNodeToModify.getTreeModel().getTree(),
				customFolderNodeToModify.getTreeModel().getPathToRoot(
					customFolderNodeToModify, 0),
				null, null);
		}
	}

	/**
	 * Reopens the populate dialog on an existing folder and replaces its name and children with
	 * what the user picks.
	 */
	public static class AlterCustomFolderNodeNavAction extends NavAction
	{
		private NavigatorTreeCustomFolderNode customFolderNodeToModify;
		private NavigatorTreeCustomFolderPopulateDialogCreatorInterface populateCustomGroupDialogCreator;

		public AlterCustomFolderNodeNavAction(NavigatorTreeCustomFolderNode customFolderNodeToModify)
		{
			super(NvTrStringPool.get(NvTrStringPool.NVTR_ALTER_DOTS));
			this.setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_ALTER_DOTS));
			this.customFolderNodeToModify = customFolderNodeToModify;
			populateCustomGroupDialogCreator = this.customFolderNodeToModify.getPopulateDialogCreator();
		}

		public void actionPerformed(ActionEvent e, NavObject notebook, NavObject[] cns, JFrame frame)
		{
			// The folder is populated first so that getObjects below hands the dialog the folder's
			// current children.
			if (!customFolderNodeToModify.isPopulated())
			{
				customFolderNodeToModify.populate(null);
			}
			PopulateCustomGroupDialogInterface pcgdi =
				populateCustomGroupDialogCreator.constructPopulateCustomGroupDialog(frame,
					customFolderNodeToModify.toString(),
					customFolderNodeToModify.getCurrentCustomFolderView().getTypeForPopulateCustomGroupDialog(),
					customFolderNodeToModify.getObjects(null).getVectorContents());

			if (pcgdi.isCancelled())
				return;

			NavigatorTreeCustomFolder customFolderModel = customFolderNodeToModify.getCustomFolderModel();

			customFolderModel.setName(pcgdi.getName());

			// Upon entry, this customFolderModel already has a set of children that can be
			//	safely ignored.  It's time to reset the customFolderModel to only those children
			//	supplied from this newly shown dialog.
			customFolderNodeToModify.removeAllModelChildren();

 			Collection children = pcgdi.getObjects();
			if (children != null)
			{
				for (Iterator iterator = children.iterator(); iterator.hasNext();)
				{
					NavTreeObject newChildModelObject = (NavTreeObject)iterator.next();
					customFolderModel.addChild(newChildModelObject, false);
				}
			}

			customFolderNodeToModify.flushCache();

			// Makes the child nodes from the refilled model, which sets the view from the first of
			// them.
			customFolderNodeToModify.populate(null);

			final NavigatorTreeModel navigatorTreeModel = customFolderNodeToModify.getTreeModel();
			Object [] pathToRoot = navigatorTreeModel.getPathToRoot(customFolderNodeToModify, 0);
			// The folder is expanded and its structure event fired so the new children show at
			// once, and the repaint is queued to run after the current event.
			navigatorTreeModel.getTree().expandPath(new TreePath(pathToRoot));
			navigatorTreeModel.fireTreeStructureChanged(
					this,
					pathToRoot,
					null,
					null);

			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					navigatorTreeModel.getTree().repaint();
				}
			});
		}
	}

	/**
	 * Adds a new folder under this one, named and filled by the populate dialog.
	 */
	public static class CreateCustomFolderNodeNavAction extends NavAction
	{
		private NavigatorTreeCustomFolderNode navigatorTreeCustomFolderNode;
		private NavigatorTreeCustomFolderPopulateDialogCreatorInterface populateCustomGroupDialogCreator;

		public CreateCustomFolderNodeNavAction(NavigatorTreeCustomFolderNode customFolderNode)
		{
			super(NvTrStringPool.get(NvTrStringPool.NVTR_CREATE_FOLDER_DOTS));
			this.setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_CREATE_FOLDER_DOTS));
			navigatorTreeCustomFolderNode = customFolderNode;
			populateCustomGroupDialogCreator = navigatorTreeCustomFolderNode.getPopulateDialogCreator();
		}

		public void actionPerformed(ActionEvent e, NavObject notebook, NavObject[] cns, JFrame frame)
		{
			PopulateCustomGroupDialogInterface pcgdi =
				populateCustomGroupDialogCreator.constructPopulateCustomGroupDialog(frame);
			if (pcgdi.isCancelled())
				return;
			String newName = pcgdi.getName();
			NavigatorTreeCustomFolder newChildCustomFolderModelObject = new NavigatorTreeCustomFolder(newName);
			// The new model is added to this folder's model before its node is built, and stays
			// empty until its node exists, so the constructor's populate-on-restore step does not
			// run for it.
			navigatorTreeCustomFolderNode.getNavigatorTreeCustomFolder().addChild(newChildCustomFolderModelObject, false);
 			NavigatorTreeCustomFolderNode newChildCustomFolderNode =
				new NavigatorTreeCustomFolderNode(navigatorTreeCustomFolderNode,
					newChildCustomFolderModelObject,
					navigatorTreeCustomFolderNode.getChildNodeCreator(),
					navigatorTreeCustomFolderNode.getPopulateDialogCreator());
			// If this folder is still undecided, adding a folder node fixes its view to the nested
			// one, so it then accepts only folders.
			navigatorTreeCustomFolderNode.addNode(newChildCustomFolderNode);

			Collection children = pcgdi.getObjects();
			if (children != null)
			{
				for (Iterator iterator = children.iterator(); iterator.hasNext();)
				{
					NavTreeObject newChildModelObject = (NavTreeObject)iterator.next();
					newChildCustomFolderModelObject.addChild(newChildModelObject, false);
				}
			}
			// The new folder's nodes are made only now, after its model has been filled from the
			// dialog.
			newChildCustomFolderNode.populate(null);

			NavigatorTreeModel treeModel = navigatorTreeCustomFolderNode.getTreeModel();
			treeModel.fireTreeStructureChanged(
				this,
				treeModel.getPathToRoot(navigatorTreeCustomFolderNode, 0),
				null,
				null);
		}
	}

	public boolean 	canAcceptDraggedNode(NavigatorTreeNode potentialChildNode)
	{
		// A link counts as the object it links to.
		NavTreeObject model = potentialChildNode.getModel();
		if (model instanceof NavTreeObjectLink)
			model = ((NavTreeObjectLink)model).getLinkedObject();
		// A link whose linked object is null is refused.
		return model != null && currentCustomFolderView.canAcceptChildWithModelOfClass(model.getClass());
	}

	public NavigatorTreeCustomFolder getNavigatorTreeCustomFolder() { return (NavigatorTreeCustomFolder)getModel(); }

	public NavigatorTreeCustomFolder addCustomFolder( String name)
	{
		NavigatorTreeCustomFolder newFolder = new NavigatorTreeCustomFolder(name);
		// Returns the new model so the caller can fill it.
		getNavigatorTreeCustomFolder().addChild(newFolder);
		return newFolder;
	}

	protected String getInfoAreaText()
	{
		NavigatorTreeCustomFolder folderModel = getNavigatorTreeCustomFolder();
		// The info area shows the folder's full name rather than its short name.
		return folderModel.getFullName();
	}

	public ContainerColumn[] getChildColumnsForDetailsView()
	{
		return currentCustomFolderView.getChildColumnsForDetailsView();
	}

	public void addNode( NavigatorTreeNode newNode)
	{
		// Only the first node added to an undecided folder decides the view, and it does so before
		// super.addNode attaches the node, while the child count is still zero.
		if (currentCustomFolderView instanceof UndecidedCustomFolderView)
			setCurrentCustomFolderView(((ICustomFolderViewSupplier)newNode).getICustomFolderView());
		super.addNode(newNode);
	}

	public void adjustObjects(ObjectCollection objects)
	{
		// Stores the collection as given, into the inherited field.
		this.objects = objects;
	}

	/**
	 * The root folder has no parent folder to be removed from.
	 */
	public boolean canBeRemoved()
	{
		return getParent() != null;
	}

	public NavigatorTreeNodeCreator getChildNodeCreator() { return childNodeCreator; }

	public NavigatorTreeCustomFolderPopulateDialogCreatorInterface getPopulateDialogCreator() { return populateDialogCreator; }

	/**
	 * Nonzero while synchModelChildrenWithMyChildren is running; it is package-private and starts
	 * at zero.
	 */
	int countNestedCallsTo_synchModelChildrenWithMyChildren = 0;
}
