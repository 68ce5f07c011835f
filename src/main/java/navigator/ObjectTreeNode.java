/*
 * Wraps a NavTreeObject model as a navigation tree node and observes both the model and the
 * ObjectCollection of its children. The children are loaded lazily through populate(). That call
 * fetches from the view info provider, passes the result through PluginRepository.updateChildren
 * and filterChildren, points each child back at the parent model, and rebuilds the treeNodes
 * vector of child nodes. While rebuilding, it reuses the prefilter criteria of earlier child nodes
 * matched by name. flushCache() only marks nodes, recursively, so that the next getObjects()
 * refetches. update() turns collection events and string commands into changes to treeNodes and
 * forwards them to the tree model. The node also acts as a Transferable that carries itself.
 */
package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.conn.Retryable;

import common.ErrorHandler;

import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

/**
 * ObjectTreeNode represents a standard tree node in the navigation tree.
 */
public class ObjectTreeNode
  extends NavigatorTreeNode
  implements Transferable
{
  /**
   * Set by flushCache() and cleared by populate(). While it is true, getObjects() refetches and
   * isPopulated() reports false.
   */
  boolean pendingCacheFlush = false;
  /**
   * The node this one replaced. On the first populate, its children's prefilter criteria are
   * copied onto the new children. populate() clears it afterwards.
   */
  ObjectTreeNode oldTreeNode = null;
  
  protected Window parentWindow = null;

  Window getParentWindow()
  { return parentWindow; }

  public ObjectTreeNode(ObjectTreeNode parentTreeNode,
                        NavTreeObject model,
                        NavigatorTreeModel treeModel,
                        ObjectTreeNode oldTreeNode,
                        Window parentWindow)
  {
    this(parentTreeNode, model, treeModel, parentWindow);
    // Breaks the predecessor's own back link, so a node keeps at most one earlier generation alive
    // instead of a growing chain.
    if (oldTreeNode != null)
      oldTreeNode.oldTreeNode = null;
    this.oldTreeNode = oldTreeNode;
  }

  public ObjectTreeNode(ObjectTreeNode parent, SerializableCustomTreeNode info)
  {
    // With no model, no observer is registered. The node starts out with only the cached
    // serialized info.
    this(parent, null, null);
    setCachedSerializedCustomTreeNode(info);
  }
  public ObjectTreeNode(ObjectTreeNode parent, NavTreeObject model)
  { this(parent, model, null); }

  public ObjectTreeNode(ObjectTreeNode parent, NavTreeObject model,
                        NavigatorTreeModel treeModel)
  { this(parent, model, treeModel, null); }

  public ObjectTreeNode(ObjectTreeNode parentTreeNode,
                        NavTreeObject model,
                        NavigatorTreeModel treeModel,
                        Window parentWindow)
  {
    super();
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this,
          "ObjectTreeNode(ObjectTreeNode parent, NavTreeObject model, NavigatorTreeModel treeModel, Window parentWindow)",
          new Object[]{parentTreeNode, model, treeModel, parentWindow});
    this.parent = parentTreeNode;
    setModel( model );
    this.treeModel = treeModel;
    this.parentWindow = parentWindow;
    // The model must also be an Observable, or the cast throws ClassCastException. Without this
    // registration, changes to the model would never reach update().
    if ( model != null )
    ((Observable)model).addObserver(this);
    CommonTrace.exit(trace);
  }


  /**
   * Populates this treeNode if needed, and returns its objects.
   */
  public ObjectCollection getObjects(Retryable retry)
  {
    // A node that was never loaded and a node marked by flushCache() both go through populate()
    // before the collection is returned.
    if (objects == null || pendingCacheFlush) {
      populate(retry);
    }
    return objects;
  }

  public boolean isPopulated()
  {
    return (objects != null && !pendingCacheFlush && !isPopulating);
  }

  public boolean populate(Retryable helper)
  {
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this, "populate(Retryable retry)",
          new Object[]{helper});

    NavTreeObject parentObj = getModel();
    // populate() only works when beginPopulate() returns true, and it then pairs that call with
    // endPopulate(). When it returns false, nothing is fetched and the method reports false.
    boolean needsToBePopulated = beginPopulate();

    if (needsToBePopulated) {      
      // A full rebuild happens when no collection exists yet, or when a leaf has a pending flush.
      // A leaf has no child nodes to preserve, so it can skip the sync path below.
      if (objects == null || (objects != null && pendingCacheFlush && isLeaf())) 
      {
        // The pending flag is passed through so the provider can tell a refresh from a first load.
        objects = getViewInfoProvider().getChildren( null, helper, pendingCacheFlush);

        objects = PluginRepository.updateChildren(objects, parentObj);

        objects = filterChildren( objects );
        setParent( objects, parentObj );
        // Errors are reported to the user, but the collection is still kept and wired up.
        if ( objects.getContext().hasError() )
          ErrorHandler.handleError(parentWindow, objects.getContext());

        // Creates the child nodes. Where a new child's full name matches a child of oldTreeNode,
        // that old child's prefilter criteria are reused.
        copyFiltersFromOldModelsToNewModels_And_ReplaceViewNodes( oldTreeNode, objects.getVectorContents() );
        objects.addObserver(this);
      } else if (objects != null && pendingCacheFlush) {
        ObjectCollection tmpObjects = getViewInfoProvider().getChildren( null, helper, pendingCacheFlush);

        tmpObjects = PluginRepository.updateChildren(tmpObjects, parentObj);

        tmpObjects = filterChildren( tmpObjects );

        Vector v = tmpObjects.getObjects();

        // syncup must be before assigning to objects in case of expandPath() called
        // to avoid treeNodes == null.
        
        if ( !tmpObjects.getContext().hasError() ) {
          tmpObjects.setVectorContents( syncup(v) );
          objects = tmpObjects;
        } else {
          // On a fetch error, syncing against an empty vector discards every child node and leaves
          // the collection empty before the error is shown.
          tmpObjects.setVectorContents( syncup( new Vector() ) );
          objects = tmpObjects;                                                                
          ErrorHandler.handleError(parentWindow, objects.getContext());
        }
        setParent( objects, parentObj );
        objects.addObserver(this);
      }
      pendingCacheFlush = false;

      endPopulate();
                                    
      // Listeners receive the newly installed collection as the new value of POPULATE_DONE.
      if (propertySupport != null && 
          propertySupport.hasListeners(POPULATE_DONE))
        propertySupport.firePropertyChange(POPULATE_DONE, null, objects);            
    }  
    
    // Cleared whether or not a populate ran, so the predecessor is used at most once.
    oldTreeNode = null;
    
    return CommonTrace.exit(trace, needsToBePopulated);
  }

  public void flushCache() {
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this, "flushCache()");

    // Marks this node and, recursively, every existing child node, without fetching anything. The
    // reload happens on the next getObjects() or populate().
    if (beginPopulate()) {
      pendingCacheFlush = true;

      Object tmpModel = getModel();
      // Models that support it are told to refresh as well, so their own child loading skips any
      // stale cache.
      if (tmpModel instanceof IMustRefreshOnNextLoadChildren)
        ((IMustRefreshOnNextLoadChildren) tmpModel).setMustRefreshOnNextLoadChildren(true);

      if (treeNodes != null) {
        for (int i = 0; i < treeNodes.size(); ++i)
          ((ObjectTreeNode) treeNodes.elementAt(i)).flushCache();
      }
      endPopulate();
    }
    CommonTrace.exit(trace);
  }

  // override in subclasses to create the correct kind of child
  protected ObjectTreeNode createChildObjectTreeNode( NavTreeObject newChildModel )
  {
    // Used when event type 1 adds a child, so a subclass that overrides this controls what kind of
    // node is added.
    return new ObjectTreeNode(this, newChildModel, getTreeModel(), getParentWindow());
  }

