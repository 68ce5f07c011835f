/*
 * Hosts a LocatePanel in a dialog and keeps the OK, Apply, SQL and Delete buttons in step with
 * whether the panel has enough information. Every constructor ends up in the thirteen-argument
 * one. That constructor stores its arguments and builds the panel through the overridable
 * buildClientArea. It then wraps the panel with an info label and an optional status line,
 * registers itself as panel change listener and runs missingInfo once. After that, each panel
 * change runs missingInfo again, which moves the default button and enables or disables the action
 * buttons. Criteria, folder name, object type and column saving are forwarded to the LocatePanel.
 */
package navigator;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;

import common.PanelChangeListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

public abstract class LocateDialog extends CommonDialog
implements ActionListener, PanelChangeListener
{
	protected LocateDialog thisDialog;
	protected String title;
	protected LocatePanel locatePanel;
	protected FilterInterface obj;
	protected NavFilterCriteria prevFilterCriteria;
	protected NavFilterCriteria thisCriteria;
	protected int numberOfRows;
	protected char delim;
	protected char esc;
	protected Hashtable htOSF;
	protected int custom;
	protected String[][] stringTable;
	protected boolean hasApplyBtn;
	protected JLabel statusArea = null;
	protected Navigator navigator = null;
	protected TreePath path = null;
	/**
	 * Passed straight through to the LocatePanel built in buildClientArea; it is false unless the
	 * thirteen-argument or max-rows constructor sets it.
	 */
	private boolean bShowMaxRowsToReturnField;

	public LocateDialog(	JFrame parent, String title, FilterInterface obj,
				int numberOfRows, int custom, long buttonMask, 
				NavFilterCriteria prevCriteria,Hashtable htOSF,
				char delim, char esc, boolean modal )
	{
		// Delegates with no status area; the next overload then passes bShowMaxRowsToReturnField
		// as false.
		this( parent, title, obj, numberOfRows, custom, buttonMask,
			prevCriteria, htOSF, delim, esc, false, modal );
	}

	// constructor with navigator status area
	public LocateDialog(	JFrame parent, String title, FilterInterface obj,
				int numberOfRows, int custom, long buttonMask, 
				NavFilterCriteria prevCriteria,Hashtable htOSF,
				char delim, char esc, boolean bStatusArea, boolean modal )
	{
		this( parent, title, obj, numberOfRows, custom, buttonMask,
			prevCriteria, htOSF, delim, esc, bStatusArea, modal, false );
	}

	// constructor with navigator status area
	public LocateDialog(	JFrame parent, String title, FilterInterface obj,
				int numberOfRows, int custom, long buttonMask, 
				NavFilterCriteria prevCriteria, char delim, char esc,
				boolean bStatusArea, boolean modal )
	{
		// Same as the status-area overload, but with no object state filter table: htOSF is passed
		// as null.
		this( parent, title, obj, numberOfRows, custom, buttonMask,
			prevCriteria, null, delim, esc, bStatusArea, modal, false );
	}

	// constructor with max rows to return field & navigator status area
	public LocateDialog(	JFrame parent, String title, FilterInterface obj,
				int numberOfRows, int custom, long buttonMask, 
				NavFilterCriteria prevCriteria, char delim, char esc,
				boolean bStatusArea, boolean modal, boolean bShowMaxRowsToReturnField)
	{
		this( parent, title, obj, numberOfRows, custom, buttonMask,
			prevCriteria, null, delim, esc, bStatusArea, modal, bShowMaxRowsToReturnField );
	}

	// constructor with navigator status area
	public LocateDialog(	JFrame parent, String title, FilterInterface obj,
				int numberOfRows, int custom, long buttonMask, 
				NavFilterCriteria prevCriteria,Hashtable htOSF,
				char delim, char esc, boolean bStatusArea, 
				boolean modal, boolean bShowMaxRowsToReturnField )
	{
		super( parent, title, modal, buttonMask );
		CommonTrace trace=null;
		if(CommonTrace.isTrace()) {
			trace=CommonTrace.create(	"navigator","LocateDialog",this,
							"LocateDialog(JFrame frame, String title, "
							+"FilterInterface obj, int numberOfRows, int custom, "
							+"long buttonFlags, NavFilterCriteria criteria, "
							+"Hashtable htObjectStateFilter, char delim, "
							+"char esc, boolean bStatusArea, boolean modal, "
							+"boolean bShowMaxRowsToReturnField)",new Object[] {
							parent, title, obj, new Integer(numberOfRows),
							new Integer(custom),new Long(buttonMask),
							prevCriteria,htOSF,new Character(delim),
							new Character(esc),new Boolean(bStatusArea),
							new Boolean(modal), new Boolean(bShowMaxRowsToReturnField) });

		}
		this.numberOfRows = numberOfRows;
		CommonTrace.write(trace,"  custom="+custom);
		this.custom = custom;

		this.bShowMaxRowsToReturnField = bShowMaxRowsToReturnField;
		this.delim = delim;
		this.esc = esc;
		CommonTrace.write(trace,"  criteria="+prevCriteria);
		// A null prevCriteria is replaced by an empty criteria built with this dialog's delim and
		// esc, so thisCriteria is never null after construction.
		if (prevCriteria != null) {
			this.thisCriteria = prevCriteria;
		} else {
			this.thisCriteria = new NavFilterCriteria(delim,esc);
		} // else
		this.htOSF =  htOSF;

		this.thisDialog = this;
		this.title = title;
		this.obj = obj;	

		// does the dialog have an apply button?
		if ((buttonMask & 0x80L) != 0) {
			this.hasApplyBtn = true;
		} else {
			this.hasApplyBtn = false;
		}

		setHelpPanelID(custom);

		// no SQL object types for these operation types
		if ((custom == 8) || (custom == 16))
			stringTable = null;
		else
			stringTable = ((LocateInterface)obj).getSQLObjectTypes();

		// For any custom value other than 8 or 16, obj must implement LocateInterface, or the cast
		// above throws ClassCastException. This call runs only after every field that
		// buildClientArea reads has been set. An override in a subclass runs before that
		// subclass's own field initializers, so it may rely only on what this constructor has
		// stored.
		locatePanel = buildClientArea();

		// put 'Dataset Name' textField in focus for datasets
		if (locatePanel.getIsDataset())
			setDefaultFocusComponent(locatePanel.tfDatasetName);

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(BorderLayout.NORTH, new JLabel(obj.getNameForInfoArea()));
		panel.add(BorderLayout.CENTER, locatePanel);

		// Wrap locatePanel with a panel including a panel-wide informational label
		if (bStatusArea) {
			// A single space rather than an empty string gives the label a text height, so the
			// status line keeps its place before any message is written.
			statusArea = new JLabel(" ");
			panel.add(BorderLayout.SOUTH, statusArea);
		}
		// 5 pixel margin around whole contents
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		setClient(panel);

		locatePanel.addPanelChangeListener(this);
		// Runs once after the listener is registered, to set the starting default button and
		// OK/Apply state from the panel's initial content.
		this.missingInfo();

		// disable delete button if nothing to delete
		if ((buttonMask & 0x800L) != 0) {
			// Delete starts enabled only when a previous criteria was supplied.
			this.setEnabledBtn("Delete", (prevCriteria != null));
			}

		setUAKeys();

		pack();
		setInitialFocus();
		CommonTrace.exit(trace);
	}

	// constructs client area, subclasses can override
	protected LocatePanel buildClientArea() {
		// Receives this dialog as owner; stringTable is null when custom is 8 or 16.
		return new LocatePanel(	this, obj, numberOfRows, stringTable, custom,
					delim, esc, htOSF, bShowMaxRowsToReturnField );
	}

	// sets initial focus
	public void setInitialFocus() {
		locatePanel.setInitialFocus();
	}

	/**
	 * Also moves the default button: Cancel while information is missing, otherwise OK (Apply,
	 * which runs the filter, in a prefilter dialog).
	 */
	public boolean missingInfo() {
		// The panel decides whether information is missing, and this method only mirrors that
		// answer onto the buttons, so it can be called any number of times.
		boolean missingInfo = locatePanel.missingInfo();

		// missingInfo enables/disables ok, apply, sql buttons
		// change default ok, cancel button enabled
		if (missingInfo)
			setDefaultButton(this.getButton("Cancel"));
		else
			setDefaultButton(this.getButton(locatePanel.prefilter() && hasApplyBtn ? "Apply" : "OK"));
		setEnabledOkApplyBtn(!missingInfo);
		return missingInfo;
	}

	public void setEnabledBtn(String btnName, boolean enable) {
		getButton(btnName).setEnabled(enable);
		// The SQL button is updated only for non-dataset panels and only when OK changes; changes
		// to Apply leave it alone.
		if (!locatePanel.getIsDataset()) {
			// enable/disable SQL button if info is valid
			if (btnName.equals("OK")) {
				// Returns early when getButton(1024L) yields null, the same check setEnabledSQLBtn
				// makes before touching SQL.
				if (getButton(1024L) == null)
					return;

				// Even when enable is true, SQL stays disabled if the combo box value does not
				// resolve to an object type through LocateAux. ObjectCollection sources use the
				// overload that also takes obj.
				String objType = locatePanel.getObjTypeCBXValue();
				if (obj instanceof ObjectCollection) {
					if (LocateAux.getObjTypeFromName((ObjectCollection)obj, stringTable, objType) == null)
						this.getButton("SQL").setEnabled(false);
					else
						this.getButton("SQL").setEnabled(enable);
				}
				else {
					if (LocateAux.getObjTypeFromName(stringTable, objType) == null)
						this.getButton("SQL").setEnabled(false);
					else
						this.getButton("SQL").setEnabled(enable);
				}
			}
		}
	}

	// setEnableOkApplyBtn:  disables/enables ok and apply button
	public void setEnabledOkApplyBtn(boolean enabled) {
		// Dataset panels update only OK, never Apply.
		if (locatePanel.getIsDataset()) {
			setEnabledBtn("OK", enabled);
			return;
		}
		// In prefilter mode OK is left as it is, and only Apply follows the info state.
		if (! locatePanel.prefilter())
			setEnabledBtn("OK", enabled);
		// set apply button if the dialog has one
		if (hasApplyBtn)
			setEnabledBtn("Apply", enabled);
	}

	public void setEnabledSQLBtn(boolean btnEnabled) {
		if (getButton(1024L) != null)
			getButton("SQL").setEnabled(btnEnabled);
	}

	public void requestFocus(String btnName) {
		getButton(btnName).requestFocus();
	}

	public Hashtable getValuesFromCardPane()  {
		return locatePanel.getValuesFromCardPane();
	}


	// return object filter
	public NavFilterCriteria obtainFilterCriteria() {
		return locatePanel.obtainFilterCriteria();
	}

	// return filter
	public NavFilterCriteria getFilterCriteria() {
		// In prefilter mode the panel fills thisCriteria, which is the object passed in as
		// prevCriteria when there was one, so repeated calls work on the same criteria. Otherwise
		// each call starts from a fresh empty criteria with this dialog's delim and esc.
		NavFilterCriteria criteria;

		// check if prefilter
		if (locatePanel.prefilter())
			criteria = thisCriteria;
		else
			criteria = new NavFilterCriteria(delim, esc);
		return locatePanel.getFilterCriteria(criteria);
	}

	// Deletes previous filter criteria contained in current card
	public void deleteFilterCriteria() {
		locatePanel.deleteFilterCriteria();
	}

	public JLabel getStatusArea()
	{
		return(statusArea);
	}

	public String getFolderName() {
		return locatePanel.getFolderName();
	}

	public String getObjType() {
		return locatePanel.getObjType();
	}

	public void saveColumns(NavObject obj, String fileName) {
		locatePanel.saveColumns(obj, fileName);
	}

	// panel change listener to see if data is complete or not
	public void panelChanged() {
		// Called on every panel change, so edits in the panel at once move the default button and
		// enable or disable OK and Apply.
		setEnabledOkApplyBtn(!missingInfo());
	}

	public void tabbedPagesSetEnabled()
	{
		locatePanel.tabbedPagesSetEnabled();
	}

	public int getOpType()
	{
		return(locatePanel.getOpType());
	}

	public void actionPerformed(ActionEvent evt)
	{
		// OK, Cancel and Close all just close the dialog; every other command goes to
		// CommonDialog's handling.
		if ( "OK".equals(evt.getActionCommand()) ||
			 "Cancel".equals(evt.getActionCommand()) ||
			 "Close".equals(evt.getActionCommand()) )
			this.close();
		else super.actionPerformed(evt);
	}

	// Sets the navigator and path used by later Navigator refresh operations.
	public void setInfoForRefresh(Navigator navigator, TreePath path)
	{
		// Both values are protected fields, readable by subclasses; this class itself does not
		// read them.
		this.navigator = navigator;
		this.path = path;
	}

	/**
	 * Sets the panel's UAKey client property; any exception is swallowed and printed only when
	 * UAManager debug is on.
	 */
	public void setUAKeys(){
	try{
		if (null != this.locatePanel){
					locatePanel.putClientProperty("UAKey","LocateCannedPanel_locatePanel");
		}
	}
	catch(Exception ex)
	{
	if (UAManager.getDebug())
	System.out.println(ex);
	}

	}

}
