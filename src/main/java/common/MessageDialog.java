package common;

import com.ibm.db2.tools.common.CommonImageRepository;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A message box: a message, optional details and more lines, and the buttons of a CommonDialog
 * button mask (2 OK, 4 Cancel, 16 Close). It is shown as soon as it is made; a modal one returns
 * when the user closes it.
 */
public class MessageDialog
{
	/**
	 * @param parent the frame the box belongs to, or null
	 * @param buttons the button mask: 2 OK, 4 Cancel, 16 Close
	 * @param title the title of the box
	 * @param message the message
	 * @param details more text, shown below the message in a scrollable area, or null
	 * @param modal true to wait until the box is closed
	 * @param extra more lines (Strings) shown after the message, or null
	 * @param icon a CommonImageRepository id; MESSAGE_INFO shows the box as information
	 */
	public MessageDialog(final JFrame parent, long buttons, final String title, String message,
	                     String details, final boolean modal, Vector extra, int icon)
	{
		final Vector lines = new Vector();
		lines.addElement(message);
		if (null != extra)
			lines.addAll(extra);
		if (null != details)
		{
			JTextArea area = new JTextArea(details, 5, 40);
			area.setEditable(false);
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			lines.addElement(new JScrollPane(area));
		}

		final Vector options = new Vector();
		if (0 != (buttons & 2L))
			options.addElement("OK");
		if (0 != (buttons & 4L))
			options.addElement("Cancel");
		if (0 != (buttons & 16L))
			options.addElement("Close");
		if (options.isEmpty())
			options.addElement("OK");

		final int messageType = (CommonImageRepository.MESSAGE_INFO == icon) ? JOptionPane.INFORMATION_MESSAGE
		                                                                     : JOptionPane.PLAIN_MESSAGE;
		Runnable show = new Runnable() {
			public void run()
			{
				JOptionPane pane = new JOptionPane(lines.toArray(), messageType, JOptionPane.DEFAULT_OPTION, null,
				                       options.toArray(), options.elementAt(0));
				JDialog dialog = pane.createDialog(parent, title);
				dialog.setModal(modal);
				dialog.setVisible(true);
			}
		};
		if (modal)
			ErrorHandler.runOnEventThread(show);
		else if (SwingUtilities.isEventDispatchThread())
			show.run();
		else
			SwingUtilities.invokeLater(show);
	}
}