//********************************************************************
//  Observer for ObjectCollection and this buddy node.
//********************************************************************

  public void update( Observable observable, Object arg)
  {
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this, "update(Observable o, Object arg)",
          new Object[]{observable, arg});

    if (arg instanceof ObjectCollectionEvent)
    {
      ObjectCollectionEvent evt = (ObjectCollectionEvent)arg;
      CommonTrace.write(trace, "event type = " + evt.getEventType());

      // Event types handled here: 1 appends a node for the event's object, 2 removes nodes whose
      // model is that exact object, 7 inserts at the event's index, 8 swaps the model of the node
      // at that index, and 9 flushes. Every event, including unhandled types, is then forwarded to
      // treeModel.
      switch (evt.getEventType())
      {
        case 1:
          if (!isLeaf())
          {
            addNode(createChildObjectTreeNode((NavTreeObject)evt.getArg()));
          }
          break;

        case 2:
          if (!isLeaf())
          {
            if ( treeNodes != null )
            {
              for (int i=0; i<treeNodes.size();i++)
              {
                ObjectTreeNode tmp = (ObjectTreeNode)treeNodes.elementAt(i);
                // The match uses reference identity, not equals(), so only the exact model
                // instance is removed.
                if (evt.getArg() == tmp.getModel())
                {
                  tmp.removeAllChildren();
                  ((NavigatorTreeNode)treeNodes.get(i)).removePermanentIDEventListener();
                  treeNodes.removeElementAt(i);
                }
              }
            }
          }
          break;

        case 7:
          if (!isLeaf())
          {
            ObjectTreeNode newTreeNode = new ObjectTreeNode(this, (NavTreeObject)evt.getArg(), treeModel, parentWindow);
            // treeNodes must already exist, and the index must lie between 0 and its size, or
            // Vector throws.
            treeNodes.insertElementAt(newTreeNode, evt.getIndex());
          }
          break;
          
        case 8:
          if (!isLeaf())
          {
            ObjectTreeNode existingNode = (ObjectTreeNode) treeNodes.elementAt(evt.getIndex());
            existingNode.setModel((NavTreeObject)evt.getArg());
          }
          break;
          
        case 9:
          flushCache();
          break;
            
      }
            
      treeModel.update(this, arg);
    }
    else if (arg instanceof String)
    {
      // Collapses the node and flushes the whole subtree. Setting objects to null then makes the
      // next populate take the full-rebuild branch.
      if (((String)arg).equals("CLEARCACHE_REMOVE_CHILDREN"))
      {
        treeModel.collapsePath(this,true);
        if (treeNodes != null)
        {
          for (int i=0;i<treeNodes.size();i++)
            ((ObjectTreeNode)treeNodes.elementAt(i)).flushCache();
        }
        
        flushCache();
        
          // GC Object Collection.  The tree node will populate itself when needed
        objects = null;
      }
      else if (((String)arg).equals("CLEARCACHE"))
      {
        // Unlike the command above, this one flushes only the children. This node keeps its
        // collection and its pending flag.
        treeModel.collapsePath(this);
        if (treeNodes != null)
        {
          for (int i=0;i<treeNodes.size();i++)
            ((ObjectTreeNode)treeNodes.elementAt(i)).flushCache();
        }
      }
      else if (((String)arg).equals("UPDATE"))
      {
        // Reported to the tree model as an event of type 3 carrying the observable that changed.
        if (treeModel != null)
          treeModel.update(this, new ObjectCollectionEvent(this, 3, observable));
      }
      else if (((String)arg).equals("CLEAR"))
      {
        // Rebuilds the child nodes from the current objects before listeners are told, through
        // event type 2, that children changed.
        if (objects != null)
          syncup(objects.getObjects());
        
          treeModel.update(this, new ObjectCollectionEvent(this, 2, observable));
      }
    }

    CommonTrace.exit(trace);
  }

  public void expandPath()
  {
    treeModel.expandPath(this);
  }


  public void removeAllChildren() {
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this, "removeAllChildren()");

    if (treeNodes != null) {
      // walk backwards so that removing an element does not skip the next one
      for (int i = treeNodes.size() - 1; i >= 0; --i) {
        ( (ObjectTreeNode) treeNodes.elementAt(i)).removeAllChildren();
        treeNodes.removeElementAt(i);
      }
    }
    CommonTrace.exit(trace);
  }

