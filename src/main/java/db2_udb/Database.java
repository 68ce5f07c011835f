package db2_udb;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.conn.Context;

import navigator.CreateCustom;
import navigator.CustomAddFolderAction;
import navigator.CustomInterface;
import navigator.CustomTreeSerializableObject;
import navigator.FilterInterface;
import navigator.IGenerateSerializableCustomTreeNode;
import navigator.IHasPermanentID;
import navigator.LocateInterface;
import navigator.LocateObjectStateInterface;
import navigator.NavAction;
import navigator.NavCatalogColumn;
import navigator.NavObject;
import navigator.NvTrStringPool;
import navigator.NvgStringPool;
import navigator.PermanentID;
import navigator.ReconstitutionIDProvider;
import navigator.Refreshable;
import navigator.SerializableCustomTreeNode;
import navigator.UniqueNameToPermanentIDMap;
import navigator.ObjectCollection;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;

/**
 * One database of the settings (navigator.properties: "databases" names them, "NAME.url" gives
 * each JDBC URL, "NAME.seed" the statement that fills it). Its children are its Tables and Views
 * folders.
 */
public class Database extends ObjectCollection
	implements IHasPermanentID, ReconstitutionIDProvider, IGenerateSerializableCustomTreeNode,
	           CustomInterface, Refreshable, LocateInterface
{
	/** The system the databases are cataloged on. */
	public static final String SYSTEM_NAME = "LOCAL";
	/** The type key of databases in the locate dialogs; {display name, type key} of it. */
	public static final String TYPE = "DATABASE";
	/**
	 * This is the row getSQLObjectTypes offers, and whose display name getFindObjectTypes returns.
	 */
	public static final String[] TYPE_ROW = { NvgStringPool.get(NvgStringPool.NVG_DATABASES), TYPE };

	/**
	 * Made once by getDatabases, under the class lock.
	 */
	private static Vector databases = null;
	/**
	 * Keyed by database name; the IDs are handed out when the list is made.
	 */
	private static UniqueNameToPermanentIDMap permanentIDs = new UniqueNameToPermanentIDMap();
	/** The seed ("NAME.seed") of each URL not connected to yet: it runs at the first connection only. */
	private static Hashtable seeds = new Hashtable();

	private String url;
	private PermanentID permanentID;

	protected Database(String name, String url)
	{
		super(new Vector(), new Context());
		this.name = name;
		this.url = url;
		className = getClass().getName();
		// Tables come first, then Views: reopen matches stored folders to these by position, and
		// the prototype is the first.
		contents.addElement(new CatalogFolder(this, CatalogFolder.TABLE));
		contents.addElement(new CatalogFolder(this, CatalogFolder.VIEW));
		prototype = contents.elementAt(0);
	}

	/**
	 * Returns the databases of the settings, in their order, made once.
	 */
	public static synchronized Vector getDatabases()
	{
		if (databases == null)
		{
			databases = new Vector();
			Properties settings = new Properties();
			try
			{
				InputStream in = Database.class.getResourceAsStream("/navigator.properties");
				settings.load(in);
				in.close();
			}
			catch (IOException e)
			{
				// no settings: no databases
			}
			// Names may be separated by commas or spaces: "A, B" and "A B" both give A and B.
			StringTokenizer names = new StringTokenizer(settings.getProperty("databases", ""), ", ");
			while (names.hasMoreTokens())
			{
				String dbName = names.nextToken();
				Database db = new Database(dbName, settings.getProperty(dbName + ".url"));
				if (settings.getProperty(dbName + ".seed") != null)
					seeds.put(db.url, settings.getProperty(dbName + ".seed"));
				// "NAME.prefilter" lists the type keys of the folders that ask for criteria before they load
				StringTokenizer types = new StringTokenizer(settings.getProperty(dbName + ".prefilter", ""), ",");
				// Split at commas only, since BASE TABLE holds a space; unknown keys are ignored.
				while (types.hasMoreTokens())
				{
					CatalogFolder folder = db.getFolder(types.nextToken().trim());
					if (folder != null)
						folder.prefilter = true;
				}
				databases.addElement(db);
			}
			// Done once, so every caller sees the same instances with the same IDs.
			permanentIDs.hookProperPermanentIDsForTheseObjects(databases);
		}
		return databases;
	}

	/**
	 * Returns the database of this name, or null.
	 */
	public static Database getDatabase(String name)
	{
		Vector all = getDatabases();
		for (int i = 0; i < all.size(); i++)
		{
			if (((Database)all.elementAt(i)).getName().equals(name))
				return (Database)all.elementAt(i);
		}
		return null;
	}

	/**
	 * Finds an object again by its reconstitution name: "DB" for a database,
	 * "DB/TYPE/SCHEMA.NAME" for a table or view. Returns null when it is gone.
	 */
	public static Object reconstitute(String reconstitutionName)
	{
		// A limit of 3, as in CatalogLinkNode.getPermanentID: "DB1/VIEW/S.V" gives {"DB1", "VIEW",
		// "S.V"}.
		String[] parts = reconstitutionName.split("/", 3);
		if (parts.length == 1)
			return getDatabase(reconstitutionName);
		CatalogFolder folder = getFolderOf(parts);
		// findObject may run the catalog query.
		return folder == null ? null : folder.findObject(parts[2]);
	}

	/**
	 * The folder of the parts {DB, TYPE, SCHEMA.NAME} of a reconstitution name, or null.
	 */
	static CatalogFolder getFolderOf(String[] parts)
	{
		Database db = getDatabase(parts[0]);
		// Two parts, e.g. "DB1/VIEW", name no object and give null.
		return (db == null || parts.length < 3) ? null : db.getFolder(parts[1]);
	}

	public Connection getConnection() throws SQLException
	{
		// The whole connect runs under this lock, so a seed is removed and run once, and other
		// connects to any database wait until it has run.
		synchronized (seeds)
		{
			Connection connection = DriverManager.getConnection(url);
			// The seed is removed before it runs, so it is never run again for that URL.
			String seed = (String)seeds.remove(url);
			if (seed != null)
				connection.createStatement().execute(seed);
			return connection;
		}
	}

	/**
	 * Returns this database's folder of the given type (CatalogFolder.TABLE or VIEW), or null.
	 */
	public CatalogFolder getFolder(String type)
	{
		// This returns the first folder of the type; own folders come before those a user added.
		for (int i = 0; i < contents.size(); i++)
		{
			CatalogFolder folder = (CatalogFolder)contents.elementAt(i);
			if (folder.getType().equals(type))
				return folder;
		}
		return null;
	}

	public String getFullName() { return getName(); }
	public Icon getIcon(int expandedState) { return CommonImageRepository.getScaledIcon(CommonImageRepository.NV_DATABASE); }
	public boolean canRefresh() { return true; }
	public NavAction[] getPopupActions()
	{
		// The customized tree gets a database of its own, so the folders added there stay out of this one.
		NavAction customize = new CreateCustom(NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC)) {
			public void actionPerformed(ActionEvent e, NavObject object, NavObject[] selObjects)
			{
				super.actionPerformed(e, copy(), selObjects);
			}
		};
		return new NavAction[] { new LocateCatalogAction(this), customize };
	}

	/**
	 * A new instance of this database, with folders of its own that ask for criteria as these do.
	 */
	protected Database copy()
	{
		// A fresh database rebuilt from name and URL has its own Tables and Views folders, with no
		// criteria and no user-defined folders.
		Database db = new Database(name, url);
		for (int i = 0; i < db.contents.size(); i++)
		{
			CatalogFolder folder = (CatalogFolder)db.contents.elementAt(i);
			// Never null: both instances make one folder of each type.
			folder.prefilter = getFolder(folder.getType()).prefilter;
		}
		return db;
	}

	/**
	 * A customized tree saved before, on a new instance of this database: its own folders come
	 * first and get their stored criteria; the folders after them were added by the user and are
	 * made again with their name, type (after the "/" of their class name) and criteria.
	 */
	public CustomInterface reopen(CustomTreeSerializableObject tree)
	{
		Database db = copy();
		Vector folders = tree.getChildren();
		// This is 2, the Tables and Views folders; stored children past them are user-defined
		// folders.
		int own = db.contents.size();
		for (int i = 0; i < folders.size(); i++)
		{
			CustomTreeSerializableObject stored = (CustomTreeSerializableObject)folders.elementAt(i);
			// Matched by position, not by name or type.
			if (i < own)
				((CatalogFolder)db.contents.elementAt(i)).setPrefilterCriteria(stored.getCriteria());
			else
				db.contents.addElement(new CatalogFolder(db, stored.getFolderName(),
					stored.getClassName().substring(stored.getClassName().indexOf('/') + 1), stored.getCriteria()));
		}
		return db;
	}

	// IHasPermanentID, ReconstitutionIDProvider, IGenerateSerializableCustomTreeNode
	public PermanentID getPermanentID() { return permanentID; }
	public void setPermanentID(PermanentID id) { permanentID = id; }
	public String getNameUniqueEnoughForPermanentIDMap(UniqueNameToPermanentIDMap.ID idReqs) { return getName(); }
	public String getReconstitutionIDName() { return getName(); }
	public SerializableCustomTreeNode generateSerializableCustomTreeNode()
	{
		return new CatalogLinkNode(getClass(), getReconstitutionIDName());
	}

	// LocateInterface: a database as a row of the pick dialogs; only its name can be matched
	public char getDelimiter() { return '\''; }
	public char getEscCh() { return '"'; }
	public String getNameForInfoArea() { return getName(); }
	public Object getCatalogColumns(FilterInterface obj, String objType) { return getCatalogColumns(); }
	public String[][] getSQLObjectTypes() { return new String[][] { TYPE_ROW }; }
	public String[][] getNonSQLObjectTypes() { return new String[0][]; }
	public String[] getFindObjectTypes() { return new String[] { TYPE_ROW[0] }; }
	public LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey) { return null; }

	/** The columns of databases: the name (the database itself, shown with its icon). */
	public static NavCatalogColumn[] getCatalogColumns()
	{
		return new NavCatalogColumn[] { new NavCatalogColumn(NvgStringPool.get(NvgStringPool.NVG_NAME), NavObject.class, "NAME", true, true) };
	}

	// CustomInterface
	public void setCustom(int custom) { this.custom = custom; }
	/**
	 * Each call gives a new action bound to this database.
	 */
	public CustomAddFolderAction getAddFolderAction() { return new CatalogAddFolderAction(this); }
	public String getSystemName() { return SYSTEM_NAME; }
}
