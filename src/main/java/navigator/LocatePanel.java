/*
 * Builds the first page of the locate and filter dialogs: either a data set name and maximum form,
 * or an object-type header above a two-tab pane with a canned criteria page and a freeform SQL
 * text page. The bit mask `custom` passed at construction picks the mode (locate, customize,
 * prefilter, change filter or change custom properties) and drives layout, prefilled values and
 * where results are stored. Switching tabs or object type regenerates the freeform text from the
 * canned page or from earlier freeform criteria. `getFilterCriteria` then gathers the result and,
 * in the prefilter and property-change modes, stores it on the target object. Edits in any field
 * and changes reported by the canned page reach registered `PanelChangeListener`s through
 * `firePanelChange`.
 */
package navigator;

import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.CommonTrace;

import common.CMDef;
import common.ComboBox;
import common.CommonTabbedPane;
import common.IntegerTextField;
import common.PanelChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Class for creating the first
// page of the
// Locate and Filter Object Dialogs
public class LocatePanel extends JPanel implements PanelChangeListener, DocumentListener, ItemListener,
        java.beans.PropertyChangeListener {

    /**
     * Tab titles. `tabSetEnabled` finds tabs by these exact strings, so they must stay the same
     * values that `createPanel` passes to `addTab`.
     */
    protected static final String cannedText;
    static final String freeformText;
    /**
     * Only passed on to `LocateCannedPanel`. It is set solely by the nine-argument constructor;
     * the eight-argument one passes false.
     */
    private boolean bShowMaxRowsToReturnField = false;

    static {
        // Read from the string pool once, when the class loads, so every panel shares the same
        // titles.
        cannedText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_LOCATE);
        freeformText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_ADVANCED);
    }

    /**
     * Added as the last combo entry, after any non-SQL types, when a custom folder is being added.
     */
    public final static String genericType = NvTrStringPool.get(NvTrStringPool.NVTR_LC_GENERIC);

    /**
     * `dsName` and `dsMax` are used only when changing filter properties: they are loaded from the
     * stored `DSNAM`/`DSMAX` keys and written back by `getFilterCriteria`.
     */
    protected String dsName; // for filter data sets
    protected String dsMax; // for filter data sets
    // for data set locate
    protected static String dslName; // from previous data set locate
    protected static String dslMax; // from previous data set locate

    /**
     * When true, most public methods take a data set branch. In that mode `tabbedPane`,
     * `cannedPanel`, `freeformPanel` and `objTypeCBX` are never created and stay null.
     */
    protected boolean isDataset = false;
    protected LocateDialog parentDlg;
    protected FilterInterface obj;
    /**
     * Passed unchanged to both the canned and freeform panels. `stringTable` is also searched
     * through `LocateAux` to decide whether a combo entry is a known object type.
     */
    protected int numberOfRows;
    protected String[][] stringTable;
    /**
     * Fixed in the constructor. When false, the object type header built by
     * `initializeCannedPanel` is never added to this panel.
     */
    protected boolean needRefToTargetObj;
    protected String objType;
    protected AssistField folderNameTF;
    protected AssistField tfDatasetName;
    protected IntegerTextField tfMaxDatasets;
    protected ComboBox objTypeCBX;
    protected JPanel infoPane;
    protected CommonTabbedPane tabbedPane;
    protected LocateCannedPanel cannedPanel;
    protected FreeformPanel freeformPanel;
    protected NavFilterCriteria prevFilterCriteria; // from property page
    // filter information

    protected NavFilterCriteria thisCriteria; // filter criteria from this
    // panel
    protected boolean firstPageHasFocus = true;
    /**
     * Decides whether `getFilterCriteria`, `obtainFilterCriteria` and `saveColumns` read the
     * freeform text area or the canned page.
     */
    protected boolean freeformCriteria = false; // set when freeform tab
    // filter criteria
    // specified
    protected int custom; // locate, filter, or customize
    /**
     * Holds `PanelChangeListener`s, notified in registration order by `firePanelChange`.
     */
    protected Vector listeners = new Vector(); // PanelChangeListeners
    /**
     * `delim` and `esc` are applied to each `NavFilterCriteria` before its SQL text is generated
     * for the freeform page.
     */
    protected char delim; // delimiter used for chart/report
    protected char esc; // special char used to escape delimiter
    /**
     * Passed only to `LocateCannedPanel`.
     */
    protected java.util.Hashtable ht; // object state filter used for finding

    // main constructor (user accessible)

    public LocatePanel(
            LocateDialog p, FilterInterface o, int n, String[][] s, int c, char delim, char esc,
            java.util.Hashtable htObjectStateFilter) {
        // Delegates with the max-rows field hidden.
        this(p, o, n, s, c, delim, esc, htObjectStateFilter, false);
    }

    /**
     * Fields are assigned first because `prefilter()` and `changingFilterProperties()` read
     * `custom`, and the panel builders read `stringTable`, `ht`, `delim` and `esc`.
     */
    public LocatePanel(LocateDialog p, FilterInterface o, int n, String[][] s, int c, char delim, char esc,
            java.util.Hashtable htObjectStateFilter, boolean bShowMaxRowsToReturnField) {
        // Stays null unless tracing is on; the `write` and `exit` calls below receive it either
        // way.
        CommonTrace tnav = null;
        if (CommonTrace.isTrace()) {
            tnav = CommonTrace.create("navigator", "LocatePanel", this,
                    "LocatePanel(LocateDialog parentDlg, FilterInterface obj, int numberOfRows, String[][] stringTable, int custom, char delim, char esc, Hashtable htObjectStateFilter, boolean bShowMaxRowsToReturnField)",
                    new Object[]{p, o, new Integer(n), s, new Integer(c), new Character(delim), new Character(esc),
                    htObjectStateFilter, new Boolean(bShowMaxRowsToReturnField)});
        }
        CommonTrace.write(tnav, "  custom=" + c);

        parentDlg = p; // the LocateDialog
        obj = o; // the object to find
        numberOfRows = n;
        stringTable = s; // table of object type names
        // Bit mask tested by the mode methods: 1 or 2 customize, 8 prefilter, 0x10 change filter,
        // 0x40 change custom, 0x80 add folder. For example, 0x12 means both customize and change
        // filter.
        custom = c; // locate, filter, or customize
        this.delim = delim; // col delimiter for rpt, chart
        this.esc = esc; // special char for dec point not same as rpt, chart
        // delim
        ht = htObjectStateFilter; // object state filter for finding
        this.bShowMaxRowsToReturnField = bShowMaxRowsToReturnField;

        // needRefToTargetObj
        // false when prefiltering or changing filter properties

        if (prefilter() || changingFilterProperties()) {
            // With no target object reference needed, the object type combo is not shown.
            needRefToTargetObj = false;
        } else {
            needRefToTargetObj = true;
        }

        CommonTrace.write(tnav,
                "  needRefToTargetObj=" + needRefToTargetObj);

        // Data set mode applies when the object is itself a `DatasetPrototype` or is a collection
        // whose prototype is one.
        if (o instanceof DatasetPrototype) {
            createDatasetPanel((DatasetPrototype) o);
        } else if (o instanceof ObjectCollection && ((ObjectCollection) o).getPrototype() instanceof DatasetPrototype) {
            createDatasetPanel((DatasetPrototype) ((ObjectCollection) o).getPrototype());
        } else {
            createPanel(); // two pages: canned and freeform
        }
        // Registered after the child components exist, so `propertyChange` can give each child a
        // derived key whenever this panel's `UAKey` is set.
        addPropertyChangeListener("UAKey", this);
        CommonTrace.exit(tnav);
    }

    protected void createDatasetPanel(DatasetPrototype o) {

        // The help ID comes from the prototype, using argument 3.
        parentDlg.setHelpPanelID(o.genHelpID((short) 3));

        isDataset = true;

        objType = NvTrStringPool.get(NvTrStringPool.NVTR_LC_DATASETS);

        JLabel labelName = new JLabel(NvTrStringPool.get(NvTrStringPool.NVTR_LC_NAME));
        JPanel rightTopPanel = new JPanel(); // align right
        rightTopPanel.setLayout(new GridLayout(1, 1, 0, 3));
        rightTopPanel.add(labelName);
        rightTopPanel.setBorder(new EmptyBorder(3, 10, 3, 10));

        JLabel labelMax = new JLabel(NvTrStringPool.get(NvTrStringPool.NVTR_LC_MAXDS));
        JPanel rightBottomPanel = new JPanel(); // align right
        rightBottomPanel.setLayout(new GridLayout(1, 1, 0, 3));
        rightBottomPanel.add(labelMax);
        rightBottomPanel.setBorder(new EmptyBorder(3, 10, 3, 10));

        // add data set name field
        JPanel topPanel = CMDef.createHorizontalPanel();
        topPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        tfDatasetName = new AssistField(true, "", 16);
        labelName.setLabelFor(tfDatasetName);
        // Casts `obj` to `NavObject`, so in data set mode the object must be one.
        prevFilterCriteria = ((NavObject) obj).getPrefilterCriteria();
        if (changingFilterProperties()) {
            if (prevFilterCriteria != null) {
                // The stored name is used only if the criteria hold a `DSNAM` entry; otherwise the
                // field stays empty.
                dsName = (String) prevFilterCriteria.getFilterByKey("DSNAM");
                if (dsName != null) {
                    tfDatasetName.setText(dsName);
                }
            }
        } else {
            // In locate mode the field is prefilled from the last data set locate, if any.
            if (dslName != null) {
                tfDatasetName.setText(dslName);
            }
        }
        // Each insert or removal in the field reaches `insertUpdate`/`removeUpdate`, which notify
        // the panel listeners.
        tfDatasetName.getDocument().addDocumentListener(this);
        topPanel.add(tfDatasetName);

        // add data set max field
        JPanel bottomPanel = CMDef.createHorizontalPanel();
        bottomPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        tfMaxDatasets = new IntegerTextField(true, 8, 8);
        // Sets 1 as the lower range for the maximum count.
        tfMaxDatasets.setLowerRange(1);
        labelMax.setLabelFor(tfMaxDatasets);
        if (changingFilterProperties()) {
            // Defaults to 50. If the stored criteria hold `DSMAX` (for example "200"), that value
            // replaces the default.
            dsMax = "50";
            if (prevFilterCriteria != null) {
                String maxvalue = (String) prevFilterCriteria.getFilterByKey("DSMAX");
                if (maxvalue != null) {
                    dsMax = maxvalue;
                }
            }
            tfMaxDatasets.setText(dsMax);
        } else {
            if (dslMax == null) {
                // On the first data set locate in this JVM the maximum starts at 50. Later panels
                // show whatever `getFilterCriteria` last saved.
                dslMax = "50";
            }
            tfMaxDatasets.setText(dslMax);
        }
        tfMaxDatasets.setHorizontalAlignment(SwingConstants.RIGHT);
        tfMaxDatasets.getDocument().addDocumentListener(this);
        bottomPanel.add(tfMaxDatasets);
        // Pins the maximum field to the north-west so it keeps its width instead of stretching.
        JPanel bottomNWPinPanePanel = CMDef.pinBorderPaneNW(bottomPanel);

        // align left
        JPanel leftTopPanel = new JPanel();
        leftTopPanel.setLayout(new BorderLayout());
        JPanel leftAlignTopPanel = CMDef.addBorderPanes(null, rightTopPanel, topPanel, null, null);
        leftAlignTopPanel.setBorder(new EmptyBorder(10, 0, 0, 10));

        // align bottom
        JPanel leftBottomPanel = new JPanel();
        leftBottomPanel.setLayout(new BorderLayout());
        JPanel leftAlignBottomPanel = CMDef.addBorderPanes(null, rightBottomPanel, bottomNWPinPanePanel, null, null);
        leftAlignBottomPanel.setBorder(new EmptyBorder(10, 0, 10, 10));

        // this panel for center
        setLayout(new BorderLayout());
        // Passed as null, so only the stacked name and maximum rows fill the centre.
        JPanel topBottomPanel = null; // horizontal orientation
        JPanel allPanel = CMDef.addBorderPanes(leftAlignTopPanel, null, leftAlignBottomPanel, null, null); // vertical
        // orientation
        JPanel thisPanel = CMDef.addBorderPanes(allPanel, null, topBottomPanel, null, null);
        add(BorderLayout.CENTER, thisPanel);
    }

    /**
     * Order matters. `cannedPanel` must exist before `initializeCannedPanel` calls
     * `hideOrShowAdvise`. Tabs are added as index 0 (canned) and index 1 (freeform), which
     * `initializeFreeformPanel` selects by index.
     */
    protected void createPanel() {
        // Create a tabbed pane
        tabbedPane = new CommonTabbedPane();

        // Flags come from `custom`. The fourth argument is the prefilter bit, the sixth is true
        // when changing filter or custom properties, and the eighth is true only outside the
        // prefilter and change-filter modes.
        cannedPanel = new LocateCannedPanel(obj, numberOfRows, stringTable, prefilter(), false,
                changingFilterProperties() || changingCustomProperties(), true,
                !prefilter() && !changingFilterProperties(), ht, bShowMaxRowsToReturnField);

        cannedPanel.addPanelChangeListener(this);

        // The freeform panel is given this panel as its owner.
        freeformPanel = new FreeformPanel(this, numberOfRows, stringTable);

        tabbedPane.addTab(cannedText, null, cannedPanel); // Add canned panel as first tab

        tabbedPane.addTab(freeformText, null, freeformPanel); // Now add free format panel as second tab

        // `initializeCannedPanel` sets `prevFilterCriteria`, which `initializeFreeformPanel`
        // reads, so this order is required.
        initializeCannedPanel();
        initializeFreeformPanel();

        // Added after the first tab selection, so the initial `setSelectedIndex` does not trigger
        // `updateFreeformTextArea`.
        createTabListener();
    }

    protected void initializeCannedPanel() {
        // Create the top-level container

        String cannedLabelText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_OBJECT_TYPE);
        String folderLabelText = NvTrStringPool.get(NvTrStringPool.NVTR_LC_FOLDER_NAME);

        JLabel cannedLabel = new JLabel(cannedLabelText);
        objTypeCBX = new ComboBox();
        objTypeCBX.setEditable(false);
        objTypeCBX.addItemListener(this);
        cannedLabel.setLabelFor(objTypeCBX);
        // When changing custom properties, the combo is locked to the single current type, taken
        // from `stringTable[0][0]`.
        if (changingCustomProperties()) {
            objTypeCBX.addItem(stringTable[0][0]); // only one possible choice,
            // its current value
            objTypeCBX.setEnabled(false);
            cannedLabel.setEnabled(false);
        } else {
            // If the client object implements the LocateInterface add the types
            // that it wants to find-by
            if (obj instanceof LocateInterface)
            {
                // Offers each type the object reports through `getFindObjectTypes`, in the
                // returned order.
                String[] types = ((LocateInterface) obj).getFindObjectTypes();

                for (int i = 0; i < types.length; i++) {
                    objTypeCBX.addItem(types[i]);
                }
            } else if (obj instanceof FilterInterface)
            {
                // A generic label is shown when the object offers no find types.
                objTypeCBX.addItem("Filter Object");
            } else {
                objTypeCBX.addItem(obj.getClass().getName());
            }
        }

        String[][] nonSQLObjectTypes = null;
        // Casts `obj` to `LocateInterface`, then appends column 0 of each non-SQL type row (if
        // any) followed by `genericType`.
        if (addCustomFolder()) {
            nonSQLObjectTypes = ((LocateInterface) obj).getNonSQLObjectTypes();
            if (nonSQLObjectTypes != null) {
                for (int i = 0; i < nonSQLObjectTypes.length; i++) {
                    objTypeCBX.addItem(nonSQLObjectTypes[i][0]);
                }
            }
            objTypeCBX.addItem(genericType);
        }

        JPanel comboPanel = CMDef.addBorderPanes(null, objTypeCBX, new JPanel(), null, null);
        comboPanel.setBorder(new EmptyBorder(3, 0, 0, 0));

        JPanel objTypePanel;
        // Three layouts. Prefilter or change filter uses an empty panel with advice hidden. Plain
        // locate shows the label and combo. Customize, add folder and change custom show a folder
        // name field above the combo in 2x1 grids.
        if (!addCustomFolder() && !changingCustomProperties()) {
            if (prefilter() || changingFilterProperties()) {
                objTypePanel = new JPanel(); // empty
                cannedPanel.hideOrShowAdvise(false);
            } else {
                // Otherwise it is locate
                JPanel labelPanelVert = new JPanel();
                labelPanelVert.setAlignmentX(JComponent.LEFT_ALIGNMENT);
                labelPanelVert.setLayout(new GridLayout(1, 1));
                labelPanelVert.add(cannedLabel);
                labelPanelVert.setBorder(new EmptyBorder(0, 0, 0, 5));
                JPanel fieldsPanelVert = new JPanel();
                fieldsPanelVert.setAlignmentX(JComponent.LEFT_ALIGNMENT);
                fieldsPanelVert.setLayout(new GridLayout(1, 1));
                fieldsPanelVert.add(objTypeCBX);
                objTypePanel = CMDef.addBorderPanes(null, labelPanelVert, fieldsPanelVert, null, null);
                objTypePanel.setBorder(new EmptyBorder(5, 0, 5, 0));
                // This local shadows the `objType` field. Advice is shown only when the selected
                // name is found in the collection's types or in `stringTable`.
                String objType = getObjTypeCBXValue();
                if (obj instanceof ObjectCollection) {
                    if (LocateAux.getObjTypeFromName(((ObjectCollection) obj), stringTable, objType) != null) {
                        cannedPanel.hideOrShowAdvise(objType.trim());
                    }
                } else {
                    if (LocateAux.getObjTypeFromName(stringTable, objType) != null) {
                        cannedPanel.hideOrShowAdvise(objType.trim());
                    }
                }
            }
        } else {
            // Customize
            JLabel customLabel = new JLabel(folderLabelText);
            folderNameTF = new AssistField();
            customLabel.setLabelFor(folderNameTF);

            JPanel labelPanelVert = new JPanel();
            labelPanelVert.setAlignmentX(JComponent.LEFT_ALIGNMENT);
            labelPanelVert.setLayout(new GridLayout(2, 1));
            labelPanelVert.add(customLabel);
            labelPanelVert.add(cannedLabel);

            JPanel fieldsPanelVert = new JPanel();
            fieldsPanelVert.setAlignmentX(JComponent.LEFT_ALIGNMENT);
            fieldsPanelVert.setLayout(new GridLayout(2, 1));
            fieldsPanelVert.add(folderNameTF);
            fieldsPanelVert.add(comboPanel);
            fieldsPanelVert.setBorder(new EmptyBorder(0, 5, 0, 0));
            objTypePanel = CMDef.addBorderPanes(null, labelPanelVert, fieldsPanelVert, null, null);
            objTypePanel.setBorder(new EmptyBorder(5, 0, 5, 0));
            if (changingCustomProperties()) {
                // The folder field starts with the object's current name when its custom
                // properties are being changed.
                folderNameTF.setText(((NavObject) obj).getName());
            }
            folderNameTF.getDocument().addDocumentListener(this);
            String objType = getObjTypeCBXValue();
            if (LocateAux.getObjTypeFromName(stringTable, objType) != null) {
                cannedPanel.hideOrShowAdvise(objType.trim());
            }
        }

        // In prefilter and change-filter modes the empty header built above is never pinned or
        // added.
        if (needRefToTargetObj)
        {
            objTypePanel = CMDef.pinBorderPaneNW(objTypePanel);
        }

        // Create a top-level panel to contain top pane and tabbed pane
        setLayout(new BorderLayout());

        // Put combo in a top-level panel
        if (needRefToTargetObj)
        {
            add(BorderLayout.NORTH, objTypePanel);
        }
        add(BorderLayout.CENTER, tabbedPane);

        // Stored criteria are loaded for every mode except plain locate. In plain locate
        // `prevFilterCriteria` is null, so the canned tab is selected first.
        if (customized() || changingCustomProperties() || prefilter() || changingFilterProperties()) {
            prevFilterCriteria = ((NavObject) obj).getPrefilterCriteria();
        } else {
            prevFilterCriteria = null;
        }

    } // initializeCannedPanel

    protected void initializeFreeformPanel() {

        // Earlier freeform criteria open the panel on the freeform tab with their SQL text.
        if ((prevFilterCriteria != null) && prevFilterCriteria.isFreeform()) {

            prevFilterCriteria.setDelimiter(delim);
            prevFilterCriteria.setEscCh(esc);

            if (freeformPanel != null) {
                // `getSQLPart(false, true)` is used for object classes named with the prefix
                // `db2_udb`, `cc_event` or `db2_vsevm`; all others use `(true, true)`.
                // `updateFreeformTextArea` repeats the same rule.
                if (!obj.getClass().getName().startsWith("db2_udb") && !obj.getClass().getName().startsWith("cc_event")) {
                    if (obj.getClass().getName().startsWith("db2_vsevm")) {
                        freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(false, true));
                    } else {
                        freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(true, true));
                    }
                } else {
                    freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(false, true));
                }
            }

            // Index 1 is the freeform tab, following the order of `addTab` in `createPanel`.
            tabbedPane.setSelectedIndex(1); // show freeform, as per existing
            // freeform criteria
            firstPageHasFocus = false;
            freeformCriteria = true;
        } else {
            tabbedPane.setSelectedIndex(0); // show canned
        }
    } // initializeFreeformPanel

    // *************************
    // *** Public Interface ***
    // *************************

    public void setInitialFocus() {
        // Give focus to proper component

        if (firstPageHasFocus) // canned page
        {
            // Bit 2 of `custom` selects the folder name field. This field exists only in the
            // customize layout.
            if ((custom & 2) != 0) // Customize
            {
                folderNameTF.requestFocus();
            } else if (isDataset) {
                tfDatasetName.requestFocus();
            } else {
                // Otherwise focus goes to the canned page's first value field.
                cannedPanel.getValueTF(0).requestFocus();
            }
        } else if (freeformPanel != null) {
            freeformPanel.queryTA.requestFocus(); // freeform page
        }
    } // setInitialFocus
    // ********************

    @Override
    public void itemStateChanged(ItemEvent e) { // itemStateChanged
        CommonTrace tnav = null;
        if (CommonTrace.isTrace()) {
            tnav = CommonTrace.create("navigator", "LocatePanel", this, "itemStateChanged(ItemEvent evt)",
                    new Object[]{e});
        }

        // Updates the `objType` field. An unknown type disables both tab pages. A known type
        // re-enables them and rebuilds the canned columns and advice for that type.
        objType = getObjTypeCBXValue();
        if (obj instanceof ObjectCollection
                && LocateAux.getObjTypeFromName(((ObjectCollection) obj), stringTable, objType) == null) {
            tabbedPagesSetEnabled(false);
        } else if ((stringTable != null) && LocateAux.getObjTypeFromName(stringTable, objType) == null) {
            tabbedPagesSetEnabled(false);
        } else {
            tabbedPagesSetEnabled(true);
            cannedPanel.setColumns(objType);
            cannedPanel.hideOrShowAdvise(objType);
        }

        // Regenerates the freeform text only while the freeform page is the active one.
        if (!firstPageHasFocus && (freeformPanel != null)) {
            updateFreeformTextArea();
        }
        firePanelChange();
        CommonTrace.exit(tnav);
    } // itemStateChanged

    public void createTabListener() {

        tabbedPane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                RepaintManager currentManager = null;
                // This local shadows the field; it is the same pane that fires the event.
                CommonTabbedPane tabbedPane = (CommonTabbedPane) e.getSource();
                int index1 = tabbedPane.getSelectedIndex();
                Component selectedComponent = tabbedPane.getComponentAt(index1);
                currentManager = RepaintManager.currentManager(tabbedPane);
                // Switches double buffering back on for this pane's repaint manager if it was off.
                if (!currentManager.isDoubleBufferingEnabled()) {
                    currentManager.setDoubleBufferingEnabled(true);
                }
                // Returning to the canned tab clears `freeformCriteria`. From then on, any text
                // typed on the freeform page is ignored by `getFilterCriteria`.
                if (selectedComponent == cannedPanel) {
                    cannedPanel.getValueTF(0).requestFocus();
                    if (freeformPanel != null) {
                        freeformPanel.isTemplate = false;
                    }
                    firstPageHasFocus = true;
                    freeformCriteria = false;
                } else if (selectedComponent == freeformPanel) {
                    // Entering the freeform tab rebuilds its text from the current criteria.
                    updateFreeformTextArea();
                }
            }
        });
    }

    /**
     * Fills the freeform text either from earlier freeform criteria, which then locks the canned
     * tab, or from SQL generated from the canned page's current fields.
     */
    protected void updateFreeformTextArea() {

        CommonTrace tnav = null;
        if (CommonTrace.isTrace()) {
            tnav = CommonTrace.create("navigator", "LocatePanel", this, "updateFreeformTextArea()");
        }

        if ((prevFilterCriteria != null) && prevFilterCriteria.isFreeform()) // whoever
        // filter
        // was
        // there
        // before
        // and
        // specified
        // freeform
        {
            CommonTrace.write(tnav, "Update text area using existing freeform criteria");
            // The freeform panel's own document listener is removed around `setText`, so text set
            // by code here does not reach that panel as user typing.
            freeformPanel.queryTA.getDocument().removeDocumentListener(freeformPanel);
            prevFilterCriteria.setDelimiter(delim);
            prevFilterCriteria.setEscCh(esc);
            if (!obj.getClass().getName().startsWith("db2_udb") && !obj.getClass().getName().startsWith("cc_event")) {
                if (obj.getClass().getName().startsWith("db2_vsevm")) {
                    freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(false, true));
                } else {
                    freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(true, true));
                }
            } else {
                freeformPanel.queryTA.setText(prevFilterCriteria.getSQLPart(false, true));
            }
            freeformPanel.queryTA.repaint();
            freeformPanel.queryTA.getDocument().addDocumentListener(freeformPanel);
            freeformPanel.resetButton.setEnabled(true);
            // While earlier freeform criteria are shown, the canned tab is disabled and the text
            // counts as the active criteria.
            tabSetEnabled(cannedText, false);
            freeformCriteria = true;
            freeformPanel.isTemplate = false;
        } else {
            CommonTrace.write(tnav, "Update text area using criteria specified in first tabbed page");
            // A temporary criteria object with this panel's delimiter and escape characters is
            // used only to render SQL. Here `getFilterCriteria` is called with `true`, while the
            // final gathering passes `false`.
            NavFilterCriteria tempCriteria = new NavFilterCriteria(delim, esc);
            cannedPanel.getFilterCriteria(tempCriteria, true);

            freeformPanel.queryTA.getDocument().removeDocumentListener(freeformPanel);
            if (!obj.getClass().getName().startsWith("db2_udb") && !obj.getClass().getName().startsWith("cc_event")) {
                if (obj.getClass().getName().startsWith("db2_vsevm")) {
                    freeformPanel.queryTA.setText(tempCriteria.getSQLPart(false, true));
                } else {
                    freeformPanel.queryTA.setText(tempCriteria.getSQLPart(true, true));
                }
            } else {
                freeformPanel.queryTA.setText(tempCriteria.getSQLPart(false, true));
            }
            freeformPanel.queryTA.repaint();
            freeformPanel.queryTA.getDocument().addDocumentListener(freeformPanel);
            freeformPanel.resetButton.setEnabled(false);
            tabSetEnabled(cannedText, true);
            freeformCriteria = false;
            // When the canned page reports missing information, the generated text is flagged as a
            // template on the freeform page.
            if (cannedPanel.missingInfo()) // all fields must be masked
            {
                freeformPanel.isTemplate = true; // show masks as template on
                // freeform page
            } else {
                freeformPanel.isTemplate = false; // user has not masked all
                // fields
            }
        }
        // After this point the freeform page counts as the focused page for `missingInfo` and
        // `setInitialFocus`.
        firstPageHasFocus = false;
        freeformPanel.queryTA.requestFocus();
        CommonTrace.exit(tnav);
    }

    public boolean firstPageHasFocus() {
        return firstPageHasFocus;
    }

    public boolean freeformCriteria() { // any freeform criteria specified
        return freeformCriteria;
    }

    public void setFreeformCriteria(boolean specified) {
        freeformCriteria = specified;
    }

    /**
     * True when bit 1 or bit 2 is set. For example, `custom` 2 gives true and `custom` 8 gives
     * false.
     */
    public boolean customized()
    {
        boolean ret = false;
        if (((custom & 1) != 0)
                || ((custom & 2) != 0)) {
            ret = true;
        }
        return ret;
    }

    public boolean prefilter() {
        boolean ret = false;
        // Bit 8. For example, `custom` 0x18 gives true here and in `changingFilterProperties`.
        if ((custom & 8) != 0) {
            ret = true;
        }
        return ret;
    }

    public boolean getIsDataset() {
        return isDataset;
    }

    public boolean changingFilterProperties() {
        boolean bChanging = false;
        // Bit 0x10 marks editing an existing filter's properties.
        if ((custom & 0x10) != 0) {
            bChanging = true;
        }
        return bChanging;
    }

    public boolean changingCustomProperties() {
        boolean bChanging = false;
        // Bit 0x40 marks editing an existing custom folder's properties.
        if ((custom & 0x40) != 0) {
            bChanging = true;
        }
        return bChanging;
    }

    public boolean addCustomFolder() {
        boolean ret = false;
        // Bit 0x80. It can be combined with others; for example, 0x81 makes both `customized()`
        // and this method true.
        if ((custom & 0x80) != 0) {
            ret = true;
        }
        return ret;
    }

    /**
     * Fills and returns the criteria. In data set mode, only the field pair that matches the mode
     * is refreshed from the text fields; all four keys are still written, so the other pair
     * carries whatever those fields already hold, possibly null.
     */
    public NavFilterCriteria getFilterCriteria(NavFilterCriteria newCriteria) // complete
    // criteria
    // canned
    // freeform
    {
        CommonTrace tnav = null;
        if (CommonTrace.isTrace()) {
            tnav = CommonTrace.create("navigator", "LocatePanel", this,
                    "getFilterCriteria(NavFilterCriteria criteria)", new Object[]{newCriteria});
        }

        CommonTrace.write(tnav, "criteria=" + newCriteria);

        if (isDataset) {
            CommonTrace.write(tnav, "data set name = " + tfDatasetName.getText());
            CommonTrace.write(tnav, "max data sets = " + tfMaxDatasets.getText());
            if (changingFilterProperties()) {
                dsName = tfDatasetName.getText().trim();
                dsMax = tfMaxDatasets.getText().trim();
            } else {
                // for data set locate
                dslName = tfDatasetName.getText().trim();
                dslMax = tfMaxDatasets.getText().trim();
            }
            newCriteria.setFilterByKey("DSNAM", dsName);
            newCriteria.setFilterByKey("DSMAX", dsMax);
            newCriteria.setFilterByKey("DSLNAM", dslName);
            newCriteria.setFilterByKey("DSLMAX", dslMax);

            // Only when changing filter properties are the data set criteria stored on the object;
            // a locate leaves the object unchanged.
            if (changingFilterProperties()) {
                ((NavObject) obj).setPrefilterCriteria(newCriteria); // only
                // prefilter
                // information
                // for properties
                // update
            }
            return (NavFilterCriteria) CommonTrace.exit(tnav, newCriteria);
        }

        // Get the latest, complete filter criteria

        if (!freeformCriteria) {
            cannedPanel.getFilterCriteria(newCriteria, false);
        } else {
            // The freeform branch replaces the argument with a new object, so callers must use the
            // return value rather than the object they passed in.
            newCriteria = new NavFilterCriteria(freeformPanel.queryTA.getText());
            newCriteria.setFreeform(true);
        }

        // Results are stored as the object's prefilter criteria when prefiltering or changing
        // filter or custom properties. Plain locate and customize leave the object untouched.
        if (prefilter()) {
            ((NavObject) obj).setPrefilterCriteria(newCriteria);
        } else if ((changingFilterProperties()) || (changingCustomProperties())) {
            ((NavObject) obj).setPrefilterCriteria(newCriteria);
        }
        return (NavFilterCriteria) CommonTrace.exit(tnav, newCriteria);
    }

    /**
     * Delegates to the canned page using the current combo selection; the same holds for
     * `getOpType`.
     */
    public Hashtable getValuesFromCardPane() {
        return cannedPanel.getValuesFromCardPane(getObjTypeCBXValue());
    }

    public String getObjTypeCBXValue() {
        return (String) objTypeCBX.getSelectedItem();
    }

    public int getOpType() {
        return cannedPanel.getOpType(getObjTypeCBXValue());
    }

    /**
     * Reports whether the user still has to supply input. Data set mode needs both fields
     * non-blank. Customize needs a folder name. An object type that is not found needs nothing
     * more.
     */
    public boolean missingInfo() {
        boolean ret = false;
        int reenterCriteria = 0;
        if (isDataset) {
            if ((tfDatasetName.getText().trim().length() <= 0) || (tfMaxDatasets.getText().trim().length() <= 0)) {
                ret = true;
            }
            return ret;
        }

        if (customized()) {
            if (folderNameTF != null) {
                if (folderNameTF.getText().trim().length() == 0) {
                    return true;
                }
            }
        }

        String objType = getObjTypeCBXValue();
        if (obj instanceof ObjectCollection) {
            // This lookup uses the `objType` field, last set by `itemStateChanged`, while the card
            // pane lookup below uses the combo value.
            if (LocateAux.getObjTypeFromName(((ObjectCollection) obj), stringTable, this.objType) == null) {
                return false; // no additional info fields to fill in
            }
        } else {
            if ((stringTable == null) || (LocateAux.getObjTypeFromName(stringTable, this.objType) == null)) {
                return false; // no additional info fields to fill in
            }
        }

        // A card pane for the type sets `reenterCriteria` to 1, and a state panel on it can report
        // missing information first.
        JPanel currentCardPane = cannedPanel.getCurrentCardPane(objType);
        if (currentCardPane != null) {
            reenterCriteria = 1;
            if (currentCardPane instanceof ObjectStatePanelInterface) {
                ObjectStatePanelInterface statePanel = (ObjectStatePanelInterface) currentCardPane;
                if (statePanel.missingInfo()) {
                    return true;
                }
            }
        }

        // On the canned page, an empty canned form counts as missing only when there is no card
        // pane, or the card pane's state panel has no filter selected. For example, a card pane
        // that is not a state panel makes the result false.
        if (cannedPanel != null) {
            if (firstPageHasFocus()) {
                if (currentCardPane instanceof ObjectStatePanelInterface) {
                    ret = cannedPanel.missingInfo() && ((reenterCriteria == 0)
                            || ((ObjectStatePanelInterface) currentCardPane).noFilterSelected());
                } else {
                    ret = cannedPanel.missingInfo() && (reenterCriteria == 0);
                }
            } else if (freeformPanel != null) {
                ret = freeformPanel.missingInfo();
            }
        }
        return ret;
    }

    /**
     * Does nothing when no tab has that title; `indexOfTab` then returns -1.
     */
    void tabSetEnabled(String tabTitle, boolean state) {
        int indx = tabbedPane.indexOfTab(tabTitle);
        if (indx != -1) {
            tabbedPane.setEnabledAt(indx, state);
            repaint();
        }
    }

    public FilterInterface getObj() {
        return obj;
    }

    public String getObjType() {
        return objType;
    }

    public LocateCannedPanel getCannedPanel() {
        return cannedPanel;
    }

    /**
     * Returns an empty string when no folder field was built, which is every non-customize layout.
     */
    public String getFolderName() {
        if (folderNameTF == null) {
            return "";
        } else {
            return (folderNameTF.getText().trim());
        }
    }

    /**
     * The criteria are empty unless freeform text is active, in which case that text becomes the
     * where clause. Nothing is saved when the object type is data sets.
     */
    public void saveColumns(NavObject nobj, String columns) {
        NavFilterCriteria criteria = new NavFilterCriteria(); // empty criteria
        // object
        // used by
        // cannedPanel
        // to make
        // sql for
        // column map
        if (freeformCriteria) {
            criteria.setWhereClause(freeformPanel.queryTA.getText());
            criteria.setFreeform(true);
        }
        if (!getObjType().equals(NvTrStringPool.get(NvTrStringPool.NVTR_LC_DATASETS))) {
            cannedPanel.saveColumns(nobj, columns, criteria);
        }
    }

    /**
     * Like `getFilterCriteria`, but it never stores the result on the object and does not mark a
     * freeform result as freeform. When prefiltering, it reuses `thisCriteria` if that is set.
     */
    public NavFilterCriteria obtainFilterCriteria() {
        CommonTrace tnav = null;
        if (CommonTrace.isTrace()) {
            tnav = CommonTrace.create("navigator", "LocatePanel", this, "obtainFilterCriteria()");
        }
        NavFilterCriteria tmpFilterCriteria;
        if (prefilter() && (thisCriteria != null)) {
            tmpFilterCriteria = thisCriteria;
        } else {
            tmpFilterCriteria = new NavFilterCriteria(); // empty criteria object

        }
        CommonTrace.write(tnav, "criteria=" + tmpFilterCriteria);
        if (!freeformCriteria) {
            cannedPanel.getFilterCriteria(tmpFilterCriteria, false);
        } else {
            tmpFilterCriteria = new NavFilterCriteria(freeformPanel.queryTA.getText());
        }
        return ((NavFilterCriteria) CommonTrace.exit(tnav, tmpFilterCriteria));
    }

    /**
     * Clears the object's stored prefilter criteria.
     */
    public void deleteFilterCriteria() {
        ((NavObject) obj).setPrefilterCriteria(null);
    }

    // -----------------------------------------------
    // --- DocumentListener interface methods ---

    @Override
    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Attribute-only changes are ignored; only inserts and removals notify listeners.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        firePanelChange();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        firePanelChange();
    }

    // -----------------------------------------------
    // --- PanelChangeListener methods ---

    public void addPanelChangeListener(PanelChangeListener l) {
        // There is no duplicate check, so a listener added twice is notified twice per change.
        listeners.addElement(l);
    }

    public void firePanelChange() {
        // The size is read once, before the loop.
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            ((PanelChangeListener) (listeners.elementAt(i))).panelChanged();
        }
    }

    /**
     * Forwards changes reported by the canned page to this panel's own listeners.
     */
    @Override
    public void panelChanged() {
        // someone down the line changed their panel - we change too
        firePanelChange();
    }

    // ------------------------------------------------------

    public void tabbedPagesSetEnabled() {
        // Uses the same type lookup as `itemStateChanged`, and also toggles the dialog's SQL
        // button. A known type enables only the button; the pages are not re-enabled here.
        String objType = getObjTypeCBXValue();
        if (obj instanceof ObjectCollection
                && LocateAux.getObjTypeFromName(((ObjectCollection) obj), stringTable, objType) == null) {
            tabbedPagesSetEnabled(false);
            parentDlg.setEnabledSQLBtn(false);
        } else if ((stringTable != null) && LocateAux.getObjTypeFromName(stringTable, objType) == null) {
            tabbedPagesSetEnabled(false);
            parentDlg.setEnabledSQLBtn(false);
        } else {
            parentDlg.setEnabledSQLBtn(true);
        }
    }

    /**
     * Both the canned and freeform panels must exist, so this does not apply in data set mode.
     */
    public void tabbedPagesSetEnabled(boolean val) {
        cannedPanel.setEnabled(val);
        freeformPanel.setEnabled(val);
    }

    // ------------ PropertyChangeListener Interface --------------

    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Each child key is this panel's key plus a suffix; for example, "K" gives "K_objTypeCBX".
        // With no key set, the prefix is an empty string. The null checks skip children that the
        // current mode never built.
        if (evt.getPropertyName().equals("UAKey")) {

            String strUAKey = "";
            if (null != getClientProperty("UAKey")) {
                strUAKey = (String) getClientProperty("UAKey");
            }

            if (null != folderNameTF) {
                folderNameTF.putClientProperty("UAKey", strUAKey + "_folderNameTF");
            }
            if (null != tfDatasetName) {
                tfDatasetName.putClientProperty("UAKey", strUAKey + "_tfDatasetName");
            }
            if (null != tfMaxDatasets) {
                tfMaxDatasets.putClientProperty("UAKey", strUAKey + "_tfMaxDatasets");
            }
            if (null != objTypeCBX) {
                objTypeCBX.putClientProperty("UAKey", strUAKey + "_objTypeCBX");
            }
            if (null != tabbedPane) {
                tabbedPane.putClientProperty("UAKey", strUAKey + "_tabbedPane");
            }
            if (null != cannedPanel) {
                cannedPanel.putClientProperty("UAKey", strUAKey + "_cannedPanel");
            }
            if (null != freeformPanel) {
                freeformPanel.putClientProperty("UAKey", strUAKey + "_freeformPanel");
            }

        }
    }
    // ------------ END: PropertyChangeListener Interface --------------

} // class LocatePanel
