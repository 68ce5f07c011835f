package navigator;

import com.ibm.db2.tools.common.uamanager.UAManager;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * Work with the Filter action.
 *
 */
public class NavFilterProperties extends NavAction {
	
	private Navigator navigator = null;

	private TreePath path = null;
/**
 * NavFilterProperties constructor.
 */
public NavFilterProperties(String pageName_, Navigator navigator_, TreePath tp_) 
{
	super(pageName_);
	navigator = navigator_;
	path = tp_;
}
/**
 * Opens the filter properties dialog for the node.
 */
public void actionPerformed(ActionEvent e, NavObject node, NavObject[] items, JFrame owner) {

	/**
	 * Determine if node supports filter counts
	 */
	boolean supportsCount = (node instanceof FilterCountInterface);
	
	/**
	 * Retrieves filter criteria
	 */
	NavFilterCriteria criteria = node.getPrefilterCriteria();
  
	/**
	 * Datasets of db2_390 get the dialog with column data
	 */
	FilterPropertiesDialog filterPropsDialog_;
	// Matches the exact class name, so subclasses of that prototype get the plain dialog. Any node
	// here must implement FilterInterface, or the cast throws ClassCastException.
	if ( node instanceof ObjectCollection && ((ObjectCollection)node).getPrototype().getClass().getName().equals("db2_390.Dataset") ) {
		filterPropsDialog_ = new FilterPropertiesDialog(owner, (FilterInterface)node, criteria, supportsCount, true, false);
	}else {
		// Other nodes never get counts, even when supportsCount is true.
		filterPropsDialog_ = new FilterPropertiesDialog(owner, (FilterInterface)node, criteria, false);
	}
	filterPropsDialog_.setInfoForRefresh(navigator, path);
	/**
	 * Set package token for db2_udb namespace object/folders
	 */
	if ((node.getClass()).getName().startsWith("db2_udb")) {
		// A prefix match on the class name, so any package starting with db2_udb qualifies.
		UAManager.setPackageToken("db2_udb", filterPropsDialog_);
	}
	
	filterPropsDialog_.setVisible(true);
	filterPropsDialog_.setInitialFocus();
  
}
}
