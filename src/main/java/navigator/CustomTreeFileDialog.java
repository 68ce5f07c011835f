/*
 * Lets the user choose or type a name for the current customized tree and store that tree under
 * the name in the user's profile. If the SAVE bit of usage is clear, the constructor builds a name
 * field and a list of names read from the profile's CustomTreeList, filtered by the root object's
 * system name and name. Picking a list entry copies it into the field, and each edit of the field
 * re-checks whether OK may be enabled. On OK, reusing an existing name needs confirmation; then
 * saveTree writes the serialized tree and updates the shared tree list. After a successful save
 * the dialog updates the Navigator, notifies registered listeners and closes.
 */
package navigator;

import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;

import common.CMDef;
import common.ErrorHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CustomTreeFileDialog extends CommonDialog
implements  ListSelectionListener, DocumentListener
{
	/**
	 * Stays -1 until valueChanged records a real selection; a cleared selection never resets it.
	 */
	protected    int lastSelectedIndex = -1;
	protected    JList existingNameList;			// List of existed Customized tree names
	protected    AssistField customNameTF;			// Custom name text field

	/**
	 * Holds OPEN, SAVE_AS or SAVE; code tests the SAVE bit with a mask but compares OPEN with ==.
	 */
	protected    int usage;						// Usage of the dialog
	protected    DefaultListModel listModel;

	/**
	 * The values work as bits: (usage & SAVE) is 0 for OPEN (0 & 2) and SAVE_AS (1 & 2), and 2 for
	 * SAVE, so only SAVE skips building the panel.
	 */
	public static final int OPEN 		= 0;		// Open = 0x00000000
	public static final int SAVE_AS = 1;			// Save as = 0x00000001
	public static final int SAVE 		= 2;		// Save = 0x00000002

	/**
	 * Loaded by getCustomTreeNames; null when the profile held no list or the panel was never
	 * built, in which case saveTree creates and stores a new list.
	 */
	protected CustomTreeList treeList;			// The customized tree list
	/**
	 * Set by getCustomTreeNames or lazily by saveTree from the CreateCustomDialog frame; its
	 * system name and name scope both list lookups and profile keys.
	 */
	protected CustomInterface customTreeRoot;	// The customized tree root
	protected Navigator navigator;                  // The associated Navigator
	protected NavObject selectedObj;

    protected JLabel customNameLB;
    protected JPanel customNameTFPane;

    // Registered CustomTreeIoListener objects for notification
    protected Vector listeners = new Vector();

    protected Profile prof;
    /**
     * Names shown in the list; actionPerformed searches them to decide whether OK would overwrite
     * an existing tree.
     */
    protected Vector customTreeNames;
    /**
     * Set to true by saveTree once the tree list update is done or found unneeded, and passed to
     * listeners by notify.
     */
    protected boolean notifyResult = false;

	public static final String strCustomCC = NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC_2);
    public static final String strProgressMsg = NvTrStringPool.get(NvTrStringPool.NVTR_LOCATESINGLE_PROGRESS_MSG);
    public static final String strProgressTitle = NvTrStringPool.get(NvTrStringPool.NVTR_LOCATESINGLE_PROGRESS_TITLE);

	/**
	 * Button set handed to CommonDialog; setEnabledBtn and addButtonsActionListener rely on it
	 * providing OK, Cancel and Help buttons.
	 */
	static protected final long baseButtons = 14L;


	public CustomTreeFileDialog (JFrame parentFrame, String title, Navigator navigator,
                                 int usage, NavObject selectedObj)
	{
		// The boolean given to the superclass is false only when os.name, upper-cased, equals
		// LINUX.
		super(parentFrame, title, !((System.getProperty("os.name")).toUpperCase().equals("LINUX")), baseButtons);

   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
   		{
			ct = CommonTrace.create("navigator", "CustomTreeFileDialog", this,
                                    "CustomTreeFileDialog(JFrame parentFrame, String title, Navigator navigator, int usage, NavObject selectedObj)",
                                     new Object[] {parentFrame, title, navigator, new Integer(usage), selectedObj});
		}

		this.navigator = navigator;
		this.usage = usage;
        this.selectedObj = selectedObj;
		// Under SAVE usage no field, list or model is created, so those fields stay null and only
		// saveTree and the listener methods are usable.
		if ((usage & CustomTreeFileDialog.SAVE) == 0)
		{
	    	createPanel();
        }
        setFocusTransferToParent(false);
        setUAKeys();

   		CommonTrace.exit(ct);
	}

	public CustomTreeFileDialog(JFrame parentFrame, String title, Navigator navigator, int usage)
	{
        this(parentFrame, title, navigator, usage, null);
    }


	/**
	 * Order matters: the model must exist before addElementsToList fills it, the names must be
	 * loaded before the OK state is computed, and focus is requested only after pack lays out the
	 * components.
	 */
	protected void createPanel()
	{
		setHelpPanelID(usage);
		JPanel topPane = createTopPane();
		listModel = new DefaultListModel();

// The existing name list
    	existingNameList = new JList(listModel)
		{
			// Returns the inherited maximum size as a new Dimension with the same width and
			// height.
			public Dimension getMaximumSize()
			{
    			return(new Dimension(
						super.getMaximumSize().width,
    					super.getMaximumSize().height));
    		}
		};
		existingNameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		existingNameList.addListSelectionListener(this);
		existingNameList.getAccessibleContext().setAccessibleName(strCustomCC);
		JScrollPane listScroll = new JScrollPane(existingNameList);
		listScroll.setBackground(Color.white);
        listScroll.setAlignmentX (Component.LEFT_ALIGNMENT);
        listScroll.setAlignmentY (Component.TOP_ALIGNMENT);

		listScroll.validate();

		// Besides returning the names, this call sets prof, treeList and customTreeRoot, which
		// saveTree later reuses.
		customTreeNames = getCustomTreeNames();
		addElementsToList(customTreeNames);

		JPanel clientPane = CMDef.addBorderPanes(topPane, null, listScroll, null , null);
		clientPane.setBorder (new EmptyBorder (3,3,3,3));

		setDefaultButton(SAVE);
		setClient(clientPane);
    	// The field starts empty, so OK begins disabled until text is typed or a list entry is
    	// picked.
    	setEnabledBtn(!missingInfo());
        addButtonsActionListener (this, "Cancel");
        addButtonsActionListener (this, "Help");
		pack();
		// OPEN puts focus on the list of existing names; SAVE_AS puts it on the name field.
		if (usage == OPEN)
			existingNameList.requestFocus();
		else
        	this.customNameTF.requestFocus();
	}

	protected JPanel createTopPane()
	{
		customNameTFPane = CMDef.createHorizontalPanel();
    	customNameTFPane.setAlignmentX(Component.LEFT_ALIGNMENT);
        customNameTFPane.setBorder (new EmptyBorder (5, 10, 5, 0));

		customNameTF = new AssistField("", 15);
		customNameTF.getDocument().addDocumentListener(this);
		customNameTFPane.add(customNameTF);

		// Add a label for the file-name text field.
		customNameLB = new JLabel(strCustomCC);
		customNameLB.setLabelFor(customNameTF);

		return(CMDef.addBorderPanes(null, customNameLB, customNameTFPane, null, null));
	}


	/**
	 *  This method is to get a list of names of the customed trees for the given
	 *    system in a connected host.
	 */
    protected Vector getCustomTreeNames()
	{
		// Returns an empty Vector, never null, when there is no registry, no NavigatorFrame tool,
		// no stored list or no matching entry.
		NavigatorFrame shell;
   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeFileDialog", this, "getCustomTreeNames()");

        Vector customTreeNames = new Vector();
		if (NavigatorRegistry.getSingleInstance() != null)
		{
			shell = (NavigatorFrame)NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction());
			if (shell != null)
			{
		   		prof = new Profile (AdminConnection_App.getAttachHandler(), AdminConnection_App.getAttachHandler().getCurrentUserId());
	   			CommonTrace.write(ct, "Retrieving the customized tree list from the meta-model");
				// The list is read under the fixed CUSTOM_TREE_LIST_PROFILE_KEY, the same key
				// saveTree writes back to.
				treeList = (CustomTreeList)prof.getObject (CustomTreeList.CUSTOM_TREE_LIST_PROFILE_KEY);
	   			CommonTrace.write(ct, "  Finished retrieving the customized tree");
				if (treeList != null)
				{
					customTreeRoot = ((CreateCustomDialog)navigator.getFrame()).getObj();
					// The root's system name is matched against each entry's host name and its
					// name against the DB2 system name; the call returns null rather than an empty
					// Vector when nothing matches, hence the check below.
					Vector vTreeList = treeList.itemsWithDb2SystemName(customTreeRoot.getSystemName(), customTreeRoot.getName());
					int treeCount;
					if (vTreeList != null)
					{
						treeCount = vTreeList.size();
						for (int i = 0; i < treeCount; i++)
							customTreeNames.addElement(((CustomTreeEntry)vTreeList.elementAt(i)).getTreeName());
					}
				}
			}
		}
		return (Vector)CommonTrace.exit(ct, customTreeNames);
	}


