package navigator;

/**
 * Implemented by objects that can locate their children by type and conditions.
 */
public interface LocateInterface extends FilterInterface
{
	/**
	 * Returns the SQL object types: [i][0] the type name shown, [i][1] the type key.
	 */
	String[][] getSQLObjectTypes();
	/**
	 * Returns the types that are not SQL objects; [i][0] is the type name shown.
	 */
	String[][] getNonSQLObjectTypes();
	/**
	 * Returns the type names offered in the object type list; never empty.
	 */
	String[] getFindObjectTypes();
	/**
	 * Returns the object-state filter of the given type, or null if it has none.
	 * @param obj the object being located
	 * @param typeKey the type key, [i][1] of getSQLObjectTypes()
	 */
	LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey);
}
