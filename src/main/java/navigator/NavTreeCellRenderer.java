package navigator;

import com.ibm.db2.tools.common.AppearanceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Tree node renderer class for a navigator tree.
 *
 */
public class NavTreeCellRenderer extends JLabel implements TreeCellRenderer, NavConstants {
	
	private boolean selected;
	
	private boolean hasFocus;
	
	// background color of this renderer
	private Color bColor = null;
	
	// whether there exists a space between the focus rectangle and icon
	private boolean drawsFocusBorderAroundIcon;

	private boolean bDrawRectangleForDropNode;
/**
 * NavTreeCellRenderer constructor comment.
 */
public NavTreeCellRenderer()
{
    // To support Windows, see if we draw focus around the icon.
    drawsFocusBorderAroundIcon = false;
    // The cast assumes the look and feel stores this key as a Boolean.
    Object value = UIManager.get("Tree.drawsFocusBorderAroundIcon");
    if (value != null && ((Boolean)value).booleanValue())
		drawsFocusBorderAroundIcon = true;
}
/**
 * Sets up the icon, colors and text for the given tree node.
 */
public Component getTreeCellRendererComponent(
  JTree tree, Object value,
  boolean sel,
  boolean expanded,
  boolean leaf,
  int row, boolean isFocused)
{
	
  // The tree must hold NavigatorTreeNode values and be a NavTree, or the casts throw
  // ClassCastException.
  NavigatorTreeNode node = (NavigatorTreeNode)value;

	// in case the node is a hot drop node, we need to draw it with a rectangle
	bDrawRectangleForDropNode = node.isHotDropNode();

	selected = sel;
	hasFocus = isFocused;
	
	if(selected){
	
		// Icon type 1 is used for selected rows and 0 for the others.
		setIcon(node.getViewInfoProvider().getIcon(1));

	}else{

		setIcon(node.getViewInfoProvider().getIcon(0));

	}
	
	NavTree navTree = (NavTree)tree;

	// while a popup shows, draw selection colors for the popup row;
	// otherwise draw them for selected rows
	if( (navTree.isPopupShowing() && navTree.isPopupRow(row)) ||
		(!navTree.isPopupShowing() && selected) ) {
		setForeground(UIManager.getColor("Tree.selectionForeground"));
		bColor = UIManager.getColor("Tree.selectionBackground");
	} else {
		// One renderer is reused for every row, so the font is set only here and selected rows
		// keep the last font set.
		AppearanceManager.setFont(this);
		setForeground(UIManager.getColor("Tree.textForeground"));
		bColor = UIManager.getColor("Tree.textBackground");
	}
	
	setText(node.getModel().getName());
	    
	return this;
	
}
public void paint(Graphics g) {
	
	// -1 marks the label start as not yet computed, so it is computed at most once per paint.
	int labelStart = -1;
	
	if (bColor != null) {
		labelStart = getLabelStart();
		
		g.setColor(bColor);

		// width is (bounds.length - 1) - (image + gap length),
		// -1 because of edge
		
		g.fillRect(labelStart, 0, getWidth() - 1 - labelStart, getHeight());
	}
	
	if (hasFocus) {
		if (drawsFocusBorderAroundIcon) {
			labelStart = 0;
		} else if (labelStart == -1) {
			labelStart = getLabelStart();
		}
		g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
		g.drawRect(labelStart, 0, getWidth() - 1 - labelStart,
						getHeight() - 1);
	}

	// Painted after the background and focus box so the icon and text are drawn on top.
	super.paint(g);
	
	// If this node is a hot drop node, need to draw a rectangle around it.
	if( bDrawRectangleForDropNode )
	{
		Color standardColor = g.getColor();

		g.setColor(Color.blue);

		// Drawn after the label so it stays visible. The previous color is restored afterwards.
		g.drawRect(labelStart - 2, 0, getWidth() - labelStart, getHeight() - 1);

		g.setColor(standardColor);
	}
}
/**
 * Return text left offset.
 * @return int
 */
private int getLabelStart() {
	Icon currentI = getIcon();
	if(currentI != null && getText() != null) {
		// One pixel of the gap is dropped, never going below zero.
		return currentI.getIconWidth() + Math.max(0, getIconTextGap() - 1);
	}
	return 0;
}
/**
 * Widens the preferred size by 3 pixels.
 */
public Dimension getPreferredSize()
{
	Dimension dim_ = super.getPreferredSize();
	
	// Only the width grows; a null size passes through.
	if ( dim_ != null )
		dim_ = new Dimension(dim_.width + 3, dim_.height);
	
	return dim_;
}
}
