/*
 * Extends the single-object locate dialog so the user can select several rows, count matching
 * objects, and confirm with OK or Apply. handleMultiple, run by the six-argument constructors,
 * removes the table's popup and double-click handlers, switches to multiple-interval selection,
 * and adds a Count button and a hidden count panel. actionPerformed runs getObjects for Count
 * after swapping the count panel in for the result table, swaps back and defers to the superclass
 * for Retrieve, and gives OK and Apply to the subclass's processOKApply. setVisible replays the
 * last Count or Retrieve click so a reopened dialog shows fresh results.
 */
package navigator;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public abstract class LocateMultipleDialog extends LocateSingleDialog {
    
    /**
     * Default text and mnemonic of the Count button; setCountPB can replace both after
     * construction.
     */
    public static final String strCount = "Count";
    public static final char mCount     = 'c';
    
    /**
     * Caption beside the count value; setCountLabel replaces its text.
     */
    protected JLabel countLabel = new JLabel( NvTrStringPool.get(NvTrStringPool.NVTR_LM_NB_OBJ) );
    protected JLabel lblNumber;
    
    /**
     * Action command of the Count button; actionPerformed checks it twice, once to swap panels and
     * once to run getObjects instead of the superclass handler.
     */
    public static final String countCommand  = "CO";
    
    public static final String RETRIEVEPANEL = "R";
    public static final String COUNTPANEL    = "C";

    protected JPanel countPanel;
    
    protected JButton countPB;

    /**
     * Set to true by Count and to false by either Retrieve command, always before the matching
     * fetch runs.
     */
    protected boolean bCountOnly = false;
    
    /**
     * Assigned only by the CommonDialog constructor that takes the apply flag; the JFrame
     * constructors do not set it.
     */
    protected CommonDialog parent;

    public LocateMultipleDialog( CommonDialog parent, String title, LocateInterface obj, String stringTable[][], NavFilterCriteria prefillCriteria ) {
        this( parent, title, obj, stringTable, prefillCriteria, false );
        
        // The trace entry is created only after the delegated constructor has fully built the
        // dialog.
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
           trace = CommonTrace.create("navigator","LocateMultipleDialog", this, "LocateMultipleDialog(CommonDialog parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria)",new Object[]{parent, title, obj, stringTable, prefillCriteria});
        }
        
        CommonTrace.exit( trace );
        return;
    }

    public LocateMultipleDialog( CommonDialog parent, String title, LocateInterface obj, String stringTable[][], NavFilterCriteria prefillCriteria, boolean bApply ) {
        super( parent, title, obj, stringTable, prefillCriteria, bApply );
        
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
           trace = CommonTrace.create("navigator","LocateMultipleDialog", this, "LocateMultipleDialog(CommonDialog parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria, boolean bApplyBtn)",new Object[]{parent, title, obj, stringTable, prefillCriteria, new Boolean(bApply)});
        }
        
        // A modal dialog's setVisible(true) blocks the caller until the dialog closes.
        setModal(true);
        this.parent = parent;
        // handleMultiple must follow super so the inherited table and panels exist, and setUAKeys
        // must follow handleMultiple because countPB is created there and would otherwise be null.
        handleMultiple();
        setUAKeys();
        CommonTrace.exit( trace );
        return;
    }

    /**
     * Constructor with JFrame parent
     */
    public LocateMultipleDialog( JFrame parent, String title, LocateInterface obj, String stringTable[][], NavFilterCriteria prefillCriteria ) {
        this( parent, title, obj, stringTable, prefillCriteria, false );
        
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
           trace = CommonTrace.create("navigator","LocateMultipleDialog", this, "LocateMultipleDialog(JFrame parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria)",new Object[]{parent, title, obj, stringTable, prefillCriteria});
        }
        
        CommonTrace.exit( trace );
        return;
    }

    public LocateMultipleDialog( JFrame parent, String title,   LocateInterface obj, String stringTable[][], NavFilterCriteria prefillCriteria, boolean bApply ) {
      super( parent, title, obj, stringTable, prefillCriteria, bApply );
     
      CommonTrace trace = null;
      if (CommonTrace.isTrace()) {
         trace = CommonTrace.create("navigator","LocateMultipleDialog", this, "LocateMultipleDialog(JFrame parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria, boolean bApplyBtn)",new Object[]{parent, title, obj, stringTable, prefillCriteria, new Boolean(bApply)});
      }
      
      // Unlike the CommonDialog form, this constructor does not call setModal or assign parent.
      handleMultiple();
      setUAKeys();
      CommonTrace.exit( trace );
      return;
    }

    protected void handleMultiple() {
      
      CommonTrace trace = null;
      if (CommonTrace.isTrace()) {
          trace = CommonTrace.create("navigator","LocateMultipleDialog", this,"handleMultiple()");
      }
      
      // Detaches the inherited popup and double-click mouse handlers, so those gestures do nothing
      // on this table and rows are acted on only through the buttons.
      table.removeMouseListener( popupAdapter );
      table.removeMouseListener( doubleClickAdapter );
      // Lets the user select any set of rows; setSelectionModel can narrow this later.
      table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

      countPB = new JButton( strCount );
      countPB.setMnemonic( mCount );

      // add a count button
      countPB.setActionCommand( countCommand );
      // Routes the click to this class's actionPerformed, which recognises countCommand.
      countPB.addActionListener( this );
      
      buttonPanel.add( countPB );

      // add the panel which contains the count label
      countPanel = new JPanel();
      countPanel.setLayout( new BoxLayout( countPanel, BoxLayout.X_AXIS ) );

      countPanel.add( countLabel );
      // Fixed 8-pixel gap between caption and value; the horizontal glue added after the value
      // keeps both pinned to the left.
      countPanel.add( Box.createRigidArea( new Dimension( 8, 8 ) ) );
      
      lblNumber = new JLabel(" ");
      
      countPanel.add( lblNumber );

      countPanel.add( Box.createHorizontalGlue() );

      // The count panel sits north of the result area and starts hidden; pack resizes the dialog
      // for the added button.
      resultPanel.add( BorderLayout.NORTH, countPanel );
      
      //default to hide the panel
      countPanel.setVisible( false );
      pack();
      
      CommonTrace.exit( trace );
      return;
    }
    
    /**
     * mode is a ListSelectionModel constant and replaces the multiple-interval mode set in
     * handleMultiple.
     */
    public void setSelectionModel( int mode ){
       table.setSelectionMode(mode);
       return;
    }
    
    /**
     * implement the ActionListener interface
     */
    public void actionPerformed(ActionEvent e) {

      CommonTrace trace = null;
      if (CommonTrace.isTrace()) {
         trace = CommonTrace.create("navigator","LocateMultipleDialog", this,"actionPerformed(ActionEvent e)",new Object[]{e});
      }
      
      String cmdBtn = e.getActionCommand();

      if (cmdBtn.equals(countCommand)) {

          // Count path: captures the current filter criteria, hides the result table panel and
          // shows the count panel, records countPB so setVisible can replay it, and packs to fit
          // the swapped content.
          bCountOnly = true;

          //get the filter criteria
          filterCriteria = getFilterCriteria();

          countPanel.setVisible( true );

          panelWhiteBackground.setVisible( false );

          lastButtonClicked = countPB;
          pack();
      }
    
      if (cmdBtn.equals(retrieveAllCommand)
              || cmdBtn.equals(retrieveCommand)) {


          // Retrieve path: reverses the panel swap, then falls through to super.actionPerformed
          // near the end of this method.
          bCountOnly = false;
          panelWhiteBackground.setVisible( true );
          countPanel.setVisible( false );

          if ( cmdBtn.equals( retrieveAllCommand ) ) {
             lastButtonClicked = retrieveAllPB;
          }
          else {
             lastButtonClicked = retrievePB;
          }

          pack();
      }

      // Handled here only: the superclass would pass the first selected row to its listeners.
      if (cmdBtn.equals("OK") || cmdBtn.equals("Apply")) {
          // processOKApply runs before close on OK, while the table and its selection are still in
          // place; Apply leaves the dialog open.
          processOKApply();

          if ( cmdBtn.equals( "OK" ) ) {
            close();
          }
      }

      // if the command was count, get the objects; otherwise call the super class
      if ( cmdBtn.equals( countCommand ) ) {
          // A fresh Vector for every count so objects from an earlier run are not carried over;
          // getObjects receives relatedTo and the criteria captured above.
          foundObjs = new Vector();
          getObjects( foundObjs, relatedTo, filterCriteria );
      }
      else if (!cmdBtn.equals("OK") && !cmdBtn.equals("Apply")) {
          // Every other command, including both Retrieve commands, goes to the superclass; OK and
          // Apply are excluded because they were fully handled above.
          super.actionPerformed( e );
      }
      CommonTrace.exit( trace );
      return;
    }

    public void setVisible(boolean flag) {

      // When reopening after a Count or Retrieve, the table is emptied and that button clicked
      // again; doClick runs actionPerformed at once, so the refresh happens before
      // super.setVisible, which blocks until close when the dialog is modal.
      if (flag && lastButtonClicked != null) {
          model.replaceData( new Vector() ); // don't refresh the list if we
          // know something is coming
          lastButtonClicked.doClick();
      }

      super.setVisible(flag);

      return;
    }

    public void resetContainer() {
      // Clearing lastButtonClicked makes the next setVisible(true) open with an empty table
      // instead of replaying the last request.
      model.replaceData( new Vector() ); // clear the display
      lastButtonClicked = null;
      return;

    }

    /**
     * Set the count label
     */
    public void setCountLabel( String s ) {
      countLabel.setText(s);
      // invalidate plus repaint gets a longer or shorter caption laid out and redrawn.
      countLabel.invalidate();
      countLabel.repaint();
      return;
    }

    /**
     * Set the count button
     */
    public void setCountPB( String s, char c ) {
      countPB.setText(s);
      countPB.setMnemonic(c);
      return;
    }

    /**
     * Call this to set the UAManager Keys
     */
    public void setUAKeys() {
      // Tags the Count button with a UAKey client property; any exception is swallowed and printed
      // only when UAManager debugging is on.
      try {
        countPB.putClientProperty( "UAKey", "LocateMultipleDialog_countPB");
      } catch ( Exception e ) {
        if (UAManager.getDebug())
          System.out.println(e);
      }
    }

    /**
     * LocateMultipleDialog must provide the call backs for the buttons
     */
    protected abstract void processOKApply();

}
