/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.shared.jdbc_ext); the real one can't
 * be had.
 */
package com.ibm.db2.tools.shared.jdbc_ext;

/**
 * The attach handler of the running program. Its current user is the user running the program.
 */
public class AdminConnection_App
{
	private static final AdminConnection_App attachHandler = new AdminConnection_App();

	public static AdminConnection_App getAttachHandler()
	{
		return attachHandler;
	}

	public String getCurrentUserId()
	{
		return System.getProperty("user.name");
	}
}
