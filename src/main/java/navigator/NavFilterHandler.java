package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A simple/default set filter handler
 *
 */
public class NavFilterHandler {
	
	/**
	 * May be null when the no-argument constructor is used; it is passed as the dialog owner.
	 */
	JFrame frame;
	
	/**
	 * Constructs a handler with owner.
	 * @param aParent JFrame
	 */
	public NavFilterHandler(JFrame aParent)
	{
		frame = aParent;
	}

	/**
	 * Constructs a handler 
	 */
	public NavFilterHandler()
	{
		frame = null;
	}
	
	/**
	 * Opens the Filter Dialog for navigator.  
	 * Returns true if successful.
	 * @return boolean
	 */
	public boolean getFilterCriteria(NavFilterCriteria filterCriteria_, NavObject obj) {

		/**
		 * Setup trace, if necessary
		 */
		CommonTrace ctrace_ = null;
		if ( CommonTrace.isTrace() )
		{
			ctrace_ = CommonTrace.create("navigator", "NavFilterHandler", this, "getFilterCriteria(NavFilterCriteria criteria, NavObject folderObj)", new Object[] { filterCriteria_, obj });
		}	// End of tracing block

	
		
		/**
		 * Show filter dialog from folder object
		 */
		JDialog dialog_ = obj.showFilterDialog(frame, filterCriteria_);
	
		// True only when the node returned a dialog. A node whose showFilterDialog returns null
		// reports failure.
		return CommonTrace.exit(ctrace_, dialog_ != null);
	}
}