//****************************************************************************************/
	public void setEnabledBtn(boolean enabled)
//****************************************************************************************/
	{
		// Only OK is toggled; Cancel and Help stay enabled whatever the field holds.
		getButton("OK").setEnabled(enabled);
	}


//****************************************************************************************/
	public void actionPerformed(ActionEvent evt)
//****************************************************************************************/
	{
   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeFileDialog", this, "actionPerformed(ActionEvent evt)", new Object[] {evt});
        // Only OK is handled here; Cancel, Help and other commands go to the superclass handler.
        if (evt.getActionCommand().equals("OK"))
        {
			// Trimmed text is compared by exact, case-sensitive equals, so "Tree1" and "tree1"
			// count as different names.
			String inputName = customNameTF.getText().trim();
			boolean existed = false;
			int i, nbOfTrees = customTreeNames.size();
			// The loop stops at the first match, since one hit is enough to require confirmation.
			for (i = 0; i < nbOfTrees && !existed; i++)
			{
				if (inputName.equals(customTreeNames.elementAt(i)))
					existed = true;
			}
			boolean okay2Save = false;
			if (existed)
			{	// Ask if the user wants to overwrite the existing name
				String question = NvTrStringPool.get(NvTrStringPool.NVTR_CONFIRMATION_WINDOW_2);
				String message  = NvTrStringPool.get(NvTrStringPool.NVTR_CC_REPLACE_CONFIRM_MSG);
				// Only the answer OK_RETRY counts as consent; any other answer leaves the dialog
				// open with nothing saved.
				String choice = new ErrorHandler().doQuestion(getParentFrame(), this, 25165824L, message);
				if (choice.equals("OK_RETRY"))
					okay2Save = true;
			}

			if (!existed || okay2Save)
			{
				// saveTree returns 0 on success; on any other code the dialog stays open so the
				// user can retry or cancel.
				if (saveTree(inputName) == 0)
				{
				// Enable the save menu item
					((CreateCustomDialog)navigator.getFrame()).saveMenuItemSetEnabled(true);
				// Set the name of the tree to Navigator
					navigator.setTreeName(inputName);
					// The title joins the localized label and the name, for example label + " - "
					// + "Tree1".
					navigator.setTitle(strCustomCC + " - " + inputName);
					// notify runs before dispose, so listeners see the dialog while it is still
					// open.
					if (listeners.size() > 0)
						notify(notifyResult);
					dispose();
				}
			}
        }
		else
        	super.actionPerformed(evt);
		CommonTrace.exit(ct);
	}


