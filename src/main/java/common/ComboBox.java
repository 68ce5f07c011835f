package common;

import javax.swing.JComboBox;

/**
 * The combo box of the shared panels.
 */
public class ComboBox extends JComboBox
{
	/**
	 * Adds nothing to JComboBox; the shared panels use this type.
	 */
	public ComboBox()
	{
		super();
	}
}
