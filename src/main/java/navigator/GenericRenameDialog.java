/*
 * Modal dialog that asks for a new name, starting from the current one, and reports the outcome
 * through isCancelled and getName. The constructor builds a one-row label-and-field panel, wires
 * the buttons and the field to this object, and only then shows itself. validityChanged keeps
 * button 2L enabled only while the trimmed field is non-empty. OK clears the cancelled flag before
 * closing.
 */
package navigator;

import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.VariableGridLayout;
import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;
import com.ibm.db2.tools.common.uamanager.UAManager;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class GenericRenameDialog extends CommonDialog
	implements AssistListener {

	private String groupName = null; 
	/**
	 * Starts true, so any way of closing other than OK leaves the dialog reported as cancelled.
	 */
	private boolean cancelled = true;
	private AssistField nameField;

	public GenericRenameDialog(JFrame parent, String aGroupName) {
		super(parent, NvTrStringPool.get(NvTrStringPool.NVTR_RENAME_DASH, aGroupName), true, 6L);

		// Set the current name
		groupName = aGroupName;
		init();

		// Shown last, after init has built and wired every component.
		setVisible(true);
	}

	private void init() {
		JPanel beanPanel = new JPanel();
		beanPanel.setLayout(new VariableGridLayout(1, 2));

		nameField = new AssistField(groupName, 32);
		beanPanel.add(new JLabel(NvTrStringPool.get(NvTrStringPool.NVTR_NEW_NAME) + " "));
		beanPanel.add(nameField);

		beanPanel.setBorder(new EmptyBorder(5, 6, 5, 6));

		setClient(beanPanel);
		addButtonsActionListener(this);
		nameField.addAssistListener(this);
		setUAKeys();
	}

	public void actionPerformed(ActionEvent evt) {
		if (evt.getActionCommand() == "Cancel") {
			cancelled = true;
			super.actionPerformed(evt);

		} else if (evt.getActionCommand() == "OK") {
			cancelled = false;
			this.close();
		} else
			super.actionPerformed(evt);
	}

	public void validityChanged(AssistEvent e) {
		if (e.getSource() == nameField) {
			boolean enable = nameField.getText().trim().length() > 0;
			// Example: a field holding only spaces trims to length 0, so button 2L is disabled.
			getButton(2L).setEnabled(enable);
		}
	}

	/**
	 * Overrides Component.getName to return the entered name with surrounding spaces trimmed.
	 */
	public String getName() {
		return nameField.getText().trim();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	private void setUAKeys() {
		try {
			// The property value should be named by <dialog_name_componentname>
			boolean exceptionThrown = false;
			if (null != nameField) {
				nameField.putClientProperty("UAKey", "GenericRenameDialog_nameField");
			}
			if (exceptionThrown) {
				throw new NullPointerException();
			}
		} catch (Exception e) {
			if (UAManager.getDebug())
				e.printStackTrace();
		}
	}

} /* class GenericRenameDialog */
