package navigator;

import java.util.EventListener;

/**
 * Listener interface for changes to the underlying object of a PermanentID.
 */
public interface PermanentIDEventListener extends EventListener {

    /**
     * Invoked when a permanent ID has an underlying object change.
     */
    public void handlePermanentIDEvent(PermanentIDEvent e);
}
