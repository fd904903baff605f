package org.lornemex.appsaver;

import android.os.Build;

/**
 * Utility class for handling API version compatibility.
 */
public class CompatibilityManager {

	public static final String KINDLE_FIRE_MODEL = "Kindle Fire";
	
    /**
     * Returns the API level of the running device.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
    
    /**
     * Check if devices is running on Honeycomb (API >= 11).
     */
    public static boolean isHoneycomb() {
    	return getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Check if devices is running on Ice Cream Sandwich (API >= 14).
     */
    public static boolean isIceCreamSandwich() {
    	return getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

	/**
	 * Is devices a Kindle Fire?
	 */
	public static boolean isKindleFire() {
		// Exact, case-sensitive match against the device model string.
		return Build.MODEL.equals(KINDLE_FIRE_MODEL);
	}
}
