package common;

import com.ibm.db2.tools.conn.CommonContext;

import navigator.NvgStringPool;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Asks whether a failed call should be tried again.
 */
public class RetryHandler
{
	protected static final String RETRY_QUESTION = NvgStringPool.get(NvgStringPool.NVG_RETRY_QUESTION);

	/**
	 * Shows the message of the context and asks whether to try again, in a modal box with Yes and
	 * No. A caller off the event thread waits for the answer.
	 * @return true for Yes
	 */
	public static boolean handleRetry(final JFrame parent, CommonContext ctx)
	{
		// A null message becomes an empty line, so the question still shows second.
		final Object[] message = new Object[] { (null == ctx.getMessage()) ? "" : ctx.getMessage(), RETRY_QUESTION };
		// A one-element array lets the Runnable return the answer; closing the box leaves
		// CLOSED_OPTION, which counts as No.
		final int[] answer = new int[] { JOptionPane.CLOSED_OPTION };
		ErrorHandler.runOnEventThread(new Runnable() {
			public void run()
			{
				answer[0] = JOptionPane.showConfirmDialog(parent, message, UIManager.getString("OptionPane.titleText"),
				                                          JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
			}
		});
		return JOptionPane.YES_OPTION == answer[0];
	}
}
