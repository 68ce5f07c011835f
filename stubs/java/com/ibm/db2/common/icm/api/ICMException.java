/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.icm.api); the real one can't be had.
 */
package com.ibm.db2.common.icm.api;

import com.ibm.db2.tools.conn.CommonContext;

/**
 * An exception that is also a call context: without a message it stands for "no error".
 */
public class ICMException extends Exception implements CommonContext
{
	public ICMException()
	{
		super();
	}

	public boolean hasError()
	{
		return getMessage() != null;
	}

	public boolean hasWarning()
	{
		return false;
	}
}
