/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import javax.swing.JMenu;
import javax.swing.KeyStroke;

/**
 * A menu that can be given an accelerator like any menu item. JMenu.setAccelerator throws; here
 * the key stroke is not used (menus are opened by their mnemonic).
 */
public class CommonMenu extends JMenu
{
	public CommonMenu(String text)
	{
		super(text);
	}

	public void setAccelerator(KeyStroke keyStroke)
	{
	}
}
