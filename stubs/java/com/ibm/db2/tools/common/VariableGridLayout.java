/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A grid whose cells differ in size. The navigator asks for one row of cells (1, n): the
 * components stand side by side in the order they were added, each as wide as it likes to be and
 * as tall as the tallest; the last one gets the extra width. Only that one-row grid is done here.
 */
public class VariableGridLayout implements LayoutManager
{
	public VariableGridLayout(int rows, int cols)
	{
	}

	public void addLayoutComponent(String name, Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return size(parent, false);
	}

	public void layoutContainer(Container parent)
	{
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int n = parent.getComponentCount();
			int x = in.left;
			int height = parent.getHeight() - in.top - in.bottom;
			for (int i = 0; i < n; i++) {
				Component comp = parent.getComponent(i);
				int width = (i == n - 1) ? Math.max(0, parent.getWidth() - in.right - x) : comp.getPreferredSize().width;
				comp.setBounds(x, in.top, width, height);
				x += width;
			}
		}
	}

	private Dimension size(Container parent, boolean preferred)
	{
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			Dimension all = new Dimension(in.left + in.right, 0);
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component comp = parent.getComponent(i);
				Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
				all.width += d.width;
				all.height = Math.max(all.height, d.height);
			}
			all.height += in.top + in.bottom;
			return all;
		}
	}
}
