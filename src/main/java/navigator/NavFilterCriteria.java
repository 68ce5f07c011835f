package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.support.AssistManager;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
* Navigator's filtering criteria for a list of objects.
* <br><br>
* A where clause can be set, such as
* <br>
* criteria.setWhereClause("ARCHIVE_ID = 3") 
* <br>
* or a filter criterion can be added, such as 
* <br>
* criteria.addFilterCriterion(new NavFilterCriterion
* (column, NavFilterCriteria.notLike, "name1"));
* <br>
* Steps to add a filter criterion are as following:
* <br>
* (1) Get the column for the property name you want to filter on.
* <br>
* (2) Construct the filter criterion by specifying column, operator and value.
* <br>
* (3) Add the filter criterion to the existing filter criteria.
*
*/
public class NavFilterCriteria implements Serializable
{

	static final long serialVersionUID = 6823105838801351922L;

	/**
 * NavFilterCriteria constructor.
 * @param delim_ char
 * @param esc_char_ char
 */
public NavFilterCriteria(char delim_, char esc_char_){
	
	// The cast selects the handler constructor, since a bare null would be ambiguous with the
	// String one. Criteria built this way start with an empty list and no handler, so obtainFilter
	// returns false.
	this(( NavFilterHandler)null);
	delimiter_ = delim_;
	escChar_ = esc_char_;
}
/**
* NavFilterCriteria constructor with default delimiter and escape character.
*/
public NavFilterCriteria() 
{ 
	// Single quote as delimiter and double quote as escape, the same values the field initializers
	// give.
	this('\'', '"');
}
/**
* NavFilterCriteria constructor.
* @param handler_ NavFilterHandler
*/
public NavFilterCriteria(NavFilterHandler handler_)
{
	// handler_ is transient, so criteria read back from a stream have no handler and obtainFilter
	// returns false.
	this.handler_ = handler_;
	filterCriteria_ = new Vector();
	whereClause_ = null;
}
/**
* NavFilterCriteria constructor.
* @param whereClause_ String
*/
public NavFilterCriteria(String whereClause_)
{ 
	// This leaves the list null. numberOfCriteria counts it as zero and addFilterCriterion creates
	// it on demand, but filterCriteria() and getFilterCriterion throw NullPointerException until
	// then.
	this.whereClause_ = whereClause_; 
	filterCriteria_ = null;
}
/**
* clears criteria
 */
public void clearCriteria() {
	whereClause_ = null;
	// Only the where clause and the list are reset. The relational operator, max rows, freeform
	// flag and keyed filters are kept.
	filterCriteria_ = new Vector();
}
/**
* Returns number of filter criteria
* @return int
*/
public int numberOfCriteria() {
	if ( filterCriteria_ == null )
		return 0;
	else	
		return filterCriteria_.size();
}
/**
 * Opens the Filter Dialog for navigator.  
 * Returns true if successful.
 * @return boolean
 */
public boolean obtainFilter(NavObject folderObj_){
	
	/**
	 * If there is no Handler for Filter Dialog, return false.
	 */
	if ( handler_ == null )
		return false;
	
	/**
	 * Otherwise, draw the Filter Dialog.
	 */
	return handler_.getFilterCriteria(this, folderObj_);
}
/**
 * Gets the value of Vector filterCriteria_.
 * @return Vector
 */
public Vector getFilterCriteria() {
	// Returns the live Vector, not a copy, and may be null.
	return filterCriteria_;
}
/**
 * filterCriteria bean property enumeration.
 * @return Enumeration
 */
public Enumeration filterCriteria()
{
	return filterCriteria_.elements();
}

/**
 * Gets the maximum rows to return
 * @return String
 */
public String getMaxRowsToReturn() {
	return strMaxRowsToReturn_;
}
/**
 * Sets value of String strMaxRowsToReturn_
 * @param newMax String
 */
public void setMaxRowsToReturn(String newMax)
{
	strMaxRowsToReturn_ = newMax;
}
/**
* Sets whereClause_ value
*/
public void setWhereClause(String whereClause_)
{
	this.whereClause_ = whereClause_;
}
/**
* Gets whereClause_
* @return whereClause as String
*/
public String getWhereClause()
{
	return whereClause_;
}
/**
 * Returns the filter criterion at the given index
 * @param i int
 * @return NavFilterCriterion
 */
public NavFilterCriterion getFilterCriterion(int i) {
	// An index outside the list throws ArrayIndexOutOfBoundsException.
	return (NavFilterCriterion) filterCriteria_.elementAt(i);
}

/**
 * Adds selected filter criterion
 * @param fc NavFilterCriterion
 */
public void addFilterCriterion(NavFilterCriterion fc) {
	if ( filterCriteria_ == null )
		filterCriteria_ = new Vector();
	filterCriteria_.addElement(fc);
}

/**
 * Merge dynamic filter criteria into existing one
 * @param filterCriteria NavFilterCriteria
 */
public void mergeFilterCriteria(NavFilterCriteria filterCriteria) {
	
	/**
	 * First add each dynamic filter criterion
	 */
	int numberOfCriteria = filterCriteria.numberOfCriteria();
	// The incoming criterion objects are appended as shared references. An existing where clause
	// wins; the incoming one is taken only when this one has none.
	for (int i=0; i < numberOfCriteria; i++)
	{
		NavFilterCriterion filterCriterion = filterCriteria.getFilterCriterion(i); 
		this.addFilterCriterion(filterCriterion);
	}
	/**
	 * Transfer dynamic criteria's WHERE clause into existing criteria.
	 */
	if ( whereClause_ == null && filterCriteria.getWhereClause() != null )
		whereClause_ = filterCriteria.getWhereClause();
}
/**
 * Returns the SQL WHERE part using the correlation name and preprocessing.
 * @return java.lang.String
 */
public String getSQLPart() { 
  return getSQLPart(true,true); 
}
// The boolean parameter controls the prefixing of "A." to column names.
public String getSQLPart(boolean useCorrelationName, boolean bPreprocessing) {
	
	String finalClause_;
	/**
	 * Setup trace, if necessary
	 */
	CommonTrace ctrace_ = null;
	if ( CommonTrace.isTrace() )
	{
		Object objs_[] = new Object[2];
		objs_[0] = new Boolean(useCorrelationName);
		objs_[1] = new Boolean(bPreprocessing);
		ctrace_ = CommonTrace.create("navigator", "NavFilterCriteria", this, "getSQLPart(boolean useCorrelationName, boolean bPreprocessing)", objs_);
	}	// End of tracing block


	// generateWhereClausePart reads these two fields, so they must be set before it runs. Each
	// call overwrites them.
	bPreprocessing_ = bPreprocessing;

	if ( useCorrelationName )
		correlationName_ = "A." ;
	else
		correlationName_ = "" ;

	 
	// With a where clause only, it is returned unchanged. With criteria only, the generated part
	// is returned, which is null when no row yields a predicate.
	if ( ( whereClause_ != null ) 
		&& ( filterCriteria_ != null ) 
		&& ( filterCriteria_.size() > 0 ) ) {
		
		// Both whereClause and filterCriteria exist.

		CommonTrace.write(ctrace_, "  Both whereClause and filterCriteria exist." );

		// Get SQL part from filter 
		String sqlPartFromFilterCriteria_ = generateWhereClausePart();

		CommonTrace.write(ctrace_, "  whereClause is "                    + whereClause_                 );
		CommonTrace.write(ctrace_, "  sqlPartFromFilterCriteria is "      + sqlPartFromFilterCriteria_   );

		// Criteria that give no predicate leave the where clause alone.
		if ( sqlPartFromFilterCriteria_ == null )
			return (String)CommonTrace.exit(ctrace_, whereClause_);


		// The first criterion's junction joins the where clause even if that row gives no
		// predicate below. For example, with no junction: "(ARCHIVE_ID = 3) AND " followed by the
		// criteria part.
		NavFilterCriterion fc = (NavFilterCriterion)filterCriteria_.elementAt(0);
		if (fc.junction != null) {
			CommonTrace.write(ctrace_, "    junction is "                     + fc.junction                  );
			finalClause_ = "(" + whereClause_ + ")" + fc.junction + " ";
		}
		else {
			finalClause_ = "(" + whereClause_ + ")" + relationalOperator_ + " ";
		}
		
		// Append SQL part from filter to selection predicate from filter panel
		finalClause_ = finalClause_ + sqlPartFromFilterCriteria_;

		CommonTrace.write(ctrace_, "  finalClause is "                  + finalClause_ );
		
		return (String)CommonTrace.exit(ctrace_, finalClause_);

	}
	else if ( whereClause_ != null )
	{
		// Only whereClause_ exists.
		return (String)CommonTrace.exit(ctrace_,whereClause_);
	}
	else
	{
		// Only filter exists.

		// Compose WHERE clause
		return (String)CommonTrace.exit(ctrace_,generateWhereClausePart());
		
	}

}

/**
 * Composes the WHERE clause part from the filter criteria.
 */
private String generateWhereClausePart(){

  NavFilterCriterion fc;
  // Each junction wraps everything built so far. For example, rows a, b (junction OR) and c
  // (junction AND) give "((a) OR b) AND c". A junction is concatenated as is, so it must carry its
  // own spaces, as orOperator does.
  String predicate_ = new String();

  for (Enumeration e_ = filterCriteria(); e_.hasMoreElements(); ) {
    fc = (NavFilterCriterion)e_.nextElement();
    
    // a row without a column (a blank row left on IS NULL) gives no predicate
    if ( fc.op == null || fc.column.getSQLColumnName().length() == 0 )
    	continue;
    
    // The op is trimmed only for comparison; the untrimmed op goes into the SQL. IS NULL rows
    // ignore their value.
    if ( fc.op.trim().equals(NavFilterCriteria.isNull) 
    		|| fc.op.trim().equals(NavFilterCriteria.isNotNull) ) {
		if ( predicate_.length() != 0 ) {
			if (fc.junction != null) {
				predicate_ = "(" + predicate_ + ")" + fc.junction;
			}
			else {
				predicate_ = predicate_ + relationalOperator_;
			}
		}
		// create column name and operator for isNull and isNotNull
		predicate_ = predicate_ + correlationName_ + fc.column.getSQLColumnName() + " " + fc.op; 
    } else if ( fc.value.length() > 0) {
		
		// Rows with an empty value and an operator other than IS NULL or IS NOT NULL give no
		// predicate.
		String value = fc.value;
		
		/**
		* Process "IN" and "NOT IN" Clause
		*/
		if ( fc.op.trim().equals(NavFilterCriteria.in) 
			|| fc.op.trim().equals(NavFilterCriteria.notIn) ) {
			
			if ( bPreprocessing_ && ( !fc.isNumericColumn() ) ) {
				String strAssist = AssistManager.buildPatternExpression(value, escChar_, delimiter_, false, 0, fc.column.fold()); 
				value = "(" + strAssist + ")";
			}
			else
				value = "(" + value + ")";
			
		}
		/**
		* Process "BETWEEN" and "NOT BETWEEN" Clause
		*/
		else if ( fc.op.trim().equals(NavFilterCriteria.between) 
					|| fc.op.trim().equals(NavFilterCriteria.notBetween) ) {
			
			// For numeric columns, or without preprocessing, the BETWEEN value is inserted exactly
			// as typed, e.g. "1 AND 5".
			if ( bPreprocessing_ && ( !fc.isNumericColumn() ) ) {
				String strAssist = AssistManager.buildPatternExpression(value, escChar_, delimiter_, true, 2, fc.column.fold()); 
				value = strAssist;
			}
				
		}
		/**
		 * Process all other clauses.
		 */
		else {
			fc.column.getColumnClass();
			if( !fc.isNumericColumn()) {

				// Embedded quotes are doubled, so O'Brien becomes 'O''Brien'.
				if ( bPreprocessing_ )
					value = AssistManager.buildPatternToken(value, escChar_, delimiter_, fc.column.fold());
				else
					value = "'"+value.replace("'", "''")+"'";
			}
		}
		
		if ( predicate_.length() != 0 ) {
			if (fc.junction != null) {
				predicate_ = "(" + predicate_ + ")" + fc.junction;
			}
			else {
				predicate_ = predicate_ + relationalOperator_;
			}
		}	
		
		
		// Example without preprocessing: column NAME, op "=", value O'Brien and correlation "A."
		// give "A.NAME = 'O''Brien'".
		predicate_ = predicate_ + correlationName_ + fc.column.getSQLColumnName() + " " + fc.op + " " + value;
	}
  }

  // Returns null rather than an empty string; getSQLPart depends on this to keep the where clause
  // alone.
  if ( predicate_.length() == 0 )
    return null;
  else 
    return predicate_;

}
/**
 * Sets the operator joining criteria that have no junction.
 * @param string java.lang.String
 */
public void setRelationalOperator(String string) 
{
	relationalOperator_ = string;
}
/**
 * Returns whether the relational operator is OR.
 * @return boolean
 */
public boolean isOrOperator() 
{
	// This is an exact match including the spaces, so setRelationalOperator("OR") makes both tests
	// false.
	return relationalOperator_.equals(orOperator);
}
/**
 * Returns whether the relational operator is AND.
 * @return boolean
 */
public boolean isAndOperator() 
{
	return relationalOperator_.equals(andOperator);
}
/**
 * Sets the value of freeform_
 * @param b boolean
 */
public void setFreeform(boolean b) {
	freeform_ = b;
}
/**
 * Returns the value of freeform_
 * @return boolean
 */
public boolean isFreeform() {
	return freeform_;
}
/**
 * Sets the delimiter for char data columns.
 * @param c char
 */
public void setDelimiter(char c) {
	delimiter_ = c;
}
/**
 * Sets the escape character for the delimiter.
 * @param c char
 */
public void setEscCh(char c) {
	escChar_ = c;
}
/**
 * Returns the filter defined by given key.
 * Returns null if there is no filter with given key.
 * @return java.lang.Object
 * @param key java.lang.Object
 */
public Object getFilterByKey (Object key) {
	// Hashtable rejects null keys, so a null key throws NullPointerException.
	if (otherFilters_.containsKey(key))
		return otherFilters_.get(key);
	return null;
}
/**
 * Sets a filter object into otherFilters_ hash table with key as key of hash table.
 * @param key java.lang.Object
 * @param filter java.lang.Object
 */
public void setFilterByKey (Object key, Object filter) {
	// Hashtable cannot hold null values, so a null filter removes the key instead.
	if (filter != null)
		otherFilters_.put(key, filter);
	else
		removeFilterByKey(key);
}
/**
 * Removes a filter defined by given key.
 * @param key java.lang.Object
 */
public void removeFilterByKey (Object key) {
	if ((otherFilters_ != null) && otherFilters_.containsKey(key))
		otherFilters_.remove(key);
}
	/**
	 *	NavFilterCriterion vector
	 */
	private java.util.Vector filterCriteria_;

