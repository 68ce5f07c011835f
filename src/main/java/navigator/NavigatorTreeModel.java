/*
 * Adapts a tree of NavigatorTreeNode objects to the Swing TreeModel interface and keeps a bound
 * JTree in step with it. Each child query first asks the parent node to populate itself with the
 * stored Retryable, so a node is asked before its children are read. Changes reported through
 * update are turned into TreeModelEvents for the listeners, using root-to-node paths built by
 * getPathToRoot. When the root's model is a custom folder, its contents can be saved to and
 * restored from an XML file in the settings directory. A visitor walk over the whole tree supports
 * trace printing.
 */
package navigator;

import com.ibm.db2.common.xmlutils.xmlserializer.InadmissibleItemsException;
import com.ibm.db2.common.xmlutils.xmlserializer.XMLSerializerDriver;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.conn.Retryable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NavigatorTreeModel implements TreeModel
{
   /**
    * Holds the registered TreeModelListeners; the fire methods read them back as class and
    * listener pairs.
    */
   protected EventListenerList listenerList = new EventListenerList();
   NavigatorTreeNode root;
   /**
    * Passed to every populate call made by the child queries; the one-argument constructor leaves
    * it null until setRetryable is called.
    */
   Retryable retry;
   /**
    * Must be set through setTree before collapsePath or expandPath is called, since both
    * dereference it without a check.
    */
   JTree tree; 
   private TreeModifier treeModifier = null;

  /**
   * @param  root  This constructor is called with the "logical root" of the 
   *               tree passed in.  The UI will use this as the root of the tree.
   */
    public NavigatorTreeModel(NavigatorTreeNode root)
    {
        this.root = root;
        // The node is given a back reference to this model, so one root should belong to one model
        // at a time.
        this.root.setTreeModel(this);
   }

    public NavigatorTreeModel(NavigatorTreeNode root, Retryable retry){
        super();
        root.setTreeModel(this);
        this.root = root;
        this.retry = retry;
    }

    void setRetryable(Retryable retry){
        this.retry = retry;
    }

    
    private String getCustomNavTreeFileName()
    {
      // The file sits in the settings path returned for the "CC" key, so saving and restoring
      // always use the same location.
      String cuHome = AssistManager.getInitializedDB2SettingsPath("CC");
      return cuHome + File.separator + "CustomCCTree.xml";
    }

    public void serializeCustomModel()
    {
            CommonTrace trace;
            trace = CommonTrace.isTrace() ? CommonTrace.create("navigator","NavigatorTreeModel",
                          this, "serializeCustomModel()", new Object[0])
                    : null;
            try
            {
                // Only a custom folder root is saved; for any other root the method returns
                // without touching the file.
                if(!(root.getModel() instanceof NavigatorTreeCustomFolder))
                    return;
                SerializableCustomTreeInfo ci = new SerializableCustomTreeInfo();
                SerializableCustomTreeModel model = getSerializableCustomTreeModel();
                ci.setSerializableCustomTreeModel(model);
                XMLSerializerDriver sDriver = new XMLSerializerDriver();
                // The XML is built in memory first, so the file is opened and overwritten only
                // after serialization has succeeded; a failure in XMLWrite leaves any earlier
                // saved tree in place.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                sDriver.XMLWrite(ci, bos);
                bos.close();
                byte mBytes[] = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(getCustomNavTreeFileName());
                try
                {
                    fos.write(mBytes);
                }
                finally
                {
                    fos.close();
                }
            }
            catch(Exception e)
            {
                CommonTrace.write(trace, e);
            }
            CommonTrace.exit(trace);
    }



    private SerializableCustomTreeModel getSerializableCustomTreeModel()
    {
        // The only caller has already checked that the root model is a NavigatorTreeCustomFolder;
        // if the cast here fails, the exception lands in that caller's catch.
        IGenerateSerializableCustomTreeNode genNode = (IGenerateSerializableCustomTreeNode)root.getModel();
        SerializableCustomTreeNode rootNode = genNode.generateSerializableCustomTreeNode();
        return new SerializableCustomTreeModel(rootNode);
    }

    public void deserializeCustomNavTree()
    {
        CommonTrace trace;
        trace = CommonTrace.isTrace() ? CommonTrace.create("navigator","NavigatorTreeModel",
                                                                          this, "deserializeCustomNavTree()", new Object[0])
                                                                  : null;
        //Only a custom folder root can be restored
        if(!(root.getModel() instanceof NavigatorTreeCustomFolder))
            return;
        NavigatorTreeCustomFolder model = (NavigatorTreeCustomFolder)root.getModel();

        try{
            XMLSerializerDriver myReader = new XMLSerializerDriver();
            // A missing file throws FileNotFoundException, which the first catch treats as nothing
            // having been saved yet.
            FileInputStream in = new FileInputStream(getCustomNavTreeFileName());
            SerializableCustomTreeInfo ci;
            try
            {
                ci = (SerializableCustomTreeInfo) myReader.XMLRead(in);
            }
            finally
            {
                in.close();
            }
            SerializableCustomTreeModel newModel = ci.getSerializableCustomTreeModel();
            // The saved root node is not recreated. Only its children are turned into models and
            // added under the existing custom folder, after whatever children it already holds.
            Iterator it = newModel.getRoot().getChildIterator();
            while(it.hasNext())
            {
                model.addChild(((SerializableCustomTreeNode)(it.next())).createCorrespondingModel());
            }
        }//end try
        catch(FileNotFoundException e)
        {
            //no saved custom tree yet
        }
        catch(InadmissibleItemsException e){
          CommonTrace.write(trace, e);
        }
        catch(Exception e){
          CommonTrace.write(trace, e);
        }
        CommonTrace.exit(trace);
    }//end method deserializeCustomNavTree
    
    //SAMPLING / printing code
    public interface NodeVisitor{
        /**
         * level is the visited node's depth: the root is 0, its children 1, their children 2.
         */
        void visitNode(NavigatorTreeNode node, int level);
    }

    public void walkTree(NodeVisitor v){
        // Starts a depth-first, pre-order walk: each node is visited before any of its children,
        // and children in iterator order.
        _walkTree(v, root, 0);
    }

    /** _sNodePrinter - can visit and print all nodes */
    static private NodePrinter _sNodePrinter = new NodePrinter();

    /** NodePrinter - writes all nodes to the trace. */
    static private class NodePrinter implements NodeVisitor{
        public void visitNode(NavigatorTreeNode node, int level){
            CommonTrace trace;
            trace = CommonTrace.isTrace() ? CommonTrace.create("navigator","NavigatorTreeModel",
                                                                          this, "deserializeCustomNavTree()", new Object[0])
            : null;
            int i;
            // Writes one indent string per level before the node's debug text, so a node at level
            // 2 is preceded by two indents.
            for(i=0;i<level;i++)
                CommonTrace.write(trace, "    ");
            if (CommonTrace.isTrace())
              CommonTrace.write(trace, node.getDebugNodeInfo());
            CommonTrace.exit(trace);
        }
    }

    private void _walkTree(NodeVisitor v, NavigatorTreeNode node, int level){
        // A null node is skipped rather than visited, so a null root produces no visits at all.
        if (node == null)
            return;
        v.visitNode(node, level);
        level++;
        Iterator it = node.getChildIterator();
        // A node that returns no iterator is treated as having no children.
        if(it!=null){
            while(it.hasNext()){
                _walkTree(v, (NavigatorTreeNode)it.next(), level);
            }
        }
        level--;
    }

    public void printTree(){
        // The printer is a single static instance shared by all models; it holds no state between
        // visits.
        walkTree(_sNodePrinter);

    }

    //end SAMPLING / printing code

   public void addTreeModelListener(javax.swing.event.TreeModelListener listener)
   {
      // Adding the same listener twice registers it twice, and it is then notified twice per
      // event.
      listenerList.add(javax.swing.event.TreeModelListener.class, listener);
   }

    public void setTree(JTree tree) {
        this.tree=tree;
    }

    public JTree getTree() {
        return tree;
    }

    public Object getChild(Object parent, int index)
   {
        NavigatorTreeNode node=(NavigatorTreeNode)parent;
        // populate runs before every child lookup, so the JTree's calls to getChildCount and
        // getChild each trigger it on the parent node.
        node.populate(retry);
        return node.getChild(index);         
   }

   public int getChildCount(Object parent)
   {
        NavigatorTreeNode node=(NavigatorTreeNode)parent;
        node.populate(retry);
        return node.getChildCount();
   }

   public int getIndexOfChild(Object parent, Object child)
   {
        NavigatorTreeNode node=(NavigatorTreeNode)parent;
        node.populate(retry);
        return node.getIndexOfChild(child);
   }

   public Object getRoot()
   {
      return root;
   }

    public void setTreeModifier(TreeModifier treeModifier) {
        this.treeModifier = treeModifier;
    }

    public TreeModifier getTreeModifier() {
        return treeModifier;
    }

    public boolean isLeaf(Object node)
   {
      // Answers from the node alone, without calling populate first.
      return (((NavigatorTreeNode)node).isLeaf());
   }

   public void removeTreeModelListener(
      javax.swing.event.TreeModelListener l)
   {
      listenerList.remove(javax.swing.event.TreeModelListener.class, l);
   }

   /**
    * Left empty, so edits made through the JTree are not written back to the nodes.
    */
   public  void valueForPathChanged(TreePath path, Object value)
   {
   }

   /**
    * Builds the node chain from root down to node by recursing up through parents; depth counts how
    * many nodes lie below node. The array is allocated once the root is reached, or once a null
    * parent is hit, and each frame fills its slot on the way back. For a path root > A > B, B
    * calls with depth 1, A with 2 and root with 3, so the array has length 3 and the slots are
    * root at 0, A at 1, B at 2.
    */
   public Object[] getPathToRoot(Object node, int depth) {
      // A null starting node with depth 0 gives null, which new TreePath rejects. A null parent
      // reached partway up means the chain ended without reaching root, and the path then starts
      // at the topmost ancestor found.
      if(node == null){
         if(depth == 0)
            return null;
         else
            return new Object[depth];
      }
      else{
         depth++;
         Object[] path;
         if(node == root)
            path = new Object[depth];
         else
            path = getPathToRoot(((NavigatorTreeNode)node).getParent(), depth);
         // path.length - depth is this node's own slot, counted from the top.
         path[path.length - depth] = node;
         return path;
      }
   }

    protected void fireTreeNodesChanged(Object source, Object[] path,
                                     int[] childIndices,
                                      Object[] children) {
     // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      // The one event object is shared by all listeners, and none is built when no
      // TreeModelListener is registered.
      javax.swing.event.TreeModelEvent e = null;
  // Process the listeners last to first, notifying
  // those that are interested in this event
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == javax.swing.event.TreeModelListener.class) {
        // Lazily create the event:
           if (e == null)
                  e = new javax.swing.event.TreeModelEvent(source,
                         path,
                         childIndices,
                         children);
                ((javax.swing.event.TreeModelListener)listeners[i+1]).
                    treeNodesChanged(e);
          }
        }
    }

    protected void fireTreeNodesInserted(Object source, Object[] path,
                                   int[] childIndices,
                                       Object[] children) {
     // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      // Same pair walk and lazy event as fireTreeNodesChanged, calling treeNodesInserted instead.
      javax.swing.event.TreeModelEvent e = null;
  // Process the listeners last to first, notifying
  // those that are interested in this event
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == javax.swing.event.TreeModelListener.class) {
        // Lazily create the event:
           if (e == null)
                  e = new javax.swing.event.TreeModelEvent(source,
                             path,
                             childIndices,
                             children);
                ((javax.swing.event.TreeModelListener)listeners[i+1]).
                  treeNodesInserted(e);
           }
       }
    }

    protected void fireTreeNodesRemoved(Object source, Object[] path,
                                   int[] childIndices,
                                       Object[] children) {
      // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      // Same pair walk and lazy event as fireTreeNodesChanged, calling treeNodesRemoved instead.
      javax.swing.event.TreeModelEvent e = null;
  // Process the listeners last to first, notifying
  // those that are interested in this event
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == javax.swing.event.TreeModelListener.class) {
        // Lazily create the event:
           if (e == null)
                  e = new javax.swing.event.TreeModelEvent(source,
                          path,
                          childIndices,
                          children);
                ((javax.swing.event.TreeModelListener)listeners[i+1]).
                    treeNodesRemoved(e);
        }
      }
    }


    /**
     * Public, unlike the other fire methods, so code outside the package can force listeners to
     * rebuild the subtree under path.
     */
    public void fireTreeStructureChanged(Object source, Object[] path,
                                   int[] childIndices,
                                      Object[] children) {
     // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      javax.swing.event.TreeModelEvent e = null;
  // Process the listeners last to first, notifying
  // those that are interested in this event
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == javax.swing.event.TreeModelListener.class) {
        // Lazily create the event:
        if (e == null)
           e = new javax.swing.event.TreeModelEvent(source,
                          path,
                           childIndices,
                           children);
                ((javax.swing.event.TreeModelListener)listeners[i+1]).
                    treeStructureChanged(e);
          }
       }
    }


   public void update(Object src, Object hint)
   {
      // Only ObjectCollectionEvent hints are acted on; any other hint, including null, is ignored.
      // src must be a NavigatorTreeNode in this model's tree, because isLeaf and getPathToRoot
      // cast it.
      if(hint instanceof ObjectCollectionEvent){
         ObjectCollectionEvent oce = (ObjectCollectionEvent)hint;
         // event type codes of ObjectCollectionEvent
         switch(oce.getEventType()){
            case 1:
            case 2:
            case 7:
               // Codes 1, 2 and 7 fire a structure change only when src is not a leaf. For a leaf
               // the JTree receives nothing.
               if(!isLeaf(src))
                  fireTreeStructureChanged(this, getPathToRoot(src, 0),
                                                null, null);                  
               break;
            case 3:
            case 6:
            case 8:
               // Codes 3, 6, 8 and 4 all fire a nodes-changed event for src's path with null
               // indices and children. Every other code is ignored.
               fireTreeNodesChanged(this, getPathToRoot(src, 0),
                                                null, null);                  
               break;
            case 4:
               fireTreeNodesChanged(this, getPathToRoot(src, 0),
                                                null, null);                  
               break;
            default:
               break;
         }   
      }
}

    public void collapsePath(Object node) { collapsePath(node, false); }
    public void collapsePath(Object node, boolean isParent){
        // node must be non-null and in this model's tree; a null node gives a null path, which
        // TreePath rejects.
        TreePath tp = new TreePath(getPathToRoot(node, 0));
        // Nothing happens unless the path is currently expanded, so a collapsed or hidden node
        // gets neither selection, collapse nor event.
        if (tree.isExpanded(tp)) {
            tree.setSelectionPath(tp);
            tree.collapsePath(tp);
            fireTreeStructureChanged(this, getPathToRoot(node, 0), null, null);
            if (isParent == true) {
                // With isParent true, the selection moves from the collapsed node up to its
                // parent; for a root path this parent is null.
                tp = tp.getParentPath();
                tree.setSelectionPath(tp);
            }
        }
    }
    
    public void expandPath (Object node) {
        TreePath tp = new TreePath(getPathToRoot(node, 0));
        // Unlike collapsePath, this always selects and expands, whatever the node's current state,
        // and the cast below requires the bound tree to be a NavTree.
        tree.setSelectionPath(tp);
        tree.expandPath(tp);
        ((NavTree)tree).scrollPathToVisible(tp);
        // Listeners are told the node's structure changed after the expansion, so they rebuild the
        // subtree that was just opened.
        fireTreeStructureChanged(this, getPathToRoot(node, 0), null, null);
    }
}
