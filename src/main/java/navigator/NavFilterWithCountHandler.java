package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import javax.swing.JFrame;

/**
 * A handler for filter
 *
 */
public class NavFilterWithCountHandler extends NavFilterHandler {
	
	/**
	 * Constructor
	 */
	public NavFilterWithCountHandler(JFrame frame_) {
		super(frame_);
	}
	/**
	 * Constructor
	 */
	public NavFilterWithCountHandler()
	{
		super();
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
			ctrace_ = CommonTrace.create("navigator", "NavFilterWithCountHandler", this, "getFilterCriteria(NavFilterCriteria criteria, NavObject folderObj)", new Object[] { filterCriteria_, obj });
		}	// End of tracing block
		
		// obj must implement LocateInterface. Unlike the parent, this ignores showFilterDialog and
		// always returns true, whatever the user does.
		PrefilterDialog dialog_ = new PrefilterDialog(frame, (LocateInterface)obj, filterCriteria_, true);

		dialog_.setVisible(true);
		dialog_.setInitialFocus();
		return CommonTrace.exit(ctrace_,true);
		
	}
	
	
}
