/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.objmodels.dbobjs.udb); the real one
 * can't be had.
 */
package com.ibm.db2.common.objmodels.dbobjs.udb;

/**
 * An object name. The stand-in keeps the text exactly as typed (no folding, no trimming); the
 * flag, how the text was given, changes nothing here and is not kept.
 */
public class LUWOIdentifier
{
	private String name;

	public LUWOIdentifier(String name, int flag)
	{
		setFrom(name, flag);
	}

	public void setFrom(String name, int flag)
	{
		this.name = name;
	}

	public String getString()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
