package navigator;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.conn.CommonContext;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.ObjectDataInterface;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Icon;

/**
 * A folder of navigator objects held in a live Vector. The collection is itself a
 * NavTreeObject, so it can be the model of a tree node, and an Observable: changes made through
 * it are reported to its observers (the tree nodes) as ObjectCollectionEvents:
 * add 1, remove 2, delete 5.
 * addElement(x, false), setVectorContents and removeAllElements change the contents silently.
 * <p>
 * Besides its contents a collection carries the context of the fetch that filled it (errors,
 * warnings), a class name, a profile key, a prototype (an instance of the kind of object it
 * holds), custom bits and an object-state filter. Subclasses set the protected fields and
 * override getChildren to fetch their children; by default the collection is its own children.
 */
public abstract class ObjectCollection extends NavTreeDataObject implements Observer
{
	/**
	 * This field is shared with whoever passed or fetched the Vector. Changes made directly to it
	 * fire no event.
	 */
	protected Vector contents;
	protected CommonContext context;
	protected String className;
	protected String profileKey;
	/** An instance of the kind of object this collection holds, or null. */
	protected Object prototype;
	/** Custom bits: 1 user-defined collection, 0x100 folders may be added. */
	protected int custom;
	/** The object-state filter of this collection, or null. */
	protected Hashtable objectState;

	/**
	 * @param contents the live Vector of the objects
	 * @param context the context of the fetch that gave the objects
	 */
	public ObjectCollection(Vector contents, CommonContext context)
	{
		// The Vector is kept as given, not copied. A null Vector makes size() and the mutators
		// throw NullPointerException.
		this.contents = contents;
		this.context = context;
	}

	// ---------------------------------------------------------------------------------------
	// contents
	// ---------------------------------------------------------------------------------------

	/** Returns the live Vector of the objects. */
	public Vector getObjects() { return contents; }

	/** Returns the live Vector of the objects. */
	public Vector getVectorContents() { return contents; }

	/** Replaces the Vector of the objects; no event is fired. */
	public void setVectorContents(Vector contents) { this.contents = contents; }

	public int size() { return contents.size(); }

	/** Appends the object and fires event 1. */
	public void add(Object object)
	{
		contents.addElement(object);
		// The -1 marks an event without an index, like the three-argument ObjectCollectionEvent
		// constructor.
		fireEvent(1, object, -1);
	}

	/**
	 * Appends the object; event 1 is fired only if notify is true.
	 */
	public void addElement(ObjectDataInterface object, boolean notify)
	{
		contents.addElement(object);
		if (notify)
			fireEvent(1, object, -1);
	}

	/** Removes the object and fires event 2, if the object was in the collection. */
	public void remove(Object object)
	{
		// removeElement uses equals and removes only the first match. With duplicates, each call
		// removes one occurrence. Nothing is fired when the object is absent.
		if (contents.removeElement(object))
			fireEvent(2, object, -1);
	}

	/** Removes all objects; no event is fired. */
	public void removeAllElements()
	{
		// Observers are not told, so a node showing this collection has to be refreshed
		// separately.
		contents.removeAllElements();
	}

	/**
	 * Deletes this collection: fires event 5, on which its tree node leaves its parent
	 * (and the parent's collection drops this one). Nothing else is touched.
	 */
	public void delete()
	{
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "ObjectCollection", this, "delete()");
		// The collection is both the source and the argument of the event.
		fireEvent(5, this, -1);
		CommonTrace.exit(ct);
	}

	private void fireEvent(int type, Object arg, int index)
	{
		// Observable.notifyObservers does nothing unless the changed flag is set, and it clears
		// the flag afterwards.
		setChanged();
		// Observers run on the calling thread before fireEvent returns.
		notifyObservers(new ObjectCollectionEvent(this, type, arg, index));
	}

	/**
	 * Observer: a collection observing another one does nothing by default; subclasses that
	 * mirror another collection override this.
	 */
	public void update(Observable observable, Object arg)
	{
	}

	// ---------------------------------------------------------------------------------------
	// properties
	// ---------------------------------------------------------------------------------------

	/** Returns the context of the fetch that filled this collection. */
	public CommonContext getContext() { return context; }

	public String getClassName() { return className; }
	public void setClassname(String className) { this.className = className; }

	public void setProfileKey(String profileKey) { this.profileKey = profileKey; }

	/** Returns an instance of the kind of object this collection holds, or null. */
	public Object getPrototype() { return prototype; }

	public int getCustom() { return custom; }

	/** Returns the object-state filter of this collection, or null. */
	public Hashtable getObjectState() { return objectState; }

	// ---------------------------------------------------------------------------------------
	// NavTreeObject / NavObject
	// ---------------------------------------------------------------------------------------

	/** By default a collection is its own children. */
	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry)
	{
		return getChildren(prefilterCriteria, retry, false);
	}

	/** By default a collection is its own children. */
	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry, boolean forceReset)
	{
		// forceReset is ignored here. Subclasses that fetch decide what it means.
		return this;
	}

	public boolean isLeaf() { return false; }
	public String getFullName() { return getName(); }

	/** The open folder for state 1, otherwise the closed folder. */
	public Icon getIcon(int expandedState)
	{
		// Any state other than 1 gives the closed folder.
		if (expandedState == 1)
			return CommonImageRepository.getScaledIcon(CommonImageRepository.NV_OPEN_FOLDER);
		return CommonImageRepository.getScaledIcon(CommonImageRepository.NV_CLOSED_FOLDER);
	}

	// ---------------------------------------------------------------------------------------
	// ObjectDataInterface: one column, the collection itself
	// ---------------------------------------------------------------------------------------

	public ContainerColumn[] getColumns(Object scope)
	{
		// There is a single Name column whose values are NavObjects.
		return new ContainerColumn[] { new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME), NavObject.class) };
	}

	/**
	 * The column index is ignored: every column gives the collection itself.
	 */
	public Object getData(int column, Object scope) { return this; }

	public void getData(Object[] values, Object scope)
	{
		// An empty array is left untouched, and slots after index 0 are never written.
		if (values.length > 0)
			values[0] = this;
	}
}
