package common;

/**
 * An object that has a name to show. Also used as a column class, so that a table column holds
 * the named objects themselves.
 */
public interface ObjectNameInterface
{
	/**
	 * @return the name shown for this object
	 */
	String getName();
}
