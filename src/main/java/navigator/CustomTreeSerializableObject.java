package navigator;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One folder of a customized tree as it is saved in the user's Profile: its name, the class
 * of its object, its custom bits, whether it was added by the user, its filter criteria and
 * object-state filter, and its child folders.
 */
public class CustomTreeSerializableObject implements Serializable
{
	/**
	 * Fixed so trees saved in a Profile still read after this class changes. Changing it makes
	 * saved trees unreadable.
	 */
	static final long serialVersionUID = 4731902288731665208L;

	private String folderName;
	private String className;
	private int custom;
	private boolean dynamic;
	/**
	 * Written with the folder, so the criteria and the filter's contents must be serializable, or
	 * saving fails.
	 */
	private NavFilterCriteria criteria;
	private Hashtable objectStateFilter;
	/**
	 * Never null, even for a folder read without children. Children keep the order they were added
	 * in.
	 */
	private Vector children = new Vector();

	public CustomTreeSerializableObject()
	{
	}

	public void setFolderName(String folderName) { this.folderName = folderName; }
	public String getFolderName() { return folderName; }

	public void setClassName(String className) { this.className = className; }
	public String getClassName() { return className; }

	public void setCustom(int custom) { this.custom = custom; }
	public int getCustom() { return custom; }

	public void setDynamic(boolean dynamic) { this.dynamic = dynamic; }
	public boolean getDynamic() { return dynamic; }

	public void setCriteria(NavFilterCriteria criteria) { this.criteria = criteria; }
	public NavFilterCriteria getCriteria() { return criteria; }

	public void setObjectStateFilter(Hashtable objectStateFilter) { this.objectStateFilter = objectStateFilter; }

	/** Appends a child folder. */
	public void addChild(CustomTreeSerializableObject child) { children.addElement(child); }
	/** The child folders (CustomTreeSerializableObjects), in their order in the tree. */
	public Vector getChildren() { return children; }
}
