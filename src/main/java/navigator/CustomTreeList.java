package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class defines a list which contains infomation about customized trees.
 *
 */
public class CustomTreeList implements Serializable
{
	/**
	 * Fixed so profiles written earlier still deserialize after compatible changes to this class.
	 */
	static final long serialVersionUID = 3315808934960062402L;
	/**
	 * Profile key under which the whole list is stored; tree objects use system.name.tree keys,
	 * which differ from it.
	 */
	public static final String CUSTOM_TREE_LIST_PROFILE_KEY = "db2ccCustomizedTreeList";

	/**
	 * insertItem and deleteItem keep these ordered by CustomTreeEntry.compareTo; addItem can break
	 * that order.
	 */
	protected Vector items;		// The customized tree list implemented as a Vector

	/**
	 * Constructor: Create a new customized tree list.
	 */
	public CustomTreeList()
	{
		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeList", this, "CustomTreeList()");
		items = new Vector();
   		CommonTrace.exit(ct);
	}

	/**
	 * Add a new item to the list
	 * This method inserts an item to the end of the list without checking if it already exists.
 	 * Use it with caution!
	 */
	public void addItem(CustomTreeEntry anItem)
	{
		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeList", this, "addItem(CustomTreeEntry anItem)", new Object[] { anItem });
   		CommonTrace.write(ct, "Number of items in the Customized Tree list is " + items.size());
       	if (anItem != null)
        {
			items.addElement(anItem);
	   		CommonTrace.write(ct, anItem.getTreeName() + " is added to the list.");
		}
   		CommonTrace.exit(ct);
	}

	/**
	 * Insert a new item to the list if it does not exist.
	 * If the item already exists, return with -1,
	 * if the item is null, return with -2,
	 * otherwise return with 0.
	 */
	public int insertItem(CustomTreeEntry anItem)
	{
		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeList", this, "insertItem(CustomTreeEntry anItem)", new Object[] { anItem });
		int retcode = 0;
        if (anItem != null)
        {
	   		CommonTrace.write(ct, "Number of items in the Customized Tree list is " + items.size());
			int size = items.size();
			boolean notAppended = true;
			// Sorted insert: stops at the first entry that compares equal (duplicate) or greater
			// (insert before it); e.g. B into A, C lands at index 1.
			for (int i = 0; i < size && notAppended; i++)
			{
				int cr = anItem.compareTo((CustomTreeEntry)items.elementAt(i));
				if (cr == 0)
				{	// Found the name exists in the vector
					retcode = -1;
	   				CommonTrace.write(ct, anItem.getTreeName() + " already exists in the list");
 					notAppended = false;
				}
				else
				{
					if (cr < 0)
					{
						items.insertElementAt(anItem, i);
		   				CommonTrace.write(ct, anItem.getTreeName() + " is inserted to the list at position " + i);
	 					notAppended = false;
					}
				}
			}
			// Larger than every entry, or the list was empty, so it goes at the end.
			if (notAppended)
			{
				items.addElement(anItem);
		   		CommonTrace.write(ct, anItem.getTreeName() + " is appended to the list");
			}
        }
        else
        	retcode = -2;
   		CommonTrace.exit(ct, retcode);
   		return retcode;
	}

	/**
	 * delete an item from the list
	 */
	public void deleteItem(CustomTreeEntry anItem)
	{
   		CommonTrace ct = null;
   		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "CustomTreeList", this, "deleteItem(CustomTreeEntry anItem)", new Object[] { anItem });
        if (anItem != null)
        {
			int size = items.size();
			boolean notFound = true;
			for (int i = 0; i < size && notFound; i++)
			{
				// Because the list is sorted, reaching a greater entry means the item cannot
				// appear later, so the search stops early.
				int cr = anItem.compareTo((CustomTreeEntry)items.elementAt(i));
				if (cr == 0)
				{	// Found the name exists in the vector
					items.removeElementAt(i);
	   				CommonTrace.write(ct, anItem.getTreeName() + " is deleted from the list");
					notFound = false;
				}
				else if (cr < 0)
						notFound = false;
			}
			if (notFound)
	   			CommonTrace.write(ct, "***** Error: " + anItem.getTreeName() + " is not found in the list!");
		}
   		CommonTrace.exit(ct);
	}

	/**
	 * get the vector of items
	 */
	public Vector getItems() { return items; }

	/**
	 * get an item at the given selected index
	 */
	public CustomTreeEntry getItemAt(int selectedIndex) { return (CustomTreeEntry)items.elementAt(selectedIndex); }

	/**
	 * itemsWithHostName searches for those items with the given host name.
	 */
	public Vector itemsWithHostName(String hostName)
	{
		Vector foundItems = new Vector();
		String inputHostName = hostName.trim();
		int size = items.size();
		CustomTreeEntry eachItem = null;
		for (int i = 0; i < size; i++)
		{
			eachItem = (CustomTreeEntry)items.elementAt(i);
			if (inputHostName.equals(eachItem.getHostName()))
				foundItems.addElement(eachItem);
		}
		// Callers must check for null, not size zero.
		if (foundItems.size() == 0)
			foundItems = null;
		return foundItems;
	}


	/**
	 * itemsWithDb2SystemName searches for those items with the given host and db2
	 * system names
	 */
	public Vector itemsWithDb2SystemName(String hostName, String db2SystemName)
	{
		Vector foundItems = new Vector();
		String inputHostName = hostName.trim();
		String inputDb2SystemName = db2SystemName.trim();
		int size = items.size();
		CustomTreeEntry eachItem = null;
		for (int i = 0; i < size; i++)
		{
			eachItem = (CustomTreeEntry)items.elementAt(i);
			if (inputHostName.equals(eachItem.getHostName()) && inputDb2SystemName.equals(eachItem.getDb2SystemName()))
				foundItems.addElement(eachItem);
		}
		if (foundItems.size() == 0)
			foundItems = null;
		return foundItems;
	}

}
