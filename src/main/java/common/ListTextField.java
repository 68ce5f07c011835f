package common;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field followed by a "..." button that lets the user pick the value from a list. The
 * button's action command is "L"; a subclass adds itself as its action listener and opens the
 * list. The field reports the keys typed into it to keyTyped.
 */
public class ListTextField extends JPanel implements KeyListener
{
	protected JTextField textField;
	/** the list button; its action command is "L" */
	protected JButton listBT;

	public ListTextField()
	{
		super(new BorderLayout());
		textField = new JTextField();
		// The panel listens to its own field; a subclass overrides keyTyped to react to typing.
		textField.addKeyListener(this);
		listBT = new JButton("...");
		// A subclass that listens to more than one source tells this button apart by "L".
		listBT.setActionCommand("L");
		// Small side margins keep the "..." button narrow beside the field.
		listBT.setMargin(new Insets(0, 4, 0, 4));
		add(textField, BorderLayout.CENTER);
		add(listBT, BorderLayout.EAST);
	}

	public void setText(String text)
	{
		textField.setText(text);
	}

	public String getText()
	{
		return textField.getText();
	}

	/**
	 * Puts the focus in the text field.
	 */
	public void requestFocus()
	{
		// Focus requests on the panel land in the text field.
		textField.requestFocus();
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}
}
