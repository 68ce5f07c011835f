/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.support); the real one can't be
 * had.
 */
package com.ibm.db2.tools.common.support;

import java.io.Serializable;

/**
 * How one column of an object view is shown: its name, the class of its values and its width.
 */
public class ViewObjectColumnSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final Class columnClass;
	private final int width;

	public ViewObjectColumnSettings(String name, Class columnClass, int width)
	{
		this.name = name;
		this.columnClass = columnClass;
		this.width = width;
	}

	public String getName()
	{
		return name;
	}

	public Class getColumnClass()
	{
		return columnClass;
	}

	public int getWidth()
	{
		return width;
	}
}
