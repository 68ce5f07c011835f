package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import common.CMDef;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Freeform SQL page of the locate panel. Editing the text locks the canned page; Reset regenerates
 * the text from the canned page's criteria and unlocks it.
 */
class FreeformPanel
	extends JPanel
	implements ActionListener, DocumentListener, PropertyChangeListener {
	protected boolean isTemplate = false;
	// STATE_NOT_SAVED:  isTemplate not saved.
	// IS_TEMPLATE:  isTemplate was true before the text was edited
	// IS_NOT_TEMPLATE:  isTemplate was false before the text was edited
	protected static final int STATE_NOT_SAVED = 0;
	protected static final int IS_TEMPLATE = 1;
	protected static final int IS_NOT_TEMPLATE = 2;
	/**
	 * Holds isTemplate as it was before the first edit, so Reset can restore it; STATE_NOT_SAVED
	 * means no edit is pending.
	 */
	protected int isTemplateSaved;
	private LocatePanel locatePanel;
	private FilterInterface obj;
	private int numberOfRows;
	private String[][] stringTable;
	protected JTextArea queryTA; // freeform text area
	protected JButton resetButton;
	protected boolean enable = true;
	/**
	 * Components that were already disabled when the panel was disabled, so enabling restores only
	 * what this panel turned off.
	 */
	protected Hashtable disabledComponents = new Hashtable();
	protected char delim;
	protected char esc;

	// constructor
	public FreeformPanel(LocatePanel locatePanel, int numberOfRows, String[][] stringTable) {
		CommonTrace trace = null;
		if (CommonTrace.isTrace())
			trace =
				CommonTrace.create(
					"navigator",
					"FreeformPanel",
					this,
					"FreeformPanel(LocatePanel locatePanel, int numberOfRows, String[][] stringTable)",
					new Object[] {
					locatePanel,
					new Integer(numberOfRows),
					stringTable });

		String freeformString = NvTrStringPool.get(NvTrStringPool.NVTR_LC_CUSTOMIZE_CLAUSE);
		String resetString = NvTrStringPool.get(NvTrStringPool.NVTR_LC_RESET);

		this.locatePanel = locatePanel;
		this.numberOfRows = numberOfRows;
		this.stringTable = stringTable;
		// delim and esc are copied once here; criteria rebuilt on Reset use these values, not
		// later changes on the locate panel.
		delim = locatePanel.delim;
		esc = locatePanel.esc;
		obj = locatePanel.getObj();

		setLayout(new BorderLayout());

		// freeform section
		JLabel queryLabel = new JLabel(freeformString);
		queryTA = new JTextArea();
		queryTA.setLineWrap(true);
		// Any insert, remove or attribute change marks the text as freeform criteria and enables
		// Reset.
		queryTA.getDocument().addDocumentListener(this); // listen for changes in text area
		queryLabel.setLabelFor(queryTA);
		JScrollPane queryScrollPane = new JScrollPane(queryTA);
		queryScrollPane.setPreferredSize(new Dimension(500, 200));

		queryScrollPane.setBackground(Color.white);
		queryScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		queryScrollPane.setAlignmentY(Component.TOP_ALIGNMENT);
		queryScrollPane.validate();

		JPanel queryPanel = CMDef.addBorderPanes(queryLabel, null, queryScrollPane, null, null);

		JPanel pane = new JPanel();
		pane.setAlignmentX(Component.LEFT_ALIGNMENT);
		pane.add(resetButton = new JButton(resetString));
		resetButton.setMnemonic(NvTrStringPool.getMnemonic(NvTrStringPool.NVTR_LC_RESET));
		resetButton.addActionListener(this);
		// Reset starts disabled because the text has not been edited yet.
		resetButton.setEnabled(false);

		add(CMDef.addBorderPanes(null, null, queryPanel, null, pane), BorderLayout.CENTER);

		// listen for UAKey changes
		this.addPropertyChangeListener("UAKey", this);

		CommonTrace.exit(trace);
	}

	public void actionPerformed(ActionEvent evt) {
		CommonTrace trace = null;
		if (CommonTrace.isTrace())
			trace = CommonTrace.create("navigator", "FreeformPanel", this, "actionPerformed(ActionEvent evt)", new Object[] { evt });
		if (evt.getSource() == resetButton) {

			// Create empty criteria with the current delim/esc and
			// fill it from the canned panel
			NavFilterCriteria resetCriteria = new NavFilterCriteria(delim, esc);
			// The true flag is passed with an empty criteria, so the result reflects only the
			// canned page.
			locatePanel.getCannedPanel().getFilterCriteria(resetCriteria, true);

			// The listener is detached while the text is replaced so that setText does not count
			// as a user edit and re-disable the canned page.
			queryTA.getDocument().removeDocumentListener(this);

			// regenerate the sql text from the canned criteria
			if ((obj.getClass().getName().startsWith("db2_udb")) || (obj.getClass().getName().startsWith("cc_event")))
				queryTA.setText(resetCriteria.getSQLPart(false, true));
			else if (obj.getClass().getName().startsWith("db2_vsevm"))
				queryTA.setText(resetCriteria.getSQLPart(false, true));
			else
				queryTA.setText(resetCriteria.getSQLPart(true, true));

			queryTA.getDocument().addDocumentListener(this);
			locatePanel.tabSetEnabled(LocatePanel.cannedText, true);
			// reset isTemplate and isTemplateSaved values
			if (isTemplateSaved == IS_TEMPLATE)
				isTemplate = true;
			else {
				if (isTemplateSaved == IS_NOT_TEMPLATE)
					isTemplate = false;
			}
			// Clearing the saved state lets the next edit capture isTemplate afresh.
			isTemplateSaved = STATE_NOT_SAVED;

			// Listeners re-check completeness after Reset, for example the dialog's OK and Apply
			// buttons.
			locatePanel.firePanelChange();
			locatePanel.setFreeformCriteria(false);

			resetButton.setEnabled(false);
		}
		CommonTrace.exit(trace);
	}

	// listen to freeform text area to enable reset from canned button
	/**
	 * Gives notification that an attribute or set of attributes changed.
	 */
	public void changedUpdate(DocumentEvent e) {
		// save isTemplate
		if (isTemplateSaved == STATE_NOT_SAVED)
			isTemplateSaved = isTemplate ? IS_TEMPLATE : IS_NOT_TEMPLATE;

		// set isTemplate to false
		isTemplate = false; // edited freeform text is not treated as a template
		locatePanel.tabSetEnabled(LocatePanel.cannedText, false);

		resetButton.setEnabled(true);
		locatePanel.firePanelChange();
		locatePanel.setFreeformCriteria(true);

	}
	/**
	 * Gives notification that there was an insert into the document.
	 */
	public void insertUpdate(DocumentEvent e) {
		// save isTemplate
		if (isTemplateSaved == STATE_NOT_SAVED)
			isTemplateSaved = isTemplate ? IS_TEMPLATE : IS_NOT_TEMPLATE;

		// set isTemplate to false
		isTemplate = false; // edited freeform text is not treated as a template
		locatePanel.tabSetEnabled(LocatePanel.cannedText, false);

		resetButton.setEnabled(true);
		locatePanel.firePanelChange();
		locatePanel.setFreeformCriteria(true);
	}
	/**
	 * Gives notification that a portion of the document has been removed.
	 */
	public void removeUpdate(DocumentEvent e) {
		// save isTemplate
		if (isTemplateSaved == STATE_NOT_SAVED)
			isTemplateSaved = isTemplate ? IS_TEMPLATE : IS_NOT_TEMPLATE;

		// set isTemplate to false
		isTemplate = false; // edited freeform text is not treated as a template
		locatePanel.tabSetEnabled(LocatePanel.cannedText, false);

		resetButton.setEnabled(true);
		locatePanel.firePanelChange();
		locatePanel.setFreeformCriteria(true);
	}

	// return true if info not present
	public boolean missingInfo() {
		// if we're not filtering on the first page and the user checked
		// isTemplate or didn't check isTemplate but didn't enter anything
		// return true
		if (!locatePanel.firstPageHasFocus()
			&& (isTemplate || (!isTemplate && queryTA.getText().trim().length() == 0)))
			return true;
		else
			return false;
	}

	/**
	 * Disabling walks the whole component tree rather than only this panel.
	 */
	public void setEnabled(boolean enabled) {
		synchronized (this) {
			if (!enabled && !enable)
				return; // already disabled
			enable = enabled;
			if (enabled) {
				enableAllComponents();
			} else {
				disableAllComponents();
			}
		}
	}

	/**
	 * While disabled, every event is dropped, not only input on the child components.
	 */
	protected void processEvent(AWTEvent evt) {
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
		// A fresh table each time; setEnabled never disables twice in a row, as a second pass
		// would record every child as disabled beforehand and enabling would skip them.
		disabledComponents = new Hashtable();
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
			disableComponent(components[i]);
	}

	private void disableComponent(Component component) {
		if (component instanceof Container) {
			Component[] subcomps = ((Container) component).getComponents();
			for (int i = 0; i < subcomps.length; i++)
				disableComponent(subcomps[i]);
		}

		// Children are handled before their container, and a component found already disabled is
		// remembered so enableComponent skips it.
		if (component.isEnabled()) {
			component.setEnabled(false);
		} else {
			disabledComponents.put(component, "");
		}
	}

	protected void enableAllComponents() {
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
			enableComponent(components[i]);
	}

	protected void enableComponent(Component component) {
		if (component instanceof Container) {
			Component[] subcomps = ((Container) component).getComponents();
			for (int i = 0; i < subcomps.length; i++)
				enableComponent(subcomps[i]);
		}

		// Components recorded as already disabled stay disabled.
		if (!disabledComponents.containsKey(component)) {
			component.setEnabled(true);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("UAKey")) {
			// add a postfix to UAKey : queryTA,resetButton
			String UAKey = "";
			if (null != this.getClientProperty("UAKey")) {
				UAKey = (String) this.getClientProperty("UAKey");
			}

			if (null != queryTA) {
				queryTA.putClientProperty("UAKey", UAKey + "_" + "queryTA");
			}

			if (null != resetButton) {
				resetButton.putClientProperty("UAKey", UAKey + "_" + "resetButton");
			}
		}
	}

}
