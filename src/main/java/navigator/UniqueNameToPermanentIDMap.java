package navigator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents a map of unique name -> PermanentID objects. When the
 * underlying objects change, the map is used to reuse existing PermanentID
 * objects for the new objects so that user state can be retained.
 */
public class UniqueNameToPermanentIDMap {

    // /////////////////////////////////////////////
    // Properties
    // /////////////////////////////////////////////
    /**
     * Actual map String -> PermanentID object
     */
    private Map map = new HashMap();

    /**
     * Token type that only this class can create; passed to
     * getNameUniqueEnoughForPermanentIDMap.
     */
    public static class ID {

        /**
         * The private constructor means only this map can create ID tokens, so only code holding
         * one can call getNameUniqueEnoughForPermanentIDMap.
         */
        private ID() {
        }
    }

    /**
     * The token instance of this map.
     */
    private ID id = new ID();

    // /////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////
    public UniqueNameToPermanentIDMap() {
    }

    // /////////////////////////////////////////////
    // Get/Set Methods
    // /////////////////////////////////////////////
    public final ID getID() {
        return id;
    }

    // /////////////////////////////////////////////
    // Public Methods
    // /////////////////////////////////////////////
    /**
     * Re-keys the map entries whose object's unique name has changed, then
     * hooks each given IHasPermanentID object to the PermanentID stored under
     * its unique name, creating a new PermanentID where none exists.
     * 
     * @param orphanedObjects
     *            A collection of objects; those implementing IHasPermanentID
     *            are hooked to their PermanentID, others are ignored.
     */
    public void hookProperPermanentIDsForTheseObjects(Collection orphanedObjects) {
        /**
         * 1) Find all the names in my map that do NOT represent my underlying
         * object's true name, these are "stale". Ignore IDs that have no
         * object in them
         * 
         * 2) Create a temp map of stale String -> PermanentID, representing the
         * name used by this map to store the entry, and the ID that is stored
         * at the entry.
         * 
         * 3) Walk the temp map, delete the stale entries and add entries under
         * the current names.
         * 
         * 4) Walk the entire list of new objects, reusing any preexisting
         * entries, and creating one where there is none. Add the entries to
         * the map.
         */

        // (1) & (2)
        HashMap tempMap = new HashMap();
        // Stale keys are only collected here, because removing from map during this iteration
        // would throw ConcurrentModificationException.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PermanentID permanentID = (PermanentID) entry.getValue();
            IHasPermanentID object = permanentID.getObject();
            // An ID with no object has no current name, so it keeps its old key.
            if (object == null) {
                continue;
            }
            String newName = object.getNameUniqueEnoughForPermanentIDMap(getID());
            String storedName = (String) entry.getKey();
            // Example: an entry under "A" whose object now reports "B" goes into tempMap under "A"
            // and is stored under "B" in step 3.
            if (!newName.equals(storedName)) {
                // its stale, it needs to be changed (storedName is the key
                // currently in the map)
                tempMap.put(storedName, permanentID);
            }
        }

        // (3)
        it = tempMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String storedName = (String) entry.getKey();
            // All stale keys are removed before any are re-added. Otherwise, when two objects swap
            // names, re-adding one could land on a key that is about to be deleted.
            map.remove(storedName);
        }
        it = tempMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PermanentID permanentID = (PermanentID) entry.getValue();
            String newName = permanentID.getObject().getNameUniqueEnoughForPermanentIDMap(getID());

            // If two IDs now share a name, the later put wins and the other ID drops out of the
            // map.
            map.put(newName, permanentID);
        }

        // (4)
        it = orphanedObjects.iterator();
        while (it.hasNext()) {
            Object objectOrphan = it.next();
            if (!(objectOrphan instanceof IHasPermanentID)) {
                continue;
            }
            IHasPermanentID orphan = (IHasPermanentID) objectOrphan;
            // What's their current name
            String newName = orphan.getNameUniqueEnoughForPermanentIDMap(getID());
            // Find it if we got one.
            PermanentID permanentID = (PermanentID) map.get(newName);
            // No entry for this name means the object gets a fresh ID, so any user state it had is
            // not carried over.
            if (permanentID == null) {
                permanentID = new PermanentID();
            }
            // Old or new permanentID, hook them and add them
            permanentID.setObject(orphan);
            map.put(newName, permanentID);
        }
    }

    /**
     * Returns the PermanentID stored under the given name, or creates and
     * stores a new one if there is none.
     */
    public PermanentID getOrCreatePermanentIDForIDName(String reconstitutionID) {
        PermanentID permanentID = null;
        // containsKey is used so that a key mapped to null returns null rather than a new ID.
        if (map.containsKey(reconstitutionID)) {
            permanentID = (PermanentID) map.get(reconstitutionID);
        } else {
            permanentID = new PermanentID();
            map.put(reconstitutionID, permanentID);
        }
        return permanentID;
    }
}
