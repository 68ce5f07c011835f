package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.Retryable;

import common.ErrorHandler;

import java.awt.Window;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * A tree node used in the display tree for customized objects.
 * This class does not contain all of the information contained in
 * Folder.  It deals with only the minimum amount of information necessary
 * to get the navigator to function and defers to database specific classes
 * the details.
 **/
public class CustomTreeNode extends NavigatorTreeNode
{

   /** A dummy collection that gets returned if nothing else can be found */
   private static GenericObjectCollection emptyCollection = new GenericObjectCollection(new Vector(),new Context());

   /** Is this node in the display dynamically, i.e. was it added by the
    * user and not in the serialized file */
   boolean isDynamic = false;
   /**
    * Set by flushCache and cleared by populate; while set, the next populate reloads the children
    * instead of reusing them.
    */
   boolean pendingCacheFlush = false;
   boolean isPopulated = false;
   JFrame customNavigator = null;
   /**
    * The node this one replaced during a reload; its children supply prefilter criteria to the new
    * children in populate.
    */
   CustomTreeNode oldTreeNode = null;
   protected Window parentWindow = null;


   /**
    * Constructs a new tree node that keeps a reference
    * to the parent and old tree nodes.
    **/
   public CustomTreeNode(CustomTreeNode parent, NavTreeObject model
                       , NavigatorTreeModel treeModel
                       , CustomTreeNode older
                       , Window parentWindow)
   {
      this(parent,model,treeModel,parentWindow);

      // Make sure that the old node does not point to me.
      older.oldTreeNode = null;
      this.oldTreeNode = older;

   }


   /**
    * Constructs a new tree node and registers it as an observer of its model.
    **/
   public CustomTreeNode(CustomTreeNode parent, NavTreeObject model, NavigatorTreeModel treeModel, Window parentWindow)
   {

      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "CustomTreeNode(CustomTreeNode parent, NavTreeObject model, NavigatorTreeModel treeModel, Window parentWindow)", new Object[] {parent, model, treeModel, parentWindow}) : null;
      CommonTrace.write(tr, "  parent="+parent);
      CommonTrace.write(tr, "  model="+model);
      CommonTrace.write(tr, "  treeModel="+treeModel);

      this.parent = parent;
      setModel( model);
      this.treeModel = treeModel;
      this.parentWindow = parentWindow;
      ((java.util.Observable) getModel()).addObserver(this);

