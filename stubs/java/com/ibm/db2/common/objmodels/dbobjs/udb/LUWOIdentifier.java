/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.objmodels.dbobjs.udb); the real one
 * can't be had.
 */
package com.ibm.db2.common.objmodels.dbobjs.udb;

/**
 * An object name. The stand-in keeps the text exactly as typed (no folding, no trimming); the
 * flag says how the text was given and is kept with it.
 */
public class LUWOIdentifier
{
	private String name;
	private int flag;

	public LUWOIdentifier(String name, int flag)
	{
		setFrom(name, flag);
	}

	public void setFrom(String name, int flag)
	{
		this.name = name;
		this.flag = flag;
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
