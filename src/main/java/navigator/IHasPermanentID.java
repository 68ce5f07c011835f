package navigator;

/** <p>Interface which a CustomTreeNode can implement to indicate
  * that it has a PermanentID already assigned, and provide
  * access to it.</p>
  */
public interface IHasPermanentID
{
    /**
     * getNameUniqueEnoughForPermanentIDMap returns the key used for this node in
     * UniqueNameToPermanentIDMap.
     */
    PermanentID getPermanentID();
    void setPermanentID(PermanentID id);
    String getNameUniqueEnoughForPermanentIDMap(UniqueNameToPermanentIDMap.ID idReqs);
}
