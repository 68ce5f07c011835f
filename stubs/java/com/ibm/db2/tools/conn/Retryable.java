/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.conn); the real one can't be had.
 */
package com.ibm.db2.tools.conn;

/**
 * Asked when a back-end call fails whether the call should be tried again.
 */
public interface Retryable
{
	/**
	 * @return true to run the failed call again
	 */
	boolean retry(CommonContext ctx);
}
