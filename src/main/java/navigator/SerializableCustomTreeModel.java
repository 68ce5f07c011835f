/*
 * Serialized custom tree that holds only its root node; the no-argument constructor leaves that
 * root null.
 */
package navigator;

import com.ibm.db2.common.xmlutils.xmlserializer.UIModelXMLSerializable;

public class SerializableCustomTreeModel implements UIModelXMLSerializable {

    private SerializableCustomTreeNode _root;

    public SerializableCustomTreeModel()// for deserialization
    {
    }

    public SerializableCustomTreeModel(SerializableCustomTreeNode root) {
        _root = root;
    }

    public SerializableCustomTreeNode getRoot() {
        return _root;
    }

}
