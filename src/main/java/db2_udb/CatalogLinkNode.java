package db2_udb;

import navigator.NavTreeObject;
import navigator.SerializableCustomTreeNode;

/**
 * What the XML of the custom folders holds for a database, table or view in a folder: the
 * reconstitution name of the object. It is restored as a CatalogLink.
 */
public class CatalogLinkNode extends SerializableCustomTreeNode
{
	public CatalogLinkNode() // for deserialization
	{
	}

	public CatalogLinkNode(Class typeOfModel, String modelReconstitutionID)
	{
		super(typeOfModel, modelReconstitutionID);
	}

	public NavTreeObject createCorrespondingModel()
	{
		return new CatalogLink(getModelReconstitutionID());
	}
}
