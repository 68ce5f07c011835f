package navigator;

import javax.swing.event.EventListenerList;

/**
 * This class represents the permanent ID for an IHasPermanentID object. By
 * "permanent" we mean that it persists across underlying object state changes
 * that can occur with objects from the back end.
 * <p>
 * When the underlying object of a PermanentID is replaced, listeners are
 * notified so that user state data (select state, expansion state, customize
 * state, locate state, etc.) can be retained for the new object.
 * 
 * @see IHasPermanentID
 */
public class PermanentID {

    /**
     * PermanentID objects can change the object they represent. When such a
     * change occurs, a PermanentIDEvent is generated of type; OBJECT_REPLACED.
     */
    private IHasPermanentID object;

    /**
     * PermanentID objects can change the object they represent. When such a
     * change occurs, a PermanentIDEvent is generated of type; OBJECT_REPLACED.
     * In this case the permanentID.getPreviousObject() method can provide
     * specific detail on the change. If the object associated with a
     * permanentID does not change, previousObject and object will be the same.
     */
    private IHasPermanentID previousObject;

    /**
     * Underlying implementation of the PermanentIDEventListener capability
     */
    private EventListenerList eventListenerList = new EventListenerList();

    /**
     * Global count of all the permanentID objects that have been created
     */
    private static int globalInstanceCount = 0;

    /**
     * The number assigned to this object
     */
    private int myInstanceCount;

    /**
     * Constructor
     */
    public PermanentID() {
        // number each instance
        globalInstanceCount++;
        // Numbering starts at 1 for the first instance; the counter is static and unsynchronized,
        // so concurrent construction can hand out duplicate numbers.
        myInstanceCount = globalInstanceCount;
    }

    /**
     * Constructor
     */
    public PermanentID(IHasPermanentID previousObject) {
        // Both fields start on the same object, so getPreviousObject equals getObject until the
        // first setObject call.
        this.previousObject = previousObject;
        this.object = previousObject;
        globalInstanceCount++;
        myInstanceCount = globalInstanceCount;
    }

    /**
     * @return number of this PermanentID.
     */
    public int getMyInstanceCount() {
        return myInstanceCount;
    }

    /**
     * @return current underlying object for this permanentID
     */
    public IHasPermanentID getObject() {
        return object;
    }

    /**
     * @return value object that the permanentID pointed to prior to the most
     *         recent call to setObject, or the object given to the
     *         constructor (null if none) before any such call.
     */
    public IHasPermanentID getPreviousObject() {
        return previousObject;
    }

    /**
     * sets an underlying object for this permanentID, and records the previous
     * object (set in any previous call to this method or prior to the first
     * call in the associated constructor). If an object change occurred, a
     * PermanentIDEvent is fired to all registered listeners with type;
     * OBJECT_REPLACED.
     */
    public void setObject(IHasPermanentID value) {
        // The old object is saved before the overwrite so listeners can read it through
        // getPreviousObject.
        previousObject = object;
        object = value;

        // A null value throws here, after previousObject and object have already been updated.
        value.setPermanentID(this);
        // Identity comparison: setting the same instance again records it as previous but fires no
        // event.
        if (previousObject != object) {
            firePermanentIDEvent(new PermanentIDEvent(
                    PermanentIDEvent.Type.OBJECT_REPLACED));
        }
    }

    /**
     * @return a formatted debug string describing this PermanentID.
     */
    public String toString() {
        // The hash code is 0 while no object is set, as after the no-argument constructor.
        String result = "{PermanentID.myInstanceCount = " + myInstanceCount
                + ", PermanentID.object = " + object
                + ", PermanentID.object.hashCode() = " + java.util.Objects.hashCode(object)
                + "}";
        return result;
    }

    /**
     * Interface method
     * 
     * @see PermanentIDEventListener
     */
    public void addPermanentIDEventListener(PermanentIDEventListener pl) {
        eventListenerList.add(PermanentIDEventListener.class, pl);
    }

    /**
     * Interface method
     * 
     * @see PermanentIDEventListener
     */
    public void removePermanentIDEventListener(PermanentIDEventListener pl) {
        // A null listener is ignored here, while add passes it straight to EventListenerList.
        if (pl != null) {
            eventListenerList.remove(PermanentIDEventListener.class, pl);
        }
    }

    /**
     * Fires a PermanentIDEvent to all registered listeners.
     * 
     * @see PermanentIDEventListener
     */
    public void firePermanentIDEvent(PermanentIDEvent pe) {
        // The source is overwritten with this ID, so any source set by the caller is lost.
        pe.setSource(this);
        Object[] listeners = eventListenerList.getListenerList();
        // The list holds class and listener pairs, so the step is 2; walking backwards notifies
        // the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == PermanentIDEventListener.class) {
                ((PermanentIDEventListener) listeners[i + 1])
                        .handlePermanentIDEvent(pe);
            }
        }
    }
}
