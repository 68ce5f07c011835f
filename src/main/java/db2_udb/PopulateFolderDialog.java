package db2_udb;

import com.ibm.db2.tools.conn.Context;

import common.ContainerColumn;
import common.ErrorHandler;
import common.ObjectDataSortableContainerModel;

import navigator.FilterInterface;
import navigator.LocateAux;
import navigator.LocateInterface;
import navigator.LocateMultipleDialog;
import navigator.LocateObjectStateInterface;
import navigator.NavFilterCriteria;
import navigator.NavTreeObjectLink;
import navigator.NvTrStringPool;
import navigator.NvgStringPool;
import navigator.PopulateCustomGroupDialogInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The populate dialog of the custom folders: a folder name, and the objects picked for the
 * folder, either several databases or several tables and views of one database (chosen in the
 * database field). Retrieve, Retrieve All and Count search the chosen type; OK takes the
 * selected rows. The dialog is shown modally by PopulateFolderDialogCreator.
 */
public class PopulateFolderDialog extends LocateMultipleDialog implements PopulateCustomGroupDialogInterface
{
	protected JTextField nameTF;
	protected JComboBox typeCB;
	protected DatabaseListTextField databaseTF;

	/**
	 * Stays true unless OK or Apply reach processOKApply, so any other way of closing yields no
	 * objects.
	 */
	protected boolean cancelled = true;
	protected String folderName = null;
	protected Vector pickedObjects = new Vector();

	/** the type key and database name of the search or count in progress, taken at the press */
	protected String searchType;
	protected String searchDatabase;

