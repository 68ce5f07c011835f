/*
 * Tests the populate dialog of custom folders and provides the Swing helpers the other db2_udb
 * tests import statically. Its test opens the dialog through a CompletableFuture that completes on
 * the event thread with the creator's result. It then counts the SAMPLE tables that match a name
 * pattern, cancels, and reads the cancelled, empty result from that future. The component lookups
 * search a container's whole tree, and every wait polls on the calling thread with a ten-second
 * limit.
 */
package db2_udb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import navigator.LocateCannedPanel;
import navigator.NvTrStringPool;
import navigator.PopulateCustomGroupDialogInterface;

/**
 * The populate dialog of the custom folders, through its buttons: Count tells how many tables of
 * SAMPLE meet a condition; Cancel picks nothing. (Retrieve All and OK: StartTest.)
 */
class PopulateFolderDialogTest {

	@TempDir
	static Path settings;

	@Test
	@Timeout(60)
	void countsTablesAndCancels() throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString());
		PopulateFolderDialogCreator creator = new PopulateFolderDialogCreator();

		// Read only after Cancel, with a ten-second limit, because the call the future waits on
		// returns the dialog's result.
		CompletableFuture<PopulateCustomGroupDialogInterface> closed = open(creator);
		PopulateFolderDialog d = LocateTest.showing(PopulateFolderDialog.class);
		JLabel[] number = new JLabel[1];
		SwingUtilities.invokeAndWait(() -> {
			d.typeCB.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.TABLE));
			d.databaseTF.setText("SAMPLE");
			find(d, LocateCannedPanel.class, p -> true).getValueTF(0).setText("EMP%"); // Name LIKE
			button(d, "Count").doClick();
			JLabel caption = find(d, JLabel.class, l -> NvTrStringPool.get(NvTrStringPool.NVTR_LM_NB_OBJ).equals(l.getText()));
			// The number label is the third component of the caption's parent, so this lookup
			// depends on the panel's layout order.
			number[0] = (JLabel)caption.getParent().getComponent(2);
		});
		assertEquals("2", number[0].getText()); // ADMIN.EMPLOYEE, ADMIN.EMP_PHOTO
		SwingUtilities.invokeAndWait(() -> d.typeCB.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.VIEW)));
		// Changing the type resets the number to a single space, so a count made for tables is
		// never shown for views.
		assertEquals(" ", number[0].getText()); // not the count of the tables
		SwingUtilities.invokeAndWait(() -> button(d, "Cancel").doClick());
		assertTrue(closed.get(10, TimeUnit.SECONDS).isCancelled());
		assertTrue(closed.get().getObjects().isEmpty());
	}

	/**
	 * Queues the creator call on the event thread and returns at once. The future completes with
	 * whatever that call returns and stays incomplete while the call blocks.
	 */
	static CompletableFuture<PopulateCustomGroupDialogInterface> open(PopulateFolderDialogCreator creator) {
		CompletableFuture<PopulateCustomGroupDialogInterface> closed = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> closed.complete(creator.constructPopulateCustomGroupDialog(null)));
		return closed;
	}

	/** The message or question box (a JOptionPane's dialog) that is showing. */
	static JDialog optionDialog() throws InterruptedException {
		// Scans every window for a showing JDialog that holds a JOptionPane anywhere in its tree.
		// When several match, the last one in window order is kept.
		JDialog[] box = new JDialog[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && find((JDialog)w, JOptionPane.class, p -> true) != null)
					box[0] = (JDialog)w;
			return box[0] != null;
		});
		return box[0];
	}

	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Checks the condition every 50 ms on the calling thread, not the event thread, and throws
		// an AssertionError once ten seconds have passed.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}

	static AbstractButton button(Container c, String text) {
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/**
	 * Searches depth-first in component order: each child is tested, then its own subtree, before
	 * the next sibling. Returns the first match, or null when nothing matches; the predicate only
	 * ever sees components already of the class.
	 */
	static <T> T find(Container c, Class<T> cls, Predicate<T> p) {
		for (Component child : c.getComponents()) {
			if (cls.isInstance(child) && p.test(cls.cast(child)))
				return cls.cast(child);
			T found = (child instanceof Container) ? find((Container)child, cls, p) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
