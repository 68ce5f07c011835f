/*
 * Describes one table or view by its database, type key, schema and name. It serves as a leaf of
 * the tree, a row of the details views and a target of the locate dialogs. Its delimiter, escape
 * character and catalog columns come from its database's folder of the same type. SCHEMA.NAME keys
 * it in that folder's PermanentID map, and DB/TYPE/SCHEMA.NAME is what a saved link stores to find
 * it again through Database.reconstitute.
 */
package db2_udb;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;

import navigator.FilterInterface;
import navigator.GenericObjectCollection;
import navigator.IGenerateSerializableCustomTreeNode;
import navigator.IHasPermanentID;
import navigator.LocateInterface;
import navigator.LocateObjectStateInterface;
import navigator.NavFilterCriteria;
import navigator.NavObject;
import navigator.NavTreeDataObject;
import navigator.NvgStringPool;
import navigator.ObjectCollection;
import navigator.PermanentID;
import navigator.ReconstitutionIDProvider;
import navigator.SerializableCustomTreeNode;
import navigator.UniqueNameToPermanentIDMap;

import java.util.Vector;

import javax.swing.Icon;

/**
 * A table or a view of a database: a leaf of the tree, and what the locate dialogs find.
 */
public class CatalogObject extends NavTreeDataObject
	implements LocateInterface, IHasPermanentID, ReconstitutionIDProvider, IGenerateSerializableCustomTreeNode
{
	protected Database database;
	protected String type;
	protected String schema;
	/**
	 * Null on a new instance; CatalogFolder.getChildren hooks an ID onto each fetched object
	 * through setPermanentID.
	 */
	protected PermanentID permanentID;

	public CatalogObject(Database database, String type, String schema, String name)
	{
		this.database = database;
		this.type = type;
		this.schema = schema;
		this.name = name;
	}

	public Database getDatabase() { return database; }
	public String getType() { return type; }

	protected CatalogFolder getFolder() { return database.getFolder(type); }

	// NavObject
	public int getCustom() { return 0; }
	public Icon getIcon(int expandedState) { return CommonImageRepository.getScaledIcon(CatalogFolder.TABLE.equals(type) ? CommonImageRepository.NV_TABLE : CommonImageRepository.NV_VIEW); }
	public String toString() { return getFullName(); }

	// NavTreeObject
	public ObjectCollection getChildren(NavFilterCriteria criteria, Retryable retry)
	{
		// A table or view has no children: each call returns a new empty collection with a fresh
		// context, whatever the criteria.
		return new GenericObjectCollection(new Vector(), new Context());
	}
	public ObjectCollection getChildren(NavFilterCriteria criteria, Retryable retry, boolean forceReset)
	{
		return getChildren(criteria, retry);
	}
	public boolean isLeaf() { return true; }
	/**
	 * Schema "APP" and name "ORDERS" give "APP.ORDERS". CatalogFolder.findObject matches this
	 * string, and getChildren compares it to tell which objects were dropped.
	 */
	public String getFullName() { return schema + "." + name; }

	// ObjectDataInterface: the columns Name, Schema, Database
	public ContainerColumn[] getColumns(Object scope)
	{
		return new ContainerColumn[] {
			new ContainerColumn(NvgStringPool.get(NvgStringPool.NVG_NAME), NavObject.class),
			new ContainerColumn(NvgStringPool.get(NvgStringPool.NVG_SCHEMA), String.class),
			new ContainerColumn(NvgStringPool.get(NvgStringPool.NVG_DATABASE), String.class) };
	}
	public Object getData(int column, Object scope)
	{
		// Column 0 is the object itself, matching its NavObject.class column. Any index other than
		// 0 or 1 yields the database name.
		return column == 0 ? this : column == 1 ? schema : database.getName();
	}
	public void getData(Object[] values, Object scope)
	{
		for (int i = 0; i < values.length; i++)
			values[i] = getData(i, scope);
	}

	// LocateInterface: as the folder of its type
	public char getDelimiter() { return getFolder().getDelimiter(); }
	public char getEscCh() { return getFolder().getEscCh(); }
	public String getNameForInfoArea() { return getFullName(); }
	public Object getCatalogColumns(FilterInterface obj, String objType) { return getFolder().getCatalogColumns(obj, objType); }
	public String[][] getSQLObjectTypes() { return CatalogFolder.OBJECT_TYPES; }
	public String[][] getNonSQLObjectTypes() { return new String[0][]; }
	public String[] getFindObjectTypes() { return new String[] { CatalogFolder.getTypeName(type) }; }
	public LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey) { return null; }

	// IHasPermanentID, ReconstitutionIDProvider, IGenerateSerializableCustomTreeNode
	public PermanentID getPermanentID() { return permanentID; }
	public void setPermanentID(PermanentID id) { permanentID = id; }
	public String getNameUniqueEnoughForPermanentIDMap(UniqueNameToPermanentIDMap.ID idReqs) { return getFullName(); }
	/**
	 * Database "SAMPLE", type "BASE TABLE" and "APP.ORDERS" give "SAMPLE/BASE TABLE/APP.ORDERS".
	 * Database.reconstitute splits at the first two slashes only, so a slash in the schema or name
	 * stays in the third part.
	 */
	public String getReconstitutionIDName() { return database.getName() + "/" + type + "/" + getFullName(); }
	public SerializableCustomTreeNode generateSerializableCustomTreeNode()
	{
		return new CatalogLinkNode(getClass(), getReconstitutionIDName());
	}
}
