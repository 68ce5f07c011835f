package db2_udb;

import com.ibm.db2.tools.common.CommonDialog;

import navigator.LocateInterface;
import navigator.LocateListTextField;
import navigator.LocateSingleDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A database name field whose "..." button lists the databases to pick one from.
 */
public class DatabaseListTextField extends LocateListTextField
{
	/**
	 * The dialog passed in becomes the owner of the list dialog.
	 */
	public DatabaseListTextField(JDialog dialog, String listDialogTitle)
	{
		super(dialog, listDialogTitle);
	}

	/**
	 * A new list dialog each time, built from the field's settings.
	 */
	protected LocateSingleDialog getLocateDialog()
	{
		// A CommonDialog owner gets the CommonDialog constructor; any other owner is used only if
		// it is a JFrame, otherwise the list has no owner.
		if (parentForList instanceof CommonDialog)
			return new DatabaseLocateDialog((CommonDialog)parentForList, listDialogTitle, prefillCriteria, wantApplyButton);
		return new DatabaseLocateDialog(parentForList instanceof JFrame ? (JFrame)parentForList : null, listDialogTitle, prefillCriteria, wantApplyButton);
	}

	protected String convertObjectReturnedToString(LocateInterface li)
	{
		// The list holds the Database objects of Database.getDatabases, so the cast holds and the
		// field shows the picked name.
		return ((Database)li).getName();
	}

	/** The field and its button together. */
	public void setEnabled(boolean enabled)
	{
		// The text field and the button are set as well, so the list cannot be opened while the
		// field is disabled.
		super.setEnabled(enabled);
		textField.setEnabled(enabled);
		listBT.setEnabled(enabled);
	}
}
