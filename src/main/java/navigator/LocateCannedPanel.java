/*
 * Builds a Swing panel where the user writes up to numberOfRows filter conditions, each made of a
 * column, a comparison operator and a value, joined by an all/any choice, and turns them into
 * NavFilterCriteria. The owner first supplies columns through setColumns, which fills every column
 * box from the same catalog columns or from saved prefilter criteria. Through
 * columnItemStateChanged and createFilterEntry, it rebuilds a row's operator list whenever that
 * row's column type changes. Per-row state lives in parallel arrays indexed by row, while colMap,
 * shared by all rows, maps a column box position back to an offset in allCols. getFilterCriteria,
 * saveColumns and missingInfo read the rows back, and every edit reaches registered
 * PanelChangeListeners through firePanelChange. An optional card area shows one object-state pane
 * per stringTable row, chosen by object type name.
 */
package navigator;

import com.ibm.db2.tools.common.AppearanceManager;
import com.ibm.db2.tools.common.CommonTrace;

import common.CMDef;
import common.ContainerColumn;
import common.PanelChangeListener;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as its own listener for every widget. Column boxes report through itemStateChanged,
 * operator boxes and the clear button through actionPerformed, value fields through the
 * DocumentListener methods, and object-state cards through contentChanged. Each of these paths
 * ends in firePanelChange.
 */
