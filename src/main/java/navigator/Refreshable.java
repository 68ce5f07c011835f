package navigator;

/**
 * Implemented by objects that may be refreshed.
 */

public interface Refreshable {
    /**
     * Returns a boolean value indicating if this object can be refreshed.
     */
    boolean canRefresh();
}
