package common;

import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A message box, shown as soon as it is made; it returns when the user closes it. The navigator
 * shows information with the Close button (mask 16) and no details or more lines; only that is
 * done here, whatever the other arguments say.
 */
public class MessageDialog
{
	/**
	 * @param parent the frame the box belongs to, or null
	 * @param buttons the button mask: 16 Close
	 * @param title the title of the box
	 * @param message the message
	 * @param details not shown (the navigator gives null)
	 * @param modal the box is always modal (the navigator gives true)
	 * @param extra not shown (the navigator gives null)
	 * @param icon the box is always shown as information (the navigator gives MESSAGE_INFO)
	 */
	public MessageDialog(final JFrame parent, long buttons, final String title, final String message,
	                     String details, boolean modal, Vector extra, int icon)
	{
		// Shown and waited for on the event thread, so the constructor returns only after the box
		// is closed, whichever thread calls it.
		ErrorHandler.runOnEventThread(new Runnable() {
			public void run()
			{
				// createDialog gives a modal dialog, so setVisible blocks until Close or the
				// window's close box is used.
				Object[] options = new Object[] { "Close" };
				new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null,
				                options, options[0]).createDialog(parent, title).setVisible(true);
			}
		});
	}
}
