package navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * hookProperPermanentIDsForTheseObjects: objects fetched again keep the PermanentIDs of the
 * objects they replace, and a renamed object keeps its ID under its new name.
 */
class UniqueNameToPermanentIDMapTest {

	/** A catalog object as a collection holds it: a name and the ID the map gives it. */
	static class CatalogObject implements IHasPermanentID {
		/**
		 * The name is not final because the test renames a table in place.
		 */
		String name;
		PermanentID id;

		CatalogObject(String name) {
			this.name = name;
		}

		public PermanentID getPermanentID() {
			return id;
		}

		public void setPermanentID(PermanentID id) {
			this.id = id;
		}

		/**
		 * The plain name is the map key here, and idReqs is ignored.
		 */
		public String getNameUniqueEnoughForPermanentIDMap(UniqueNameToPermanentIDMap.ID idReqs) {
			return name;
		}
	}

	@Test
	void refetchedObjectsKeepTheirIDsAndRenamedObjectKeepsItsID() {
		UniqueNameToPermanentIDMap map = new UniqueNameToPermanentIDMap();
		CatalogObject t1 = new CatalogObject("SAMPLE.ADMIN.T1");
		CatalogObject t2 = new CatalogObject("SAMPLE.ADMIN.T2");
		// An element that is not an IHasPermanentID is skipped without an error.
		map.hookProperPermanentIDsForTheseObjects(Arrays.asList(t1, t2, "not an IHasPermanentID"));
		PermanentID id1 = t1.getPermanentID();
		PermanentID id2 = t2.getPermanentID();
		assertNotSame(id1, id2);

		List<PermanentIDEvent> events1 = new ArrayList<>();
		// The listener is added after the first hook, so only events from the refetch are counted.
		id1.addPermanentIDEventListener(events1::add);

		// T2 is renamed in place, then the folder is fetched again: new instances for T1 and the
		// renamed table, and a table that was not there before.
		t2.name = "SAMPLE.ADMIN.T2_NEW";
		// t2 was renamed before this second hook, so the map finds id2 under T2_NEW. The old name
		// T2 then gets a fresh ID.
		CatalogObject t1Again = new CatalogObject("SAMPLE.ADMIN.T1");
		CatalogObject t2Again = new CatalogObject("SAMPLE.ADMIN.T2_NEW");
		CatalogObject t3 = new CatalogObject("SAMPLE.ADMIN.T3");
		map.hookProperPermanentIDsForTheseObjects(Arrays.asList(t1Again, t2Again, t3));

		assertSame(id1, t1Again.getPermanentID());
		assertSame(t1Again, id1.getObject());
		assertSame(t1, id1.getPreviousObject());
		// Exactly one OBJECT_REPLACED event is expected, with id1 as its source.
		assertEquals(1, events1.size());
		assertSame(PermanentIDEvent.Type.OBJECT_REPLACED, events1.get(0).getType());
		assertSame(id1, events1.get(0).getSource());

		assertSame(id2, t2Again.getPermanentID());
		assertSame(id2, map.getOrCreatePermanentIDForIDName("SAMPLE.ADMIN.T2_NEW"));
		assertNotSame(id2, map.getOrCreatePermanentIDForIDName("SAMPLE.ADMIN.T2"));

		// T3 was not known before, so it gets its own new ID.
		PermanentID id3 = t3.getPermanentID();
		assertNotSame(id1, id3);
		assertNotSame(id2, id3);

		// The same instances once more: nothing is replaced, so no further event.
		map.hookProperPermanentIDsForTheseObjects(Arrays.asList(t1Again, t2Again, t3));
		assertEquals(1, events1.size());
		assertSame(id1, t1Again.getPermanentID());
	}
}
