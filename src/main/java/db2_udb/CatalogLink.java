package db2_udb;

import navigator.NavTreeObject;
import navigator.NavTreeObjectLink;
import navigator.SerializableCustomTreeNode;

/**
 * A link to a database, table or view, as custom folders hold them. A link restored from XML
 * knows only the reconstitution name of its object, and finds the object again by it.
 */
public class CatalogLink extends NavTreeObjectLink
{
	public CatalogLink(NavTreeObject linkedObject)
	{
		super(linkedObject);
	}

	public CatalogLink(String linkedObjectReconstitutionIDName)
	{
		super(linkedObjectReconstitutionIDName);
	}

	protected NavTreeObject justInTimeReconstituteLinkedObject()
	{
		return (NavTreeObject)Database.reconstitute(getReconstitutionIDName());
	}

	public SerializableCustomTreeNode generateSerializableCustomTreeNode()
	{
		return new CatalogLinkNode(getClass(), getReconstitutionIDName());
	}
}
