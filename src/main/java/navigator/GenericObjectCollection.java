package navigator;

import com.ibm.db2.tools.conn.CommonContext;

import java.util.Vector;

/**
 * A plain ObjectCollection over a given Vector: empty results, folder contents and adapted
 * collections.
 */
public class GenericObjectCollection extends ObjectCollection
{
	/**
	 * @param contents the live Vector of the objects
	 * @param context the context of the fetch that gave the objects
	 */
	public GenericObjectCollection(Vector contents, CommonContext context)
	{
		// This adds no behaviour; every call is handled by ObjectCollection.
		super(contents, context);
	}
}
