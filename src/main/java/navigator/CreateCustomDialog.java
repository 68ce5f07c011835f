package navigator;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;

import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;

import common.ErrorHandler;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * This is the dialog to begin building a custom tree.
 *
 */
public class CreateCustomDialog extends NavigatorFrame
{
	private CustomInterface obj = null;
	private String          treeName = null;
	private JMenuItem       miSave;	// no initializer: TreeNavMenu sets it while super() runs

  public CreateCustomDialog( String  title,
                             CustomInterface  obj  )
  {
    // The model is used both as the frame's object and as the root of a new custom tree node, so
    // it must also be a NavTreeObject.
    super( (NavTreeObject)obj, new CustomTreeNode( null, (NavTreeObject)obj ) );
    CommonTrace jtrace = null;
    if ( CommonTrace.isTrace() )
      jtrace = CommonTrace.create( "navigator", "CreateCustomDialog", this, "CreateCustomDialog(String title, CustomInterface obj)",
                                   new Object[]{ title, obj } );
    this.obj = obj;
    setTitle( title );
    setIconImage( CommonImageRepository.getCommonIcon( CommonImageRepository.CONTROL_IMAGE ).getImage() );
    ((CustomTreeNode)rootNode).setCustomNavigator( this );
    setUAKeys();
    CommonTrace.exit( jtrace );
  }

  public CreateCustomDialog( String  title ,
                             CustomTreeNode node ,
                             String  treeName  )
  {
    // Reopens an existing custom tree whose model is taken from the node.
    super( node.getModel(), node );
    CommonTrace jtrace = null;
    if ( CommonTrace.isTrace() )
      jtrace = CommonTrace.create( "navigator", "CreateCustomDialog", this, "CreateCustomDialog(String title, CustomTreeNode node, String treeName)",
                                   new Object[]{ title, node, treeName } );
    obj = (CustomInterface)node.getModel();
    CommonTrace.write( jtrace, "treeName=" + treeName );
    this.treeName = treeName;
    // A null name leaves the navigator's tree name unchanged, so a later Save falls back to Save
    // As in closeActionHandler.
    if ( treeName != null )
    {
      navigator.setTreeName( treeName );
      CommonTrace.write( jtrace, "Update the tree name of the navigator to " + treeName );
    }
    setTitle( title );
    setIconImage( CommonImageRepository.getCommonIcon( CommonImageRepository.CONTROL_IMAGE ).getImage() );
    node.setCustomNavigator( this );
    setUAKeys();
    CommonTrace.exit( jtrace );
  }

	/**
	 * Builds the layout and menu bar, then sizes and shows the frame.
	 */
	protected void constructor()
	{
		CommonTrace jtrace = null;
		if ( CommonTrace.isTrace() )
			jtrace = CommonTrace.create( "navigator", "CreateCustomDialog", this, "constructor()" );

		try {
			makeLayout();

			//Create the menu bar.
			menuBar = new TreeNavMenu( this, navigator, true );
			setJMenuBar( menuBar );

			//Disable the Save Possibility
			saveMenuItemSetEnabled(false);

			setChangePending(false);

			Dimension winSize  = getToolkit().getScreenSize();
			// The window takes five sixths of the screen width and five sevenths of the height,
			// for example 1600 by 1050 on a 1920 by 1470 screen.
			Dimension initSize = new Dimension( ( winSize.width * 5 ) / 6 , ( winSize.height * 5 ) / 7 );
			// Centres the window by offsetting half the free space on each axis.
			setBounds( ( winSize.width / 2 ) - ( initSize.width / 2 ) , ( winSize.height / 2 )  - ( initSize.height / 2 ), initSize.width, initSize.height );
			paint( getGraphics() );
			setVisible( true );
			navigator.setFocusToTree();
		} catch(Throwable t) {
			CommonTrace.catchBlock( jtrace );
			CommonTrace.write( jtrace, "***** Error: Exception occurred in CreateCustomDialog:constructor" );
			terminate();
		}

		CommonTrace.exit( jtrace );
	}//constructor

	protected void instantiateNavigator()
	{
		CommonTrace jtrace = null;
		if ( CommonTrace.isTrace() )
			jtrace = CommonTrace.create( "navigator", "CreateCustomDialog", this, "instantiateNavigator()" );

		// The navigator is built on the custom root node, so rootNode must already be a
		// CustomTreeNode here.
		navigator = new Navigator( this, (CustomTreeNode)rootNode, true );
		navigator.getTree().setShowsRootHandles( true );

		CommonTrace.exit( jtrace );
	}

	public CustomInterface getObj()
	{
		return obj;
	}

	public void setSaveMenuItem(JMenuItem newSaveMI) {
		miSave = newSaveMI;
	}

	/**
	 * miSave must have been set through setSaveMenuItem before this call, since a null item throws
	 * here.
	 */
	public void saveMenuItemSetEnabled(boolean enable) {
		miSave.setEnabled(enable);
	}

	public void setChangePending(boolean value) {
		navigator.setChangePending(value);
	}

