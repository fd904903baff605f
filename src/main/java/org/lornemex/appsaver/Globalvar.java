/*
 * Static state shared across the app: the full and shown app lists, running totals, and the
 * filtered-to-position index.
 */
package org.lornemex.appsaver;

import java.util.List;

public class Globalvar {
	public static List<App> allApps;//for filter
	public static List<App> mApps;
	public static int total_app = 0;
	public static long total_size = 0;
	public static int total_selected_app = 0;
	public static final String sorting = "name";
	public static final boolean DEBUG = false;
	public static List<Integer> positionIndex;
}
