package org.lornemex.appsaver;

@SuppressWarnings("all")
public final class Manifest {
	/**
	 * Holds the permission name string so code can refer to it as a constant.
	 */
	public static final class permission {
		/**
		 * Permission to use C2DM messaging for this application
		 */
		public static final String C2D_MESSAGE = "org.lornemex.appsaver.permission.C2D_MESSAGE";
	}
}
