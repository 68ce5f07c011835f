/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common.support); the real one can't be
 * had.
 */
package com.ibm.db2.tools.common.support;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A resource bundle whose entries are reached by index: getContents(i) gives entry i, an array
 * {text, mnemonic, accelerator}. Its keys are the indexes as decimal strings. The locale
 * variants are subclasses named Base_xx (Base_pt_BR, ...), found by ResourceBundle.getBundle.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
	/**
	 * @return entry index; an index past the end throws IndexOutOfBoundsException
	 */
	public abstract Object[] getContents(int index);

	/**
	 * The indexes of the entries this bundle and its parents hold, from "0" up to the first index
	 * that is out of range.
	 */
	public Enumeration<String> getKeys()
	{
		Vector<String> keys = new Vector<String>();
		for (int i = 0;; i++) {
			try {
				getContents(i);
			} catch (RuntimeException outOfRange) {
				break;
			}
			keys.addElement(Integer.toString(i));
		}
		if (parent != null) {
			for (Enumeration<String> e = parent.getKeys(); e.hasMoreElements();) {
				String key = e.nextElement();
				if (!keys.contains(key))
					keys.addElement(key);
			}
		}
		return keys.elements();
	}

	/**
	 * Upper case of a mnemonic character.
	 */
	public static char toUpperCase(char c)
	{
		return Character.toUpperCase(c);
	}
}
