/*
 * Stand-in for the maker's shared library (com.ibm.db2.common.xmlutils.xmlserializer); the real one
 * can't be had.
 */
package com.ibm.db2.common.xmlutils.xmlserializer;

/**
 * Thrown when an object graph or a document holds something the serializer does not admit.
 */
public class InadmissibleItemsException extends Exception
{
	public InadmissibleItemsException(String msg)
	{
		super(msg);
	}

	public InadmissibleItemsException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
