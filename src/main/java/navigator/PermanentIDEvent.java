package navigator;

/**
 * Event describing a change to the underlying object of a PermanentID, such as
 * the object being replaced, renamed, uncataloged, dropped or corrected.
 */
public class PermanentIDEvent {

    /**
     * Creator should be a permanentID object
     */
    private PermanentID source;

    /**
     * Events built by PermanentID.setObject carry only the type, so oldObject and newObject stay
     * null there.
     */
    private Type type;

    /**
     * state info about the permanent ID change that occurred, used for
     * OBJECT_RECONSTITUTION_ID_NAME_CHANGED.
     */
    private String oldReconstitutionID,
            newReconstitutionID;

    /**
     * state info about the object change that occurred, used for
     * OBJECT_REPLACED.
     */
    private IHasPermanentID oldObject, newObject;

    /**
     * Constructor
     */
    public PermanentIDEvent(Type type) {
        this.type = type;
    }

    /**
     * Constructor
     */
    public PermanentIDEvent(Type type, IHasPermanentID oldObject,
            IHasPermanentID newObject) {
        this.type = type;
        this.oldObject = oldObject;
        this.newObject = newObject;
    }

    /**
     * @return event type
     */
    public Type getType() {
        return type;
    }

    /**
     * @return the event source
     */
    public PermanentID getSource() {
        return source;
    }

    /**
     * sets the event source
     */
    public void setSource(PermanentID value) {
        source = value;
    }

    /**
     * @return the previous reconstitution ID for the source object.
     */
    public String getOldReconstitutionID() {
        return oldReconstitutionID;
    }

    /**
     * sets the old reconstitution ID for this event.
     */
    public void setOldReconstitutionID(String value) {
        oldReconstitutionID = value;
    }

    /**
     * @return the new reconstitution ID for the source object.
     */
    public String getNewReconstitutionID() {
        return newReconstitutionID;
    }

    /**
     * sets the new reconstitution ID for this event.
     */
    public void setNewReconstitutionID(String value) {
        newReconstitutionID = value;
    }

    /**
     * @return the new underlying object of a permanent ID that has been
     *         replaced.
     */
    public IHasPermanentID getNewObject() {
        return newObject;
    }

    /**
     * @return the old underlying object of a permanent ID that has been
     *         replaced.
     */
    public IHasPermanentID getOldObject() {
        return oldObject;
    }

    /**
     * Enumeration of the PermanentIDEvent types
     */
    public static final class Type {
        /**
         * The id is stored but never read in this class; only name is exposed, through toString.
         */
        private int id;

        private String name;

        /**
         * The underlying object of a permanent ID has been replaced by a new
         * underlying value object.
         */
        public static final Type OBJECT_REPLACED = new Type(0,
                "OBJECT_REPLACED");

        /**
         * The name(s) of an underlying object have changed.
         */
        public static final Type OBJECT_RECONSTITUTION_ID_NAME_CHANGED = new Type(
                1, "OBJECT_RECONSTITUTION_ID_NAME_CHANGED");

        /**
         * The underlying object of a permanent ID has been removed from the
         * back end catalog from which it originated.
         */
        public static final Type OBJECT_UNCATALOGED = new Type(2,
                "OBJECT_UNCATALOGED");

        /**
         * The underlying object of a permanent ID has been dropped.
         */
        public static final Type OBJECT_DROPPED = new Type(3, "OBJECT_DROPPED");

        /**
         * Broken underlying object references of a permanent ID have been
         * corrected.
         */
        public static final Type OBJECT_CORRECTED = new Type(4,
                "OBJECT_CORRECTED");

        /**
         * The private constructor keeps the five constants the only instances, so types can be
         * compared with ==.
         */
        private Type(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
