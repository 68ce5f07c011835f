package navigator;

import java.util.List;

/**
 * Interface used for the callback mechanism of populating a custom group given
 * a list of qualified names, allowing the user to cancel the operation from
 * the given list dialog.
 */
public interface PopulateCustomGroupDialogInterface {

    /**
     * Cancelled status
     */
    public boolean isCancelled();

    /**
     * Name of the group
     */
    public String getName();

    /**
     * List of NavObjects (Custom Group desired) or Strings (Saved Group
     * desired)
     */
    public List getObjects();

    /**
     * Custom Group
     */
    public static final int ANY_TYPE = 0;

    /**
     * Saved Group about object in the current Database
     */
    public static final int DATABASE = 1;

    /**
     * Saved Group about object on the System level
     */
    public static final int SYSTEM = 2;

}
