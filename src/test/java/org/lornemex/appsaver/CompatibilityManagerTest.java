/*
 * Runs CompatibilityManager's SDK-level and device-model checks under Robolectric, changing the
 * reported SDK level and model between assertions. The SDK level each test starts with is put back
 * after it.
 */
package org.lornemex.appsaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityManagerTest {

	/**
	 * Read when the test instance is built, before any test changes it, so restoreSdk can put it
	 * back.
	 */
	private final int sdk = Build.VERSION.SDK_INT;

	@After
	public void restoreSdk() {
		setSdk(sdk);
	}

	private static void setSdk(int level) {
		// SDK_INT is a static final field, so it is set through Robolectric's reflection helper.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
	}

	@Test
	public void versionChecksFollowTheSdkLevel() {
		// The test expects the runner's configured SDK level to be 35.
		assertEquals(35, CompatibilityManager.getSdkVersion());
		setSdk(10);
		// Levels 10 and 11 sit on either side of the isHoneycomb cut, and 11 and 14 on either side
		// of the isIceCreamSandwich cut.
		assertFalse(CompatibilityManager.isHoneycomb());
		setSdk(11);
		assertTrue(CompatibilityManager.isHoneycomb());
		assertFalse(CompatibilityManager.isIceCreamSandwich());
		setSdk(14);
		assertTrue(CompatibilityManager.isIceCreamSandwich());
	}

	@Test
	public void kindleFireIsAnExactModelMatch() {
		ShadowBuild.setModel("Kindle Fire");
		assertTrue(CompatibilityManager.isKindleFire());
		// The model must match exactly: a lowercase name or a longer name is not a Kindle Fire.
		ShadowBuild.setModel("kindle fire");
		assertFalse(CompatibilityManager.isKindleFire());
		ShadowBuild.setModel("Kindle Fire HD");
		assertFalse(CompatibilityManager.isKindleFire());
	}
}
