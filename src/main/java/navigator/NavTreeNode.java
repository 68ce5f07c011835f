package navigator;

import com.ibm.db2.tools.conn.Retryable;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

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
	}
	
	public ObjectCollection getChildren() 
	{
		populateIfNull(retryable);
		return children;
	}
	
	public TreeNode getChildAt(int i) 
	{
		populateIfNull(retryable);
		
		return new NavTreeNode((NavTreeObject)children.getObjects().elementAt(i), retryable, null);
	}
	
	// Returns false if an expansion is already in progress
	public synchronized boolean expand(boolean newValue)
	{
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
