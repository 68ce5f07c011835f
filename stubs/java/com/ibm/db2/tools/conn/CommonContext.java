/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.conn); the real one can't be had.
 */
package com.ibm.db2.tools.conn;

/**
 * The outcome of a back-end call: whether it ended in an error or a warning, and its message.
 */
public interface CommonContext
{
	boolean hasError();

	boolean hasWarning();

	String getMessage();
}
