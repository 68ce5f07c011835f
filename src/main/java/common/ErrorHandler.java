package common;

import com.ibm.db2.tools.conn.CommonContext;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Shows errors and warnings, and asks questions, in modal message boxes. The boxes are shown on
 * the event thread; a caller on another thread waits until the box is closed.
 */
public class ErrorHandler
{
	/** message id bits: the buttons a question offers */
	protected static final long OK = 2L;
	protected static final long CANCEL = 4L;
	/**
	 * YES and NO are single high bits; 0x1800004 is YES | NO | CANCEL.
	 */
	protected static final long YES = 0x800000L;
	protected static final long NO = 0x1000000L;

	public ErrorHandler()
	{
	}

	/**
	 * Shows the message of the context as an error.
	 */
	public static void handleError(Window parent, CommonContext ctx)
	{
		showMessage(parent, ctx.getMessage(), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Shows the message of the context as a warning.
	 */
	public static void handleWarning(Window parent, CommonContext ctx)
	{
		showMessage(parent, ctx.getMessage(), JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Asks a question.
	 * @param parent the frame of the caller
	 * @param source the component the question is about; the box is shown over it
	 * @param msgId the buttons: 0x1800004 Yes, No and Cancel; 0x1800000 Yes and No; 6 OK and Cancel
	 * @param text the question
	 * @return "OK_RETRY" for Yes or OK, "NO" for No, "CANCEL" for Cancel or when the box is closed
	 */
	public String doQuestion(JFrame parent, Component source, long msgId, String text)
	{
		return ask(parent, source, msgId, text);
	}

	/**
	 * Asks a question of several lines.
	 * @param lines the lines of the question (Strings)
	 * @see #doQuestion(JFrame, Component, long, String)
	 */
	public String doQuestion(JFrame parent, Component source, long msgId, Vector lines)
	{
		return ask(parent, source, msgId, lines.toArray());
	}

	protected String ask(JFrame parent, Component source, long msgId, final Object message)
	{
		// The box is centred over the source when there is one, else over the parent frame.
		final Component over = (null != source) ? source : parent;
		final int optionType;
		// Example: 0x1800004 has YES, NO and CANCEL, giving Yes/No/Cancel; 6 is OK | CANCEL,
		// giving OK/Cancel; a mask with none of these bits gives a single OK.
		if (0 != (msgId & (YES | NO)))
			optionType = (0 != (msgId & CANCEL)) ? JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION;
		else
			optionType = (0 != (msgId & CANCEL)) ? JOptionPane.OK_CANCEL_OPTION : JOptionPane.DEFAULT_OPTION;

		// The array carries the answer out of the event-thread code; if the box never ran, it
		// stays CLOSED_OPTION and counts as Cancel.
		final int[] answer = new int[] { JOptionPane.CLOSED_OPTION };
		runOnEventThread(new Runnable() {
			public void run()
			{
				answer[0] = JOptionPane.showConfirmDialog(over, message, UIManager.getString("OptionPane.titleText"),
				                                          optionType, JOptionPane.QUESTION_MESSAGE);
			}
		});

		// YES_OPTION and OK_OPTION are both 0
		if (JOptionPane.YES_OPTION == answer[0])
			return "OK_RETRY";
		// NO_OPTION is 1; CANCEL_OPTION and CLOSED_OPTION both fall through to Cancel.
		if (JOptionPane.NO_OPTION == answer[0])
			return "NO";
		return "CANCEL";
	}

	protected static void showMessage(final Component parent, String text, final int messageType)
	{
		// A null message is shown as empty text.
		final String message = (null == text) ? "" : text;
		runOnEventThread(new Runnable() {
			public void run()
			{
				JOptionPane.showMessageDialog(parent, message, UIManager.getString("OptionPane.messageDialogTitle"),
				                              messageType);
			}
		});
	}

	/**
	 * Runs r on the event thread and waits for it to end.
	 */
	static void runOnEventThread(Runnable r)
	{
		// On the event thread r runs at once, because invokeAndWait cannot be called from there.
		if (SwingUtilities.isEventDispatchThread())
		{
			r.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(r);
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is set again for the caller; r stays queued and still runs, but
			// its outcome is not awaited.
			Thread.currentThread().interrupt();
		}
		catch (InvocationTargetException e)
		{
			// An exception thrown inside r reaches the caller as the cause of a RuntimeException.
			throw new RuntimeException(e.getCause());
		}
	}
}
