/*
 * Checks the rename dialog's OK button and its result. The dialog is built on the event thread
 * with invokeLater, and the test waits on that future only after clicking OK, so it expects the
 * constructor to return once the modal dialog has closed. The test polls for the showing dialog
 * and finds its AssistField. On the event thread it types a blank name and then a padded one,
 * recording whether the button under mask bit 2 (OK) is enabled each time, and then clicks it.
 */
package navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.ibm.db2.tools.common.AssistField;

/**
 * The modal rename dialog: OK stays disabled while the name is blank, and OK returns the new
 * name trimmed.
 */
class GenericRenameDialogTest {

	@Test
	@Timeout(30)
	void okGivesTrimmedNameAndIsDisabledForBlank() throws Exception {
		CompletableFuture<GenericRenameDialog> closed = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> closed.complete(new GenericRenameDialog(null, "Sales")));
		GenericRenameDialog dialog = showingDialog();
		try {
			AssistField field = find(dialog.getContentPane());
			// An array, because the lambda cannot assign local variables; slot 0 holds the state
			// for the blank text and slot 1 the state for the padded name.
			boolean[] enabled = new boolean[2];
			SwingUtilities.invokeAndWait(() -> {
				field.setText("   ");
				enabled[0] = dialog.getButton(2L).isEnabled();
				field.setText("  Sales 2024 ");
				enabled[1] = dialog.getButton(2L).isEnabled();
				dialog.getButton(2L).doClick();
			});
			assertFalse(enabled[0]);
			assertTrue(enabled[1]);

			GenericRenameDialog result = closed.get(10, TimeUnit.SECONDS);
			assertFalse(result.isCancelled());
			assertEquals("Sales 2024", result.getName());
		} finally {
			// Runs even when an assertion fails, so the modal window is not left open for later
			// tests.
			SwingUtilities.invokeAndWait(dialog::dispose);
		}
	}

	static GenericRenameDialog showingDialog() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Polls every 50 ms for up to 10 s, because the dialog is opened later by invokeLater and
		// is not showing yet when this starts.
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows())
				if (w instanceof GenericRenameDialog && w.isShowing())
					return (GenericRenameDialog)w;
			Thread.sleep(50);
		}
		throw new AssertionError("the rename dialog did not open");
	}

	/**
	 * Depth-first search that returns the first AssistField found, or null when the container
	 * holds none.
	 */
	static AssistField find(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof AssistField)
				return (AssistField)child;
			if (child instanceof Container && find((Container)child) != null)
				return find((Container)child);
		}
		return null;
	}
}
