/*
 * Stand-in for the maker's shared library (com.ibm.db2.tools.common); the real one can't be had.
 */
package com.ibm.db2.tools.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The program's shared icons by id. The maker's images can't be had, so every id gives a plain
 * placeholder of the standard size, a square in a colour of its own, one instance per id.
 */
public class CommonImageRepository
{
	public static final int CONTROL_IMAGE = 1;
	public static final int NV_OPEN_FOLDER = 2;
	public static final int NV_CLOSED_FOLDER = 3;
	public static final int MESSAGE_INFO = 4;
	public static final int NV_DATABASE = 5;
	public static final int NV_TABLE = 6;
	public static final int NV_VIEW = 7;

	private static final Color[] COLORS = { Color.GRAY, Color.ORANGE, Color.YELLOW, Color.BLUE,
		Color.RED, Color.CYAN.darker(), Color.MAGENTA.darker() };

	/** Width and height of every icon, in pixels. */
	private static final int SIZE = 16;

	private static final Map<Integer, ImageIcon> icons = new HashMap<Integer, ImageIcon>();

	public static synchronized ImageIcon getCommonIcon(int id)
	{
		ImageIcon icon = icons.get(id);
		if (icon == null) {
			BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setColor(COLORS[(id - 1) % COLORS.length]);
			g.fillRect(2, 3, SIZE - 4, SIZE - 6);
			g.dispose();
			icon = new ImageIcon(image, "image " + id);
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
