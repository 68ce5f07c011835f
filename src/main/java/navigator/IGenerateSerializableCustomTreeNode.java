package navigator;

/** <p>Interface which a CustomTreeNode can implement to indicate 
  * that it can generate a serializable version of itself.</p>
  */
public interface IGenerateSerializableCustomTreeNode
{
    SerializableCustomTreeNode generateSerializableCustomTreeNode();
}