	/**
	 * @param parent the frame the dialog belongs to
	 * @param title the title
	 * @param name the folder name to start with
	 * @param type PopulateCustomGroupDialogInterface.SYSTEM (databases), DATABASE (tables and
	 *        views) or ANY_TYPE
	 * @param children the folder's current children (objects or links to them), shown selected;
	 *        null for none
	 */
	public PopulateFolderDialog(JFrame parent, String title, String name, int type, List children)
	{
		// ObjectTypes(type) limits the types in the type box. The criteria panel starts with every
		// type.
		super(parent, title, new ObjectTypes(type), ObjectTypes.ALL, null);

		nameTF = new JTextField(name == null ? "" : name, 20);
		typeCB = new JComboBox(obj.getFindObjectTypes());
		databaseTF = new DatabaseListTextField(this, NvgStringPool.get(NvgStringPool.NVG_DATABASES));
		// The database list opens modal over this dialog.
		databaseTF.setListButtonDialogModal(true);
		Vector databases = Database.getDatabases();
		// The first database is preselected. With no databases the field stays blank.
		if (!databases.isEmpty())
			databaseTF.setText(((Database)databases.firstElement()).getName());

		JPanel fields = new JPanel(new GridBagLayout());
		fields.setBorder(new EmptyBorder(10, 10, 5, 10));
		addField(fields, 0, NvTrStringPool.get(NvTrStringPool.NVTR_LC_FOLDER_NAME), nameTF);
		addField(fields, 1, NvTrStringPool.get(NvTrStringPool.NVTR_LC_OBJECT_TYPE), typeCB);
		addField(fields, 2, NvgStringPool.get(NvgStringPool.NVG_DATABASE), databaseTF);
		((JComponent)locateCannedPanel.getParent()).add(fields, 0);

		// the current children: objects of links restored from XML, and the type they are of
		Vector initial = new Vector();
		for (Iterator it = (children == null ? new Vector() : children).iterator(); it.hasNext();)
		{
			Object child = it.next();
			// Links are resolved to the objects they point to.
			if (child instanceof NavTreeObjectLink)
				child = ((NavTreeObjectLink)child).getLinkedObject();
			// Children that are neither databases nor catalog objects are left out.
			if (child instanceof Database || child instanceof CatalogObject)
				initial.addElement(child);
		}
		// Type and database are taken from the first child only. Children that are databases keep
		// the first type of the box.
		if (!initial.isEmpty() && initial.firstElement() instanceof CatalogObject)
		{
			CatalogObject first = (CatalogObject)initial.firstElement();
			typeCB.setSelectedItem(CatalogFolder.getTypeName(first.getType()));
			databaseTF.setText(first.getDatabase().getName());
		}
		// Runs once before the listener is added, so the setSelectedItem above fires nothing. It
		// must run before setInitialFoundObjects, because it replaces the model and would drop
		// those rows.
		typeChanged();
		typeCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { typeChanged(); }
		});
		if (!initial.isEmpty())
		{
			setInitialFoundObjects(initial);
			// All current children start selected, so OK keeps them unless they are deselected.
			table.selectAll();
		}

		nameTF.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { setEnabledButtons(); }
			public void removeUpdate(DocumentEvent e) { setEnabledButtons(); }
			public void changedUpdate(DocumentEvent e) { setEnabledButtons(); }
		});
		setEnabledButtons();
		setDefaultFocusComponent(nameTF);
		pack();
	}

	private static void addField(JPanel panel, int row, String label, JComponent field)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 0, 2, 8);
		JLabel l = new JLabel(label);
		l.setLabelFor(field);
		panel.add(l, c);
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(2, 0, 2, 0);
		panel.add(field, c);
	}

	/** Returns the type key of the type chosen. */
	protected String getTypeKey()
	{
		return LocateAux.getObjTypeFromName(stringTable, (String)typeCB.getSelectedItem());
	}

	/**
	 * Shows the conditions and the result columns of the type chosen; the database field
	 * counts only for tables and views. The results and the count of another type are dropped.
	 */
	protected void typeChanged()
	{
		boolean databases = Database.TYPE.equals(getTypeKey());
		databaseTF.setEnabled(!databases);
		locateCannedPanel.setColumns((String)typeCB.getSelectedItem());
		ContainerColumn[] columns = databases ? Database.getCatalogColumns()
			: new CatalogObject(null, getTypeKey(), "", "").getColumns(null);
		// A new empty model, so results of the previous type are dropped.
		model = new ObjectDataSortableContainerModel(new Vector(), columns);
		table.setModel(model);
		lblNumber.setText(" ");
		lastButtonClicked = null;
		setEnabledButtons();
	}

	/**
	 * OK also needs a folder name.
	 */
	public void setEnabledButtons()
	{
		super.setEnabledButtons();
		// nameTF is null until the constructor sets it. Calls before that leave OK as the base
		// class set it.
		if (nameTF != null && nameTF.getText().trim().length() == 0)
			okPB.setEnabled(false);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Type and database are read at each button press, so getObjects uses the values of that
		// press and not later edits.
		searchType = getTypeKey();
		searchDatabase = databaseTF.getText().trim();
		super.actionPerformed(e);
	}

	/**
	 * Finds the databases, or the tables or views of the chosen database, that the criteria
	 * match (all of them without criteria). A count writes the number found.
	 */
	protected Context getObjects(Vector v, Object relatedTo, NavFilterCriteria crit)
	{
		Context ctx = new Context();
		if (Database.TYPE.equals(searchType))
			DatabaseLocateDialog.getDatabases(v, crit);
		else
		{
			// An unknown or blank database name is an error, not an empty result.
			Database database = Database.getDatabase(searchDatabase);
			if (database == null)
				ctx.setError(NvgStringPool.get(NvgStringPool.NVG_NO_DATABASE, new Object[] { searchDatabase }));
			else
				v.addAll(database.getFolder(searchType).fetch(crit, ctx, null));
		}
		if (bCountOnly)
		{
			// On an error the count is blanked and the error shown here. Otherwise errors travel
			// back in the returned Context.
			lblNumber.setText(ctx.hasError() ? " " : String.valueOf(v.size()));
			if (ctx.hasError())
				ErrorHandler.handleError(this, ctx);
		}
		return ctx;
	}

	/**
	 * Takes the name and the selected rows.
	 */
	protected void processOKApply()
	{
		// A new Vector on every OK or Apply, in row order, holding only the rows selected at that
		// moment.
		pickedObjects = new Vector();
		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++)
			pickedObjects.addElement(model.getObjectAt(rows[i]));
		folderName = nameTF.getText().trim();
		cancelled = false;
	}

	// PopulateCustomGroupDialogInterface
	public boolean isCancelled() { return cancelled; }
	public String getName() { return folderName; }
	/**
	 * Empty while cancelled, even if rows were selected.
	 */
	public List getObjects() { return cancelled ? new Vector() : pickedObjects; }

	/**
	 * What the pick dialogs search: databases, and tables and views. The type restricts the
	 * types offered (SYSTEM: databases, DATABASE: tables and views, else all).
	 */
	public static class ObjectTypes implements LocateInterface
	{
		/** {display name, type key} of every type */
		public static final String[][] ALL = { Database.TYPE_ROW, CatalogFolder.OBJECT_TYPES[0], CatalogFolder.OBJECT_TYPES[1] };

		protected int type;

		public ObjectTypes(int type)
		{
			this.type = type;
		}

		public String[] getFindObjectTypes()
		{
			// Relies on the order of ALL: databases at 0, tables and views at 1 and 2. DATABASE
			// gives entries 1..2, SYSTEM gives entry 0 only, and any other type gives all three.
			int from = (type == DATABASE) ? 1 : 0;
			int to = (type == SYSTEM) ? 1 : ALL.length;
			String[] names = new String[to - from];
			for (int i = from; i < to; i++)
				names[i - from] = ALL[i][0];
			return names;
		}

		public String[][] getSQLObjectTypes() { return ALL; }
		public String[][] getNonSQLObjectTypes() { return new String[0][]; }
		public LocateObjectStateInterface getLocateObjectStateInterface(LocateInterface obj, String typeKey) { return null; }
		/**
		 * DatabaseLocateDialog reads values back with this delimiter and escape, so changing
		 * either changes how names are matched.
		 */
		public char getDelimiter() { return '\''; }
		public char getEscCh() { return '"'; }
		public String getNameForInfoArea() { return ""; }

		/** The columns of tables and views (a folder's), else those of databases. */
		public Object getCatalogColumns(FilterInterface obj, String objType)
		{
			if (CatalogFolder.TABLE.equals(objType) || CatalogFolder.VIEW.equals(objType))
				return new CatalogFolder(null, objType).getCatalogColumns(obj, objType); // only its columns are read
			return Database.getCatalogColumns();
		}
	}
}
