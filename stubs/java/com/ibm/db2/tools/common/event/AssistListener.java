/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.event); the real one can't be had.
 */
package com.ibm.db2.tools.common.event;

import java.util.EventListener;

/**
 * Listens to an assisted field, to check its contents again when they change.
 */
public interface AssistListener extends EventListener
{
	void validityChanged(AssistEvent e);
}
