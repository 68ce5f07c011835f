/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.uamanager); the real one can't
 * be had.
 */
package com.ibm.db2.tools.common.uamanager;

import java.awt.Component;

/**
 * User-access management. The stand-in manages no access rights: it only tells whether its debug
 * output is on (-Dnavigator.uadebug=true).
 */
public class UAManager
{
	public static boolean getDebug()
	{
		return Boolean.getBoolean("navigator.uadebug");
	}

	/**
	 * Would record which package a component belongs to; nothing here asks, so it keeps nothing.
	 */
	public static void setPackageToken(String token, Component c)
	{
	}
}
