/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.support); the real one can't be
 * had.
 */
package com.ibm.db2.tools.common.support;

/**
 * An object shown in a view (table or details pane): its column values, names and settings, and
 * the actions it offers. The scope says which view asks.
 */
public interface ViewObjectInterface
{
	Object getData(int col, Object scope);

	void setData(Object value, int col, Object scope);

	boolean isEditable(int col, Object scope);

	String[] getColumnNames(Object scope);

	ViewObjectColumnSettings[] getColumnSettings(Object scope);

	ViewObjectAction[] getActions(Object scope);
}
