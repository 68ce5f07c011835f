package navigator;

import common.ContainerColumn;

import java.io.Serializable;

/**
 * A column of a catalog view that a filter can use: its display name and class, the name of
 * the column in SQL, whether it is offered as a filter column and whether its values are
 * folded to upper case.
 */
public class NavCatalogColumn extends ContainerColumn implements Serializable
{
	/**
	 * Keep this fixed: a changed value makes columns serialized earlier fail to deserialize.
	 */
	static final long serialVersionUID = -2837414716583394112L;

	private String sqlColumnName;
	private boolean filterColumn;
	private boolean fold;

	/**
	 * A filter column whose SQL name is its display name; values are not folded.
	 */
	public NavCatalogColumn(String name, Class cls)
	{
		// For example, ("NAME", String.class) gives SQL name "NAME", is offered as a filter
		// column, and is not folded.
		this(name, cls, name, true, false);
	}

	/**
	 * @param name display name
	 * @param cls class of the values; decides the operators and the quoting
	 * @param sqlColumnName name of the column in SQL
	 * @param filterColumn true if the column is offered in the filter rows
	 * @param fold true if values are folded to upper case
	 */
	public NavCatalogColumn(String name, Class cls, String sqlColumnName, boolean filterColumn, boolean fold)
	{
		super(name, cls);
		this.sqlColumnName = sqlColumnName;
		this.filterColumn = filterColumn;
		this.fold = fold;
	}

	public String getSQLColumnName() { return sqlColumnName; }
	public boolean isFilterColumn() { return filterColumn; }
	public boolean fold() { return fold; }
}
