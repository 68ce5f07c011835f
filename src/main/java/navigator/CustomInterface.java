package navigator;

/**
 * This is the interface to mark an object for containing a custom tree structure.
 *
 */
public interface CustomInterface
{
	/**
	 * Marker interface for objects that can hold a custom tree; it gives their name and the action
	 * that adds folders.
	 */
	public void setCustom( int custom );
  /**
   * Get the action to create a folder for this type of object
   * @return the create folder action
   */
  public CustomAddFolderAction getAddFolderAction();
	public String getName();
	public String getClassName();
	public String getSystemName();
  /**
   * Rebuilds a custom tree saved for this object
   * @param tree the tree as it was saved
   * @return a new root object holding the saved folders
   */
  public CustomInterface reopen( CustomTreeSerializableObject tree );
	public int getCustom();
}