	public void openActionHandler () {
		final CustomTreeFileDialog opendialog;

		// The dialog's own OK saves, so the picked tree is opened by a handler of its own.
		opendialog = new CustomTreeFileDialog( this, NvgStringPool.get(NvgStringPool.NVG_OPEN_TITLE), navigator, CustomTreeFileDialog.OPEN );
		opendialog.addButtonsActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				String name = opendialog.customNameTF.getText().trim();
				Profile profile = new Profile( AdminConnection_App.getAttachHandler(), AdminConnection_App.getAttachHandler().getCurrentUserId() );
				// The key saveTree writes the tree under
				CustomTreeSerializableObject tree = (CustomTreeSerializableObject)profile.getObject( obj.getSystemName() + "." + obj.getName() + "." + name );
				if ( tree != null ) {
					opendialog.dispose();
					new CreateCustomDialog( CustomTreeFileDialog.strCustomCC + " - " + name, new CustomTreeNode( null, (NavTreeObject)obj.reopen( tree ) ), name );
				}
			}
		}, "OK" );
		opendialog.setVisible( true );
	}

	public void saveActionHandler () {
		CustomTreeFileDialog savedialog;

		// A tree that was never saved has no name yet, so Save asks for one as Save As does.
		if (navigator.getTreeName().trim().length() == 0) {
			saveAsActionHandler();
			return;
		}
		// The empty title and the SAVE mode are passed for a direct save under the current tree name,
		// with no dialog shown.
		savedialog = new CustomTreeFileDialog( this, "", navigator, CustomTreeFileDialog.SAVE );
		savedialog.saveTree( navigator.getTreeName() );
	}

	public void saveAsActionHandler () {
		CustomTreeFileDialog saveasdialog;

		// The SAVE_AS mode shows the dialog so the user can enter a name.
		saveasdialog = new CustomTreeFileDialog( this, NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS_TITLE), navigator, CustomTreeFileDialog.SAVE_AS );
		saveasdialog.addButtonsActionListener( saveasdialog, "OK" );
		saveasdialog.setVisible( true );
	}

	public void closeActionHandler() {
		CustomTreeFileDialog savedialog;

		//Check for changepending flag
		//Yes -> Ask "Save changes to <name> of the Tree?"
		// Yes: If treename blank: Call Dialog with "Save Tree As" Title
		//      else save tree.
		//      After success Leave function and close dialog
		//      Otherwise leave function and do nothing
		// No:  Leave function and close dialog
		// Cancel: Leave function and do nothing
		if (navigator.getChangePending()) {
			NvTrStringPool.get(NvTrStringPool.NVTR_CONFIRMATION_WINDOW);
			Vector buttonVector = new Vector();
			buttonVector.addElement( NvTrStringPool.get(NvTrStringPool.NVTR_CC_CHANGE_WARNING1) );
			buttonVector.addElement( NvTrStringPool.get(NvTrStringPool.NVTR_CC_CHANGE_WARNING2) );
			String answer = new ErrorHandler().doQuestion( this,
			                                               this,
			                                               25165828L,
			                                               buttonVector );
     if ( answer.equals( "OK_RETRY" ) )
     {
			// A tree name that is blank after trimming has never been saved, so the user is asked
			// for a name instead.
			String tn = navigator.getTreeName();
			tn = tn.trim();
			if (tn.length() > 0) {
				savedialog = new CustomTreeFileDialog( this, "", navigator, CustomTreeFileDialog.SAVE );
				int rc = savedialog.saveTree( tn );
				// The window closes only when the save returns 0; otherwise it stays open with the
				// changes kept.
				if (rc == 0) {
					unregisterAndDispose();
				}
			} else {
				savedialog = new CustomTreeFileDialog( this, NvTrStringPool.get(NvTrStringPool.NVTR_CC_SAVE_AS), navigator, CustomTreeFileDialog.SAVE_AS );
				// The navigator listens for the result, so the window does not close here when the
				// Save As dialog is used.
				savedialog.addCustomTreeIoListener( navigator );
				savedialog.addButtonsActionListener( savedialog, "OK" );
				savedialog.setVisible( true );
			}
     } else if ( answer.equals( "NO" ) ) {
				unregisterAndDispose();
     } else  { // must be CANCEL
				navigator.setFocusToTree();
     }
		} else {
			unregisterAndDispose();
		}
	}

	protected void processWindowEvent(WindowEvent e) {
		switch (e.getID()) {
		// Closing is routed through closeActionHandler and not passed to the superclass, so
		// unsaved changes can stop the window from closing.
		case WindowEvent.WINDOW_CLOSING:
			closeActionHandler();
			break;
		default:
			super.processWindowEvent(e);
		}
	}

	/**
	 * The frame is removed from the registry before it is disposed; if no registry exists it is
	 * only disposed.
	 */
	protected void unregisterAndDispose () {
		NavigatorRegistry navreg = NavigatorRegistry.getSingleInstance();

		if (navreg != null) {
			navreg.unregister( this );
		}
		dispose();
	}

	public void setUAKeys()
	{
		try
		{
			super.setUAKeys();
			// Errors here are only printed when UAManager debugging is on.
			miSave.putClientProperty("UAKey", "CreateCustomDialog_miSave");
		}
		catch(Exception e)
		{
			if( UAManager.getDebug() )
				System.out.println(e);
		}
	}
}
