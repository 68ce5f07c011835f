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
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import navigator.LocateCannedPanel;
import navigator.NvTrStringPool;
import navigator.PopulateCustomGroupDialogInterface;

/**
 * The populate dialog of the custom folders, through its buttons: Retrieve All and OK pick both
 * databases under the typed name; Count tells how many tables of SAMPLE meet a condition.
 */
class PopulateFolderDialogTest {

	@TempDir
	static Path settings;

	@Test
	@Timeout(60)
	void picksDatabasesAndCountsTables() throws Exception {
		System.setProperty("navigator.settings.dir", settings.toString());
		PopulateFolderDialogCreator creator = new PopulateFolderDialogCreator();

		CompletableFuture<PopulateCustomGroupDialogInterface> closed = open(creator);
		PopulateFolderDialog d = showing();
		JTable table = find(d, JTable.class, t -> true);
		SwingUtilities.invokeAndWait(() -> {
			d.nameTF.setText("Both");
			button(d, NvTrStringPool.get(33)).doClick();
		});
		waitFor(() -> table.getRowCount() == 2);
		SwingUtilities.invokeAndWait(() -> {
			table.selectAll();
			button(d, "OK").doClick();
		});
		PopulateCustomGroupDialogInterface picked = closed.get(10, TimeUnit.SECONDS);
		assertEquals("Both", picked.getName());
		assertEquals(Database.getDatabases(), picked.getObjects());

		closed = open(creator);
		PopulateFolderDialog d2 = showing();
		JLabel[] number = new JLabel[1];
		SwingUtilities.invokeAndWait(() -> {
			d2.typeCB.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.TABLE));
			d2.databaseTF.setText("SAMPLE");
			find(d2, LocateCannedPanel.class, p -> true).getValueTF(0).setText("EMP%"); // Name LIKE
			button(d2, "Count").doClick();
			JLabel caption = find(d2, JLabel.class, l -> NvTrStringPool.get(69).equals(l.getText()));
			number[0] = (JLabel)caption.getParent().getComponent(2);
		});
		assertEquals("2", number[0].getText()); // ADMIN.EMPLOYEE, ADMIN.EMP_PHOTO
		SwingUtilities.invokeAndWait(() -> d2.typeCB.setSelectedItem(CatalogFolder.getTypeName(CatalogFolder.VIEW)));
		assertEquals(" ", number[0].getText()); // not the count of the tables
		SwingUtilities.invokeAndWait(() -> button(d2, "Cancel").doClick());
		assertTrue(closed.get(10, TimeUnit.SECONDS).isCancelled());
		assertTrue(closed.get().getObjects().isEmpty());
	}

	static CompletableFuture<PopulateCustomGroupDialogInterface> open(PopulateFolderDialogCreator creator) {
		CompletableFuture<PopulateCustomGroupDialogInterface> closed = new CompletableFuture<>();
		SwingUtilities.invokeLater(() -> closed.complete(creator.constructPopulateCustomGroupDialog(null)));
		return closed;
	}

	static PopulateFolderDialog showing() throws InterruptedException {
		PopulateFolderDialog[] d = new PopulateFolderDialog[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof PopulateFolderDialog && w.isShowing())
					d[0] = (PopulateFolderDialog)w;
			return d[0] != null;
		});
		return d[0];
	}

	/** The message or question box (a JOptionPane's dialog) that is showing. */
	static JDialog optionDialog() throws InterruptedException {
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