      CommonTrace.exit(tr);
   }


   /**
    * Constructs a new tree node for the specified parent
    * and model.
    **/
   public CustomTreeNode(CustomTreeNode parent
                       , NavTreeObject model
                       , NavigatorTreeModel treeModel)
   {
      this(parent,model,treeModel, null);
   }

   /** Constructs a new tree node for the specified parent
    * and model.
    **/
   public CustomTreeNode(CustomTreeNode parent, NavTreeObject model)
   {
      this(parent,model,null);
   }

   /**
    * Adds a child collection.
    * @param collection The collection to add
    **/
   public void addChild(ObjectCollection collection)
   {
      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "addChild(ObjectCollection collection)", new Object[] {collection}) : null;
      CommonTrace.write(tr, "this custom tree node="+this);
      CommonTrace.write(tr, "collection to add="+collection.getName());
      CommonTrace.write(tr, "class name of the collection="+collection.getClassName());

      // The first added child creates the collection and an empty treeNodes list together, so
      // treeNodes is never null once objects is set.
      if (objects == null)
      {
         objects = new GenericObjectCollection(new Vector(),new Context());
         objects.addObserver(this);
         treeNodes = new Vector();
      }
      objects.add(collection);
      CommonTrace.exit(tr);
   }


   /** Returns the children of this object collection, populating them
    * first. An empty collection is returned if there are none.*/
   public ObjectCollection getObjects(Retryable retryable)
   {
      populate(retryable);
      if (objects == null)
         return emptyCollection;
      return objects;
   }


   public boolean isPopulated()
   {
      return isPopulated;
   }


   /** Loads the children of the model, or reloads and syncs them up
    * with the existing tree nodes when a cache flush is pending.
    **/
   public boolean populate(Retryable retryable)
   {
      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "populate(Retryable retry)", new Object[] {retryable}) : null;
      CommonTrace.write(tr, "Custom tree node to be populated="+this);

      if (getModel()instanceof ObjectCollection)
      {
         // The first load happens when no children exist yet, or when a flush is pending on a leaf
         // model; a leaf never reaches the reload branch below.
         if (objects == null || pendingCacheFlush && getModel().isLeaf())
         {
            ObjectCollection newObjects = ((ObjectCollection) getModel()).getChildren(null, retryable);
            if (newObjects != null)
            {
               setParent(newObjects, getModel());
               Context context = (Context)newObjects.getContext();
               if (context != null)
               {
                  if (context.hasError())
                     ErrorHandler.handleError(parentWindow, newObjects.getContext());
               }
               objects = newObjects;
               // The new child nodes are built from the matching children of oldTreeNode by full
               // name, so prefilter criteria from the replaced node carry over.
               syncupFilters(oldTreeNode, newObjects.getObjects());
               CommonTrace.write(tr, "populating "+getModel().getName());
               objects.addObserver(this);
            }
         }
         else if (objects != null && pendingCacheFlush && getModel() instanceof ObjectCollection
            && !getModel().isLeaf()
            && !((ObjectCollection) getModel()).getPrototype().getClass().getName().equals("db2_390.CustomCollection"))
         {
            // reload the children with a cache flush
            ObjectCollection newObjects  = ((ObjectCollection) getModel()).getChildren(null, retryable,true);
            if (newObjects!=null)
            {
               setParent(newObjects, getModel());
               if (newObjects.getContext().hasError())
                  ErrorHandler.handleError(parentWindow, newObjects.getContext());
               // The collection contents are replaced by the list syncup returns, which also
               // rebuilds treeNodes, so the two stay in the same order.
               newObjects.setVectorContents(syncup(newObjects.getObjects()));
               objects = newObjects;
               objects.addObserver(this);
               CommonTrace.write(tr, "refreshing w/ cache flush and sync: "+getModel().getName());
            }
         }
      }
      // Cleared on every call, even when the model is not an ObjectCollection or getChildren
      // returned null, so a failed reload is not retried until flushCache is called again.
      pendingCacheFlush = false;
      isPopulated = true;
      // NavTree expands the node it populated for an expand when it hears this.
      if (propertySupport != null)
         propertySupport.firePropertyChange(POPULATE_DONE, null, objects);
      return CommonTrace.exit(tr, true);
   }

   /**
    * Rebuilds every child node from objects and marks each as dynamic, so none of them keeps state
    * from earlier nodes; flushCache is not used.
    */
   private void createTreeNodes(boolean flushCache)
   {
      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "createTreeNodes(boolean flushCache)", new Object[] {new Boolean(flushCache)}) : null;

      if (getModel().isLeaf() == false)
      {
         Vector newObj = objects.getObjects();

         CommonTrace.write(tr, "Adding tree nodes...");
         CommonTrace.write(tr, "  Number of customized tree nodes to add = "+newObj.size());
         treeNodes = new Vector();
         for (int i = 0; i < newObj.size(); i++)
         {
            CustomTreeNode newNode =
                new CustomTreeNode(this, (NavTreeObject) newObj.elementAt(i), treeModel, parentWindow);
            newNode.setDynamic(true);
            treeNodes.addElement(newNode);
         }
      }
      CommonTrace.exit(tr);
   }


   /**
    * Instructs the tree node to flush any cached information
    **/
   public void flushCache()
   {
      // The flag is only recorded here and propagated to all child nodes; the actual reload waits
      // until populate runs.
      pendingCacheFlush = true;
      if (treeNodes != null)
      {
         for (int i=0;i<treeNodes.size();i++)
         {
            ((CustomTreeNode)treeNodes.elementAt(i)).flushCache();
         }
      }
   }


   /**
    * Updates the child tree nodes when the observed collection changes.
    * @param obj The observed object.
    * @param arg The collection event or command.
    **/
   public void update(java.util.Observable obj, Object arg)
   {
   CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "update(Observable o, Object arg)", new Object[] {obj, arg}) : null;

      // Event codes handled: 1 appends a child node, 2 removes the node whose model is the event
      // argument, 4 refreshes this node, 5 removes this node from its parent, and 7 inserts a
      // child at the event index.
      if (arg instanceof ObjectCollectionEvent)
      {
         ObjectCollectionEvent ev = (ObjectCollectionEvent) arg;
         CustomTreeNode newNode;
         CommonTrace.write(tr, "  event type is "+ev.getEventType() );
         switch (ev.getEventType())
         {
            case 1 :
               if (isLeaf() == false)
               {
                  CommonTrace.write(tr, "  Add a customized tree node.");
                  newNode = new CustomTreeNode(this, (NavTreeObject) ev.getArg(), treeModel, parentWindow);
                  treeNodes.addElement(newNode);
                  ((java.util.Observable) ev.getArg()).addObserver(newNode);
               }
               break;
            case 2 :
               if (isLeaf() == false)
               {
                  // After removeElementAt the next element shifts into index i and is not checked,
                  // so only the first of two adjacent matches is removed.
                  for (int i = 0; i < treeNodes.size(); i++)
                  {
                     CustomTreeNode tn = (CustomTreeNode) treeNodes.elementAt(i);
                     if (ev.getArg() == tn.getModel())
                     {
                        tn.removeAllChildren();
                        treeNodes.removeElementAt(i);
                     }
                  }
               }
               break;
            case 4 :
               treeModel.update(this,null);
               break;
            case 5 :
               parent.removeNode(this);
               break;
            case 7 :
               if (isLeaf() == false)
               {
                  CommonTrace.write(tr, "  Insert a customized tree node.");
                  newNode = new CustomTreeNode(this, (NavTreeObject) ev.getArg(), treeModel, parentWindow);
                  treeNodes.insertElementAt(newNode, ev.getIndex());
                  ((java.util.Observable) ev.getArg()).addObserver(newNode);
               }
               break;
            default :
         }
         // The tree model is told about every collection event, including types that change
         // nothing here.
         treeModel.update(this, arg);
      }
      else if (arg instanceof String)
      {
         String cmd = (String) arg;
         if (cmd.equals("CLEARCACHE"))
         {
            // Collapsing first keeps the view from showing children that are about to be reloaded.
            treeModel.collapsePath(this);
            if (treeNodes!=null)
            {
               for (int i=0;i<treeNodes.size();i++)
               {
                  ((CustomTreeNode)treeNodes.elementAt(i)).flushCache();
               }
            }
         }
      }
      CommonTrace.exit(tr);
   }


   /**
    * Gets the popup actions associated with this node
    */
   public Vector getPopupActions()
   {
      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "getPopupActions()") : null;
      CommonTrace.write(tr, "  model="+getModel());

      NavAction[] a = getModel().getPopupActions();

      CommonTrace.write(tr, "  custom="+getModel().getCustom());
      CommonTrace.write(tr, "  scope="+getModel().getScope());
      CommonTrace.write(tr, "  name="+getModel().getName());
      CommonTrace.write(tr, "  fullname="+getModel().getFullName());

      if (a == null)
         return (Vector)CommonTrace.exit(tr, null);

      Vector actions = new Vector(a.length);

      for (int i = 0; i < a.length; i++)
         actions.addElement(a[i]);

      // The add-folder action is offered on non-leaf nodes whose custom flags have bit 0x1 clear,
      // or on any node with bit 0x100 set; the model must implement CustomInterface.
      if (isLeaf() == false && (getModel().getCustom() & 1) == 0
         || (getModel().getCustom() & 0x100) != 0)
         {
         CustomAddFolderAction caf = ((CustomInterface)getModel()).getAddFolderAction();
         caf.setCustomTreeNode(this);
         if (customNavigator!=null)
         {
            caf.setFrame(customNavigator);
         }
         actions.addElement(caf);
      }
      return (Vector)CommonTrace.exit(tr, actions);
   }


   /**
    * Sets whether or not the navigator tree node is added dynamically by the
    * user or not.
    * @param newDynamic whether the navigator tree node should be serialized
    **/
   public void setDynamic(boolean newDynamic)
   {
      isDynamic = newDynamic;
   }


   /**
    * @return boolean whether the navigator tree node should be serialized
    **/
   public boolean getDynamic()
   {
      return isDynamic;
   }

   /**
    * recursively called to get a serializable object for every node in the
    * given tree
    * @param sObj the passed in serializable object is where the children will
    * be added
    */
   public void getSerializableChildObjects(CustomTreeSerializableObject sObj)
   {
      CommonTrace tr = CommonTrace.isTrace() ? CommonTrace.create("navigator", "CustomTreeNode", this, "getSerializableChildObjects(CustomTreeSerializableObject sObj)", new Object[] {sObj}) : null;

      Vector v = new Vector();
      if (objects != null)
      {
         v = objects.getObjects();
      }
      // Children are read by index from objects in the same order as the child nodes, so both
      // lists must have the same length or elementAt throws.
      int theCount = getChildCount();
      CommonTrace.write(tr, "Number of children="+theCount);
      for (int i = 0; i < theCount; i++)
      {
         CustomTreeSerializableObject serObj = new CustomTreeSerializableObject();
         NavObject menuObj = (NavObject) v.elementAt(i);
         serObj.setFolderName(menuObj.getName());
         if (menuObj instanceof ObjectCollection)
         {
            serObj.setClassName(((ObjectCollection) menuObj).getClassName());
         }
         else
         {
            serObj.setClassName(menuObj.getClass().getName());
         }

         serObj.setCriteria(menuObj.getPrefilterCriteria());
         if (menuObj instanceof ObjectCollection)
         {
            serObj.setObjectStateFilter(((ObjectCollection) menuObj).getObjectState());
         }
         serObj.setCustom(menuObj.getCustom());
         CustomTreeNode theChild = (CustomTreeNode) getChild(i);
         serObj.setDynamic(theChild.getDynamic());
         CommonTrace.write(tr, "  folder name="+serObj.getFolderName());
         CommonTrace.write(tr, "  class name="+serObj.getClassName());
         CommonTrace.write(tr, "  custom="+serObj.getCustom());
         CommonTrace.write(tr, "  isDynamic="+serObj.getDynamic());
         CommonTrace.write(tr, "----------------------------------------");

         if (theChild.getChildCount() > 0)
         {
            theChild.getSerializableChildObjects(serObj);
         }
         sObj.addChild(serObj);
      }
      CommonTrace.exit(tr);
   }


   /**
    * Sets the parent of the objects.
    * @param newObjects The objects whose parents are to be set.
    * @param nto The parent of the object.
    **/
   private void setParent(ObjectCollection newObjects, NavTreeObject nto)
   {
      Vector newObj = newObjects.getObjects();
      for (int i = 0; i < newObj.size(); i++)
      {
         NavTreeObject obj = (NavTreeObject)newObj.elementAt(i);
         obj.setParentTreeObject(nto);
      }
   }

   /**
    * Builds new child nodes for newObj, matching old nodes by simple name. A matched node keeps
    * its prefilter criteria, and a matched static node also keeps its own children and collection.
    * Returns the objects in the new order, and treeNodes must not be null when this is called.
    */
   private Vector syncup(Vector newObj)
   {
      CustomTreeNode newNode;
      CustomTreeNode oldNode;
      Hashtable oldTreeNodes;
      if (treeNodes.size() > 0)
         oldTreeNodes = new Hashtable(treeNodes.size());
      else
         oldTreeNodes = new Hashtable();
      Vector newTreeNodes = new Vector();
      Vector newObjects = new Vector();

      for (int i = 0; i < treeNodes.size(); i++)
      {
         oldNode = (CustomTreeNode) treeNodes.elementAt(i);
         NavObject oldNodeModel = oldNode.getModel();
         // When two old nodes share a name, the later one replaces the earlier in the table.
         oldTreeNodes.put(oldNodeModel.getName(),treeNodes.elementAt(i));
      }

      for (int i = 0; i < newObj.size(); i++)
      {

         NavObject newModel = (NavObject) newObj.elementAt(i);
         if (oldTreeNodes.containsKey(newModel.getName()))
         {
            oldNode = (CustomTreeNode) oldTreeNodes.get(newModel.getName());
            ((NavTreeObject) newModel).setPrefilterCriteria(oldNode.getModel().getPrefilterCriteria());
            if (getModel().isLeaf() == false)
            {
               newNode = new CustomTreeNode(this, (NavTreeObject) newModel, treeModel, oldNode, parentWindow);
               newTreeNodes.addElement(newNode);
               if (!oldNode.isDynamic)
               {
                  newNode.treeNodes = oldNode.treeNodes;
                  newNode.objects = oldNode.objects;
                  newNode.isDynamic = false;
                  // If there are tree nodes under this one and this is now a static node we will fix the inner
                  // nodes
                  if (newNode.treeNodes != null)
                  {
                     for (int x = 0; x < newNode.treeNodes.size(); x++)
                     {
                        ((CustomTreeNode) newNode.treeNodes.elementAt(x)).parent = newNode;
                     }
                  }
               }
            }
            newObjects.addElement(newModel);
         }
         else
         {
            if (getModel().isLeaf() == false)
            {
               newNode =
                  new CustomTreeNode(this, (NavTreeObject) newObj.elementAt(i), treeModel, parentWindow);
               newTreeNodes.addElement(newNode);
            }
            newObjects.addElement(newObj.elementAt(i));
         }
      }
      treeNodes = newTreeNodes;
      return newObjects;
   }


   public void setCustomNavigator(JFrame aNav)
   {
      customNavigator = aNav;
   }

   public void removeAllChildren()
   {
      if (null != treeNodes)
      {
         // Runs from the end so that removing an element does not shift the elements not yet
         // visited.
         for (int i = treeNodes.size() - 1; i >= 0; i--)
         {
            ((CustomTreeNode) treeNodes.elementAt(i)).removeAllChildren();
            treeNodes.removeElementAt(i);
         }
      }
   }

   //-----------------------------------------------------------------
   // Synchronizes nodes between two different trees.
   //-----------------------------------------------------------------
   private void syncupFilters(CustomTreeNode aTreeNode, Vector nodeValues)
   {
      Hashtable oldItems = null;
      treeNodes = new Vector();

      Vector items = aTreeNode == null ? null : aTreeNode.treeNodes;

      // index the old tree nodes by full name
      if (null != items)
      {
         oldItems = new Hashtable();
         for (int i=0; i< items.size(); i++)
         {
            CustomTreeNode aOld = (CustomTreeNode)items.elementAt(i);
            oldItems.put(aOld.getModel().getFullName(), aOld);
         }
      }

      for (int i = 0; i < nodeValues.size(); i++)
      {
         NavTreeObject newValue = (NavTreeObject) nodeValues.elementAt(i);
         if (null != oldItems && oldItems.containsKey(newValue.getFullName()))
         {
            CustomTreeNode oldChild = (CustomTreeNode)oldItems.get(newValue.getFullName());
            // set the prefilter criteria
            newValue.setPrefilterCriteria( oldChild.getModel().getPrefilterCriteria());
            if (getModel().isLeaf() == false)
               treeNodes.addElement(new CustomTreeNode(this, newValue, treeModel, oldChild, parentWindow));
         }
         else if (getModel().isLeaf() == false)
            treeNodes.addElement(new CustomTreeNode(this, newValue, treeModel, parentWindow));
      }
   }

}
