/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A dialog with a client area and a row of standard buttons chosen by a bit mask:
 * 2 OK, 4 Cancel, 8 Help, 16 Close, 64 Refresh, 128 Apply, 1024 SQL, 2048 Delete, 4096 Count.
 * A button's action command is its fixed English word ("OK", "Cancel", ...).
 * <p>
 * A button press goes to the listeners added with addButtonsActionListener, the dialog itself
 * among them when it adds itself; its actionPerformed, which subclasses override, closes the
 * dialog on OK, Cancel and Close.
 */
public class CommonDialog extends JDialog implements ActionListener
{
	/** The button bits in the order the buttons appear in the row, with their commands. */
	private static final long[] BITS = { 2L, 128L, 64L, 1024L, 4096L, 2048L, 16L, 4L, 8L };
	private static final String[] COMMANDS = { "OK", "Apply", "Refresh", "SQL", "Count", "Delete", "Close", "Cancel", "Help" };

	private final JFrame parentFrame;
	private final CommonDialog parentDialog;
	private final Map<Long, JButton> buttons = new LinkedHashMap<Long, JButton>();
	private final JPanel clientArea = new JPanel(new BorderLayout());
	private Component defaultFocusComponent;
	private int helpPanelID;
	private boolean focusTransferToParent = true;
	private boolean placed = false;

	public CommonDialog(JFrame parent, String title, boolean modal, long buttonMask)
	{
		super(parent, title, modal);
		parentFrame = parent;
		parentDialog = null;
		build(buttonMask);
	}

	public CommonDialog(CommonDialog parent, String title, boolean modal, long buttonMask)
	{
		super(parent, title, modal);
		parentFrame = null;
		parentDialog = parent;
		build(buttonMask);
	}

	private void build(long buttonMask)
	{
		JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonRow.setBorder(new EmptyBorder(0, 5, 5, 5));
		for (int i = 0; i < BITS.length; i++) {
			if ((buttonMask & BITS[i]) != 0) {
				JButton b = new JButton(COMMANDS[i]);
				b.setActionCommand(COMMANDS[i]);
				buttons.put(BITS[i], b);
				buttonRow.add(b);
			}
		}
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(clientArea, BorderLayout.CENTER);
		getContentPane().add(buttonRow, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		if (buttons.containsKey(2L))
			setDefaultButton(2L);

		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e)
			{
				if (defaultFocusComponent != null)
					defaultFocusComponent.requestFocusInWindow();
			}

			public void windowClosed(WindowEvent e)
			{
				Window owner = getOwner();
				if (focusTransferToParent && owner != null && owner.isShowing())
					owner.toFront();
			}
		});
	}

	/**
	 * Puts the given panel in the client area, replacing what was there.
	 */
	public void setClient(JPanel client)
	{
		clientArea.removeAll();
		clientArea.add(client, BorderLayout.CENTER);
		clientArea.revalidate();
	}

	/**
	 * @return the button with this action command, or null when the dialog has none
	 */
	public JButton getButton(String command)
	{
		for (JButton b : buttons.values())
			if (b.getActionCommand().equals(command))
				return b;
		return null;
	}

	/**
	 * @return the button of this mask bit, or null when the dialog has none
	 */
	public JButton getButton(long bit)
	{
		return buttons.get(bit);
	}

	public void setDefaultButton(JButton button)
	{
		getRootPane().setDefaultButton(button);
	}

	public void setDefaultButton(long bit)
	{
		setDefaultButton(getButton(bit));
	}

	/**
	 * Adds the listener to every button of the row.
	 */
	public void addButtonsActionListener(ActionListener listener)
	{
		for (JButton b : buttons.values())
			b.addActionListener(listener);
	}

	/**
	 * Adds the listener to the button with this action command, if the dialog has it.
	 */
	public void addButtonsActionListener(ActionListener listener, String command)
	{
		JButton b = getButton(command);
		if (b != null)
			b.addActionListener(listener);
	}

	/**
	 * The component that gets the focus when the dialog opens.
	 */
	public void setDefaultFocusComponent(Component c)
	{
		defaultFocusComponent = c;
	}

	/**
	 * The help topic the Help button refers to.
	 */
	public void setHelpPanelID(int id)
	{
		helpPanelID = id;
	}

	/**
	 * Whether the owner window is brought to the front when this dialog has closed (default true).
	 */
	public void setFocusTransferToParent(boolean transfer)
	{
		focusTransferToParent = transfer;
	}

	/**
	 * @return the frame that owns this dialog, directly or through its parent dialog; null if none
	 */
	public JFrame getParentFrame()
	{
		if (parentFrame != null)
			return parentFrame;
		return (parentDialog != null) ? parentDialog.getParentFrame() : null;
	}

	/**
	 * The first time the dialog is shown it is placed over its owner, and sized to its contents
	 * unless it was sized before.
	 */
	public void setVisible(boolean visible)
	{
		if (visible && !placed)
		{
			placed = true;
			if (getWidth() == 0 || getHeight() == 0)
				pack();
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(visible);
	}

	/**
	 * Hides and disposes the dialog. Closing it again does nothing more.
	 */
	public void close()
	{
		setVisible(false);
		dispose();
	}

	/**
	 * OK, Cancel and Close close the dialog; Help tells which help topic belongs here (the
	 * stand-in has no help system). Other commands are left to subclasses and listeners.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		if ("OK".equals(command) || "Cancel".equals(command) || "Close".equals(command))
			close();
		else if ("Help".equals(command))
			JOptionPane.showMessageDialog(this, "No help is installed for this window (help topic " + helpPanelID + ").",
					getTitle(), JOptionPane.INFORMATION_MESSAGE);
	}
}
