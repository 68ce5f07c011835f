/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.support); the real one can't be
 * had.
 */
package com.ibm.db2.tools.common.support;

import java.io.Serializable;

/**
 * How one column of an object view is shown. The navigator only hands these on, and nothing here
 * reads them, so the stand-in holds nothing; common.ContainerColumn holds the column itself.
 */
public class ViewObjectColumnSettings implements Serializable
{
	private static final long serialVersionUID = 1L;
}
