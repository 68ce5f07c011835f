package navigator;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * Work with the Filter action.
 *
 */
public class NavFilterPropertiesWithCount extends NavAction {
/**
 * NavFilterPropertiesWithCount constructor.
 */
public NavFilterPropertiesWithCount(String pageName_) {
	
	super(pageName_);
}
/**
 * Opens the filter properties dialog with count for the node.
 */
public void actionPerformed(ActionEvent e, NavObject node, NavObject[] items, JFrame owner) {

	/**
	 * Retrieves filter criteria
	 */
	NavFilterCriteria criteria = node.getPrefilterCriteria();
  
	// Counts are always on here. The node must implement FilterInterface, or ClassCastException is
	// thrown.
	FilterPropertiesDialog filterPropsDialog_ = new FilterPropertiesDialog(owner, (FilterInterface)node, criteria, true);
	filterPropsDialog_.setVisible(true);
  
	filterPropsDialog_.setInitialFocus();
	
}
}
