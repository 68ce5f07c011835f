package navigator;

/**
 * Class to represent a broken link in the tree navigator.
 */
public class BrokenLinkPlaceHolderNodeView
{
}