	/**
	 *	Navigator where clause
	 */
	private java.lang.String whereClause_;

	/**
	 * Whether the filter is free-form
	 */
	private boolean freeform_ = false;

	/**
	 * Navigator filter handler
	 */
	private transient NavFilterHandler handler_;

	public static final String isNull           = "IS NULL";
	public static final String isNotNull        = "IS NOT NULL";
	public static final String in               = "IN";
	public static final String notIn            = "NOT IN";
	public static final String between          = "BETWEEN";
	public static final String notBetween       = "NOT BETWEEN";
	public static final String like             = "LIKE";
	public static final String notLike          = "NOT LIKE";
	/**
	 * The spaces are part of the value because these strings are concatenated straight into the
	 * clause.
	 */
	public static final String orOperator       = " OR ";
	public static final String andOperator      = " AND ";

	/**
	 * Operator joining criteria that have no junction
	 */
	private String relationalOperator_ = andOperator;

	/**
	 * Correlation name for table 
	 */
	private String correlationName_;

	/**
	 * Controls how values of text columns are processed.
	 * If false:	The value is enclosed in single quotes as a literal.
	 * If true:		The value is turned into a pattern by AssistManager.
	 */
	private boolean bPreprocessing_;

	/**
	 * Delimiter for char data columns
	 */
	private char delimiter_ = '\'';

	/**
	 * Escape charater for delimiter
	 */
	private char escChar_ = '"';
  
  
	/**
	 * Maximum rows to retrieve
	 */
	private String strMaxRowsToReturn_;

	/**
	 * Hash table of other filters by key
	 */
	private Hashtable otherFilters_ = new Hashtable();
}
