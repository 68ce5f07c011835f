package navigator;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * Work with the Filter action.
 *
 */
public class NavFilterRemove extends NavAction {
	
	private Navigator navigator = null;

	private TreePath path = null;

/**
 * NavFilterRemove constructor.
 */
public NavFilterRemove(String pageName_, Navigator navigator_, TreePath tp_) 
{
	super(pageName_);
	navigator = navigator_;
	path = tp_;
}
/**
 * Removes the filter from the node and refreshes the path.
 */
public void actionPerformed(ActionEvent e, NavObject node, NavObject[] items, JFrame owner) {

	/**
	 *	Remove filtering 
	 */
	node.setPrefilterCriteria(new NavFilterCriteria());

	// The filter is reset to empty criteria, not null, so later getPrefilterCriteria callers still
	// get an object. Without a navigator, nothing is refreshed.
	if ( navigator != null )	  
		navigator.refresh(path);
}
}
