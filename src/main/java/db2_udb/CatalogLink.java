package db2_udb;

import navigator.NavTreeObject;
import navigator.NavTreeObjectLink;
import navigator.PermanentID;
import navigator.SerializableCustomTreeNode;

/**
 * A link to a database, table or view, as custom folders hold them. A link restored from XML
 * knows the reconstitution name of its object and the PermanentID the object gets when it is
 * fetched; it finds the object by them, and follows the object's PermanentID events.
 */
public class CatalogLink extends NavTreeObjectLink
{
	public CatalogLink(String linkedObjectReconstitutionIDName, PermanentID linkedObjectPermanentID)
	{
		super(linkedObjectReconstitutionIDName, linkedObjectPermanentID);
	}

	protected NavTreeObject justInTimeReconstituteLinkedObject()
	{
		// This may run the folder's catalog query when the folder is empty; it returns null when
		// the object is gone.
		return (NavTreeObject)Database.reconstitute(getReconstitutionIDName());
	}

	public SerializableCustomTreeNode generateSerializableCustomTreeNode()
	{
		// Saves the same reconstitution name, so a saved link restores like its object.
		return new CatalogLinkNode(getClass(), getReconstitutionIDName());
	}
}
