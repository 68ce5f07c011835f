/*
 * Saves a small custom-folder tree to the settings folder through NavigatorTreeModel, then reads
 * it back into a new root. The two trees are compared as an outline string of names. The settings
 * property points at a per-test folder and is cleared after each test.
 */
package navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A custom folder tree saved to CustomCCTree.xml in the settings folder and read back under a
 * fresh root.
 */
class CustomFolderXmlTest {

	@TempDir
	Path settings;

	@AfterEach
	void defaultSettingsFolder() {
		System.clearProperty("navigator.settings.dir");
	}

	@Test
	void nestedAndEmptyFoldersComeBackWithTheirNames() {
		System.setProperty("navigator.settings.dir", settings.toString());
		NavigatorTreeCustomFolder root = new NavigatorTreeCustomFolder("Root");
		NavigatorTreeCustomFolder sales = new NavigatorTreeCustomFolder("Sales");
		sales.addChild(new NavigatorTreeCustomFolder("2024"));
		root.addChild(sales);
		root.addChild(new NavigatorTreeCustomFolder("Empty"));

		new NavigatorTreeModel(NavigatorTreeModelTest.folderNode(root)).serializeCustomModel();
		// The file is written under a CC subfolder of the settings folder.
		assertTrue(Files.isRegularFile(settings.resolve("CC").resolve("CustomCCTree.xml")));

		// The new root starts without children, so any child in the outline can only come from the
		// file.
		NavigatorTreeCustomFolder restored = new NavigatorTreeCustomFolder("Root");
		new NavigatorTreeModel(NavigatorTreeModelTest.folderNode(restored)).deserializeCustomNavTree();
		// Checks nesting, an empty folder, and child order.
		assertEquals("Root[Sales[2024[]], Empty[]]", outline(restored));
	}

	/**
	 * Builds name[child, child] recursively; for example, Sales holding one empty folder 2024
	 * gives Sales[2024[]]. Each child is cast to a custom folder, so the tree must hold only
	 * folders.
	 */
	static String outline(NavigatorTreeCustomFolder folder) {
		StringBuilder sb = new StringBuilder(folder.getName()).append('[');
		for (Iterator it = folder.getChildren(null, null).getVectorContents().iterator(); it.hasNext();) {
			sb.append(outline((NavigatorTreeCustomFolder)it.next()));
			if (it.hasNext())
				sb.append(", ");
		}
		return sb.append(']').toString();
	}
}
