package navigator;

/**
 * Constants shared by the navigator objects and their renderers. NavObject extends it and
 * NavTreeCellRenderer implements it; no constant is defined here yet.
 */
public interface NavConstants
{
}
