package navigator;

import com.ibm.db2.tools.common.uamanager.UAManager;
import com.ibm.db2.tools.conn.CommonContext;
import com.ibm.db2.tools.conn.Retryable;

import common.RetryHandler;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

public class FilterPropertiesDialog extends LocateDialog implements Retryable
{

	private Navigator navigator = null;
	private TreePath path = null;
	

  /**
	* Constructs a new FilterProperties dialog to allow for updating
	* of the filter criteria for new filter.
	* no compact editor for this one
  */
 public FilterPropertiesDialog(JFrame frame, FilterInterface obj, NavFilterCriteria filter)
 {
  this(frame, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER), obj, 5, 16,
	   2062L, filter,false);
 }
	
 public FilterPropertiesDialog(JFrame frame, FilterInterface obj, NavFilterCriteria filter, boolean advanced)
 {
  this(frame, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER), obj, 5, 16,
	   advanced ? 6158L : 2062L, filter, advanced);
 }

 public FilterPropertiesDialog(JFrame frame, FilterInterface obj, NavFilterCriteria filter, boolean advanced, boolean quickObj, boolean compact)
 {
   // The button mask and column count differ from the other overloads.
   this(frame, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER), obj, 5, 24, 14L, filter, advanced, quickObj, compact);
 }

 public FilterPropertiesDialog(JFrame frame, FilterInterface obj, NavFilterCriteria filter, boolean advanced, boolean quickObj)
 {
   this(frame, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER), obj, 5, 16, advanced ? 6158L : 2062L, filter, advanced, quickObj);
 }

 public FilterPropertiesDialog(JFrame frame, FilterInterface obj, boolean isUTLObj, NavFilterCriteria filter, boolean frontEnd, boolean advanced)
 {
  // The frontEnd flag chooses the button mask and takes the advanced slot, while advanced is
  // passed as quickObj, and isUTLObj as compact.
  this(frame, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER), obj, 5, 16,
	   frontEnd ? 6158L : 2062L, filter, frontEnd, advanced, isUTLObj);
 }

 public FilterPropertiesDialog(JFrame frame, String title, FilterInterface obj, int rows, int cols,long buttons, NavFilterCriteria filter, boolean advanced)
 {
  super(frame, title, obj, rows, cols, buttons, filter,
		  obj.getDelimiter(),
		  obj.getEscCh(),
		  advanced,
		  false);
   addButtonsActionListener(this);
 }

 public FilterPropertiesDialog(JFrame frame, String title, FilterInterface obj, int rows, int cols,long buttons, NavFilterCriteria filter, boolean advanced, boolean quickObj)
 {
	this(frame, title, obj, rows, cols, buttons, filter, advanced, quickObj, false);
 }

 public FilterPropertiesDialog(JFrame frame, String title, FilterInterface obj, int rows, int cols,long buttons, NavFilterCriteria filter, boolean advanced, boolean quickObj, boolean compact)
 {
  super(frame, title, obj, rows, cols, buttons, filter,
		  obj.getDelimiter(),
		  obj.getEscCh(),
		  advanced,
		  quickObj,
		  compact);
   addButtonsActionListener(this);
 }




 /*
  *
  * Implements ActionListener.actionPerformed method
  */
 public void actionPerformed(ActionEvent evt)
 {
  String command = evt.getActionCommand();

  if (command.equals("OK")) {
   // The criteria are read before dispose so that the field values are still available.
   getFilterCriteria();
   dispose();
		if (null != navigator)
			navigator.refresh(path);
  }
  else if (command.equals("Apply")) {
   getFilterCriteria();
		if (null != navigator)
			navigator.refresh(path);
  }
  else if (command.equals("Delete")) {
   ((NavObject)obj).setPrefilterCriteria(new NavFilterCriteria());
   dispose();
		if (null != navigator)
			navigator.refresh(path);
  }
  else if (command.equals("Count")) {
   if (obj instanceof FilterCountInterface) {
	// The count uses the criteria currently in the fields, without storing them on the object.
	NavFilterCriteria criteria = obtainFilterCriteria();
	int cnt = ((FilterCountInterface)obj).getRowCount(criteria, this);
	getStatusArea().setText(NvTrStringPool.get(NvTrStringPool.NVTR_LC_NUMBER_OF_ROWS) + cnt);
   }
  } else {

	   super.actionPerformed(evt);

  }
 }

	/**
	* Implements the Retry interface to handle retries when there is an error.
	*/
	public boolean retry(CommonContext cc)
	{
		// This dialog is passed as the Retryable to getRowCount, so errors met during the count
		// come here.
		return RetryHandler.handleRetry(getParentFrame(), cc);
	}

	/**
	* Sets the navigator for refreshing the tree at the path passed in
	* @param nav the navigator
	* @param pPath the path
	*/
	public void setInfoForRefresh(Navigator nav, TreePath pPath)
	{
		// Refresh happens only after this is called; without it OK, Apply and Delete do not
		// refresh the tree.
		navigator = nav;
		path = pPath;
	}

  /**
   * Override inherited method to set the UA keys for the components
   * on the panel if they want to be managed by the UserAccessManager
   *
   */
  public void setUAKeys() {

	try {

	   if (null != locatePanel) {
          locatePanel.putClientProperty("UAKey", "FilterPropertiesDialog_locatePanel");
	   }

	} catch (Exception e) {
	  if (UAManager.getDebug()) {
	      System.out.println(e);
	  }
	}
  }

}
