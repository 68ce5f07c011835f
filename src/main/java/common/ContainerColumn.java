package common;

import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;

import java.io.Serializable;

/**
 * One column of an ObjectDataContainer: its heading and the class of its values.
 */
public class ContainerColumn implements Serializable
{
	/**
	 * Fixed, so columns serialized earlier stay readable while the fields stay compatible.
	 */
	static final long serialVersionUID = 4502934517627386193L;

	protected String name;
	protected Class columnClass;

	public ContainerColumn(String name, Class columnClass)
	{
		this.name = name;
		this.columnClass = columnClass;
	}

	/**
	 * The width in characters is not applied: the table sizes its columns itself.
	 */
	public ContainerColumn(String name, Class columnClass, int width)
	{
		this(name, columnClass);
	}

	/**
	 * @return the column heading
	 */
	public String getColumnName()
	{
		return name;
	}

	/**
	 * @return the column heading (same as getColumnName)
	 */
	public String getName()
	{
		return name;
	}

	public Class getColumnClass()
	{
		return columnClass;
	}

	/**
	 * @return the column as the settings of a view column
	 */
	public ViewObjectColumnSettings getColumnSettings()
	{
		return new ViewObjectColumnSettings();
	}

	/**
	 * @return the headings of the columns
	 */
	public static String[] getNames(ContainerColumn[] columns)
	{
		// Entry i is the heading of column i; an empty array gives an empty array, and a null
		// entry throws.
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++)
			names[i] = columns[i].getName();
		return names;
	}

	/**
	 * @return the columns as the settings of view columns
	 */
	public static ViewObjectColumnSettings[] getColumnSettings(ContainerColumn[] columns)
	{
		// Same order as the columns; entry i comes from column i.
		ViewObjectColumnSettings[] settings = new ViewObjectColumnSettings[columns.length];
		for (int i = 0; i < columns.length; i++)
			settings[i] = columns[i].getColumnSettings();
		return settings;
	}
}
