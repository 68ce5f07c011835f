package common;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field for a whole number. Typing or pasting that would make the text something other
 * than a number with at most the given count of digits, or a number below the lower range, is
 * refused. The field may be empty. Deleting is always allowed.
 */
public class IntegerTextField extends JTextField
{
	protected boolean digitsOnly;
	protected int maxDigits;
	protected int lowerRange;

	/**
	 * @param digitsOnly true for digits only; false also allows a leading minus sign
	 * @param columns the width of the field in characters
	 * @param maxDigits the most digits the number may have (0 = no limit)
	 */
	public IntegerTextField(boolean digitsOnly, int columns, int maxDigits)
	{
		super(columns);
		this.digitsOnly = digitsOnly;
		this.maxDigits = maxDigits;
		// Digits-only starts at 0; the lower range is checked only when it is above 0, so 0 and
		// Integer.MIN_VALUE check nothing.
		this.lowerRange = digitsOnly ? 0 : Integer.MIN_VALUE;
	}

	/**
	 * @param lower the smallest number the field accepts
	 */
	public void setLowerRange(int lower)
	{
		lowerRange = lower;
	}

	protected Document createDefaultModel()
	{
		return new IntegerDocument();
	}

	/**
	 * @return true when the text is acceptable as the field's content
	 */
	protected boolean isAcceptable(String text)
	{
		// Empty text is allowed so the field can be cleared while typing.
		if (0 == text.length())
			return true;
		// The minus sign is not counted as a digit: with maxDigits 3, "-123" is accepted and
		// "1234" is not.
		String digits = (!digitsOnly && text.startsWith("-")) ? text.substring(1) : text;
		if (maxDigits > 0 && digits.length() > maxDigits)
			return false;
		for (int i = 0; i < digits.length(); i++)
		{
			char c = digits.charAt(i);
			if (c < '0' || c > '9')
				return false;
		}
		// A number shorter than the lower range may still grow into the range while it is typed.
		if (digits.length() > 0 && lowerRange > 0 && digits.length() >= String.valueOf(lowerRange).length())
		{
			try
			{
				// Parsed as long, so ten digits above Integer.MAX_VALUE still compare; with lower
				// range 100, "050" is refused while "50" is still allowed.
				return Long.parseLong(text) >= lowerRange;
			}
			catch (NumberFormatException ex)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Refuses insertions that make the text unacceptable.
	 */
	protected class IntegerDocument extends PlainDocument
	{
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			if (null == str)
				return;
			// The text is judged as it would be after the insertion, so a paste into the middle is
			// checked as a whole.
			String text = getText(0, getLength());
			if (isAcceptable(text.substring(0, offs) + str + text.substring(offs)))
				super.insertString(offs, str, a);
			else
				Toolkit.getDefaultToolkit().beep();
		}
	}
}
