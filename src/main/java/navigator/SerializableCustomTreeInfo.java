/*
 * Top-level holder for the serialized custom tree, wrapping a single SerializableCustomTreeModel
 * that is read and replaced through its getter and setter.
 */
package navigator;

import com.ibm.db2.common.xmlutils.xmlserializer.UIModelXMLSerializable;

public class SerializableCustomTreeInfo implements UIModelXMLSerializable {

    private SerializableCustomTreeModel _serializableCustomTreeModel;

    public SerializableCustomTreeModel getSerializableCustomTreeModel() {
        return _serializableCustomTreeModel;
    }

    public void setSerializableCustomTreeModel(SerializableCustomTreeModel model) {
        _serializableCustomTreeModel = model;
    }

}
