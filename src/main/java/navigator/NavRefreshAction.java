package navigator;

import java.awt.event.ActionEvent;

import javax.swing.tree.TreePath;

/**
 * Denotes a Navigator refresh pane action.
 *
 */
public class NavRefreshAction extends NavAction {
	
	private Navigator navigator = null;

	private TreePath path = null;
/**
 * NavRefreshAction constructor comment.
 */
public NavRefreshAction(Navigator navigator_, TreePath tp_) 
{ 
	// The tooltip and name come from the string pool. The mnemonic is set after delegating so it
	// applies to this action.
	this(navigator_, tp_, NvTrStringPool.get(NvTrStringPool.NVTR_REFRESH), 0); 
	setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_REFRESH));
}
/**
 * NavRefreshAction constructor.
 */
public NavRefreshAction(Navigator navigator_, TreePath tp_, String pageName_, int nIndex_)
{
	super(pageName_);
	putValue(SHORT_DESCRIPTION, pageName_);
	navigator = navigator_;
	path = tp_;
}
/**
 * Implements javax.swing.Action interface.
 */
public void actionPerformed(ActionEvent e)
{
	String sClass = getClass().getName();
	/**
	 * If this is base refresh action that we can determine its parent path
	 */
	if ( sClass.endsWith(".NavRefreshAction") ){
		
		// Needs a non-null navigator.
		navigator.refresh(path);
	
	}else{
	
		/**
		 * If this is an extended refresh, let the parent handle it
		 */
		super.actionPerformed(e);
		
	}
}
/**
 * Assigns a tree path for this refresh action
 * @param tp_ javax.swing.tree.TreePath
 */
public void setPath(TreePath tp_)
{
	path = tp_;
}
/**
 * Returns the tree path for this refresh action
 * @return javax.swing.tree.TreePath
 */
public TreePath getPath()
{
	return path;
}
/**
 * Returns the navigator for this refresh action
 * @return Navigator
 */
public Navigator getNavigator()
{
	return navigator;
}
}