//********************************************************************
//  Helper methods for ObjectTreeNode usage.
//********************************************************************

  public Vector getPopupActions()
  {
    CommonTrace trace = null;
    if (CommonTrace.isTrace())
      trace = CommonTrace.create("navigator", "ObjectTreeNode", this, "getPopupActions()");

    // The Vector has the same order as the provider's array. When the provider returns null, null
    // is passed back instead of an empty Vector.
    NavAction[] actions = getViewInfoProvider().getPopupActions();

    Vector ret = null;

    if ( actions != null )
    {
      ret = new Vector( actions.length );

      for ( int i = 0 ; i < actions.length ; ++i )
        ret.addElement( actions[ i ] );
    }

    return (Vector) CommonTrace.exit(trace, ret);
  }

  private void setParent( ObjectCollection objects,
                          NavTreeObject parent ) {

    Vector vec = objects.getObjects();
    // Each object must be a NavTreeObject, or the cast fails.
    for ( int i = 0; i < vec.size(); ++i ) {
      ( (NavTreeObject) vec.elementAt(i)).setParentTreeObject(parent);
    }
  }

  /**
   * Rebuilds treeNodes from vec and matches old nodes by getName(). For example, with existing
   * nodes for A and B and vec holding A and C, A gets a new node linked to the old A with its
   * prefilter criteria, C gets a fresh node, and B is dropped. treeNodes must be non-null. A null
   * name throws from Hashtable. When names are duplicated, the later node wins.
   */
  protected Vector syncup( Vector vec )
  {
     
     Hashtable hTable = new Hashtable();
     Vector treeNodeVector = new Vector();
     Vector newVector = new Vector();

     for(int i=0; i < treeNodes.size(); i++)
     {
        hTable.put(((NavObject)( (ObjectTreeNode) treeNodes.elementAt(i)).getModel()).getName(), treeNodes.elementAt(i));
     }
     
     for (int i=0; i < vec.size(); i++)
     {  
        NavObject tmp =(NavObject) vec.elementAt(i);
        
        if (hTable.containsKey(tmp.getName()))
        {
          ObjectTreeNode tmpTreeNode = (ObjectTreeNode) hTable.get(tmp.getName());
          
          ((NavTreeObject)tmp).setPrefilterCriteria(tmpTreeNode.getViewInfoProvider().getPrefilterCriteria());
          // Leaves get an empty treeNodes. Their model objects are still kept in the returned
          // vector.
          if (!isLeaf())
            treeNodeVector.addElement(new ObjectTreeNode(this, (NavTreeObject)tmp, treeModel, tmpTreeNode, parentWindow));

          newVector.addElement(tmp);
        }
        else
        {
          ObjectTreeNode newTreeNode = new ObjectTreeNode(this, (NavTreeObject)vec.elementAt(i), treeModel, parentWindow);
          newVector.addElement(vec.elementAt(i));
          if (!isLeaf())
            treeNodeVector.addElement(newTreeNode);
        }
     }
     
    setTreeNodes(treeNodeVector);
    hTable = null;       
    // Holds the same objects as vec, in the same order.
    return newVector;
  }   


  protected void copyFiltersFromOldModelsToNewModels_And_ReplaceViewNodes( ObjectTreeNode oldNode, Vector newVect ) {
    // Always starts from an empty child list, so a null oldNode simply produces fresh nodes for
    // all of newVect.
    setTreeNodes( new Vector() );

    Vector vect =  oldNode == null ? null : oldNode.treeNodes;
    Hashtable oldKidsFullNames = null;
    if ( vect != null ) {
      oldKidsFullNames = new Hashtable();
      for ( int i = 0 ; i < vect.size() ; ++i ) {
        ObjectTreeNode kid = (ObjectTreeNode) vect.elementAt( i );
        // Keyed by full name, unlike syncup(), which keys by the short name.
        oldKidsFullNames.put( kid.getViewInfoProvider().getFullName(), kid );
      }
    }

    for ( int i = 0 ; i < newVect.size() ; ++i ) {
      NavTreeObject newKid = (NavTreeObject) newVect.elementAt( i );
      if ( oldKidsFullNames != null && oldKidsFullNames.containsKey( newKid.getFullName() ) ) {
        ObjectTreeNode oldKid = (ObjectTreeNode) oldKidsFullNames.get( newKid.getFullName() );
        newKid.setPrefilterCriteria( oldKid.getViewInfoProvider().getPrefilterCriteria() );
        if ( !isLeaf() ) 
          treeNodes.addElement( new ObjectTreeNode( this, newKid, treeModel, oldKid, parentWindow ) );
      }
      else {
        if ( !isLeaf() ) 
          treeNodes.addElement( new ObjectTreeNode( this, newKid, treeModel, parentWindow  ) );
      }
    }
  }


//********************************************************************
//  Transferable implementation
//********************************************************************

  // The one flavor we support:
  public static final DataFlavor INFO_FLAVOR = new DataFlavor
    (ObjectTreeNode.class,
     "ObjectTreeNode object");

  // The list of flavors we support:
  static DataFlavor [] flavors = { INFO_FLAVOR };

  /**
   * Returns the shared static array itself, so changes a caller makes to it are visible to every
   * node.
   */
  public DataFlavor [] getTransferDataFlavors()
  { return flavors; }

  public boolean isDataFlavorSupported( DataFlavor df )
  { return df.equals( INFO_FLAVOR ); }
  
  public Object getTransferData( DataFlavor df )
  throws UnsupportedFlavorException, IOException
  {
    // The live node itself is handed over for any flavor, not a copy, and no exception is raised.
    return this;
  }

}
