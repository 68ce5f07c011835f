/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.conn); the real one can't be had.
 */
package com.ibm.db2.tools.conn;

/**
 * Collects the error or warning of a back-end call. A new Context holds neither.
 */
public class Context implements CommonContext
{
	private boolean error;
	private boolean warning;
	private String message;
	private Throwable exception;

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
		exception = t;
		message = (t.getMessage() != null) ? t.getMessage() : t.toString();
	}

	public void setWarning(String msg)
	{
		warning = true;
		message = msg;
	}

	public Throwable getException()
	{
		return exception;
	}

	public boolean hasError()
	{
		return error;
	}

	public boolean hasWarning()
	{
		return warning;
	}

	public String getMessage()
	{
		return message;
	}

	public String toString()
	{
		return (error ? "error: " : warning ? "warning: " : "ok") + (message != null ? message : "");
	}
}
