/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The program's shared icons by id. The maker's images can't be had, so every id gives a blank
 * (transparent) placeholder of the standard size, one instance per id.
 */
public class CommonImageRepository
{
	public static final int CONTROL_IMAGE = 1;
	public static final int NV_OPEN_FOLDER = 2;
	public static final int NV_CLOSED_FOLDER = 3;
	public static final int MESSAGE_INFO = 4;

	/** Width and height of every icon, in pixels. */
	private static final int SIZE = 16;

	private static final Map<Integer, ImageIcon> icons = new HashMap<Integer, ImageIcon>();

	public static synchronized ImageIcon getCommonIcon(int id)
	{
		ImageIcon icon = icons.get(id);
		if (icon == null) {
			icon = new ImageIcon(new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB), "image " + id);
			icons.put(id, icon);
		}
		return icon;
	}

	/**
	 * @return the icon of this id at the tree's icon size
	 */
	public static Icon getScaledIcon(int id)
	{
		return getCommonIcon(id);
	}
}
