package navigator;

import com.ibm.db2.tools.conn.Retryable;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Loads children on first need and keeps two caches: the fetched ObjectCollection and the child
 * node Vector inherited as super.children.
 */
public class NavTreeNode extends DefaultMutableTreeNode {
	
	protected ObjectCollection children;
	boolean isLeaf;
	Retryable retryable;
	boolean isExpanding = false;

	public Icon getIcon(int iconType)
	{
		return getModel().getIcon(iconType);
	}

	public NavTreeNode(NavTreeObject userObject, Retryable r, NavFilterHandler filterHandler) 
	{
		setUserObject(userObject);
		// Fixed at construction, so leaf nodes never fetch children.
		isLeaf = userObject.isLeaf();
		setAllowsChildren(!isLeaf);
		retryable = r;
	}
	
	public String toString()
	{
		return getModel().getName();
	}

	public NavTreeObject getModel() 
	{
		return (NavTreeObject)getUserObject();
	}
	
	public int getChildCount() 
	{
		if (isLeaf) return 0;

		// Asking for the count triggers the fetch.
		populateIfNull(retryable);
		return children.getObjects().size();
	}
	
	public void populateIfNull(Retryable r)
	{
		if (children == null)
			children = getModel().getChildren(null, r);
	}
	
	public void flushCache()
	{
		children = null;
		// Both caches are cleared together. Otherwise, nodes from an old fetch would be served
		// against a new collection.
		super.children = null;
	}
	
	public ObjectCollection getChildren() 
	{
		populateIfNull(retryable);
		return children;
	}
	
	public TreeNode getChildAt(int i) 
	{
		populateIfNull(retryable);
		
		// The child nodes are made once per fetch, with this node as their parent, so that the
		// tree finds the same node, its index and its path each time.
		if (super.children == null)
		{
			Vector objects = children.getObjects();
			super.children = new Vector();
			for (int j = 0; j < objects.size(); j++)
			{
				// Children get no filter handler and share this node's Retryable.
				NavTreeNode child = new NavTreeNode((NavTreeObject)objects.elementAt(j), retryable, null);
				child.setParent(this);
				super.children.addElement(child);
			}
		}
		// An index past the fetched objects throws ArrayIndexOutOfBoundsException.
		return (TreeNode)super.children.elementAt(i);
	}
	
	// Returns false if an expansion is already in progress
	public synchronized boolean expand(boolean newValue)
	{
		// Test and set under the lock: expand(true) claims the expansion, and expand(false) always
		// releases it.
		if(isExpanding && newValue)
			return false;
		if(!newValue)
		{
			isExpanding = false;
			return true;
		}
		isExpanding = true;
		return true;
	}

}
