package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Layout helpers shared by the panels and dialogs.
 */
public class CMDef
{
	/**
	 * Lays out up to five components in a BorderLayout panel.
	 * @param north the component at the top, or null
	 * @param west the component at the left, or null
	 * @param center the component that takes the rest of the space, or null
	 * @param east the component at the right, or null
	 * @param south the component at the bottom, or null
	 */
	public static JPanel addBorderPanes(Component north, Component west, Component center,
	                                    Component east, Component south)
	{
		// Only non-null components are added, so a null leaves its region empty and the center
		// region takes the spare room.
		JPanel p = new JPanel(new BorderLayout());
		if (null != north)
			p.add(north, BorderLayout.NORTH);
		if (null != west)
			p.add(west, BorderLayout.WEST);
		if (null != center)
			p.add(center, BorderLayout.CENTER);
		if (null != east)
			p.add(east, BorderLayout.EAST);
		if (null != south)
			p.add(south, BorderLayout.SOUTH);
		return p;
	}

	/**
	 * @return a panel that lays out its components from left to right
	 */
	public static JPanel createHorizontalPanel()
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		return p;
	}

	/**
	 * @return a panel that lays out its components from top to bottom
	 */
	public static JPanel createVerticalPanel()
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		return p;
	}

	/**
	 * Pins a component to the top left corner of a panel, so that it keeps its preferred size
	 * when the panel grows.
	 */
	public static JPanel pinBorderPaneNW(Component c)
	{
		// The inner panel puts c at WEST, which keeps its preferred width; the outer panel puts
		// that at NORTH, which keeps its preferred height, so c stays at the top left.
		return addBorderPanes(addBorderPanes(null, c, null, null, null), null, null, null, null);
	}

	/**
	 * Adds a radio button to its group and its panel.
	 */
	public static void setRadioButton(JRadioButton button, JPanel panel, ButtonGroup group, boolean selected)
	{
		// The button joins the group before it is selected, so selecting it clears any other
		// selected button of the group.
		group.add(button);
		panel.add(button);
		button.setSelected(selected);
	}

	/**
	 * Gives a table, and the part of its scroll pane that the rows do not fill, a white
	 * background.
	 * @return a panel holding the scroll pane
	 */
	public static JPanel giveTableWhiteBackground(JScrollPane scrollPane, JTable table)
	{
		table.setBackground(Color.white);
		// Without this, a table with few rows leaves the lower part of the viewport uncovered, and
		// clicks below the last row do not reach the table.
		table.setFillsViewportHeight(true);
		scrollPane.getViewport().setBackground(Color.white);
		JPanel p = new JPanel(new BorderLayout());
		p.add(scrollPane, BorderLayout.CENTER);
		return p;
	}

	/**
	 * @return true when the program runs inside a web browser; it never does
	 */
	public static boolean isNetscape()
	{
		return false;
	}
}
