/*
 * Shows a given list of objects in a sortable table inside a non-modal dialog with Close and an
 * optional Refresh button. Every constructor ends in buildDialog, which accepts either an
 * ObjectCollection or a plain Vector, picks columns from the collection's prototype, the first
 * object or a single name column, and keys the table's profile by object and scope class names.
 * OK, Cancel and Close close the dialog; other button commands go to CommonDialog. When the window
 * closes, shutdown empties and drops the model and the object list.
 */
package navigator;

import com.ibm.db2.tools.common.AppearanceManager;
import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;

import common.CMDef;
import common.ContainerColumn;
import common.DoubleClickHandlerInterface;
import common.ObjectDataContainer;
import common.ObjectDataContainerDoubleClickAdapter;
import common.ObjectDataContainerPopupAdapter;
import common.ObjectDataInterface;
import common.ObjectDataSortableContainerModel;
import common.ObjectNameInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LocateResultDialog extends CommonDialog implements
                                                           DoubleClickHandlerInterface,
                                                           ActionListener {

    /**
     * Help panel IDs handed to setHelpPanelID; constructors without a help_id argument use
     * DEFAULT_HELP_ID.
     */
    public static final int DEFAULT_HELP_ID = 0;

    public static final int DWC_HELP_ID = 1;

    /**
     * The objects shown, passed to the model's constructor in buildDialog and nulled by shutdown.
     */
    protected Vector objs;

    protected ObjectDataSortableContainerModel model;

    JButton refreshButton;

    ObjectDataContainer table;

    public LocateResultDialog(CommonDialog parent,
                              String title,
                              Object objList,
                              Object scope,
                              boolean showRefreshPB) {
        // The CommonDialog constructors all funnel into the six-argument one; an omitted help ID
        // becomes DEFAULT_HELP_ID and an omitted refresh flag becomes false.
        this(parent, title, objList, scope, DEFAULT_HELP_ID, showRefreshPB);
    }

    public LocateResultDialog(CommonDialog parent,
                              String title,
                              Object objList,
                              Object scope) {
        this(parent, title, objList, scope, DEFAULT_HELP_ID, false);
    }

    public LocateResultDialog(CommonDialog parent,
                              String title,
                              Object objList,
                              Object scope,
                              int help_id) {
        this(parent, title, objList, scope, help_id, false);
    }

    public LocateResultDialog(JFrame parent,
                              String title,
                              Object objList,
                              Object scope,
                              int help_id) {

        // This JFrame form passes false to buildDialog, so the Refresh button is always hidden.
        super(parent, title, false, 88L);

        setHelpPanelID(help_id);
        buildDialog(objList, scope, false);
    }

    public LocateResultDialog(JFrame parent,
                              String title,
                              Object objList,
                              Object scope,
                              int help_id,
                              boolean showRefreshPB) {

        super(parent, title, false, 88L);
        setHelpPanelID(help_id);
        buildDialog(objList, scope, showRefreshPB);
    }

    public LocateResultDialog(CommonDialog parent,
                              String title,
                              Object objList,
                              Object scope,
                              int help_id,
                              boolean showRefreshPB) {
        super(parent, title, false, 88L);
        setHelpPanelID(help_id);

        buildDialog(objList, scope, showRefreshPB);
    }

    private void buildDialog(Object objList, Object scope, boolean showRefresh) {
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create(
                    "navigator",
                    "LocateResultDialog",
                    this,
                    "buildDialog(Object objList, Object scope, boolean showRefresh)",
                    new Object[] { objList, scope,
                    new Boolean(showRefresh) });
        }

        // Stays empty unless a class name is found below; an empty name means no profile key is
        // set on the table.
        String className = "";

        // The Refresh button comes from CommonDialog's button set and is only hidden when
        // showRefresh is false.
        refreshButton = getButton("Refresh");
        refreshButton.setVisible(showRefresh);

        JPanel pClient = new JPanel();
        pClient.setLayout(new BorderLayout());
        table = new ObjectDataContainer();

        table.getAccessibleContext().setAccessibleName(getTitle());
        table.setRequired(false);
        AppearanceManager.setFont(table);
        JScrollPane spane = new JScrollPane(table);
        // Keeps the scroll pane's natural width but fixes its preferred height at 400 pixels, so
        // pack sizes the dialog around a table area of that height.
        int w = spane.getPreferredSize().width;
        spane.setPreferredSize(new Dimension(w, 400));
        Component cSpane = CMDef.giveTableWhiteBackground(spane, table);
        pClient.add(cSpane, BorderLayout.CENTER);
        // The dialog itself is passed as the DoubleClickHandlerInterface, whose method in this
        // class does nothing.
        table.addMouseListener(new ObjectDataContainerPopupAdapter(this));
        table.addMouseListener(new ObjectDataContainerDoubleClickAdapter(this,
                this));

        // For an ObjectCollection the class name comes from the prototype, so a profile key is set
        // even when the collection is empty.
        if (objList instanceof ObjectCollection) {
            className = ((ObjectCollection) objList).getPrototype().getClass()
                    .getName();
            objs = ((ObjectCollection) objList).getObjects();
            // With no objects there is no first element to ask, so the prototype supplies columns
            // with a null scope and the model gets no scope.
            if (objs.size() == 0) {
                ContainerColumn cols[] = ((ObjectDataInterface) ((ObjectCollection) objList).getPrototype())
                        .getColumns(null);
                model = new ObjectDataSortableContainerModel(objs, cols);
            } else {
                // The first element alone decides the columns for all rows, through the
                // overridable getColumns.
                ObjectDataInterface firstObject = (ObjectDataInterface) objs
                        .elementAt(0);
                model = new ObjectDataSortableContainerModel(objs, getColumns(
                        firstObject, scope));
                model.setScope(scope);
            }
        } else {
            // Any input that is not an ObjectCollection is cast to Vector; other types throw
            // ClassCastException here.
            objs = (Vector) objList;
            // Empty Vector: a single name column is used and className stays empty, so the table
            // gets no profile key.
            if (objs.size() == 0) {
                ContainerColumn cols[] = new ContainerColumn[1];
                cols[0] = new ContainerColumn(
                        NvTrStringPool.get(NvTrStringPool.NVTR_LC_NAME),
                        ObjectNameInterface.class);

                model = new ObjectDataSortableContainerModel(objs, cols);
            } else {
                className = objs.elementAt(0).getClass().getName();
                ObjectDataInterface firstObject = (ObjectDataInterface) objs
                        .elementAt(0);
                model = new ObjectDataSortableContainerModel(objs, getColumns(
                        firstObject, scope));
                model.setScope(scope);
            }
        }

        // For an SAPScope with a non-empty list, the first object, which must also implement
        // LocateObjectStateInterface, supplies the model's column map.
        if ((scope != null) && (scope instanceof SAPScope) && (objs.size() > 0)) {
            LocateObjectStateInterface firstObject = (LocateObjectStateInterface) objs
                    .elementAt(0);
            model.setColumnMap(firstObject.getColumnMap(scope));
        }

        // Example: element class pkg.Item with scope class pkg.Scope gives the key
        // "LocateResultDialog_pkg.Item_pkg.Scope"; with a null scope it is
        // "LocateResultDialog_pkg.Item".
        if (className.length() > 0) {
            if (scope != null) {
                className = className + "_" + scope.getClass().getName();
            }
            CommonTrace.write(trace, "profile key = LocateResultDialog_"
                    + className);
            table.setProfileKey("LocateResultDialog_" + className);
        }
        table.setModel(model);
        invalidate();
        // Closing the window releases the list through shutdown.
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                shutdown();
            }
        });

        setClient(pClient);

        // Close is the default button and receives focus after pack; addButtonsActionListener
        // sends the dialog's buttons to actionPerformed.
        setDefaultButton(getButton("Close"));
        addButtonsActionListener(this);

        setUAKeys();
        pack();
        getButton("Close").requestFocus();
        CommonTrace.exit(trace);
    }

    /**
     * Subclass hook; buildDialog calls it only for non-empty lists, with the first object and the
     * dialog's scope.
     */
    protected ContainerColumn[] getColumns(ObjectDataInterface object, Object scope) {
        return object.getColumns(scope);
    }

    /**
     * shutdown the unused list for GC
     */
    public void shutdown() {
        // The model is emptied before being dropped, so a table still holding it shows no rows;
        // the null check lets shutdown run more than once.
        if (model != null) {
            model.replaceData(new Vector());
        }
        objs = null;
        model = null;
        return;
    }

    public void actionPerformed(ActionEvent e) {
        String cmdBtn = e.getActionCommand();

        // OK, Cancel and Close only close the dialog; any other command, such as Refresh, is left
        // to CommonDialog.actionPerformed.
        if (cmdBtn.equals("OK") || cmdBtn.equals("Cancel")
                || cmdBtn.equals("Close")) {
            close();
            return;
        } else {
            super.actionPerformed(e);
            return;
        }
    }

    /**
     * this method is called from the ObjectDataDoubleClickAdapter class
     */

    public void handleDoubleClickOnCommonContainer(ObjectDataInterface object) {
        // DO NOTHING FOR BASE.. ONLY SPECIFIC LOCATE DIALOGS MIGHT DO WISE
        // THINGS HERE
        return;
    }

    /**
     * Call this to set the UAManager Keys
     */
    public void setUAKeys() {
      // Each UAKey is set only if its component exists; exceptions are printed only when UAManager
      // debugging is on.
      try {
          if (null != refreshButton)
            refreshButton.putClientProperty("UAKey", "LocateResultDialog_refreshButton");

          if (null != table)
            table.putClientProperty("UAKey", "LocateResultDialog_table");
      } catch (Exception e) {
          if (UAManager.getDebug())
            System.out.println(e);
      }
    }
}
