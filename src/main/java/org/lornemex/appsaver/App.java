/*
 * Holds one app's display data (title, package, version, description, icon, apk path), a size in
 * bytes with its readable text, a list position and a selection flag. getStringSize returns null
 * until setSize has been called.
 */
package org.lornemex.appsaver;

import android.graphics.drawable.Drawable;

public class App {

	private String title;
	private String packageName;
	private String versionName;
	private int versionCode;
	private String description;
	public int appsize;
	private String appsize_string;
	private Drawable icon;
	/**
	 * Index that publishResults copies into Globalvar.positionIndex for each app that passes the
	 * filter.
	 */
	private int position;
	private String apk_path;

	public boolean selected = false;

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable micon) {
		this.icon = micon;
	}

	public void setPosition(int inposition) {
		this.position = inposition;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Divides by 1024 until the value fits a unit and prints one decimal in the default locale.
	 * For example, 5,000,000 becomes 4882.8 KB, then 4.8 MB, giving "4.8MB", while 700 gives
	 * "700byte". The checks are strict, so exactly 1024 KB stays "1024.0KB".
	 */
	public void setSize(int mappsize) {

		this.appsize = mappsize;
		if (this.appsize < 1024)
			this.appsize_string = this.appsize + "byte";
		else {
			double tmp = this.appsize / 1024.0;
			if (tmp > 1024) {
				tmp = tmp / 1024; // to MB
				if (tmp > 1024) {
					tmp = tmp / 1024; // to GB
					this.appsize_string = String.format("%.1f", tmp) + "GB";
				} else
					this.appsize_string = String.format("%.1f", tmp) + "MB";
			} else {
				this.appsize_string = String.format("%.1f", tmp) + "KB";
			}
		}
	}

	public int getSize() {
		return appsize;
	}

	public String getStringSize() {
		return appsize_string;

	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getDescription() {
		return description;
	}

	public String getapklocation() {

		return apk_path;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setapklocation(String apk_path) {
		this.apk_path = apk_path;
	}

}