//****************************************************************************************/
	public void valueChanged (ListSelectionEvent evt)
//****************************************************************************************/
	{
		// An index of -1 arrives when the selection is cleared and is ignored; setText fires the
		// document listener, which re-enables OK for a non-empty name.
		int selectedIndex = existingNameList.getSelectedIndex();				// Entry selection
		if (selectedIndex >= 0)
		{
			String selectedName = (String)listModel.getElementAt(selectedIndex);
			customNameTF.setText(selectedName);
			lastSelectedIndex = selectedIndex;
		}
	}


//****************************************************************************************/
	public void changedUpdate(DocumentEvent evt)
//****************************************************************************************/
	{}

//****************************************************************************************/
	public void insertUpdate (DocumentEvent evt)
//****************************************************************************************/
	{ setEnabledBtn(!missingInfo()); }

//****************************************************************************************/
	public void removeUpdate (DocumentEvent evt)
//****************************************************************************************/
	{ setEnabledBtn(!missingInfo()); }


//****************************************************************************************/
	public void addElementsToList(Vector elements)
//****************************************************************************************/
	{
		// A null Vector adds nothing; elements are appended in the given order after any already
		// in the model.
		if (elements != null)
		{
			int i, elementCount = elements.size();
			for (i = 0; i < elementCount; i++)
				listModel.addElement(elements.elementAt(i));

		}
	}

