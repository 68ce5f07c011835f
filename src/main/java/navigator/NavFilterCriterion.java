package navigator;

import common.ContainerColumn;

import java.io.Serializable;

/**
 * A filter criterion defined for a property column.
 * It consists of a column object, an operator, and its value.
 * 
 * @see NavFilterCriteria
 */
public class NavFilterCriterion implements Serializable {

static final long serialVersionUID = 3280583322209493858L;

/**
 * NavFilterCriterion constructor.
 * @param column_ NavCatalogColumn
 * @param op_ java.lang.String
 * @param value_ java.lang.String
 */
public NavFilterCriterion(NavCatalogColumn column_, String op_, String value_)
{
	// A null junction means the row is joined by the criteria's relational operator.
	this(column_, op_, value_, null);
}
/**
 * NavFilterCriterion constructor.
 * @param column_ NavCatalogColumn
 * @param op_ java.lang.String
 * @param value_ java.lang.String
 * @param junction_ java.lang.String
 */
public NavFilterCriterion(NavCatalogColumn column_, String op_, String value_, String junction_) {
	column = column_;
	op = op_;
	value = value_;
	junction = junction_;
}
/**
 * NavFilterCriterion constructor.
 * @param column_ common.ContainerColumn
 * @param op_ java.lang.String
 * @param value_ java.lang.String
 */
public NavFilterCriterion(ContainerColumn column_, String op_, String value_)
{
	this(column_, op_, value_, null);
}
/**
 * NavFilterCriterion constructor.
 * @param column_ common.ContainerColumn
 * @param op_ java.lang.String
 * @param value_ java.lang.String
 * @param junction_ java.lang.String
 */
public NavFilterCriterion(ContainerColumn column_, String op_, String value_, String junction_) {
	// Builds a new NavCatalogColumn from only the container column's name and class.
	column = new NavCatalogColumn(column_.getColumnName(), column_.getColumnClass());
	op = op_;
	value = value_;
	junction = junction_;
}
/**
 * getColumn method comment.
 * @return NavCatalogColumn
 */
public NavCatalogColumn getColumn() { return column; }
/**
 * getOp method comment.
 * @return java.lang.String
 */
public String getOp() { return op; }
/**
 * getValue method comment.
 * @return java.lang.String
 */
public String getValue() { return value; }
/**
 * getJunction method comment.
 * @return java.lang.String
 */
public String getJunction() { return junction; }
/**
 *	Column upon which the filter criterion is defined. 
 */
public NavCatalogColumn column;
/**
 *	Relational operator: <, >, ... 
 */
public String op;
/**
 *	User typed value. 
 */
public String value;
/**
 *	AND or OR to connect with prior filter criterion 
 */
public String junction;
/**
 * Returns whether the column holds numeric values.
 * @return boolean
 */
public boolean isNumericColumn() {
	// Only these five boxed classes match exactly. BigDecimal, Byte, primitive classes and any
	// other class count as text and get quoted or preprocessed.
	boolean bReturn = false;
	
	Class colClass = column.getColumnClass();

	if( colClass == Double.class
		|| colClass == Float.class
		|| colClass == Integer.class
		|| colClass == Long.class
		|| colClass == Short.class)
		bReturn = true;

	return bReturn;
}
}
