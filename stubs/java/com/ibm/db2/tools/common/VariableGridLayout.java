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
 * A grid of rows x cols cells, filled row by row in the order the components were added. Unlike
 * GridLayout the cells differ in size: each column is as wide as its widest cell and each row as
 * tall as its tallest. Extra width goes to the last column, extra height to the last row.
 * A rows or cols value of 0 means "as many as the components need".
 */
public class VariableGridLayout implements LayoutManager
{
	private final int rows;
	private final int cols;

	public VariableGridLayout(int rows, int cols)
	{
		if (rows <= 0 && cols <= 0)
			throw new IllegalArgumentException("rows and cols cannot both be zero");
		this.rows = rows;
		this.cols = cols;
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
			int n = parent.getComponentCount();
			int nc = columns(n);
			int nr = rowCount(n, nc);
			int[] widths = new int[nc];
			int[] heights = new int[nr];
			measure(parent, nc, widths, heights, true);

			Insets in = parent.getInsets();
			int spareW = parent.getWidth() - in.left - in.right - sum(widths);
			int spareH = parent.getHeight() - in.top - in.bottom - sum(heights);
			if (nc > 0)
				widths[nc - 1] = Math.max(0, widths[nc - 1] + spareW);
			if (nr > 0)
				heights[nr - 1] = Math.max(0, heights[nr - 1] + spareH);

			int y = in.top;
			for (int r = 0; r < nr; r++) {
				int x = in.left;
				for (int c = 0; c < nc; c++) {
					int i = r * nc + c;
					if (i < n)
						parent.getComponent(i).setBounds(x, y, widths[c], heights[r]);
					x += widths[c];
				}
				y += heights[r];
			}
		}
	}

	private Dimension size(Container parent, boolean preferred)
	{
		synchronized (parent.getTreeLock()) {
			int n = parent.getComponentCount();
			int nc = columns(n);
			int[] widths = new int[nc];
			int[] heights = new int[rowCount(n, nc)];
			measure(parent, nc, widths, heights, preferred);
			Insets in = parent.getInsets();
			return new Dimension(in.left + in.right + sum(widths), in.top + in.bottom + sum(heights));
		}
	}

	private void measure(Container parent, int nc, int[] widths, int[] heights, boolean preferred)
	{
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component comp = parent.getComponent(i);
			Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
			widths[i % nc] = Math.max(widths[i % nc], d.width);
			heights[i / nc] = Math.max(heights[i / nc], d.height);
		}
	}

	/** Columns in use: the given count, or enough for n components in the given rows. */
	private int columns(int n)
	{
		if (cols > 0)
			return cols;
		return Math.max(1, (n + rows - 1) / rows);
	}

	private int rowCount(int n, int nc)
	{
		return Math.max(rows, (n + nc - 1) / nc);
	}

	private static int sum(int[] values)
	{
		int s = 0;
		for (int v : values)
			s += v;
		return s;
	}
}
