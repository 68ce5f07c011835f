/*
 * Serialized form of a custom folder in the navigator tree; createCorrespondingModel rebuilds the
 * live NavigatorTreeCustomFolder and, recursively, its whole subtree from the stored child nodes.
 */
package navigator;

import com.ibm.db2.common.xmlutils.xmlserializer.UIModelXMLSerializable;

import java.util.Iterator;

class SerializableCustomFolderTreeNode extends SerializableCustomTreeNode implements UIModelXMLSerializable {

    private String _classNameOfChildModels;

    public SerializableCustomFolderTreeNode() // for deserialization
    {
    }

    public SerializableCustomFolderTreeNode(String modelReconstitutionID, SerializableCustomTreeNode parent, // unused
            String classNameOfChildModels) {
        // The model class is always recorded as NavigatorTreeCustomFolder, and
        // classNameOfChildModels is kept separately.
        super(NavigatorTreeCustomFolder.class, modelReconstitutionID);
        _classNameOfChildModels = classNameOfChildModels;
    }

    public NavTreeObject createCorrespondingModel() {
        NavigatorTreeCustomFolder folder = new NavigatorTreeCustomFolder(getModelReconstitutionID());

        // Children are rebuilt depth first and added in the order they were stored, so the
        // folder's child order matches the serialized order.
        for (Iterator childIt = getChildIterator(); childIt.hasNext();) {
            SerializableCustomTreeNode child = (SerializableCustomTreeNode) childIt.next();
            folder.addChild(child.createCorrespondingModel());
        }

        return folder;
    }

}
