package navigator;

/**
 * Implemented by objects whose children can be filtered with the filter dialogs.
 */
public interface FilterInterface
{
	/**
	 * Returns the string delimiter of the SQL dialect, e.g. <code>'</code>.
	 */
	char getDelimiter();
	/**
	 * Returns the escape character used in patterns, e.g. <code>"</code>.
	 */
	char getEscCh();
	/**
	 * Returns the text shown at the top of the filter dialog.
	 */
	String getNameForInfoArea();
	/**
	 * Returns the catalog columns that can be filtered for the given object type, as a
	 * <code>NavCatalogColumn[]</code> (null means no columns).
	 * @param obj the object being filtered
	 * @param objType the type key (see LocateAux), or a class name
	 */
	Object getCatalogColumns(FilterInterface obj, String objType);
}
