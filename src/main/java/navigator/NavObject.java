package navigator;

import common.ObjectNameInterface;

import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <b>NavObject</b> defines navigator objects that can be represented in a tree.
 *
 */
public interface NavObject extends NavConstants, ObjectNameInterface, Serializable 
{
	/**
	* Returns the actions for this NavObject.
	* @return NavAction[]
	*/
	NavAction[] getPopupActions();
	/**
	* Gets custom value.
	* @return int
	*/
	int getCustom();
	/**
	* Returns the prefilter criteria of this object.
	* @return NavFilterCriteria
	*/
	NavFilterCriteria getPrefilterCriteria();
	/**
	* Sets the value of prefilter_
	* @param NavFilterCriteria prefilter_
	*/
	void setPrefilterCriteria(NavFilterCriteria prefilter_) ;
	/**
	 * @return java.lang.String
	 */
	String getName();
	
	void setName(String name);
	/**
	* Returns the <code>Icon</code> based on the view mode type.
	* @param type int
	* @return javax.swing.Icon
	*/
	Icon getIcon(int type);
	/**
	* Shows the Filter Dialog for this navigator.  
	* Returns a <code>Dialog</code>, <tt>null</tt> otherwise if failed.
	* @param JFrame frame_ - parent frame/dialog for modal filter dialog
	* @param NavFilterCriteria criteria_ - object of current pre-filter criteria
	* @return javax.swing.JDialog
	*/
	JDialog showFilterDialog(JFrame frame_, NavFilterCriteria criteria_); 
	/**
	* Returns the scope.
	* @return Object
	*/
	public Object getScope();
	/**
	* Navigator object bean serialVersionUID property.
	*/
	public static final long serialVersionUID = 7770110199411358652L; 
}
