/*
 * Shows a locate-style filter dialog before objects are retrieved, reusing LocateDialog's criteria
 * panel but relabelling its OK and Apply buttons as retrieve-all and apply-filter. Every button
 * press comes back to actionPerformed, which for each command either leaves the criteria alone,
 * reads them through getFilterCriteria, or sets a where clause that matches nothing, and then
 * disposes the dialog. Closing the window takes the same path as Cancel, and Count shows a row
 * count without closing.
 */
package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.uamanager.UAManager;
import com.ibm.db2.tools.conn.CommonContext;
import com.ibm.db2.tools.conn.Retryable;

import common.RetryHandler;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The Filter dialog utilizes the LocateDialog's filtering capabilities to allow
 * the user to limit the number of objects before retrieving and populating
 * all the objects in the Navigator.
 */
public class PrefilterDialog extends LocateDialog implements Retryable {
    /**
     * The reference to the object that is being "filtered"
     */
    private FilterInterface selectedObj;

    private NavFilterCriteria customCriteria;

    /******************************
     * Constructor
     *****************************/
    public PrefilterDialog(JFrame parent, FilterInterface obj, NavFilterCriteria nfc) {
        this(parent, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER_1), obj, 5, 8, 142L, nfc, false);
    }

    /******************************
     * Constructor
     *****************************/
    public PrefilterDialog(JFrame parent, FilterInterface obj, NavFilterCriteria nfc, boolean inReadOnlyMode) {
        // Read-only mode selects a different OK mask; the shorter constructor always passes false
        // and the non-read-only mask.
        this(parent, NvTrStringPool.get(NvTrStringPool.NVTR_STRING_FILTER_1), obj, 5, 8, inReadOnlyMode ? 4238L : 142L, nfc, inReadOnlyMode);
    }

    /**
     * Constructor
     */
    public PrefilterDialog(JFrame parent, String title, FilterInterface obj, int rows, int columns, long ok_mask, NavFilterCriteria nfc, boolean inReadOnlyMode) {
        // The delimiter and escape character handed to LocateDialog come from the object being
        // filtered.
        super(parent, title, obj, rows, columns, ok_mask, nfc, obj.getDelimiter(), obj.getEscCh(), inReadOnlyMode, true);

        selectedObj = obj;

        getButton("OK").setText(NvTrStringPool.get(NvTrStringPool.NVTR_LC_RETRIEVE_ALL));
        getButton("OK").setMnemonic(NvTrStringPool.getAcceleratorCode(NvTrStringPool.NVTR_LC_RETRIEVE_ALL));

        getButton("Apply").setText(NvTrStringPool.get(NvTrStringPool.NVTR_LC_APPLY_FILTER));
        getButton("Apply").setMnemonic(NvTrStringPool.getAcceleratorCode(NvTrStringPool.NVTR_LC_APPLY_FILTER));

        setDefaultButton(getButton("Apply"));

        // Registering this dialog routes every button press to the actionPerformed override below.
        addButtonsActionListener(this);
    } // </Constructor>

    public void actionPerformed(ActionEvent evt) {
        // ct stays null when tracing is off; the same handle is passed to every write and is
        // closed by exit at the end.
        CommonTrace ct = null;
        if (CommonTrace.isTrace()) {
            ct = CommonTrace.create("navigator", "PrefilterDialog", this, "actionPerformed(ActionEvent evt)", new Object[] {
                evt
            });
        }

        String sCmd = evt.getActionCommand();

        // Retrieve all disposes the dialog without touching the criteria.
        if (sCmd.equals("OK")) {
            CommonTrace.write(ct, "Retrieving all the objects...");
            CommonTrace.write(ct, "Dismiss the Filter dialog");

            dispose();
        } else if (sCmd.equals("Apply")) {
            CommonTrace.write(ct, "Retrieving the objects which meet the filter criteria...");
            // This command requires the filtered object to be a NavObject, or the cast throws
            // ClassCastException.
            customCriteria = ((NavObject) selectedObj).getPrefilterCriteria();

            getFilterCriteria();

            CommonTrace.write(ct, "Dismiss the Filter dialog");

            dispose();
        }

        else if (sCmd.equals("Cancel")) {
            CommonTrace.write(ct, "Dismiss the Filter dialog on Cancel action");
            // a where clause that matches nothing keeps the retrieved objects to a minimum
            thisCriteria.setWhereClause("0 > 1");

            dispose();
        }

        else if (sCmd.equals("Count")) {

            // Counting works only for objects that implement FilterCountInterface, and other
            // objects ignore the command. The dialog itself is passed along with the criteria from
            // obtainFilterCriteria, and the returned count is appended to the status text.
            if (selectedObj instanceof FilterCountInterface) {
                int iRowCount = ((FilterCountInterface) selectedObj).getRowCount(obtainFilterCriteria(), this);
                getStatusArea().setText(NvTrStringPool.get(NvTrStringPool.NVTR_LC_NUMBER_OF_ROWS_1) + iRowCount);
            }
        } else {
            // Any other command is handled by LocateDialog.
            super.actionPerformed(evt);

        } // </else>

        CommonTrace.exit(ct);
    }

    /*********************************************************
     * // <overrideMethod signature ="processWindowEvent(WindowEvent evt)" >
     ********************************************************/
    protected void processWindowEvent(WindowEvent evt) {
        switch (evt.getID()) {
        // Closing the window is treated as Cancel: the match-nothing where clause is set and the
        // dialog is disposed, without passing the event to the superclass.
        case WindowEvent.WINDOW_CLOSING:
            thisCriteria.setWhereClause("0 > 1");
            dispose();
            break;
        default:
            super.processWindowEvent(evt);
            break;
        } // </switch>
    } // </overrideMethod>

    /**************************************
     * // <implement Retryable.retry(CommonContext) />
     **************************************/
    public boolean retry(CommonContext context) {
        // Retrying is delegated to RetryHandler with the parent frame, and its result is returned
        // unchanged.
        return RetryHandler.handleRetry(getParentFrame(), context);
    }

    public void setUAKeys() {
        try {
            // locatePanel may be null, in which case no key is set; any exception is swallowed and
            // printed only when UAManager debugging is on.
            if (null != locatePanel) {
                locatePanel.putClientProperty("UAKey", "PrefilterDialog_locatePanel");
            }

        } catch (Exception E) {
          if ( UAManager.getDebug() )
            System.out.println(E);
        }

    }
}