public class LocateCannedPanel extends JPanel implements ActionListener,
        ItemListener, DocumentListener, ObjectStatePanelListener,
        PropertyChangeListener {
    // States for the 2nd-level OSP's
    protected final static String SHOW_ADVISE_PANE = "S";

    protected final static String HIDE_ADVISE_PANE = "H";

    /**
     * Bit flags tested against predOperator with a bitwise and. The shorter constructors pass 3,
     * which sets both flags. Only betweenPredicate changes what createFilterEntry offers: BETWEEN,
     * NOT BETWEEN, IN and NOT IN.
     */
    public final static int basicPredicate = 1;

    public final static int betweenPredicate = 2;

    /**
     * Operators that take no value. hasOpWithNoOperand checks for these two, so missingInfo
     * accepts a row that uses one of them with an empty value field.
     */
    public final static String isNull = "IS NULL";

    public final static String isNotNull = "IS NOT NULL";

    protected final static String in = "IN";

    protected final static String notIn = "NOT IN";

    protected final static String between = "BETWEEN";

    protected final static String notbetween = "NOT BETWEEN";

    /**
     * LIKE and NOT LIKE are offered only for String columns, and NavObject columns are treated as
     * String. createFilterEntry drops a remembered LIKE choice when the row moves to a column of
     * another type.
     */
    protected final static String like = "LIKE";

    protected final static String notLike = "NOT LIKE";

    /**
     * Action command prefixes: each row's box gets the prefix followed by its row index, e.g. OP2
     * for the third operator box. actionPerformed matches operator commands the same way.
     */
    protected final static String colCommand = "COL";

    protected final static String opCommand = "OP";

    /**
     * Action command of the clear button; when it arrives, actionPerformed empties every value
     * field but leaves columns and operators as they are.
     */
    protected final static String clearCmd = "CLEAR";

    /**
     * Display item appended to a column box when its row has no default column. It has no slot in
     * colMap, so any code that maps a selection through colMap must test for it first.
     */
    protected final static String BLANK_COLUMN = "";

    /**
     * PanelChangeListener objects added by addPanelChangeListener. The Vector keeps duplicates, so
     * a listener added twice is notified twice.
     */
    protected Vector listeners = new Vector();

    /**
     * prefilter or changingFilterProperties makes setColumns read saved criteria from the object
     * and makes saveColumns write them back. needClearButton decides whether the constructor
     * builds the clear button.
     */
    protected boolean prefilter = false, changingFilterProperties = false,
            customized = false, needClearButton = true;

    /**
     * Number of condition rows. It is fixed at construction and sizes every per-row array.
     */
    protected int numberOfRows;

    /**
     * Rows of object-type data. Entry 0 of a row is the type name matched against objType and used
     * as the cardPanes key; entry 1 is passed to getLocateObjectStateInterface. The table may be
     * null, in which case no object-state cards are built.
     */
    protected String[][] stringTable;

    /**
     * Always the same object as this; it is used as the listener reference when listeners are
     * removed and re-added.
     */
    protected LocateCannedPanel thisPanel;

    protected JComboBox[] columnCBXs;

    protected JComboBox[] opCBXs;

    /**
     * Per-row value fields. txfMaxRowsToReturn is created only when the constructor is asked for
     * it and stays null otherwise, which getFilterCriteria and propertyChange test for.
     */
    protected JTextField valueTFs[], txfMaxRowsToReturn;

    /**
     * Stays null unless needClearButton was set at construction.
     */
    protected JButton clearButton = null;

    protected JRadioButton allBtn, anyBtn;
    
    /**
     * cardLayoutBuilt turns true only after the constructor has added every card, so
     * hideOrShowAdvise does nothing before that point.
     */
    protected boolean showAdvise, cardLayoutBuilt = false;
    
    protected CardLayout cl;
    
    protected JPanel advisePane, cardPane1;
    
    /**
     * Maps a stringTable type name to its object-state card. Rows whose state interface came back
     * null have no entry.
     */
    protected Hashtable cardPanes;
    
    /**
     * Catalog columns last passed to setColumns. colMap offsets index into this array, so the two
     * must always be replaced together.
     */
    protected NavCatalogColumn[] allCols;
    
    // Used to map column entry number to actual column offset
    protected Vector colMap = new Vector();

    private JLabel columnLabel;
    
    /**
     * Data type of the column each row showed last. It is null until the row's first non-blank
     * selection, and compatibleType treats null as different from any type, so that first
     * selection always builds the operator list.
     */
    protected Class[] prevColDataTypes;
    
    /**
     * Operator each row had selected last, kept current by actionPerformed and createFilterEntry
     * so that a rebuilt operator list can restore it. Each entry starts as the empty string.
     */
    protected String[] prevOps;
    
    /**
     * Object whose columns are filtered. setColumns casts it to NavObject when reading saved
     * criteria, and the constructor casts it to LocateInterface when stringTable is non-null, so
     * in those cases it must implement those types.
     */
    protected FilterInterface obj;

    /**
     * Set when setColumns receives a null column list. noSuchEntry and missingInfo then report
     * true, and getFilterCriteria adds no column criteria.
     */
    protected boolean noColList = false;
    
    /**
     * Mirrors the last value passed to setEnabled. While it is false, processEvent and
     * processComponentEvent drop events sent to the panel.
     */
    protected boolean enable = true;
    
    /**
     * Components that were already disabled when disableAllComponents ran; enableComponent leaves
     * them disabled, so re-enabling restores the earlier state.
     */
    protected Hashtable disabledComponents = new Hashtable();
    
    protected int predOperator;
    
    /**
     * Object-state filter table, handed unchanged to every card's getCardPane.
     */
    protected Hashtable htOSF;

    private FontMetrics fontMetrics;
    
    /**
     * Widest listed column name in pixels plus 5. setColumns resets it, and both updateColumns
     * overloads raise it.
     */
    private int maxColWidth;

    /**
     * Shortest form: no advise area, predOperator 3 (both predicate bits), no object-state table
     * and no max-rows field.
     */
    public LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows,
            String[][] stringTable, boolean bPrefilter,
            boolean bCustomized, boolean bChangingFilterProperties,
            boolean bWantClearButton)
    {
        this(aLocateObj, numberOfRows, stringTable, bPrefilter,
                bCustomized, bChangingFilterProperties,
                bWantClearButton, false, 3, null);
    }

    /**
     * Adds the advise flag and the object-state table. predOperator stays 3 and no max-rows field
     * is built.
     */
    public LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows,
            String[][] stringTable, boolean bPrefilter,
            boolean bCustomized, boolean bChangingFilterProperties,
            boolean bWantClearButton, boolean bShowAdvise, Hashtable htOSF)
    {
        this(aLocateObj, numberOfRows, stringTable, bPrefilter,
                bCustomized, bChangingFilterProperties,
                bWantClearButton, bShowAdvise, 3, htOSF);
    }

    /**
     * Same as the previous form, and lets the caller ask for the max-rows field.
     */
    public LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows,
            String[][] stringTable, boolean bPrefilter,
            boolean bCustomized, boolean bChangingFilterProperties,
            boolean bWantClearButton, boolean bShowAdvise,
            Hashtable htOSF, boolean bShowMaxRowsToReturnField)
    {
        this(aLocateObj, numberOfRows, stringTable, bPrefilter,
                bCustomized, bChangingFilterProperties,
                bWantClearButton, bShowAdvise, 3, htOSF,
                bShowMaxRowsToReturnField);
    }
 
    /**
     * Lets the caller limit the operator set through iPredOperator. Without betweenPredicate in
     * it, rows offer only the basic comparisons.
     */
    public LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows,
            String[][] stringTable, boolean bPrefilter,
            boolean bCustomized,  boolean bChangingFilterProperties,
            boolean bWantClearButton, boolean bShowAdvise,
            int iPredOperator, Hashtable htObjectStateFilter) {
        
        this(aLocateObj, numberOfRows, stringTable, bPrefilter,
                bCustomized, bChangingFilterProperties,
                bWantClearButton, bShowAdvise,
                iPredOperator, htObjectStateFilter, false);    
    }
    
    /**
     * Builds every widget in one pass. The column and operator boxes start empty, so setColumns
     * must run before the rows can be used.
     */
    public LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows,
            String[][] stringTable, boolean bPrefilter,
            boolean bCustomized,  boolean bChangingFilterProperties,
            boolean bWantClearButton, boolean bShowAdvise,
            int iPredOperator, Hashtable htObjectStateFilter,
            boolean bShowMaxRowsToReturnField) {
        
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateCannedPanel",
                    this,
                    "LocateCannedPanel(FilterInterface aLocateObj, int numberOfRows, "
                    + "String[][] stringTable, boolean bPrefilter, "
                    + "boolean bCustomized, boolean bChangingFilterProperties, "
                    + "boolean bWantClearButton, boolean bShowAdvise, "
                    + "int iPredOperator, Hashtable htObjectStateFilter, "
                    + "boolean bShowMaxRowsToReturnField)",
                    new Object[] { aLocateObj,
                            new Integer(numberOfRows), stringTable,
                            new Boolean(bPrefilter), new Boolean(
                                    bCustomized),
                            new Boolean(bChangingFilterProperties),
                            new Boolean(bWantClearButton),
                            new Boolean(bShowAdvise),
                            new Integer(iPredOperator), htObjectStateFilter,
                            new Boolean(bShowMaxRowsToReturnField) });
        }
        
        // The appearance font is measured once here; both updateColumns overloads reuse these
        // metrics to size the column list.
        this.fontMetrics = getFontMetrics(AppearanceManager.getFont(this));
        
        // NLS strings
        String clearButtonText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_CLEAR);

        prefilter = bPrefilter;
        changingFilterProperties = bChangingFilterProperties;
        needClearButton = bWantClearButton;
        showAdvise = bShowAdvise;
        predOperator = iPredOperator;
        htOSF = htObjectStateFilter;
        
        thisPanel = this;
        obj = aLocateObj;       
        this.numberOfRows = numberOfRows;
        this.stringTable = stringTable;   
       
        // NLS strings
        String columnLabelText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_COLUMN);
        String opLabelText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_COMPARISON);
        String valueLabelText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_VALUES);
        String allText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_ALL_COND);
        String anyText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_ANY_COND);
        
        setLayout(new BorderLayout());

        JPanel p = new JPanel();
        p.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // One grid row per condition plus one for the heading label. GridLayout gives every cell
        // the size of its largest child, which is why setColumns can widen the whole column by
        // resizing only the first box.
        p.setLayout(new GridLayout(numberOfRows + 1, 1, 3, 3));

        // Add table columns label
        columnLabel = new JLabel(columnLabelText);
        p.add(columnLabel);

        // Create column panel and add column entries
        prevColDataTypes = new Class[numberOfRows];
        prevOps = new String[numberOfRows];

        columnCBXs = new JComboBox[numberOfRows];
        // Every column box starts empty, with no remembered type or operator. Its COLi action
        // command marks its row, but changes to it arrive as item events.
        for (int i = 0; i < numberOfRows; i++) {
            prevColDataTypes[i] = null;
            prevOps[i] = "";
            columnCBXs[i] = createColumnComboBox(thisPanel.colCommand + String.valueOf(i),
                    thisPanel);
            columnCBXs[i].getAccessibleContext().setAccessibleName(columnLabelText);
            p.add(columnCBXs[i]);
        }
        p.setBorder(new EmptyBorder(0, 5, 0, 0));

        JPanel op = new JPanel();
        op.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        op.setLayout(new GridLayout(numberOfRows + 1, 1, 3, 3));

        // Add op-combobox label
        op.add(new JLabel(opLabelText));

        opCBXs = new JComboBox[numberOfRows];
        for (int i = 0; i < numberOfRows; i++) {
            // Operator boxes stay empty until createFilterEntry fills them for the row's column
            // type.
            opCBXs[i] = new JComboBox();
            opCBXs[i].setEditable(false);
            opCBXs[i].setActionCommand(thisPanel.opCommand + String.valueOf(i));
            // Operator boxes use action events, unlike the column boxes, so a changed choice
            // reaches actionPerformed and is recorded in prevOps.
            opCBXs[i].addActionListener(this);
            opCBXs[i].getAccessibleContext().setAccessibleName(opLabelText);
            op.add(opCBXs[i]);
        }
        op.setBorder(new EmptyBorder(0, 5, 0, 0));

        JPanel value = new JPanel();
        value.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        value.setLayout(new GridLayout(numberOfRows + 1, 1, 3, 3));

        // Add value label
        value.add(new JLabel(valueLabelText));

        valueTFs = new JTextField[numberOfRows];
        for (int i = 0; i < numberOfRows; i++) {
            valueTFs[i] = new JTextField();
            valueTFs[i].getAccessibleContext().setAccessibleName(valueLabelText);
            // Every keystroke, and any setText that changes the text, fires firePanelChange
            // through insertUpdate or removeUpdate.
            valueTFs[i].getDocument().addDocumentListener(this);
            value.add(valueTFs[i]);
        }
        value.setBorder(new EmptyBorder(0, 5, 0, 5));

        //
        // Support tab traversal.
        // Set the next focusable componanet of the column combobox as the op
        // combobox
        // on the same row. In addition, set the next focusabled component of
        // the op combobox as the value textfield.
        //

        for (int i = 0; i < numberOfRows; i++) {
            columnCBXs[i].setNextFocusableComponent(opCBXs[i]);
            opCBXs[i].setNextFocusableComponent(valueTFs[i]);
        }

        //
        // Now set the next focusable Component of the value_i to column_{i+1}
        //

        for (int i = 0; i < numberOfRows - 1; i++) {
            valueTFs[i].setNextFocusableComponent(columnCBXs[i + 1]);
        }

        JPanel canned = CMDef.addBorderPanes(null, CMDef.addBorderPanes(null,
                p, op, null, null), value, null, null);

        // Clear button
        if (needClearButton == true) {
            JPanel pClear = new JPanel();

            pClear.setLayout(new BorderLayout());

            clearButton = new JButton(clearButtonText);
            pClear.add(clearButton, BorderLayout.EAST);
            clearButton.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_LC_CLEAR));
            // The clear button only empties the value fields, through actionPerformed.
            clearButton.setActionCommand(thisPanel.clearCmd);
            clearButton.addActionListener(this);

            pClear.setBorder(new EmptyBorder(5, 5, 0, 5));

            canned = CMDef.addBorderPanes(canned, null, null, pClear, null);
        }
        
        if (bShowMaxRowsToReturnField) {
            JPanel maxRowsPanel = new JPanel();
            maxRowsPanel.setBorder(new EmptyBorder(5, 5, 0, 5));
            maxRowsPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
            maxRowsPanel.setLayout(new BorderLayout());
            JLabel label = new JLabel(
                    NvTrStringPool.get(NvTrStringPool.NVTR_MAX_NUM_ROWS_TO_RETURN));
            maxRowsPanel.add(BorderLayout.WEST, label);

            // getFilterCriteria copies this field's text into the criteria unchanged.
            txfMaxRowsToReturn = new JTextField();
            label.setLabelFor(txfMaxRowsToReturn);
            maxRowsPanel.add(BorderLayout.CENTER, txfMaxRowsToReturn);
            canned = CMDef.addBorderPanes(canned, null, null, null,
                    maxRowsPanel);
        }

        // Radio button
        JPanel radio = new JPanel();
        radio.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        radio.setLayout(new GridLayout(1, 2));
        ButtonGroup bg = new ButtonGroup();

        allBtn = new JRadioButton(allText);
        // Only the any button is tested later. getFilterCriteria writes OR when it is selected and
        // AND otherwise.
        CMDef.setRadioButton(allBtn, radio, bg, true);
        allBtn.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_LC_ALL_COND));
        allBtn.setHorizontalAlignment(SwingConstants.LEFT);

        anyBtn = new JRadioButton(anyText);
        CMDef.setRadioButton(anyBtn, radio, bg, false);
        anyBtn.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_LC_ANY_COND));
        anyBtn.setHorizontalAlignment(SwingConstants.LEFT);
        
        radio.setBorder(new EmptyBorder(5, 5, 0, 0));
        JPanel radioNorthPanel = CMDef.pinBorderPaneNW(radio);

        advisePane = new JPanel();
        // CardLayout that holds the blank card and one card per stringTable row; hideOrShowAdvise
        // switches among them.
        cl = new CardLayout();
        advisePane.setLayout(cl);

        JPanel blank = new JPanel();
        advisePane.add(blank, HIDE_ADVISE_PANE);

        // Without a stringTable, cardPanes stays null and only the blank card exists.
        if (stringTable != null) {
            cardPanes = new Hashtable(stringTable.length);

            for (int i = 0; i < stringTable.length; i++) {
                // Cards are named by row index, e.g. the third row's card is 2, so
                // hideOrShowAdvise must find the index from the type name.
                String sI = i + ""; // string value of i

                // Asks the object for a state interface for the row's second entry; obj must
                // implement LocateInterface at this point.
                LocateObjectStateInterface obj_osi = ((LocateInterface) obj)
                        .getLocateObjectStateInterface(
                                (LocateInterface) obj, stringTable[i][1]);

                if (obj_osi != null) {
                    // cardPane1 is overwritten on each row, so after the loop it holds only the
                    // last card built, and propertyChange names only that card. Each card must
                    // implement ObjectStatePanelInterface, and its content changes reach
                    // contentChanged.
                    cardPane1 = obj_osi.getCardPane(htOSF); // This gets
                    // the osif panel
                    cardPanes.put(stringTable[i][0], cardPane1);
                    advisePane.add(cardPane1, sI);
                    ((ObjectStatePanelInterface) cardPane1)
                            .addObjectStatePanelListener(this);
                } else {
                    // A row without a state interface still gets a card under its index, so
                    // selecting that type shows an empty area instead of leaving another row's
                    // card visible.
                    JPanel emptyPanel = new JPanel();
                    advisePane.add(emptyPanel, sI);
                }
            }
        }
        cl.show(advisePane, SHOW_ADVISE_PANE);

        cardLayoutBuilt = true;

        JPanel advisePanelNorth = CMDef.pinBorderPaneNW(advisePane);

        JPanel bottomPanel =null;
        // The advise area is placed in the panel only when showAdvise is set, although the cards
        // are built either way.
        if (showAdvise)
            bottomPanel = CMDef.addBorderPanes(canned, null, 
                    radioNorthPanel,
                    null, advisePanelNorth);
        else
            bottomPanel = CMDef.addBorderPanes(canned, null, 
                    radioNorthPanel,
                    null, null);
        // Registers for the panel's own UAKey client property, so that setting it with
        // putClientProperty passes derived keys on to the child widgets.
        addPropertyChangeListener("UAKey",this);
        add(bottomPanel, BorderLayout.NORTH);
 
        // done
        firePanelChange();
        CommonTrace.exit(trace);
    }
    
    /**
     * Static factory so that every column box is built the same way. Column boxes use item events,
     * which updateColumns removes while it refills a box and restores afterwards.
     */
    protected static JComboBox
              createColumnComboBox(String actionCommand, LocateCannedPanel aLCP) {
        
        JComboBox cbxColumns = new JComboBox();

        cbxColumns.setEditable(false);
        cbxColumns.setActionCommand(actionCommand);
        cbxColumns.addItemListener(aLCP);

        return cbxColumns;
    }
    
    /** 
     *   clear value text fields
     */

    public void clearValueTFs() {
        // Each non-empty field fires removeUpdate, so listeners get one panel change per cleared
        // field; fields that are already empty fire nothing.
        for (int i = 0; i < numberOfRows; i++) {
            valueTFs[i].setText("");
        }
    }  

    /**
     *  This method will change, given an objtype, the column names of the 
     *    Locate panel, combo boxes.
     */
    
    public void setColumns(String objType, NavCatalogColumn[] allCols) 
    {
        CommonTrace trace = null;
        if( CommonTrace.isTrace() ) {
            trace = CommonTrace.create(
                "navigator",
                "LocateCannedPanel",
                this,
                "setColumns(String objType, NavCatalogColumn[] colList)",
                new Object[]{objType, allCols});
        }
        
        NavFilterCriteria nfc = null;
        // allCols is stored first, so columnItemStateChanged, reached through updateColumns,
        // resolves colMap offsets against the new list.
        this.allCols = allCols;

        // A null list empties every column and operator box and forgets the remembered types, so a
        // later non-null list builds fresh operator lists.
        if (this.allCols == null) {
            for (int i = 0; i < numberOfRows; i++)
                prevColDataTypes[i] = null;
            for (int i = 0; i < numberOfRows; i++) {
                JComboBox cb = columnCBXs[i];

                // The item listener is removed while the boxes are emptied, so removeAllItems does
                // not reach columnItemStateChanged.
                cb.removeItemListener(thisPanel);

                if (cb.getItemCount() > 0) 
                    cb.removeAllItems();

                JComboBox cboOp = opCBXs[i];

                cboOp.removeItemListener(thisPanel);
                if (cboOp.getItemCount() > 0) 
                     cboOp.removeAllItems();
            }
            noColList = true;
        } else {
            int nofCriteria = 0;

            // Saved criteria are read only when a prefilter or filter properties are being edited;
            // obj must be a NavObject then.
            if ( changingFilterProperties || prefilter) {
                nfc = ((NavObject) obj).getPrefilterCriteria();
            }

            if ( nfc != null )
                nofCriteria = nfc.numberOfCriteria();

            // Reset the maximum column width for setting the size of the Table
            // column label

            this.maxColWidth = 0;

            // Saved criteria are used only when there is at least one per row. For example, 3 rows
            // with 2 saved criteria fall back to the defaults and leave the all/any buttons as
            // they were. A filled save from getFilterCriteria writes one criterion per row, blanks
            // included.
            if ( nfc != null && 
                    nofCriteria > 0 && numberOfRows <= nofCriteria) {
                for (int i = 0; i < numberOfRows; i++)
                    updateColumns(i, this.allCols, nfc);

                // The saved join operator decides which radio button is selected: AND selects all,
                // anything else selects any.
                if ( nfc.isAndOperator()) 
                    allBtn.setSelected(true);
                else    
                    anyBtn.setSelected(true);

            } else {
                for (int i = 0; i < numberOfRows; i++)
                    updateColumns(i, this.allCols);
            }
            noColList = false;

            // Now reset the width of the column to its new Maximum size

            Dimension dim = columnCBXs[0].getPreferredSize();
            // GridLayout makes every column box as wide as the widest one, so resizing the first
            // is enough to fit the longest name measured during this pass.
            dim.width = maxColWidth;
            columnCBXs[0].setPreferredSize(dim);

        }
        CommonTrace.exit(trace);
    }
    
    /**
     *  Update the column info and the op info given an object type.
     */
    
    public void setColumns(String objType) {
         
        CommonTrace trace = null;
        if( CommonTrace.isTrace() ) {
            trace = CommonTrace.create(
                "navigator",
                "LocateCannedPanel",
                this,
                "setColumns(String objType)",
                new Object[]{objType});
        }
        
        String type = null;
        NavCatalogColumn[] allCols;
        // Works out the type key. Collections, and LocateInterface objects that have a
        // stringTable, map the display name through LocateAux; any other object uses its class
        // name.
        if (obj instanceof ObjectCollection) 
           type = LocateAux.getObjTypeFromName((ObjectCollection) obj,
                   stringTable, objType);
        else 
            if (obj instanceof LocateInterface)
                if (stringTable != null)
                    type = LocateAux.getObjTypeFromName(stringTable,
                            objType);
                else
                    type = obj.getClass().getName();
            else
                type = obj.getClass().getName();

        try {
            // If getCatalogColumns returns some other array type, the cast fails, the error is
            // only traced, and the panel keeps its previous columns.
            allCols = (NavCatalogColumn[])(obj.getCatalogColumns(obj, type));
            setColumns(objType, allCols);
        }
        catch (ClassCastException e) {
            CommonTrace.catchBlock(trace);
            CommonTrace.write( 
                trace, 
                "setColumns: obj.getCatalogColumns() did not return object of type NavCatalogColumn[] - " +
                e);
        }
        CommonTrace.exit(trace);

    }

    /**
     * Update the column and value associated with columnEntry
     */
    
    protected void updateColumns(int columnEntry, NavCatalogColumn[] cols) {
        
        CommonTrace trace = null;
        
        if( CommonTrace.isTrace() ) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateCannedPanel",
                    this,
                    "updateColumns(int columnEntry, NavCatalogColumn[] cols)",
                    new Object[]{new Integer(columnEntry), cols});
        }
        
        // Detaching the item listener keeps removeAllItems and setModel from calling
        // columnItemStateChanged; the explicit call further down runs it once instead.
        JComboBox cb = columnCBXs[columnEntry];
        cb.removeItemListener(thisPanel);
        if (cb.getItemCount() > 0) 
            cb.removeAllItems();

        int nofColumns = cols.length;
        // colMap is rebuilt from scratch for each row. Every row is built from the same cols, so
        // the shared map stays valid for all of them.
        colMap.removeAllElements();
        DefaultComboBoxModel model = new DefaultComboBoxModel();

        for (int index = 0; index < nofColumns; index++) {
            // Only non-null filter columns are listed, and colMap records each one's offset. For
            // example, if cols[1] is not a filter column, list entries 0 and 1 map to offsets 0
            // and 2.
            if (cols[index] != null && cols[index].isFilterColumn()) {
                String name = cols[index].getColumnName();
                model.addElement(name);
                colMap.addElement( new Integer(index));
                
                // Now find the maximum column width
                
                int width = fontMetrics.stringWidth(name) + 5;
                this.maxColWidth = (this.maxColWidth < width)? width : this.maxColWidth;
            }
        }

        // Row i defaults to the i-th listed column. With 2 filter columns and 3 rows, rows 0 and 1
        // get the first and second columns, and row 2 gets an appended blank item.
        if ( columnEntry < colMap.size()) {
            cb.setModel(model);
            cb.setSelectedIndex(columnEntry);
        } else {
            // In case we must have an exended blank line
            model.addElement(BLANK_COLUMN);
            cb.setModel(model);
            cb.setSelectedIndex((cb.getItemCount() - 1));
        }

        // To make sure that this update covers all the necessary here

        this.columnItemStateChanged(columnEntry);

        // insert back for listeners

        cb.addItemListener(thisPanel);
        
        CommonTrace.exit(trace);
    }
   
    /**
     * Update the column and value associated with columnEntry
     * Use filterCriteria to select default column.
     */
    
    protected void updateColumns(int columnEntry, NavCatalogColumn[] cols,
            NavFilterCriteria filterCriteria) {
         
        CommonTrace trace = null;
        
        if ( CommonTrace.isTrace() ) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateCannedPanel",
                    this,
                    "updateColumns(int columnEntry, NavCatalogColumn[] cols, "
                    + "NavFilterCriteria criteria)",
                    new Object[] { new Integer(columnEntry), cols, filterCriteria });
       }

        JComboBox cbxColumns = columnCBXs[columnEntry];
        JComboBox cbxOperator = opCBXs[columnEntry];
        JTextField txfOpValue = valueTFs[columnEntry];
       
        // Only rows that have a criterion at their own position are touched; that criterion fills
        // the row's column, operator and value.
        if (filterCriteria.getFilterCriteria().size() > columnEntry) {
            NavFilterCriterion filterCriterion = filterCriteria
                    .getFilterCriterion(columnEntry);
            NavCatalogColumn selectedColumn = filterCriterion.column;
            cbxColumns.removeItemListener(thisPanel);
            cbxOperator.removeItemListener(thisPanel);
            // The value field's document listener is removed, so loading the saved value does not
            // fire panel changes.
            txfOpValue.getDocument().removeDocumentListener(thisPanel);
            
            if (cbxColumns.getItemCount() > 0) {
                cbxColumns.removeAllItems();
            }

            int nofColumns = cols.length;
            colMap.removeAllElements();
            DefaultComboBoxModel model = new DefaultComboBoxModel();

            for (int index = 0; index < nofColumns; index++) {
                if (cols[index] != null && cols[index].isFilterColumn()) {
                    String name = cols[index].getColumnName();
                    model.addElement(name);
                    colMap.addElement(new Integer(index));
                    
                     // Now find the maximum column width
                    
                     int width = fontMetrics.stringWidth(name) + 5;
                     this.maxColWidth = (this.maxColWidth < width)? width : this.maxColWidth;
                }
            }
            
            CommonTrace.write(trace, "colMap size=" + colMap.size() );

            // In case we must have an exended blank line

            String selection = selectedColumn.getColumnName();
            // A saved blank row gets the blank item appended so that setSelectedItem can find it.
            // Other rows are selected by display name.
            if ( selection.equals(BLANK_COLUMN))
                   model.addElement(selection);

            cbxColumns.setModel(model);
            cbxColumns.setSelectedItem(selection);
            this.columnItemStateChanged(columnEntry);

            // The operator box keeps its action listener, so selecting the saved operator passes
            // through actionPerformed and updates prevOps.
            cbxOperator.setSelectedItem(filterCriterion.op);
            txfOpValue.setText(filterCriterion.value);

            txfOpValue.getDocument().addDocumentListener(thisPanel);

            cbxOperator.addItemListener(thisPanel);
            cbxColumns.addItemListener(thisPanel);
        }
        CommonTrace.exit(trace);
    }

    /**
         * Update the selection criteria given the current selections of the
         * Locate dialog.
         */

    public void saveColumns(NavObject obj, String objType,
            NavFilterCriteria filterCriteria) {
        
        CommonTrace trace = null;
        
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateCannedPanel",
                    this,
                    "saveColumns(NavObject obj, String objType, "
                    + "NavFilterCriteria criteria)",
                    new Object[]{obj, objType, filterCriteria});
        }

        // Builds a template when no row is complete. The result is stored on obj only when a
        // prefilter or filter properties are being edited; otherwise the caller's criteria object
        // is the only output.
        getFilterCriteria(filterCriteria, true);

        if (changingFilterProperties || prefilter)
            obj.setPrefilterCriteria(filterCriteria);

        CommonTrace.exit(trace);
    }  
    
    protected void createFilterEntry(NavCatalogColumn col, int entry) {
         
        // Find the operator currently selected on this dialog

        String currentOp = prevOps[entry];

        // Detached so that clearing and refilling the list, which moves the selection, fires
        // neither actionPerformed nor panel changes before the final choice is settled.
        opCBXs[entry].removeActionListener(thisPanel);
        if (opCBXs[entry].getItemCount() > 0) 
            opCBXs[entry].removeAllItems();

        Class dataType = col.getColumnClass();
        // NavObject columns get the String operator set, LIKE included.
        if (dataType == NavObject.class) 
            dataType = String.class;

        if (dataType == String.class) {
            // only for strings
            opCBXs[entry].addItem(like);
            opCBXs[entry].addItem(notLike);
        }
        opCBXs[entry].addItem("=");
        opCBXs[entry].addItem("<>");
        opCBXs[entry].addItem("<");
        opCBXs[entry].addItem("<=");
        opCBXs[entry].addItem(">");
        opCBXs[entry].addItem(">=");
        opCBXs[entry].addItem(isNull);
        opCBXs[entry].addItem(isNotNull);

        if ((predOperator & betweenPredicate) != 0) {
            opCBXs[entry].addItem(between);
            opCBXs[entry].addItem(notbetween);
            opCBXs[entry].addItem(in);
            opCBXs[entry].addItem(notIn);
        }
        
        // Keeps the row's previous operator when it still applies; otherwise records the new
        // default, which is the first item: LIKE for strings and = for other types. For example, a
        // row set to LIKE that moves to an Integer column ends on =.
        if ( currentOp == null || 
                currentOp.equals("") ||
                ((currentOp.equals( LocateCannedPanel.like ) ||  
                  currentOp.equals( LocateCannedPanel.notLike )) && 
                  (dataType != String.class))) {

            prevOps[entry] = (String)(opCBXs[entry].getSelectedItem());

        } else {

            // Set back the previously set value

            opCBXs[entry].setSelectedItem(currentOp);
        }

        // The listener is restored only after the selection is settled, and the single panel
        // change below covers the whole rebuild.
        opCBXs[entry].addActionListener(thisPanel);

        // Notify the panel has changed
        firePanelChange();
    }  

    protected boolean compatibleType(Class x, Class y)
    {
        // Two types are compatible when they are identical, or when they form a String/NavObject
        // or Integer/Float pair in either order. Any other pair, including a type against null, is
        // not compatible, and that makes columnItemStateChanged rebuild the row's operators.
        if (   x != y
            && !(x == java.lang.String.class && y == NavObject.class)
            && !(x == NavObject.class && y == java.lang.String.class)
            && !(x == java.lang.Integer.class && y == java.lang.Float.class)
            && !(x == java.lang.Float.class && y == java.lang.Integer.class)) {
            // x and y is not the same type and
            // none is mutually compatible
            return false;
        }
        return true;
    }
    
    /**
     *  Show the advise card for the given object type, or hide it
     */
    public void hideOrShowAdvise(String objType) {
         
        CommonTrace trace = null;
        
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                "navigator", 
                "LocateCannedPanel",
                this,
                "hideOrShowAdvise(String objType)", 
                new Object[]{objType}); 
        }
        
        if (!cardLayoutBuilt) {
            CommonTrace.exit(trace);
            return;
        }
        
        // Shows the card of the first stringTable row whose name equals objType. An unknown type,
        // or a missing stringTable, shows the blank card.
        if (stringTable != null) {
            for (int i = 0; i < stringTable.length; i++) {
                if (objType.equals(stringTable[i][0])) {
                    String sI = i + "";
                    cl.show(advisePane, sI);
                    CommonTrace.exit(trace);
                    return;
                }
            }
        }
        cl.show(advisePane, HIDE_ADVISE_PANE);  
        
        CommonTrace.exit(trace);
    }
    
    /**
     * true asks for the card named SHOW_ADVISE_PANE and false shows the blank card; nothing
     * happens before the constructor has built the cards.
     */
    public void hideOrShowAdvise(boolean hideOrShow) {
        if (!cardLayoutBuilt) return;
        if (hideOrShow)
            cl.show(advisePane, SHOW_ADVISE_PANE);  
        else
            cl.show(advisePane, HIDE_ADVISE_PANE);
    }
    
    /**
     *  Get the values from the OSFInterface pane 
     */
    
    public Hashtable getValuesFromCardPane(String objType) {
        
        CommonTrace trace = null;       
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                "navigator", 
                "LocateCannedPanel",
                this,
                "getValuesFromCardPane(String objType)", 
                new Object[]{objType}); 
        }

        // An unknown type or a missing stringTable also returns null, so a null result does not
        // say which case applied.
        if (stringTable != null) {
            for (int i = 0; i < stringTable.length; i++) {
                if (objType.equals(stringTable[i][0])) {
                    // cardPanes holds an entry only for rows whose state interface was non-null;
                    // a row that got an empty panel instead has no values.
                    ObjectStatePanelInterface osip = (ObjectStatePanelInterface) cardPanes
                            .get(stringTable[i][0]);
                    return (Hashtable) CommonTrace.exit(trace, osip == null ? null : osip.getValues());
                }
            }
        }
        return (Hashtable) CommonTrace.exit(trace, null);
    }

    /**
     * Get the operator for the given stringTable entry.
     */

    public int getOpType(String objType) {

        // Returns the operator code chosen on the type's object-state card, or 0 when the type is
        // unknown, there is no stringTable, or the row has no card.
        if (stringTable != null) {
            for (int i = 0; i < stringTable.length; i++) {
                if (objType.equals(stringTable[i][0])) {
                    ObjectStatePanelInterface osip = (ObjectStatePanelInterface) cardPanes
                            .get(stringTable[i][0]);
                    if (osip == null) {
                        return 0;
                    }
                    return osip.getOpType();
                }
            }
        }
        return 0;
    }
    
    //
    // ActionListener implementation
    //

    public void actionPerformed(ActionEvent e) {
        
        String command = e.getActionCommand();

        // Same effect as clearValueTFs; each cleared field that had text fires its own panel
        // change.
        if (command.equals(thisPanel.clearCmd)) { // Clear value_i's
            for (int i = 0; i < numberOfRows; i++) {
                valueTFs[i].setText("");
            }
        } else { // See if it is operator
            // Operator boxes carry OPi, so the loop finds the row whose command matches; only that
            // row's prevOps entry changes.
            for (int i = 0; i < numberOfRows; i++) {
                if (command.equals(thisPanel.opCommand + String.valueOf(i))) {
                    // Operator changed, change previous op
                    prevOps[i] = (String)(opCBXs[i].getSelectedItem());
                    firePanelChange(); // A new op is selected
                }
            }
        }
    }

    //
    // ItemListener implementation. Ensure that the operator and value fields
    // are
    // changed correspondingly when the field of a column is changed.
    //

    public void itemStateChanged(ItemEvent e) {
        
        // JComboBox sends a DESELECTED and a SELECTED event for each change, and the box already
        // reports the new item during both. columnItemStateChanged therefore runs twice, and the
        // second run sees the type it just recorded as compatible and changes nothing.
        JComboBox aCBX = (JComboBox) e.getSource();
        for (int i = 0; i < numberOfRows; i++) {
            if (columnCBXs[i] == aCBX) {
                columnItemStateChanged(i);
            }
        }
    }

    public void columnItemStateChanged(int colEntry) {
        
        CommonTrace trace = null;

        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                "navigator",
                "LocateCannedPanel",
                this,
                "columnItemStateChanged(int colEntry)",
                new Object[]{new Integer(colEntry)});
        }

        JComboBox cbxColumns = columnCBXs[colEntry];
        String selection = (String)(cbxColumns.getSelectedItem());

        // The blank item has no colMap slot, so it is left alone; the row keeps its operators and
        // its remembered type.
        if (selection.equals(BLANK_COLUMN)) {

            /* Do nothing  */
        
        } else {
            int index = cbxColumns.getSelectedIndex();
            // Maps the list position back to the catalog column. For example, list entry 1 with
            // colMap [0, 2] reads allCols[2].
            int offset = ((Integer)colMap.elementAt(index)).intValue();
            NavCatalogColumn col = allCols[offset];

            CommonTrace.write( trace, "ndx=" + index + ", offset="
                    + offset + ", selected column=" + col.getName());

            Class dataType = col.getColumnClass();
            // Only a move to an incompatible type rebuilds the operators. Switching between two
            // String columns, or from Integer to Float, keeps the operator list and the current
            // choice.
            if (!compatibleType(dataType, prevColDataTypes[colEntry])) {
                // A different type is selected, so do something
                createFilterEntry(col, colEntry);
            }
            // The type is recorded even when it is compatible, so the next comparison is made
            // against this column's type.
            prevColDataTypes[colEntry] = dataType;
        }
       
        CommonTrace.exit(trace);
    }

    //
    // DocumentListener methods
    //

    public void changedUpdate(DocumentEvent e) {};

    public void insertUpdate(DocumentEvent e) {
        firePanelChange();
    };

    public void removeUpdate(DocumentEvent e) {
        firePanelChange();
    };

    //
    // ObjectStatePanelListener methods
    //
    
    public void contentChanged(ObjectStatePanelInterface src) {
        // Call to fire change
        firePanelChange();
    }
    
    /**
         * Method that may be called when user clicks OK to see if there is no
         * such selection entry, i.e. the delivered objects has no columns
         */

    public boolean noSuchEntry() {

        // True only after setColumns has received a null column list.
        if (noColList) {// Obtained a null column list, do nothing
            return true;
        }

        return false;
    }    
    
    /**
     * Method that may be called when user clicks OK to see if there is missing
     * information on the prompt, like value, etc.
     */
    
    public boolean missingInfo() {

        // Starts as missing and clears on the first complete row. A row is complete when it shows
        // a real column and has either an operator that needs no value or a non-blank value. For
        // example, row 0 with = and an empty value is incomplete, but row 1 with IS NULL makes the
        // whole panel complete.
        boolean localMissingInfo = true;

        if (noColList) {// Obtained a null column list, do nothing
            return true;
        }

        // See if values are filled in.

        for (int i = 0; i < numberOfRows; i++) {
            // Boxes that setColumns never filled have a null selection and are skipped.
            if ((columnCBXs[i].getSelectedItem() != null) &&
                   !((String)columnCBXs[i]
                    .getSelectedItem()).equals("")) {
                if (hasOpWithNoOperand(i)) {
                    localMissingInfo = false;
                    break;
                } else if (valueTFs[i].getText().trim().length() > 0) {
                    localMissingInfo = false;
                    break;
                }
            }
        }

        return localMissingInfo;
    }


    /**
     * Update the selection criteria given the current selections of the
     * Locate dialog.
     */

    public void getFilterCriteria(NavFilterCriteria filterCriteria,
            boolean bTemplate) {
        
        CommonTrace trace = null;

        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                "navigator",
                "LocateCannedPanel",
                this,
                "getFilterCriteria(NavFilterCriteria criteria, boolean bTemplate)",
                new Object[]{filterCriteria, new Boolean(bTemplate)});
        }

        // Always add the and/or criteria.
        int index;
        int offset;
        // The join operator, padded with spaces, is written in every case, even when no criterion
        // is added.
        if (anyBtn.isSelected()) {
            filterCriteria.setRelationalOperator(" OR ");
        } else {
            filterCriteria.setRelationalOperator(" AND ");
        }

        // Once any row is complete, every row is written in order, with blank rows added as
        // placeholders, so the k-th criterion matches row k. The criteria overload of
        // updateColumns relies on this position when setColumns reloads saved criteria.
        if (!missingInfo()) {    // Everything is filled in
            CommonTrace.write(trace, "Build selection criteria");

            if (noColList == false) { // Don't do anything when no column list
                                      // is obtained.
                for (int i = 0; i < this.numberOfRows; i++) {
                    if (((String)columnCBXs[i]
                                    .getSelectedItem()).equals("") == false) {
                        
                        index = columnCBXs[i].getSelectedIndex();
                        offset = ((Integer)colMap.elementAt(index)).intValue();

                        String name = allCols[offset].getColumnName(); 
                        String SQLName = null;
                        // For folded columns the SQL name is upper-cased, unless the display name
                        // begins with a double quote, in which case it keeps its case.
                        if (allCols[offset].fold()) {
                            if (name.startsWith("\""))
                                SQLName = allCols[offset].getSQLColumnName();
                            else
                                SQLName = allCols[offset].getSQLColumnName().toUpperCase();
                        } else
                            SQLName = allCols[offset].getSQLColumnName();
                        Class cls = allCols[offset].getColumnClass();
                        boolean autofold = allCols[offset].fold();

                        // A new NavCatalogColumn carries the display name, type, SQL name and fold
                        // flag, together with the row's operator and its raw value text.
                        filterCriteria.addFilterCriterion(new NavFilterCriterion(
                                new NavCatalogColumn(name, cls, SQLName, true,
                                        autofold), (String)(opCBXs[i]
                                        .getSelectedItem()), valueTFs[i]
                                        .getText()));
                    } else {
                        // Blank rows keep their operator but get an empty String column and an
                        // empty value.
                        String blankName = BLANK_COLUMN;
                        String blankSQLName = "";
                        Class blankClass = java.lang.String.class;

                        filterCriteria.addFilterCriterion(new NavFilterCriterion(
                                new               NavCatalogColumn(blankName, blankClass, blankSQLName, true, false),
                                (String)(opCBXs[i].getSelectedItem()), ""));
                    }
                }
            }
        } else if (bTemplate) { // Build template for predefined filtering.
            // Template mode: rows without a complete value still produce criteria, with the value
            // replaced by a numbered placeholder; for example, the first row yields {expression1}.
            // Rows without a column are skipped here, so positions no longer line up with rows.
            CommonTrace.write(trace, "Build template");
            String SQLName;
            Class cls;
            if (noColList == false) { // Don't do anything when no column list
                                      // is obtained.
                Object prefillval = null;
                for (int i = 0; i < this.numberOfRows; i++) {
                    if ((columnCBXs[i].getSelectedItem() != null) &&
                        ( ((String)columnCBXs[i].getSelectedItem()).equals("") == false ))  {
                        index = columnCBXs[i].getSelectedIndex();
                        offset = ((Integer) colMap.elementAt(index)).intValue();

                        if (allCols[offset].fold()) {
                            SQLName = allCols[offset].getSQLColumnName().toUpperCase();
                        } else {
                            SQLName = allCols[offset].getSQLColumnName();
                        }
                        cls = allCols[offset].getColumnClass();

                        // To do: Make the template based on predicate _i
                        filterCriteria.addFilterCriterion(new NavFilterCriterion(
                                new               ContainerColumn(SQLName, cls), 
                                    (String)(opCBXs[i].getSelectedItem()),
                                "{expression" + String.valueOf(i + 1) + "}"));
                    }
                }
            }
        }
        
        // The max-rows text is copied whichever branch ran, even when it is empty.
        if (txfMaxRowsToReturn != null) {
            String maxRows = txfMaxRowsToReturn.getText();
            if (maxRows != null)
                filterCriteria.setMaxRowsToReturn(maxRows);
        }
        
        CommonTrace.exit(trace);
    }

    protected boolean hasOpWithNoOperand(int i)
    {
        // True for IS NULL and IS NOT NULL. A null selection, as in an empty box, counts as
        // needing a value.
        String op = (String)(opCBXs[i].getSelectedItem());
        if (   op != null
            && (op.equals(LocateCannedPanel.isNull)
                || op.equals(LocateCannedPanel.isNotNull))
                    ) {
            return true;
        }           
        return false;
    }

    public void addPanelChangeListener(PanelChangeListener pcl) {
        // Listeners are called in the order they were added.
        listeners.addElement(pcl);
    }
    
    protected void firePanelChange() {
        // The count is taken once, so listeners added during notification are not called in this
        // round.
        int listenerCount = listeners.size();
        for (int i = 0; i < listenerCount; i++) {
            ((PanelChangeListener)listeners.elementAt(i)).panelChanged();
        }
    }

    public void setPrefillCriteria(NavFilterCriteria prefillCriteria) {
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateCannedPanel",
                    this,
                    "setPrefillCriteria(NavFilterCriteria prefillCriteria)",
                    new Object[]{prefillCriteria});
        }
        
        // A null object or an empty criterion list leaves the panel unchanged.
        if ( prefillCriteria == null ) {
            CommonTrace.exit(trace);
            return;
        }

        Vector c = prefillCriteria.getFilterCriteria();
        
        if (c == null || c.size() == 0) {
            CommonTrace.exit(trace);
            return; 
        }
        
        int nofCriteria = c.size();
        for (int i=0; i < nofCriteria; i++) {
             NavFilterCriterion f = (NavFilterCriterion) c.elementAt(i);
             // Matching against rows is by SQL column name, not by display name.
             String autofoldedSQLName = f.column.getSQLColumnName();
             boolean autoFolded = f.column.fold();
             boolean columnFound = false;
             
             // We need to map this to the default column index that we currently have.
             
             for (int j = 0; j < numberOfRows && !columnFound; j++) {
                  // Matching compares against the column each row currently shows, upper-casing it
                  // when the prefill column is folded; the first matching row receives the value.
                  // A row showing the blank item has no colMap slot and is skipped.
                  if (BLANK_COLUMN.equals(columnCBXs[j].getSelectedItem()))
                      continue;
                  int index = columnCBXs[j].getSelectedIndex();
                  // Rows that show a real column map through colMap, in the same way as in
                  // columnItemStateChanged.
                  int offset = ((Integer) colMap.elementAt(index)).intValue();

                  String SQLName = null;
                  if (autoFolded)
                      SQLName = allCols[offset].getSQLColumnName().toUpperCase();
                  else
                      SQLName = allCols[offset].getSQLColumnName();

                  if (autoFolded && autofoldedSQLName.equals(SQLName)) {
                      // We've found a match. Let's insert the value into our value textfield
                      valueTFs[j].setText(f.value);
                      // Now we should try to set the comobox operator to the values specified.
                      opCBXs[j].setSelectedItem(f.op);
                      columnFound = true;
                      // Find the second value text field to see if its used for BETWEEN/IN clause. 
                      // For now, don't do that
                  }
                  else
                      if (autofoldedSQLName.equals(SQLName)) {
                          valueTFs[j].setText(f.value);
                          opCBXs[j].setSelectedItem(f.op);
                          columnFound = true;
                      }
             }
             
             // A criterion that matches no row goes to the first row whose value field is empty,
             // and it is dropped when every field already has text.
             if (!columnFound) {
                 for (int j=0; (j < numberOfRows) && (!columnFound); j++) {
                     if (valueTFs[j].getText().trim().length() == 0) {
                         // Use the first empty entry: set the operator, the value
                         // and select the matching column.
                         opCBXs[j].setSelectedItem(f.op);
                         valueTFs[j].setText(f.value);
                         // The column is chosen by display name; a name that is not in the list
                         // leaves the row's column unchanged.
                         columnCBXs[j].setSelectedItem(f.column.getColumnName());
                         columnFound = true;
                     }
                 }
             }
         }
        CommonTrace.exit(trace);
    }   
    /**
     *  Get the card pane for the given object type
     */ 
    public JPanel getCurrentCardPane(String objType) {
        // Returns null for a type without a card. Only when there is no stringTable at all does it
        // return a new empty panel.
        if (cardPanes != null)
            return (JPanel) cardPanes.get(objType);
        return new JPanel();
    }
    
    /**
     * Return the Array of Value Text Fields.
     */

    public JTextField[] getValueTFs() {
        // Returns the live array, not a copy; edits to its fields fire panel changes as usual.
        return valueTFs;
    }

    /**
     * Return the Value Text Field indexed by i.
     */

    public JTextField getValueTF(int i) {
        return valueTFs[i];
    }
    
    /**
     * Replaces JComponent.setEnabled without calling it, so the panel's own enabled property stays
     * as it is and only the descendants are switched. Repeating the current value does nothing,
     * which keeps the record of already-disabled components from being overwritten.
     */
    public void setEnabled(boolean flag) {
        synchronized (this) {
            if (enable != flag) {
                enable = flag;
                if (flag) {
                    enableAllComponents();
                }
                else {
                    disableAllComponents();
                }
            }
        }

    }

    protected void processEvent(AWTEvent evt) {
        // While disabled, events sent to the panel itself are dropped. Child widgets receive their
        // own events and are disabled separately.
        if (enable) {
            super.processEvent(evt);
        }
    }

    protected void processComponentEvent(ComponentEvent evt) {
        if (enable) {
            super.processComponentEvent(evt);
        }
    }

    protected void disableAllComponents() {
        // A fresh record each time, so only the state found at the most recent disable counts.
        disabledComponents = new Hashtable();
        Component[] cmps = getComponents();
        for (int i = 0; i < cmps.length; i++) {
            disableComponent(cmps[i]);
        }
    }

    private void disableComponent(Component cmp) {

        // Children are visited before the container itself, so a nested panel that was already
        // disabled is recorded along with its disabled children.
        if (cmp instanceof Container) {
            Component[] cmps = ((Container) cmp).getComponents();
            for (int i = 0; i < cmps.length; i++) {
                disableComponent(cmps[i]);
            }
        }
        if (cmp.isEnabled()) {
            cmp.setEnabled(false);
        }
        else {
            disabledComponents.put(cmp, "");
        }
    }

    protected void enableAllComponents() {
        Component[] cmps = getComponents();
        for (int i = 0; i < cmps.length; i++) {
            enableComponent(cmps[i]);
        }
    }

    protected void enableComponent(Component cmp) {

        if (cmp instanceof Container) {
            Component[] cmps = ((Container) cmp).getComponents();
            for (int i = 0; i < cmps.length; i++) {
                enableComponent(cmps[i]);
            }
        }
        // Anything that was disabled before the panel was disabled stays disabled. Everything else
        // is switched on, including components added since then.
        if (!disabledComponents.containsKey(cmp)) {
            cmp.setEnabled(true);
        }
    }
    
    /**
     * Implement PropertyChangeListener
     */

    public void propertyChange(PropertyChangeEvent event)
    {        
      // Passes the panel's UAKey on to its widgets with a fixed suffix per kind; for example, a
      // panel key of locate gives every column box locate_columnCBXs. All rows of a kind share the
      // same key, and a missing panel key yields names that start with an underscore.
      if ( event.getPropertyName().equals("UAKey") )
      {
        String name = "";
        //If Property is not available, use ""
        if ( null != this.getClientProperty("UAKey") ) {
            name = (String) this.getClientProperty("UAKey");
        }
       
        if ( null != this.columnCBXs ) {
            for (int i=0; i< columnCBXs.length; i++) {
                 columnCBXs[i].putClientProperty("UAKey", name+"_columnCBXs");
            }
        }
        
        if ( null != this.opCBXs ) {
            for (int i=0; i< opCBXs.length; i++) {
                 opCBXs[i].putClientProperty("UAKey", name+"_opCBXs");
            }
        }
        
        if ( null != this.valueTFs) {
            for (int i=0; i< valueTFs.length; i++) {
                 valueTFs[i].putClientProperty("UAKey", name+"_valueTFs");
            }
        }
        
        if ( null != this.txfMaxRowsToReturn ) {
            txfMaxRowsToReturn.putClientProperty("UAKey", name+"_txfMaxRowsToReturn");
        }
        if ( null != this.clearButton ) {
            clearButton.putClientProperty("UAKey", name+"_clearButton");
        }
        if ( null != this.allBtn ) {
            allBtn.putClientProperty("UAKey", name+"_allBtn");
        }
        if ( null != this.anyBtn ) {
            anyBtn.putClientProperty("UAKey", name+"_anyBtn");
        }
        
        if ( null != this.advisePane) {
            advisePane.putClientProperty("UAKey", name+"_advisePane");
        }
        
        // Only the last card built in the constructor receives a key.
        if ( null != this.cardPane1) {
            cardPane1.putClientProperty("UAKey", name+"_cardPane1");
        }
       }
    }
    
    /**
     *  get all the operators
     */
    
    public JComboBox[] getOpCBXs()
    {
        // Returns the live arrays, not copies, so callers can change the row widgets directly.
        return opCBXs;
    }
    
    /**
     *  get all the columns
     *
     */
    
    public JComboBox[] getColumnCBXs()
    {
        return columnCBXs;
    }
    
    /**
     *  allButton
     *
     */ 
    
    public JRadioButton getAllBtn()
    {
        return allBtn;
    } 
    
    /**
     *  anyButton
     *
     */
    
    
    public JRadioButton getAnyBtn()
    {
        return anyBtn;
    }   
    
    /**
     *  Clear button
     *
     */
    
    public JButton getClearButton()
    {
        // Null when the panel was built without a clear button.
        return clearButton;
    }
    
    
    /**
     *  ColumnLabel
     */
    
    public JLabel getColumnLabel()
    {
        return columnLabel;
    }
}
