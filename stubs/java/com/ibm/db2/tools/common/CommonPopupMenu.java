/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import javax.swing.JPopupMenu;

/**
 * The popup menu of the program's trees and tables.
 */
public class CommonPopupMenu extends JPopupMenu
{
	public CommonPopupMenu()
	{
		super();
	}
}