//****************************************************************************************/
	public boolean missingInfo()
//****************************************************************************************/
	{
		// Text made only of whitespace counts as missing, matching the trim applied before saving.
		if ((customNameTF.getText().trim()).length() == 0)
			return true;
		return false;
	}


    /**
     *  This method is to save the customized tree object with the given treeName.
     *  It also inserts the CustomTreeEntry object to the CustomTreeList.
     *  This information will be saved to the current profile of DB2 Control Center.
     *  If treeList is null, a new CustomTreeList will be created.
     */
    public int saveTree (String treeName)
    {
        int retCode = 1;	// 1 until the tree is written: without a Profile nothing is saved
        Profile profile = null;
        String profileKey = "";
        NavigatorFrame shell;

   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeFileDialog", this, "saveTree(String treeName)", new Object[] {treeName});

// Display busy cursor
        navigator.setBusyContainer(true);

		// Still null when the panel was never built under SAVE usage or getCustomTreeNames
		// returned before reading the root.
		if (customTreeRoot == null)
			customTreeRoot = ((CreateCustomDialog)navigator.getFrame()).getObj();
// Save the tree object
        CustomTreeSerializableObject treeObject = new CustomTreeSerializableObject();
        treeObject.setFolderName(customTreeRoot.getName());
        treeObject.setClassName(customTreeRoot.getClassName());
        treeObject.setCustom(customTreeRoot.getCustom());
        treeObject.setDynamic(false);
        treeObject.setCriteria(null);
        ((CustomTreeNode)navigator.getRoot()).getSerializableChildObjects(treeObject);

		// profile is always null at this point, so a fresh Profile is built whenever the Navigator
		// frame is registered; without one nothing is written and retCode stays 1 (failed).
		if (profile == null)
		{
			if (NavigatorRegistry.getSingleInstance() != null)
			{
				shell = (NavigatorFrame)NavigatorRegistry.getSingleInstance().getTool(new NavigatorFrameAbstractAction());
				if (shell != null)
					profile = new Profile (AdminConnection_App.getAttachHandler(), AdminConnection_App.getAttachHandler().getCurrentUserId());
			}
		}

		if (profile != null)
		{
			// Keys join three parts with dots, for example system SYSA, root DB2 and tree Tree1
			// give SYSA.DB2.Tree1, so equal names under different roots are stored apart.
			profileKey = customTreeRoot.getSystemName() + "." + customTreeRoot.getName() + "." + treeName;
   			CommonTrace.write(ct, "  profile key=" + profileKey);

			// The profile's return code becomes retCode directly, so 0 here is the only path to
			// success.
			retCode = profile.putObject (profileKey, treeObject);
   			CommonTrace.write(ct, "  Finished saving the customized tree - "  + profileKey);
		}
		CommonTrace.write(ct, "  retcode=" + retCode);
		if (retCode != 0)
   			CommonTrace.write(ct, "***** Error occurred while saving the customized tree - "  + profileKey);

// Now update the CustomTreeList
		if ((usage & CustomTreeFileDialog.SAVE) == 0 && retCode == 0)
		{
// First create a CustomTreeEntry object with given systemName and treeName
				CustomTreeEntry entry = new CustomTreeEntry(customTreeRoot.getSystemName(),
                                       						customTreeRoot.getName(),
                                       						treeName);
			// No tree list was loaded: create a new CustomTreeList and save it to the profile.
			if (treeList == null)
			{
				CommonTrace.write(ct, "Create new customized tree list");
				// A fresh list is empty, so addItem can append without the duplicate and ordering
				// checks of insertItem.
				treeList = new CustomTreeList();
				treeList.addItem(entry);
	   			CommonTrace.write(ct, "Writing the customized tree list to the meta-model");
				// profile is non-null here: retCode 0 means the tree write above ran and succeeded.
				retCode = profile.putObject (CustomTreeList.CUSTOM_TREE_LIST_PROFILE_KEY, treeList);
				notifyResult = true;
			}
			else
			{
			// Insert the new CustomTreeEntry into the CustomTreeList
				if (treeList.insertItem(entry) == 0)
				{
		   			CommonTrace.write(ct, "Writing the customized tree list back to the meta-model");
					retCode = profile.putObject (CustomTreeList.CUSTOM_TREE_LIST_PROFILE_KEY, treeList);
					// notifyResult becomes true even if this write fails; the failure shows only
					// in retCode.
					notifyResult = true;
				}
				else
				{	// Entry already in the list; treat as success
					retCode = 0;
					notifyResult = true;
				}
			}
			if (retCode != 0)
   				CommonTrace.write(ct, "***** Error occurred while updating the customized tree list.");
		}

// Clear the pending-change flag
		if (retCode == 0)
			navigator.setChangePending(false);

// Change cursor to normal
        navigator.setBusyContainer(false);
		// Both the tree write and the list write must return 0 for the caller to see success and
		// for the pending-change flag to clear.
		CommonTrace.exit(ct, retCode);
		return retCode;
    }


    /**
     * addCustomTreeIoListener
     **/
