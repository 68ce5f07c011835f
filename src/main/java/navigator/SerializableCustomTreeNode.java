/*
 * Base for serialized custom tree nodes: each stores the reconstitution ID and class name of the
 * model it stands for plus an ordered list of child nodes, and subclasses turn a node back into a
 * live NavTreeObject through createCorrespondingModel.
 */
package navigator;

import com.ibm.db2.common.xmlutils.xmlserializer.UIModelXMLSerializable;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

public abstract class SerializableCustomTreeNode implements UIModelXMLSerializable {

    private String _modelReconstitutionID;
    private String _modelClassName;

    /**
     * Child SerializableCustomTreeNode objects
     */

    private ArrayList _children;

    /**
     * This constructor leaves the child list null, so addChild and getChildIterator throw
     * NullPointerException unless the list is set some other way.
     */
    public SerializableCustomTreeNode() // for deserialization
    {
    }

    public SerializableCustomTreeNode(Class typeOfModel, // the direct model
                                                         // subclass
            String modelReconstitutionID) {
        _modelReconstitutionID = modelReconstitutionID;
        // Only the class name is kept, not the Class object.
        _modelClassName = typeOfModel.getName();
        _children = new ArrayList();
    }

    public void addChild(SerializableCustomTreeNode child) {
        _children.add(child);
    }

    public Iterator getChildIterator() {
        return _children.iterator();
    }

    public String getModelReconstitutionID() {
        return _modelReconstitutionID;
    }

    public String getModelClassName() {
        return _modelClassName;
    }

    public abstract NavTreeObject createCorrespondingModel();

    /**
     * Returns null by default; subclasses may override.
     */
    public NavTreeObject justInTimeCreateModel(NavigatorTreeModel navModel) {
        return null;
    }

    public Icon getBrokenLinkIcon() {
        return null;
    }

}
