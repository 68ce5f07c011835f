/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.uamanager); the real one can't
 * be had.
 */
package com.ibm.db2.tools.common.uamanager;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * User-access management. The stand-in manages no access rights: it only keeps each component's
 * package token, and tells whether its debug output is on (-Dnavigator.uadebug=true).
 */
public class UAManager
{
	public static boolean getDebug()
	{
		return Boolean.getBoolean("navigator.uadebug");
	}

	/**
	 * Records which package a component belongs to, as its client property "UAPackageToken".
	 */
	public static void setPackageToken(String token, Component c)
	{
		if (c instanceof JComponent)
			((JComponent) c).putClientProperty("UAPackageToken", token);
	}
}
