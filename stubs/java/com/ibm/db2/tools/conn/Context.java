/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.conn); the real one can't be had.
 */
package com.ibm.db2.tools.conn;

/**
 * Collects the error of a back-end call. A new Context holds none; nothing here gives warnings.
 */
public class Context implements CommonContext
{
	private boolean error;
	private String message;

	public Context()
	{
	}

	public void setError(String msg)
	{
		error = true;
		message = msg;
	}

	/**
	 * The message is the throwable's own message, or its toString when it has none.
	 */
	public void setError(Throwable t)
	{
		error = true;
		message = (t.getMessage() != null) ? t.getMessage() : t.toString();
	}

	public boolean hasError()
	{
		return error;
	}

	public boolean hasWarning()
	{
		return false;
	}

	public String getMessage()
	{
		return message;
	}

	public String toString()
	{
		return (error ? "error: " : "ok") + (message != null ? message : "");
	}
}
