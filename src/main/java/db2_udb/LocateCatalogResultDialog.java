package db2_udb;

import com.ibm.db2.tools.conn.Context;

import common.CommandThread;
import common.CommandThreadListener;
import common.ErrorHandler;

import navigator.LocateResultDialog;
import navigator.LocateSingleDialog;
import navigator.NavFilterCriteria;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The tables or views a database's Locate found. Refresh runs the same search again.
 */
public class LocateCatalogResultDialog extends LocateResultDialog
{
	protected CatalogFolder found;
	protected NavFilterCriteria criteria;

	/**
	 * @param found the objects found, in a folder of their database and type
	 * @param criteria the criteria they were found with
	 */
	public LocateCatalogResultDialog(JFrame parent, CatalogFolder found, NavFilterCriteria criteria)
	{
		// The title is the full name of the folder searched.
		super(parent, found.getFullName(), found, null, DEFAULT_HELP_ID, true);
		this.found = found;
		this.criteria = criteria;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (!"Refresh".equals(e.getActionCommand()))
		{
			super.actionPerformed(e);
			return;
		}
		// Refresh reruns the search with the same folder and the same criteria.
		new Search(this, found, criteria) {
			protected void done(Vector objects)
			{
				if (model == null)
					return; // closed meanwhile
				// The folder contents are replaced, not appended to, so a refresh holds no
				// duplicates.
				found.setVectorContents(objects);
				model.replaceData(objects);
			}
		}.start();
	}

	/**
	 * Runs the catalog query of a folder with the criteria off the event thread, then hands the
	 * objects found to done on the event thread; an error is shown and done is not called.
	 */
	public abstract static class Search extends CommandThread implements CommandThreadListener
	{
		protected CatalogFolder folder;
		protected NavFilterCriteria criteria;
		protected Vector objects;

		public Search(Window owner, CatalogFolder folder, NavFilterCriteria criteria)
		{
			super(owner, null);
			// The thread reports its own outcome to itself.
			listener = this;
			this.folder = folder;
			this.criteria = criteria;
			setProgressMsg(LocateSingleDialog.strProgressMsg, LocateSingleDialog.strProgressTitle);
		}

		protected void command()
		{
			Context ctx = new Context();
			// objects is set on the worker thread and read only in done, after the command ends.
			// handleReturn reports ctx as success, warning or failure.
			objects = folder.fetch(criteria, ctx, null);
			handleReturn(ctx);
		}

		protected abstract void done(Vector objects);

		public void commandThreadSuccess(Object result) { done(objects); }
		public void commandThreadWarning(Object result)
		{
			// A warning is shown, but the objects are still handed on.
			ErrorHandler.handleWarning((Window)owner, (Context)result);
			done(objects);
		}
		/**
		 * On failure done is not called, so the objects fetched are not shown.
		 */
		public void commandThreadFailure(Object result) { ErrorHandler.handleError((Window)owner, (Context)result); }
	}
}
