/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import javax.swing.AbstractAction;

/**
 * Base of the program's actions: an AbstractAction whose mnemonic is set as a key code.
 */
public abstract class CommonAction extends AbstractAction
{
	public CommonAction()
	{
		super();
	}

	public CommonAction(String name)
	{
		super(name);
	}

	public void setMnemonic(int mnemonic)
	{
		putValue(MNEMONIC_KEY, Integer.valueOf(mnemonic));
	}

	/**
	 * @return the mnemonic key code, 0 when none is set
	 */
	public int getMnemonic()
	{
		Object m = getValue(MNEMONIC_KEY);
		return (m instanceof Integer) ? ((Integer) m).intValue() : 0;
	}
}
