/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.event); the real one can't be had.
 */
package com.ibm.db2.tools.common.event;

import java.util.EventObject;

/**
 * Tells an AssistListener that the contents of an assisted field changed; the source is the field.
 */
public class AssistEvent extends EventObject
{
	public AssistEvent(Object source)
	{
		super(source);
	}
}
