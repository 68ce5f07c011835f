package navigator;

import java.util.EventObject;

/**
 * The hint an ObjectCollection (or a model) passes to its observers when it changes.
 * Event types:
 * <ul>
 * <li>1 an object was added (getArg() is the object)</li>
 * <li>2 an object was removed (getArg() is the object)</li>
 * <li>3 changed ("UPDATE")</li>
 * <li>4 refresh the node</li>
 * <li>5 the collection was deleted: its node leaves its parent</li>
 * <li>6 changed</li>
 * <li>7 an object was inserted at getIndex()</li>
 * <li>8 the object at getIndex() was replaced by getArg()</li>
 * <li>9 flush the node</li>
 * </ul>
 */
public class ObjectCollectionEvent extends EventObject
{
	private int eventType;
	private Object arg;
	private int index;

	/**
	 * An event without an index (getIndex() gives -1).
	 */
	public ObjectCollectionEvent(Object source, int eventType, Object arg)
	{
		this(source, eventType, arg, -1);
	}

	/**
	 * An event for the object at the given index (types 7 and 8).
	 */
	public ObjectCollectionEvent(Object source, int eventType, Object arg, int index)
	{
		// EventObject throws IllegalArgumentException when the source is null.
		super(source);
		this.eventType = eventType;
		this.arg = arg;
		// The index is not checked against the event type. Only types 7 and 8 read it.
		this.index = index;
	}

	public int getEventType() { return eventType; }
	public Object getArg() { return arg; }
	public int getIndex() { return index; }
}
