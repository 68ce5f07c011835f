package db2_udb;

import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.Retryable;

import navigator.FilterCountInterface;
import navigator.LocateInterface;
import navigator.LocateObjectStateInterface;
import navigator.NavCatalogColumn;
import navigator.NavFilterCriteria;
import navigator.NvgStringPool;
import navigator.ObjectCollection;
import navigator.PermanentID;
import navigator.PermanentIDEvent;
import navigator.Refreshable;
import navigator.UniqueNameToPermanentIDMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The tables or the views of one database, read from the catalog view INFORMATION_SCHEMA.TABLES.
 * The folder is the collection of its children: getChildren fetches them again into it. Refetched
 * objects keep their PermanentIDs, and objects gone since the last fetch fire OBJECT_DROPPED.
 */
public class CatalogFolder extends ObjectCollection
	implements LocateInterface, FilterCountInterface, Refreshable
{
	public static final String TABLE = "BASE TABLE";
	public static final String VIEW = "VIEW";

	/** {display name, type key} of the object types of a database */
	public static final String[][] OBJECT_TYPES = {
		{ NvgStringPool.get(NvgStringPool.NVG_TABLES), TABLE },
		{ NvgStringPool.get(NvgStringPool.NVG_VIEWS), VIEW } };

	private static final String SELECT = "SELECT TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
		+ " WHERE TABLE_TYPE = ? AND TABLE_SCHEMA <> ?";

	protected Database database;
	protected String type;
	protected UniqueNameToPermanentIDMap permanentIDs = new UniqueNameToPermanentIDMap();

	public CatalogFolder(Database database, String type)
	{
		super(new Vector(), new Context());
		this.database = database;
		this.type = type;
		name = getTypeName(type);
		className = CatalogObject.class.getName();
		prototype = new CatalogObject(database, type, "", "");
	}

	/** Returns the display name of a type key. */
	public static String getTypeName(String type)
	{
		for (int i = 0; i < OBJECT_TYPES.length; i++)
			if (OBJECT_TYPES[i][1].equals(type))
				return OBJECT_TYPES[i][0];
		return type;
	}

	public Database getDatabase() { return database; }
	public String getType() { return type; }
	public String getFullName() { return database.getName() + "." + getName(); }
	public boolean isPrefilterCandidate() { return true; }
	public boolean canRefresh() { return true; }

	/**
	 * Fetches the children again with the folder's own prefilter criteria (or the given ones).
	 * A failed fetch leaves the folder empty, with the error in its context.
	 */
	public ObjectCollection getChildren(NavFilterCriteria criteria, Retryable retry, boolean forceReset)
	{
		Context fetchContext = new Context();
		Vector fetched = fetch(criteria != null ? criteria : prefilterCriteria, fetchContext, retry);
		permanentIDs.hookProperPermanentIDsForTheseObjects(fetched);
		Vector fetchedNames = new Vector();
		for (int i = 0; i < fetched.size(); i++)
			fetchedNames.addElement(((CatalogObject)fetched.elementAt(i)).getFullName());
		Vector gone = new Vector();
		for (int i = 0; !fetchContext.hasError() && i < contents.size(); i++)
			if (!fetchedNames.contains(((CatalogObject)contents.elementAt(i)).getFullName()))
				gone.addElement(contents.elementAt(i));
		context = fetchContext;
		contents.removeAllElements();
		contents.addAll(fetched);
		for (int i = 0; i < gone.size(); i++)
		{
			PermanentID pid = ((CatalogObject)gone.elementAt(i)).getPermanentID();
			if (pid != null)
				pid.firePermanentIDEvent(new PermanentIDEvent(PermanentIDEvent.Type.OBJECT_DROPPED, (CatalogObject)gone.elementAt(i), null));
		}
		return this;
	}

	/**
	 * Returns the object of this folder with this qualified name (SCHEMA.NAME), fetching the
	 * children first when there are none; null when there is no such object.
	 */
	public CatalogObject findObject(String fullName)
	{
		if (contents.isEmpty())
			getChildren(null, null, true);
		for (int i = 0; i < contents.size(); i++)
		{
			if (((CatalogObject)contents.elementAt(i)).getFullName().equals(fullName))
				return (CatalogObject)contents.elementAt(i);
		}
		return null;
	}

	/**
	 * Runs the catalog query of this folder with the criteria's WHERE text appended as it is,
	 * and returns the objects found (new instances). Errors go into the context; a connection
	 * error is offered to the retry handler first.
	 */
	public Vector fetch(NavFilterCriteria criteria, Context fetchContext, Retryable retry)
	{
		Vector found = new Vector();
		try (Connection con = database.getConnection();
		     PreparedStatement stmt = con.prepareStatement(SELECT + where(criteria) + " ORDER BY TABLE_SCHEMA, TABLE_NAME"))
		{
			stmt.setString(1, type);
			stmt.setString(2, "INFORMATION_SCHEMA");
			stmt.setMaxRows(maxRows(criteria));
			ResultSet rs = stmt.executeQuery();
			while (rs.next())
				found.addElement(new CatalogObject(database, type, rs.getString(1), rs.getString(2)));
		}
		catch (SQLException e)
		{
			fetchContext.setError(e);
			if (retry != null && e.getSQLState() != null && e.getSQLState().startsWith("08") && retry.retry(fetchContext))
				return fetch(criteria, new Context(), retry);
		}
		return found;
	}

	/**
	 * Counts the objects that the criteria match, with the same query as the fetch.
	 */
	public int getRowCount(NavFilterCriteria criteria, Retryable retry)
	{
		try (Connection con = database.getConnection();
		     PreparedStatement stmt = con.prepareStatement("SELECT COUNT(*) FROM (" + SELECT + where(criteria) + ")"))
		{
			stmt.setString(1, type);
			stmt.setString(2, "INFORMATION_SCHEMA");
			ResultSet rs = stmt.executeQuery();
			rs.next();
			return rs.getInt(1);
		}
		catch (SQLException e)
		{
			Context ctx = new Context();
			ctx.setError(e);
			if (retry != null && retry.retry(ctx))
				return getRowCount(criteria, retry);
			return 0;
		}
	}

	/** The criteria's WHERE text (the given SQL), as an AND term, or "". */
	protected static String where(NavFilterCriteria criteria)
	{
		String sql = criteria == null ? null : criteria.getSQLPart(false, true);
		return sql == null || sql.trim().length() == 0 ? "" : " AND (" + sql + ")";
	}

	protected static int maxRows(NavFilterCriteria criteria)
	{
		try
		{
			return criteria == null || criteria.getMaxRowsToReturn() == null ? 0 : Integer.parseInt(criteria.getMaxRowsToReturn().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	// FilterInterface
	public char getDelimiter() { return '\''; }
	public char getEscCh() { return '"'; }
	public String getNameForInfoArea() { return getFullName(); }
	public Object getCatalogColumns(navigator.FilterInterface obj, String objType)
	{
		return new NavCatalogColumn[] {
			new NavCatalogColumn(NvgStringPool.get(NvgStringPool.NVG_NAME), String.class, "TABLE_NAME", true, true),
			new NavCatalogColumn(NvgStringPool.get(NvgStringPool.NVG_SCHEMA), String.class, "TABLE_SCHEMA", true, true) };
	}

	// LocateInterface
	public String[][] getSQLObjectTypes() { return OBJECT_TYPES; }
	public String[][] getNonSQLObjectTypes() { return new String[0][]; }
	public String[] getFindObjectTypes() { return new String[] { getName() }; }
	public LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey) { return null; }
}
