package navigator;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.CommonTrace;

import common.CMDef;
import common.ListTextField;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class extends the ListTextField class and adds support so that, for a
 * given object which is a text field following with a button for the user to
 * select to get a LocateSingleDialog, this code can manage to make the object selected
 * appear in the text field of this control
 *
 */
public abstract class LocateListTextField extends ListTextField implements
                                                          ActionListener, LocateSingleListener {

    /**
     * Parent handed to the list dialog. The private constructor sets it, and either
     * setListDialogParent overload replaces it.
     */
    protected Window parentForList; // my list dialog will have this as parent

    /**
     * Kept so a later press of the list button brings the dialog up again. It is nulled when the
     * containing window closes while the dialog is showing.
     */
    protected LocateSingleDialog lsd = null; // a single locate dialog I will
                                             // use so that when the user hits
                                             // the list button as many times as
                                             // they want, it just brings to
                                             // front and does not create
                                             // multiple

    protected NavFilterCriteria prefillCriteria = null; // if we know some
                                                        // default criteria, we
                                                        // can prefill

    protected Object relatedTo = null; // I have to pass this along to the
                                       // LocateSingleDialog

    protected Vector listeners = new Vector(); // listeners who want to know
                                                // when the list button is
                                                // pushed

    protected String listDialogTitle; // title of the list dialog

    /**
     * Read by subclasses when getLocateDialog builds the dialog.
     */
    protected boolean wantApplyButton = false;

    /**
     * Found once, on the first list button press, by walking up the parent chain. It stays null if
     * the field has no Window ancestor.
     */
    protected Window containingWindow = null; // can be dlg or frame...will
                                                // have to do some casting

    protected LocateInterface foundObject = null; // if user uses list to get
                                                    // the one single object
                                                    // they want, they fill me
                                                    // in with that object, so
                                                    // it is very easy to just
                                                    // return it

    protected Vector initialObjects = null;

    /**
     * Passed to the dialog on each new display. Changing it has no effect on a dialog that is
     * already visible.
     */
    protected boolean modal = false;

    /**
     * Constructor with JFrame
     *
     * @param frame
     *            for the parent of the list dialog
     * @param listDialogTitle
     *            The title of the list dialog
     */
    public LocateListTextField(JFrame frame, String listDialogTitle) {
        this(listDialogTitle, frame);
    }

    /**
     * Constructor with JDialog
     *
     * @param dialog
     *            for the parent of the list dialog
     * @param listDialogTitle
     *            The title of the list dialog
     */
    public LocateListTextField(JDialog dialog, String listDialogTitle) {
        this(listDialogTitle, dialog);
    }

    /**
     * Both public constructors funnel into this one, so the list button gets exactly one action
     * listener.
     */
    private LocateListTextField(String listDialogTitle, Window listDialogParent) {

        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create("navigator",
                                    "LocateListTextField", this,
                                     "LocateListTextField(String dialogTitle, Window listDialogParent)",
                                    new Object[] { listDialogTitle, listDialogParent });
        }

        this.parentForList = listDialogParent;

        this.listDialogTitle = listDialogTitle;

        // Without this listener the "L" command never reaches actionPerformed, so the list dialog
        // never opens.
        listBT.addActionListener(this);

        CommonTrace.exit(trace);
        return;
    }

    /**
     * the list dialog may have some prefill criteria
     *
     * @param p
     *            The NavFilterCriteria to use
     */

    public void setPrefillCriteria(NavFilterCriteria p) {
        prefillCriteria = p;
        return;
    }

    /**
     * tells whether the list dialog is visible or not
     *
     * @return boolean true if visible, else false
     */
    public boolean isListVisible() {
        // Null means no dialog has been made yet, or it was dropped when the containing window
        // closed. Both count as not visible.
        return (lsd == null) ? false : lsd.isVisible();
    }

    /**
     * set the parent for the list dialog.
     *
     * @param l
     *            The JFrame to use
     */
    public void setListDialogParent(JFrame l) {
        parentForList = l;
        return;
    }

    /**
     * set the parent for the list dialog.
     *
     * @param d
     *            The CommonDialog to use
     */
    public void setListDialogParent(CommonDialog d) {
        parentForList = d;
        return;
    }

    /**
     * for locate single jdialogs that have a list at the bottom that has some initial
     * objects, we pass them through
     *
     * @param l
     *            Vector of the initial objects
     */
    public void setInitialFoundObjects(Vector l) {
        initialObjects = l;
        return;
    }

    /**
     * This is used when the LTF needs to have a scope for its
     * LocateSingleDialog
     *
     * @param s
     *            The scope object to use
     */
    public void setScope(Object s) {
        relatedTo = s;
        return;
    }

    /**
     * The title for the list dialog
     *
     * @param s
     *            The title
     */
    public void setListDialogTitle(String s) {
        listDialogTitle = s;
        return;
    }

    /**
     * should apply button be provided so user can close dialog and still get
     * the ltf field to be set
     *
     * @param b
     */
    public void setShowApplyButton(boolean b) {
        wantApplyButton = b;
    }

    /**
     * User may use the list dialog to get the object. If they do, we cache
     * it until they type into the field.
     *
     * @return LocateInterface The object found row in the list dialog
     */
    public LocateInterface getFoundObject() {
        // Null until the user picks a row, and null again after any keystroke in the field.
        return foundObject;
    }

    /**
     * Add a LocateLTFListener
     *
     * @param l
     *            The LocateLTFListener to add
     */
    public void addLocateLTFListener(LocateLTFListener l) {
        listeners.addElement(l);
    }

    /**
     * Remove a LocateLTFListener
     *
     * @param l
     *            The LocateLTFListener to remove
     */
    public void removeLocateLTFListener(LocateLTFListener l) {
        listeners.removeElement(l);
    }

    /**
     * Turn the LSD (LocateSingleDialog) into a modal dialog
     *
     * @param b
     *            true to make the list button dialog modal
     */
    public void setListButtonDialogModal(boolean b) {
        modal = b;
    }

    /**
     * this fires an event when the list button is pushed. That way, the class
     * that implements the listener interface can set up any scope it needs
     */
    protected void fireLocateRequested() {

        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create("navigator",
                    "LocateListTextField", this,
                    "fireLocateRequested()");
        }

        // The size is read once before the loop. A listener that adds or removes listeners during
        // the call can shift or skip entries, and a removal can make the loop read past the end.
        int numListeners = listeners.size();
        CommonTrace.write(trace,"numListeners is " + numListeners);
        for (int i = 0; i < numListeners; i++) {
            ((LocateLTFListener) listeners.elementAt(i)).locateRequested(this);
        }
        CommonTrace.exit(trace);
        return;
    }

    /**
     * this fires an event when an object is selected. That way, the class
     * that implements the listener interface knows what object was selected
     *
     * @param obj
     *            The LocateInterface object that was selected by the user from
     *            the list dialog
     */
    protected void fireLocateObjectSelected(LocateInterface obj) {
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create("navigator",
                    "LocateListTextField", this,
                    "fireLocateObjectSelected(LocateInterface obj)",
                    new Object[] { obj });
        }

        // The same single read of the listener count as in fireLocateRequested applies here.
        int numListeners = listeners.size();
        CommonTrace.write(trace,"numListeners is " + numListeners);
        for (int i = 0; i < numListeners; i++) {
            ((LocateLTFListener) listeners.elementAt(i))
                    .locateObjectSelected(this, obj);
        }
        CommonTrace.exit(trace);
        return;
    }

    /***************************************************************************
     * Get the dialog which corresponds to the LocateInterface.
     *
     * @return The LocateSingleDialog corresponding to the LocateInterface.
     *         Subclasses must implement.
     */
     protected abstract LocateSingleDialog getLocateDialog();

    /***************************************************************************
     * Get the Object string which corresponds to the object selected from the
     * list dialog. Subclasses must implement.
     *
     * @param li
     *            The LocateInterface object selected in the list dialog.
     */
    protected abstract String convertObjectReturnedToString(LocateInterface li);

    /***************************************************************************
     * ActionPerformed for the button
     */
    public void actionPerformed(ActionEvent e) {
        CommonTrace trace = null;
        if (CommonTrace.isTrace()) {
            trace = CommonTrace.create("navigator",
                    "LocateListTextField", this,
                    "actionPerformed(ActionEvent e)", new Object[] { e });
        }

        String cmdBtn = e.getActionCommand();

        // Any other command skips the dialog logic and falls through to the trace exit.
        if (cmdBtn.equals("L")) { // locate button
            // Reuses a dialog that is already showing, so repeated presses never stack several
            // dialogs.
            if (lsd != null && lsd.isVisible()) {
                lsd.toFront();
            } else { // dialog isn't up.. so create it and give it to the
                // user
                fireLocateRequested(); // allow listener to set up criteria

                lsd = getLocateDialog();

                if (relatedTo != null) {
                    lsd.setRelatedToObject(relatedTo);
                }
                if (initialObjects != null) {
                    // initial objects at bottom
                    lsd.setInitialFoundObjects(initialObjects);
                }

                // A new dialog is fetched on each display, and this registers us with it so
                // objectFound gets the selection.
                lsd.addLocateSingleListener(this);
                lsd.setModal(modal);

                // The window listener is added only once, because containingWindow stays set after
                // the first lookup.
                if (containingWindow == null) {
                    Object obj = this;
                    // Walks up the component parents until it reaches the first Window. The result
                    // is null if the field is not yet inside a window.
                    while (obj != null && !(obj instanceof Window)) {
                        obj = ((Component) obj).getParent();
                    }
                    if (obj != null) { // it doesn't have to be in a frame or
                        // dialog..

                        containingWindow = (Window) obj;

                        // have a window listener so that when the parent
                        // window closes, I can make sure the locate
                        // dialog is not around!
                        WindowAdapter wa = new WindowAdapter() {
                            // Closing the owning window also disposes a visible locate dialog.
                            // This keeps the dialog from outliving its owner.
                            public void windowClosed(WindowEvent e) {
                                if (lsd != null && lsd.isVisible()) {
                                    // Turned off before dispose, likely so focus does not try to
                                    // return to a parent that is closing.
                                    lsd.setFocusTransferToParent(false);
                                    lsd.dispose();
                                    lsd = null;

                                }
                                return;
                            }
                        };
                        containingWindow.addWindowListener(wa);
                    }
                }
                lsd.setVisible(true);

            }
        }

        CommonTrace.exit(trace);
        return;
    }

    /**************************************************************************
     * This is the method the locate dialog calls when user selects a row in the
     * list dialog to get a single object
     */
    public void objectFound(LocateInterface obj, LocateInterface initialObject) {

        // Cached before setText. The text set by this call should not count as user typing that
        // clears it.
        foundObject = obj;

        // The subclass decides how the chosen object appears in the text.
        setText(convertObjectReturnedToString(obj));
        // Focus is requested only when CMDef.isNetscape() is false.
        if (! CMDef.isNetscape()) {
            requestFocus();
        }
        // Listeners are notified last, after the field text and cache are updated.
        fireLocateObjectSelected(obj);
        return;
    }

    /***************************************************************************
     * If user types into the field after putting object string in there..we
     * need to clear object so it is not obtainable when the object found is
     * clear, if the user decides to not use the results of the list. I do not
     * want to have to figure out if text field changed to revert string.. just
     * always set the object to and rely on the object being entered to be legit
     */
    public void keyTyped(KeyEvent e) {
        // Any typing drops the cached object, so getFoundObject never returns an object whose text
        // the user may have edited.
        foundObject = null;
        super.keyTyped(e);
        return;
    }


}
