package navigator;

/**
 * Lookups of the object type key behind the type name a locate or filter dialog shows.
 */
public class LocateAux
{
	/**
	 * Returns the type key of the type name: table[i][1] of the row whose table[i][0] equals
	 * typeName, or null if there is no such row or no table.
	 */
	public static String getObjTypeFromName(String[][] table, String typeName)
	{
		if (table == null)
			return null;
		for (int i = 0; i < table.length; i++)
		{
			// Matched with equals, so the match is case-sensitive. The first matching row wins,
			// and a null typeName matches nothing.
			if (table[i][0].equals(typeName))
				return table[i][1];
		}
		return null;
	}

	/**
	 * Returns the type key of a type name shown for a collection.
	 * With a table (locate modes) this is the plain lookup. Without one (the filter modes, where
	 * the dialog shows "Filter Object" or one of the collection's find types), the name is looked
	 * up in the collection's own getSQLObjectTypes() when it is a LocateInterface; a name not
	 * found there gives the collection's class name, so a collection always resolves.
	 */
	public static String getObjTypeFromName(ObjectCollection collection, String[][] table, String typeName)
	{
		// A table, even an empty one, decides alone; there is no fallback to the collection's
		// class name.
		if (table != null)
			return getObjTypeFromName(table, typeName);
		if (collection == null)
			return null;
		if (collection instanceof LocateInterface)
		{
			String type = getObjTypeFromName(((LocateInterface) collection).getSQLObjectTypes(), typeName);
			if (type != null)
				return type;
		}
		// The class name serves as the type key when no SQL type matches, as for "Filter Object".
		return collection.getClass().getName();
	}
}
