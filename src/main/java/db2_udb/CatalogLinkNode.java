package db2_udb;

import navigator.NavTreeObject;
import navigator.PermanentID;
import navigator.SerializableCustomTreeNode;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * What the XML of the custom folders holds for a database, table or view in a folder: the
 * reconstitution name of the object. It is restored as a CatalogLink.
 */
public class CatalogLinkNode extends SerializableCustomTreeNode
{
	/** A red cross: the icon of a link whose object is gone. */
	private static final Icon BROKEN_LINK_ICON = new Icon() {
		public int getIconWidth() { return 16; }
		public int getIconHeight() { return 16; }
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			Graphics2D g2 = (Graphics2D)g.create();
			g2.setColor(Color.RED);
			g2.setStroke(new BasicStroke(2));
			// A cross from 3 to 12 on each axis of the 16 by 16 icon.
			g2.drawLine(x + 3, y + 3, x + 12, y + 12);
			g2.drawLine(x + 12, y + 3, x + 3, y + 12);
			g2.dispose();
		}
	};

	public CatalogLinkNode() // for deserialization
	{
	}

	public CatalogLinkNode(Class typeOfModel, String modelReconstitutionID)
	{
		super(typeOfModel, modelReconstitutionID);
	}

	/**
	 * The link gets the PermanentID that its object has, or gets once its folder is fetched:
	 * so it follows the object when it is fetched again or dropped.
	 */
	public NavTreeObject createCorrespondingModel()
	{
		return new CatalogLink(getModelReconstitutionID(), getPermanentID(getModelReconstitutionID()));
	}

	public Icon getBrokenLinkIcon()
	{
		return BROKEN_LINK_ICON;
	}

	/**
	 * The PermanentID of the object of a reconstitution name ("DB" or "DB/TYPE/SCHEMA.NAME", see
	 * Database.reconstitute), without fetching anything; null when the database or type is unknown.
	 */
	static PermanentID getPermanentID(String reconstitutionName)
	{
		// A limit of 3 keeps everything after the second "/" together: "DB1/VIEW/S.V" gives
		// {"DB1", "VIEW", "S.V"}.
		String[] parts = reconstitutionName.split("/", 3);
		// A name without "/" is a database.
		if (parts.length == 1)
		{
			Database db = Database.getDatabase(reconstitutionName);
			return db == null ? null : db.getPermanentID();
		}
		CatalogFolder folder = Database.getFolderOf(parts);
		// The ID is created here if the object was never fetched; the next fetch of the folder
		// gives the object this same ID by its SCHEMA.NAME.
		return folder == null ? null : folder.permanentIDs.getOrCreatePermanentIDForIDName(parts[2]);
	}
}
