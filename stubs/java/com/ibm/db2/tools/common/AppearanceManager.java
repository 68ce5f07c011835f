/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.awt.Component;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * Gives the program's windows one font: the look and feel's label font.
 */
public class AppearanceManager
{
	/**
	 * @return the program font, or the component's own font when the look and feel has none
	 */
	public static Font getFont(Component c)
	{
		Font f = UIManager.getFont("Label.font");
		return (f != null) ? f : c.getFont();
	}

	/**
	 * Gives the component the program font.
	 */
	public static void setFont(Component c)
	{
		Font f = getFont(c);
		if (f != null)
			c.setFont(f);
	}
}