//****************************************************************************************/
    public void addCustomTreeIoListener(CustomTreeIoListener listener)
//****************************************************************************************/
    { listeners.addElement(listener); }

    /**
     * removeCustomTreeIoListener
     **/
//****************************************************************************************/
    public void removeCustomTreeIoListener(CustomTreeIoListener listener)
//****************************************************************************************/
	{
		listeners.removeElement(listener);
	}


	// ---------------------------------------------------------------------------------
	// notify
	// ---------------------------------------------------------------------------------
	protected void notify(boolean result)
	{
		CustomTreeIoListener eventListener;
    	// The size is read once and listeners are called in registration order, so a listener
    	// added during notification is not called.
    	int size = listeners.size();
   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeFileDialog", this, "notify(boolean result)", new Object[] {new Boolean(result)});

   		CommonTrace.write(ct, "Notify listeners; number of listeners=" + size);
   		CommonTrace.write(ct, "Result to be notified to the listeners=" + result);
		for (int i = 0; i < size; i++)
        {
			eventListener = (CustomTreeIoListener)listeners.elementAt(i);
			// Each listener gets this dialog as source plus the result; an exception thrown by one
			// stops the rest from being called.
			eventListener.savePerformed(this, result);
		}
   		CommonTrace.exit(ct);
	}


/***************************************************************************************/
// Method to set up the common dialog keys
/***************************************************************************************/
	public void setUAKeys()
	{
 		// Under SAVE usage both components are null, so putClientProperty throws and the catch
 		// swallows it, printing only when UAManager debug is on.
 		try
		{
    		// The UAKey strings name each component by class and field for the UAManager.
    		customNameTF.putClientProperty("UAKey", "CustomTreeFileDialog_customNameTF");
			existingNameList.putClientProperty("UAKey", "CustomTreeFileDialog_existingNameList");
		}
        catch (Exception e)
        {
   			if (UAManager.getDebug())
				System.out.println (e);
		}
	}

}
