package common;

import com.ibm.db2.tools.conn.CommonContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

/**
 * Runs a command off the event thread. The command ends by handing its context to handleReturn,
 * which tells the listener on the event thread: commandThreadFailure when the context has an
 * error, commandThreadWarning when it has a warning, commandThreadSuccess otherwise. With a progress
 * message, a small window shows it while a command runs for longer than half a second.
 */
public abstract class CommandThread extends Thread
{
	/** how long a command runs before the progress window shows, in milliseconds */
	protected static final int PROGRESS_DELAY = 500;

	protected Component owner;
	protected CommandThreadListener listener;
	protected String progressMsg = null;
	protected String progressTitle = null;

	/* used on the event thread only */
	protected boolean finished = false;
	protected Timer progressTimer = null;
	protected JDialog progressDialog = null;

	/**
	 * @param owner the component the command runs for; the progress window belongs to its window
	 * @param listener told of the outcome
	 */
	public CommandThread(Component owner, CommandThreadListener listener)
	{
		super("CommandThread");
		this.owner = owner;
		this.listener = listener;
	}

	/**
	 * The work; it ends with handleReturn(context).
	 */
	protected abstract void command();

	/**
	 * Sets the text and title of the progress window. Call it before start().
	 */
	public void setProgressMsg(String msg, String title)
	{
		progressMsg = msg;
		progressTitle = title;
	}

	public void run()
	{
		// The timer is started on the event thread, where Swing timers and windows belong; the
		// command runs meanwhile without waiting for it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				startProgress();
			}
		});
		try
		{
			command();
		}
		finally
		{
			// Queued in finally, so the progress window is closed even when command throws.
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					stopProgress();
				}
			});
		}
	}

	/**
	 * Tells the listener, on the event thread, how the command ended.
	 * @param ctx the context of the command; null counts as success
	 */
	protected void handleReturn(final CommonContext ctx)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				// Stopping here closes the window before the listener can open a message box; a
				// second stop later only sets finished again.
				stopProgress();
				if (null == listener)
					return;
				if (null != ctx && ctx.hasError())
					listener.commandThreadFailure(ctx);
				else if (null != ctx && ctx.hasWarning())
					listener.commandThreadWarning(ctx);
				else
					listener.commandThreadSuccess(ctx);
			}
		});
	}

	protected void startProgress()
	{
		// Without a progress message no timer runs and no window is shown.
		if (finished || null == progressMsg)
			return;
		// Example: a command that ends after 300 ms stops the timer before its 500 ms delay, so no
		// window appears.
		progressTimer = new Timer(PROGRESS_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Checked again in case the timer event arrives after the command has finished.
				if (!finished)
					showProgress();
			}
		});
		progressTimer.setRepeats(false);
		progressTimer.start();
	}

	protected void showProgress()
	{
		// The owner may be a window itself, a component inside one, or null; null gives the dialog
		// no owner.
		Window w = (owner instanceof Window) ? (Window)owner : (null == owner) ? null : SwingUtilities.getWindowAncestor(owner);
		progressDialog = new JDialog(w, progressTitle, Dialog.ModalityType.MODELESS);
		// The user cannot close the window; only stopProgress removes it.
		progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JPanel p = new JPanel(new BorderLayout(0, 10));
		p.setBorder(new EmptyBorder(10, 10, 10, 10));
		p.add(new JLabel(progressMsg), BorderLayout.NORTH);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		p.add(bar, BorderLayout.CENTER);
		progressDialog.getContentPane().add(p);
		progressDialog.pack();
		progressDialog.setLocationRelativeTo(w);
		progressDialog.setVisible(true);
	}

	protected void stopProgress()
	{
		finished = true;
		if (null != progressTimer)
			progressTimer.stop();
		if (null != progressDialog)
			progressDialog.dispose();
		progressTimer = null;
		progressDialog = null;
	}
}
