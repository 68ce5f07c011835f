package navigator;

import com.ibm.db2.tools.conn.Retryable;

/**
 * Implemented by filterable objects that can count the children a filter matches.
 */
public interface FilterCountInterface
{
	/**
	 * Returns the number of children that match the criteria.
	 * @param criteria the criteria to count with
	 * @param retry called back on a connection error
	 */
	int getRowCount(NavFilterCriteria criteria, Retryable retry);
}
