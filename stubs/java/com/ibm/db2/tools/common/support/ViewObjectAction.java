/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.support); the real one can't be
 * had.
 */
package com.ibm.db2.tools.common.support;

import com.ibm.db2.tools.common.CommonAction;

/**
 * An action on view objects: the object that has the focus and the objects selected with it.
 * The focused object is kept under the Action key "FocusedObject".
 */
public abstract class ViewObjectAction extends CommonAction
{
	private ViewObjectInterface[] selectedObjects;

	public ViewObjectAction()
	{
		super();
	}

	public ViewObjectAction(String name)
	{
		super(name);
	}

	public void setFocusedObject(ViewObjectInterface o)
	{
		putValue("FocusedObject", o);
	}

	public Object getFocusedObject()
	{
		return getValue("FocusedObject");
	}

	public void setSelectedObjects(ViewObjectInterface[] objects)
	{
		selectedObjects = objects;
	}

	public ViewObjectInterface[] getSelectedObjects()
	{
		return selectedObjects;
	}
}
