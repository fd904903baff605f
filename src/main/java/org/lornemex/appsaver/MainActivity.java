/*
 * Builds the list of installed apps for the launcher screen and lets the user filter it by typing.
 * Each installed package becomes an App with its label, package name, version, description, icon,
 * APK path and APK size. The list is sorted by title, each App gets its index as its position, and
 * Globalvar.total_app gets the count. One list is handed to the adapter as both the full set and
 * the shown rows. Each change to the search box runs the adapter's filter.
 */
package org.lornemex.appsaver;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Launcher: lists the installed apps and filters them as the user types.
 */
public class MainActivity extends Activity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		PackageManager pm = getPackageManager();
		List<App> apps = new ArrayList<App>();
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			ApplicationInfo ai = info.applicationInfo;
			App app = new App();
			app.setTitle(ai.loadLabel(pm).toString());
			app.setPackageName(info.packageName);
			app.setVersionName(info.versionName);
			app.setVersionCode(info.versionCode);
			CharSequence description = ai.loadDescription(pm);
			// loadDescription can return null, so null is stored instead of calling toString on
			// it.
			app.setDescription(description == null ? null : description.toString());
			app.setIcon(ai.loadIcon(pm));
			app.setapklocation(ai.sourceDir);
			// The size is the APK file's length in bytes, read from disk at sourceDir.
			app.setSize((int) new File(ai.sourceDir).length());
			apps.add(app);
		}
		// Globalvar.sorting is "name": order by title
		Collections.sort(apps, (a, b) -> a.getTitle().compareToIgnoreCase(b.getTitle()));
		// Positions are assigned after sorting, so each App's position equals its index in the
		// sorted list.
		for (int i = 0; i < apps.size(); i++)
			apps.get(i).setPosition(i);
		Globalvar.total_app = apps.size();

		final AppListAdapter adapter = new AppListAdapter(this);
		// The same list object serves as the full set the filter searches and as the rows shown at
		// start.
		adapter.setAllItems(apps);
		adapter.setListItems(apps);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);

		((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The whole current text is filtered on every edit, so clearing the box filters
				// with an empty string.
				adapter.getFilter().filter(s.toString());
			}
		});
	}
}
