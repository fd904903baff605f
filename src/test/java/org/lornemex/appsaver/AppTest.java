/*
 * Checks how App words a byte size: plain bytes below 1024, then KB, MB and GB with one decimal.
 */
package org.lornemex.appsaver;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class AppTest {

	private static String size(int bytes) {
		App app = new App();
		app.setSize(bytes);
		return app.getStringSize();
	}

	@Test
	public void setSizeWordsBytesThenKbMbGb() {
		// The default locale is saved and forced to US because the expected strings use a dot as
		// the decimal separator.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			assertEquals("1023byte", size(1023));
			assertEquals("1.0KB", size(1024));
			assertEquals("1024.0KB", size(1024 * 1024));
			assertEquals("5.0MB", size(5 * 1024 * 1024));
			assertEquals("1024.0MB", size(1024 * 1024 * 1024));
			// 1536 * 1024 * 1024 + 1 is 1610612737, which still fits in an int and reads as 1.5GB.
			assertEquals("1.5GB", size(1536 * 1024 * 1024 + 1));
		} finally {
			Locale.setDefault(before);
		}
	}
}
