package navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The navigator string pool: texts, mnemonics and message arguments in English, chosen by
 * locale, with English for a locale that has no pool.
 */
class NvTrStringPoolTest {

	@AfterEach
	void backToDefaultLanguage() {
		NvTrStringPool.setLanguage("");
	}

	@Test
	void englishPool() {
		NvTrStringPool.setLanguage(new Locale("en", "US"));

		assertEquals("Remove From Folder", ResourceBundle.getBundle("navigator.NvTrStringPool", Locale.US).getString("0"));
		assertEquals("Remove From Folder", NvTrStringPool.get(0));
		assertEquals('R', NvTrStringPool.getMnemonic(64));
		assertEquals('\u0001', NvTrStringPool.getMnemonic(0));
		assertEquals("Rename - Sales", NvTrStringPool.get(67, "Sales"));
		assertEquals("Are you sure you want to remove \"T1\"?", NvTrStringPool.get(51, new Object[] { "T1" }));
		assertEquals(KeyEvent.VK_R, NvTrStringPool.getAcceleratorCode(34));
	}

	@Test
	void localeWithoutPoolFallsBackToEnglish() {
		NvTrStringPool.setLanguage(new Locale("nl", "NL"));

		assertEquals("Remove From Folder", NvTrStringPool.get(0));
	}
}
