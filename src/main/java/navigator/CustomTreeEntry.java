/*
 * Holds the host name, system name and tree name that identify one saved custom tree, and shows it
 * as a single-column row in the navigator's object views. The constructor trims the parts. getData
 * and getFullName join them with dots, and compareTo orders entries by the same three parts. Most
 * of the other interface methods return null or do nothing, so an entry supplies no actions,
 * icons, scope or filter of its own.
 */
package navigator;

import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;

import common.ContainerColumn;
import common.ObjectAction;
import common.ObjectDataInterface;

import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Entry identifying a custom tree by host name, DB2 system name and tree name.
 *
 */
public class CustomTreeEntry implements NavObject, ObjectDataInterface, Serializable
{
  static final long serialVersionUID = -7276213428899951079L;
	protected String hostName;
	protected String db2SystemName;
	protected String treeName;

  /**
   * The one column that getData fills; getColumnNames, getColumnSettings and getData(int, Object)
   * all size their arrays from this array's length.
   */
  protected static ContainerColumn[] detailColumns =
  {
    new ContainerColumn( NvTrStringPool.get(NvTrStringPool.NVTR_GN_NAVCOL_NAME), String.class, 35 ),
  };

	public CustomTreeEntry( String hostName, String db2SystemName, String treeName )
	{
		// hostName and db2SystemName must be non-null because they are trimmed directly; only
		// treeName falls back to "", so getFullName then ends with a trailing dot, as in "h.S.".
		this.hostName = hostName.trim();
		this.db2SystemName = db2SystemName.trim();
		if( treeName == null )
		{
			this.treeName = "";
		}
		else
		{
			this.treeName = treeName.trim();
		}
	}

	public void getData( Object retValues[], Object contextObject )
	{
    // Only index 0 is written, matching the single detail column; host "h", system "S" and tree
    // "t" give "h.S.t".
    retValues[0] = hostName + "." + db2SystemName + "." + treeName;
	}

	public ContainerColumn[] getColumns( Object contextObject )
	{
		return detailColumns;
	}

	public ObjectAction[] getActions()
  {
    return null;
  }

	public String getFullName()
	{
		return hostName + "." + db2SystemName + "." + treeName;
	}
	/**
	 * Compares host, then system, then tree name; the String result is clamped to -1, 0 or 1, so
	 * trees "a" and "c" under the same host and system give -2, returned as -1.
	 */
	public int compareTo( CustomTreeEntry obj )
	{
		int canonicalCompare = 0;

		canonicalCompare = getHostName().compareTo( obj.getHostName() );

		if ( canonicalCompare == 0 )
		{
			canonicalCompare = getDb2SystemName().compareTo( obj.getDb2SystemName() );

			if ( canonicalCompare == 0 )
			{
				canonicalCompare = getTreeName().compareTo( obj.getTreeName() );
			}
		}

		if ( canonicalCompare < 0 )
    {
			canonicalCompare = -1;
    }
		else if ( canonicalCompare > 0 )
    {
			canonicalCompare = 1;
    }

		return ( canonicalCompare );
	}

	public String getHostName()
	{
		return hostName;
	}

	public String getDb2SystemName()
	{
		return db2SystemName;
	}

	public String getTreeName()
	{
		return treeName;
	}

	public String getName()
	{
		return treeName;
	}

	public int getCustom()
	{
		return 0;
	}

	public NavFilterCriteria getPrefilterCriteria()
	{
		return null;
	}

	public void setPrefilterCriteria( NavFilterCriteria criteria )
	{
  }

	public void setName( String name )
	{
		// Unlike the constructor, stores the name untrimmed and keeps null as null.
		treeName = name;
	}

	public Icon getIcon( int index )
	{
    return null;
	}

	public NavAction[] getPopupActions()
  {
    return null;
  }

  public JDialog showFilterDialog( JFrame parentFrame, NavFilterCriteria criteria )
	{
 	  PrefilterDialog nfil = new PrefilterDialog( parentFrame, (FilterInterface)this, criteria, (this instanceof FilterCountInterface) );
    nfil.setVisible( true );
    nfil.setInitialFocus();
    return nfil;
	}

	public Object getScope()
  {
    return null;
  }

	public Icon getIcon()
  {
    return null;
  }

	public void setData( Object value, int column )
	{

	}
	public Object getData( int column, Object contextObject )
	{
		// Builds a full row and returns one cell, so column must be 0 while detailColumns holds
		// one entry.
		Object retValues[] = new Object[getColumns(contextObject).length];

		getData( retValues, contextObject );

		return retValues[column];
	}

	public void setData( Object value, int column, Object contextObject )
	{

	}

	public boolean isEditable( int column, Object contextObject )
	{
		return false;
	}

	public String[] getColumnNames( Object contextObject )
	{
		ContainerColumn[] columns = getColumns(contextObject);
		String names[] = new String[columns.length];

		for ( int x=0; x<columns.length; x++ )
	    names[x] = columns[x].getName();

		return names;
	}

	public ViewObjectColumnSettings[] getColumnSettings( Object contextObject )
	{
		ContainerColumn[] columns = getColumns(contextObject);
		ViewObjectColumnSettings settings[] = new ViewObjectColumnSettings[columns.length];

		for ( int x=0; x<columns.length; x++ )
		{
			settings[x] = columns[x].getColumnSettings();
		}

		return settings;
	}

	public ViewObjectAction[] getActions( Object contextObject )
  {
    return null;
  }

}
