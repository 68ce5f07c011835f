/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;

/**
 * A text field that tells its AssistListeners (validityChanged) each time its text changes, so
 * that they can check the new contents.
 */
public class AssistField extends JTextField
{
	public AssistField()
	{
		this(false, "", 0);
	}

	public AssistField(String text, int columns)
	{
		this(false, text, columns);
	}

	/**
	 * The flag (true for the data set name field) is accepted for compatibility; the stand-in
	 * leaves every check of the contents to the listeners.
	 */
	public AssistField(boolean flag, String text, int columns)
	{
		super(text, columns);
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e)
			{
				fireValidityChanged();
			}

			public void removeUpdate(DocumentEvent e)
			{
				fireValidityChanged();
			}

			public void changedUpdate(DocumentEvent e)
			{
			}
		});
	}

	public void addAssistListener(AssistListener l)
	{
		listenerList.add(AssistListener.class, l);
	}

	private void fireValidityChanged()
	{
		AssistEvent event = new AssistEvent(this);
		for (AssistListener l : listenerList.getListeners(AssistListener.class))
			l.validityChanged(event);
	}
}
