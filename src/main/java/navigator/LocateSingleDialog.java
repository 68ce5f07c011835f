/*
 * Builds a search dialog in which the user enters criteria in a LocateCannedPanel, runs a
 * retrieve, and picks one row from a single-selection result table. Retrieve and Retrieve All give
 * a CommandThread a command that fills foundObjs through the subclass's getObjects.
 * commandThreadSuccess then posts RebuildSeralizer to the Swing event thread, which moves
 * foundObjs into the table model. OK or Apply reports the selected row, along with the initial
 * object, to every registered LocateSingleListener, and OK also closes the dialog. Button enabling
 * and the default button are worked out again whenever the criteria panel or the table selection
 * changes.
 */
package navigator;

import com.ibm.db2.tools.common.AppearanceManager;
import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;
import com.ibm.db2.tools.conn.Context;

import common.CMDef;
import common.CommandThread;
import common.CommandThreadListener;
import common.ContainerColumn;
import common.DoubleClickHandlerInterface;
import common.ErrorHandler;
import common.ObjectDataContainer;
import common.ObjectDataContainerDoubleClickAdapter;
import common.ObjectDataContainerPopupAdapter;
import common.ObjectDataInterface;
import common.ObjectDataSortableContainerModel;
import common.PanelChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class LocateSingleDialog extends CommonDialog
      implements DoubleClickHandlerInterface, PanelChangeListener,
                 ListSelectionListener, CommandThreadListener { 
   /**
    * Labels and mnemonics are read from the string pool once, when the class loads, so every
    * instance shares the same text.
    */
   public final static String strRetrieveAll = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE_ALL );
   public final static String strRetrieve = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE );
   public final static int mRetrieveAll = NvTrStringPool.getAcceleratorCode( NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE_ALL );
   public final static int mRetrieve = NvTrStringPool.getAcceleratorCode( NvTrStringPool.NVTR_LOCATESINGLE_RETRIEVE );
   public final static String strProgressMsg = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATESINGLE_PROGRESS_MSG_1 );
   public final static String strProgressTitle = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATESINGLE_PROGRESS_TITLE_1 );
   public final static String strSearchPanelTitle = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATESINGLE_SEARCH_TITLE );

   /**
    * These action commands tell the two retrieve buttons apart in actionPerformed, so they must
    * differ from "OK" and "Apply", which take the other branch there.
    */
   public static final String retrieveAllCommand = "RA";
   public static final String retrieveCommand = "RO";

   /**
    * 14 is the bits 2, 4 and 8 passed to CommonDialog; createPanel fetches OK as button 2 and
    * Cancel as button 4, and the constructors OR in 128 to add Apply.
    */
   protected static final long baseButtons = 14L;

   protected LocateCannedPanel     locateCannedPanel;
   protected LocateInterface       obj;
   protected String                stringTable[][];
   protected NavFilterCriteria     prefillCriteria;

   protected JButton               retrievePB;
   protected JButton               retrieveAllPB;
   protected JButton               okPB;
   protected JButton               applyPB;
   protected JButton               cancelPB;

   /**
    * Holds LocateSingleListener instances in registration order; each is told about the chosen
    * object on OK or Apply.
    */
   protected Vector                listeners = new Vector();

   /**
    * Holds results from the moment a retrieve command starts until loadFoundObjects hands them to
    * the model; otherwise it is null.
    */
   protected Vector                foundObjs = null;
   protected NavFilterCriteria     prefilterCriteria = null;
   /**
    * Stays null for Retrieve All, which getObjects receives as no filter; Retrieve builds it from
    * the panel.
    */
   protected NavFilterCriteria     filterCriteria = null;
   /**
    * Passed to every getObjects call as the object results must relate to; it stays null until
    * setRelatedToObject is called.
    */
   protected Object                relatedTo = null;

   protected ObjectDataContainer             table;
   protected ObjectDataSortableContainerModel      model;

   protected boolean               bApplyBtn;

   protected JPanel       panelWhiteBackground;
   protected JPanel       buttonPanel;

   protected JPanel resultPanel = new JPanel(new BorderLayout());

   protected ObjectDataContainerPopupAdapter popupAdapter;
   protected ObjectDataContainerDoubleClickAdapter doubleClickAdapter;

   /**
    * Records which retrieve button started the latest search; resetContainer clears it.
    */
   protected JButton lastButtonClicked = null;

   public LocateSingleDialog( CommonDialog     parent,
                              String           title,
                              LocateInterface  obj,
                              String[][]       stringTable,
                              NavFilterCriteria        prefillCriteria )
   {
      // The five-argument form is the same dialog without an Apply button. Its trace entry is only
      // created after the delegated constructor has finished building the panel.
      this( parent, title, obj, stringTable, prefillCriteria, false );
      CommonTrace ctt = null;
      if (CommonTrace.isTrace()) {
         ctt = CommonTrace.create("navigator", "LocateSingleDialog",
               this, "LocateSingleDialog(CommonDialog parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria)",
			   new Object[] { parent, title, obj, stringTable, prefillCriteria });
      }
      CommonTrace.exit(ctt);
   }

   public LocateSingleDialog( CommonDialog     parent,
                              String           title,
                              LocateInterface  obj,
                              String[][]       stringTable,
                              NavFilterCriteria        prefillCriteria,
                              boolean          bApplyBtn )
   {
      super( parent,
             title,
             false,
             bApplyBtn ? baseButtons | 128L : baseButtons);
      CommonTrace ctt = null;
      if (CommonTrace.isTrace()) {
         ctt = CommonTrace.create("navigator", "LocateSingleDialog",
               this, "LocateSingleDialog(CommonDialog parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria, boolean bApplyBtn)",
			   new Object[] { parent, title, obj, stringTable, prefillCriteria, new Boolean( bApplyBtn )});
      }
      // These fields must be set before createPanel, which reads obj, stringTable, prefillCriteria
      // and bApplyBtn.
      this.obj = obj;
      this.stringTable = stringTable;
      this.prefillCriteria = prefillCriteria;
      this.bApplyBtn = bApplyBtn;
      createPanel();
      // Runs after createPanel because it labels the buttons and table created there.
      setUAKeys();
      CommonTrace.exit(ctt);
   }
  
   public LocateSingleDialog( JFrame           parent,
                              String           title,
                              LocateInterface  obj,
                              String[][]       stringTable,
                              NavFilterCriteria        prefillCriteria )
   {
      this( parent, title, obj, stringTable, prefillCriteria, false );
      CommonTrace ctt = null;
      if (CommonTrace.isTrace()) {
         ctt = CommonTrace.create("navigator", "LocateSingleDialog",
               this, "LocateSingleDialog(JFrame parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria)",
			   new Object[] { parent, title, obj, stringTable, prefillCriteria });
      }
      CommonTrace.exit(ctt);
   }    

   public LocateSingleDialog( JFrame parent, 
                              String title, 
                              LocateInterface  obj, 
                              String[][] stringTable, 
                              NavFilterCriteria prefillCriteria, 
                              boolean bApplyBtn )
   {
      // Same construction as the CommonDialog-parent variant, for a top-level frame owner.
      super(parent, 
             title, 
             false, 
             (bApplyBtn ? (baseButtons | 128L) : baseButtons)); 
      CommonTrace ctt = null;
      if (CommonTrace.isTrace()) {
         ctt = CommonTrace.create("navigator", "LocateSingleDialog",
               this, "LocateSingleDialog(JFrame parent, String title, LocateInterface obj, String[][] stringTable, NavFilterCriteria prefillCriteria, boolean bApplyBtn)",
			   new Object[] { parent, title, obj, stringTable, prefillCriteria, new Boolean( bApplyBtn )});
      }
      this.obj = obj; 
      this.stringTable = stringTable; 
      this.prefillCriteria = prefillCriteria;
      this.bApplyBtn = bApplyBtn;
      createPanel();
      setUAKeys();
      CommonTrace.exit(ctt);
   }    

   protected void createPanel()
   {
      // the four trailing flags turn off seldom needed parts of the panel
      locateCannedPanel = new LocateCannedPanel(obj, 3, stringTable, false, false, false, false);

      String[] findObjectTypes = obj.getFindObjectTypes();
      // Assumes getFindObjectTypes returns at least one entry, since only the first type is used
      // for the panel's columns.
      locateCannedPanel.setColumns(findObjectTypes[0]);
      locateCannedPanel.setPrefillCriteria(prefillCriteria);
      // Each edit in the criteria panel calls panelChanged, which updates whether Retrieve is
      // enabled and which button is the default.
      locateCannedPanel.addPanelChangeListener(this);
      TitledBorder titleBorder = new TitledBorder(strSearchPanelTitle);
      titleBorder.setTitleFont(AppearanceManager.getFont(this));
      locateCannedPanel.setBorder(titleBorder); 

      buttonPanel = new JPanel();
      retrieveAllPB = new JButton(strRetrieveAll);
      retrieveAllPB.setMnemonic(mRetrieveAll); 
      retrieveAllPB.setActionCommand(retrieveAllCommand);
      retrieveAllPB.addActionListener(this);
      buttonPanel.add(retrieveAllPB);
      retrievePB = new JButton(strRetrieve);
      retrievePB.setMnemonic(mRetrieve);
      retrievePB.setActionCommand(retrieveCommand);
      retrievePB.addActionListener(this);
      buttonPanel.add(retrievePB);
      buttonPanel.setBorder(new EmptyBorder(0,0,10,10));

      // The criteria panel sits above the row holding the two retrieve buttons.
      JPanel panel = CMDef.createVerticalPanel();

      panel.add(locateCannedPanel);
      panel.add(buttonPanel);     

      table = new ObjectDataContainer();
      table.getAccessibleContext().setAccessibleName(getTitle());
      //add default font
      AppearanceManager.setFont(table);
      JScrollPane scrollPane = new JScrollPane(table);
      JPanel columnHeaderPanel = new JPanel();
      scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER,
            columnHeaderPanel);
      JPanel lowerRightColumnHeaderPanel = new JPanel();
      scrollPane.setCorner(ScrollPaneConstants.LOWER_RIGHT_CORNER,
            lowerRightColumnHeaderPanel);

      panelWhiteBackground = CMDef.giveTableWhiteBackground(scrollPane, table);
      resultPanel.add(panelWhiteBackground, BorderLayout.CENTER);
      
      // Single selection matches OK and Apply, which report only the row returned by
      // getSelectedRow.
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
      popupAdapter = new ObjectDataContainerPopupAdapter(this); 
      doubleClickAdapter = new ObjectDataContainerDoubleClickAdapter(this, this); 
      table.addMouseListener(popupAdapter); 
      table.addMouseListener(doubleClickAdapter); 

      // The model starts empty and takes its columns from the object's catalog columns for its
      // class name; retrieves later swap in new row data through replaceData.
      model = new ObjectDataSortableContainerModel(new Vector(), (ContainerColumn[])obj.getCatalogColumns(obj,obj.getClass().getName()));
      table.setModel(model);
      table.setPreferredScrollableViewportSize(new Dimension(100,100));
      // Selection changes reach valueChanged, which enables OK and Apply once a row is selected.
      table.getSelectionModel().addListSelectionListener(this);

      JPanel panel2 = new JPanel();
      panel2.setLayout(new BorderLayout());
      panel2.add(panel, BorderLayout.NORTH);
      panel2.add(resultPanel, BorderLayout.CENTER);
      setClient(panel2);

      // Buttons 2 and 4 of the base dialog are OK and Cancel; Apply, button 128, exists only when
      // bApplyBtn is set.
      okPB = getButton(2L);
      if(bApplyBtn)
         applyPB = getButton(128L);
      cancelPB = getButton(4L);
      // Called after the buttons are fetched, because it sets okPB, applyPB and the default
      // button.
      setEnabledButtons();
   
      // Set before pack so the first value field is sized for 11 columns; focus is requested after
      // pack, once the dialog has its layout.
      locateCannedPanel.getValueTF(0).setColumns(11);
      
      pack();
      locateCannedPanel.getValueTF(0).requestFocus();

      // OK, Cancel and Apply then reach this dialog's actionPerformed as well as the two retrieve
      // buttons.
      addButtonsActionListener(this);
   }

   /**
    * Retrieve is enabled only when the criteria panel reports nothing missing; OK and Apply need a
    * selected row. The default button goes to OK if a row is selected, otherwise to Retrieve if it
    * is enabled, otherwise to Cancel. For example, with complete criteria and no selection, Enter
    * runs Retrieve.
    */
   public void setEnabledButtons()
   {
      boolean retrieveEnabled = false;

      if (locateCannedPanel.missingInfo())
      {
         retrievePB.setEnabled(false);
      }
      else
      {
         retrievePB.setEnabled(true);
         retrieveEnabled = true;
      }

      boolean newEnabled = table.getSelectedRowCount() >= 1;

      // OK and Apply are toggled together, and only when OK's state actually changes.
      if (okPB.isEnabled() != newEnabled)
      {
         okPB.setEnabled(newEnabled);
         if (bApplyBtn)
            applyPB.setEnabled(newEnabled);
         setDefaultButton(newEnabled ? 2L : 4L);
      }

      // This choice runs on every call and decides the default button, including the case where
      // Retrieve is enabled.
      if (newEnabled)
         setDefaultButton(2L);
      else if (retrieveEnabled) 
         setDefaultButton(retrievePB);
      else
         setDefaultButton(4L);
   }

   public void addLocateSingleListener(LocateSingleListener a)
   {
      // Listeners are never removed here, so adding the same one twice makes it get each found
      // object twice.
      listeners.addElement(a);
   }

   public LocateInterface getInitialObject()
   {
      return obj;
   }

   /**
    * Subclasses fill v with the objects found for o that match crit, where a null crit means no
    * filter, and return a Context. The warning and failure callbacks pass that Context to
    * ErrorHandler.
    */
   protected abstract Context getObjects(Vector v, Object o,
      NavFilterCriteria crit);

   public void actionPerformed(ActionEvent e)
   {
      CommonTrace ctt = null;
      if (CommonTrace.isTrace()) {
         ctt = CommonTrace.create("navigator", "LocateSingleDialog",
               this, "actionPerformed(ActionEvent e)", new Object[]{e}); 
      }
      
      String ac = e.getActionCommand();
      if (ac.equals(retrieveAllCommand) || ac.equals(retrieveCommand))
      {
         // Cleared first so Retrieve All always searches with no filter, even after an earlier
         // filtered Retrieve.
         filterCriteria = null;
         if (ac.equals(retrieveCommand))
         {
            filterCriteria = getFilterCriteria();
	         lastButtonClicked = retrievePB;
         }
         else
         {
            lastButtonClicked = retrieveAllPB;
         }

         // This dialog is passed as the CommandThreadListener, so its commandThreadSuccess,
         // Warning and Failure methods receive the outcome.
         CommandThread ct = new CommandThread(this, this)
         {
            protected void command()
            {
               // A new Vector on each run, so results of one retrieve never mix with the last;
               // getObjects fills it and the success path loads it into the model.
               foundObjs = new Vector();
               Context context = getObjects(foundObjs, relatedTo, filterCriteria);
               handleReturn(context);
            }
         };

         // The progress message and title must be set before start.
         ct.setProgressMsg(strProgressMsg,strProgressTitle);
         ct.start();
      }
      else
      {
         if( ac.equals("OK") || ac.equals("Apply") )
         {
            int len = listeners.size();
            // OK and Apply are enabled only while a row is selected, so selRow is normally a valid
            // index into the model.
            int selRow = table.getSelectedRow();
            LocateInterface newObj = (LocateInterface)model.getObjectAt(selRow);

            // Each listener gets the chosen object together with the initial object the dialog was
            // opened with.
            for (int i = 0; i < len; i++)
            {
               ((LocateSingleListener)(listeners.elementAt(i))).objectFound(newObj, obj);
            }
            if(ac.equals("OK")) // Apply keeps the dialog open
            {
               close();
            }
         }

         // Every command except the two retrieves also goes to CommonDialog, including OK, Apply
         // and Cancel.
         super.actionPerformed(e);
      }
      CommonTrace.exit(ctt);
   }

  /**
   * This is function sets the initial found object to fill the ObjectDataContainer,
   * and has no impact on the model or database objects found in the current session.
   * @param initialObjects   This will be used to populate the initial contents of ObjectDataContainer.
   */
   public void setInitialFoundObjects(Vector initialObjects)
   {
      model.replaceData(initialObjects);
   }

   /**     
    * Indicate to the dialog that a new object was selected in the Navigator
    * so the "related_to" retrieve can continue.
    *
    * @param o  The currently selected object in the Navigator.
    */
   public void setRelatedToObject(Object o)
   {
      relatedTo = o;
   }

   public NavFilterCriteria getFilterCriteria()
   {
      // A fresh criteria object takes the delimiter and escape character from obj before the panel
      // adds the values the user typed.
      NavFilterCriteria criteria = new NavFilterCriteria();
      criteria.setDelimiter(obj.getDelimiter());
      criteria.setEscCh(obj.getEscCh());
      locateCannedPanel.getFilterCriteria(criteria, false);
      return criteria;
   }

   ////////////////////////////////////////////////////////////o
   // ListSelectionListener
   ////////////////////////////////////////////////////////////o

   public void valueChanged(ListSelectionEvent ev)
   {
      // Ignores the intermediate events of a selection that is still changing, so the buttons are
      // updated once when the selection settles.
      if( ev.getValueIsAdjusting() )
         return;
      setEnabledButtons(); 
   }
   
   ////////////////////////////////////////////////////////////o
   // PanelChangeListener
   ////////////////////////////////////////////////////////////o
   public void panelChanged() {
      // Any edit in the criteria panel can fill or empty a required field, which changes whether
      // Retrieve is enabled.
      setEnabledButtons();
   }
   ////////////////////////////////////////////////////////////o
   // CommandThreadListener
   ////////////////////////////////////////////////////////////o

   class RebuildSeralizer implements Runnable
   {
      public void run()
      {
         loadFoundObjects();
      }
   }

   /**
    * Closes the given dialog when run; it is meant to be handed to SwingUtilities.invokeLater so
    * the close happens on the event thread.
    */
   class DelayedClose implements Runnable
   {
      protected CommonDialog d;

      public DelayedClose(CommonDialog d)
      {
         CommonTrace ctt = null;
         if (CommonTrace.isTrace()) {
            ctt = CommonTrace.create("navigator", "DelayedClose", this,
                    "DelayedClose(CommonDialog d)", new Object[]{d}); 
         }

         this.d = d; 

         CommonTrace.exit(ctt);
      }

      public void run()
      {
         d.close();
      }    
   }

   public void loadFoundObjects()
   {
      // Puts the latest results into the table and then drops the field, so a later success
      // callback cannot load the same vector again.
      model.replaceData(foundObjs);
      foundObjs = null;
   }

   public void commandThreadSuccess(Object result)
   {
      // the results are loaded into the model on the Swing event thread
      SwingUtilities.invokeLater(new RebuildSeralizer());
   }

   /**
   *  Shows the warning, then loads the found objects as on success.
   */
   public void commandThreadWarning(Object ctx)
   {
      // The warning is shown first; the objects found are then loaded just as on success.
      ErrorHandler.handleWarning(this, (Context)ctx);
      commandThreadSuccess(ctx);
   }

   public void commandThreadFailure(Object ctx)
   {
      ErrorHandler.handleError(this, (Context)ctx);
      // Failed results are dropped, and the table keeps the rows it already had.
      foundObjs = null;
   }

   ////////////////////////////////////////////////////////////o
   // DoubleClickHandlerInterface
   ////////////////////////////////////////////////////////////o

   public void handleDoubleClickOnCommonContainer(ObjectDataInterface object) {}

   public void resetContainer()
   {
      // Empties the table with a new empty Vector and forgets which retrieve button was last used.
      model.replaceData(new Vector());
      lastButtonClicked = null;
   }
      
   
   /**
    * Sets the UAKeys of the components belonging to this dialog.
    */
   public void setUAKeys()
   {
      try
      {
         // The UAKey client property names each component. Any exception skips the remaining calls
         // in this block, and it is printed only when UAManager debug output is on.
         retrievePB.putClientProperty("UAKey","LocateSingleDialog_retrievePB");
         retrieveAllPB.putClientProperty("UAKey","LocateSingleDialog_retrieveAllPB");
         okPB.putClientProperty("UAKey","LocateSingleDialog_okPB");
         // applyPB is only fetched when the dialog has an Apply button.
         if (bApplyBtn)
            applyPB.putClientProperty("UAKey","LocateSingleDialog_applyPB");
         cancelPB.putClientProperty("UAKey","LocateSingleDialog_cancelPB");
         table.putClientProperty("UAKey","LocateSingleDialog_table");
         lastButtonClicked.putClientProperty("UAKey", "LocateSingleDialog_lastButtonClicked");
      }
      catch(Exception e)
      {
         if(UAManager.getDebug())
             System.out.println(e);
      }
   }

   /* Removes the right-click popup listener from the table */
   public void removePopupAdapterListener()
   {
      // The adapter removed must be the same instance added in createPanel.
      table.removeMouseListener(popupAdapter);
   }
   
   /* Removes the double-click listener from the table */
   public void removeDoubleClickAdapterListener()
   {
      table.removeMouseListener(doubleClickAdapter);
   }
   
}
