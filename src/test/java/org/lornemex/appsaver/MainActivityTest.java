/*
 * Starts MainActivity under Robolectric with three fake installed apps and reads the list's rows
 * back as "title|package|size" strings. The tests check the title order and the size wording.
 * Search is tested by typing into the search box, running the main looper, and checking both the
 * shown rows and the Globalvar totals the filter resets.
 */
package org.lornemex.appsaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ListView list;

	@Before
	public void startWithApps() throws Exception {
		// Size strings such as 5.0MB depend on the default locale's decimal separator.
		Locale.setDefault(Locale.US);
		install("com.example.zebra", "Zebra", 100);
		install("com.example.maps", "maps", 2048);
		// Labels mix case and the sizes fall in three units: 100 bytes, 2048 bytes (2.0KB) and 5
		// MiB (5.0MB).
		install("org.sample.Notes", "Beta Notes", 5 * 1024 * 1024);
		// The packages are installed first so onCreate sees them when the activity is set up.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = activity.findViewById(R.id.list);
	}

	private void install(String packageName, String label, int bytes) throws Exception {
		File apk = folder.newFile(packageName + ".apk");
		// An APK of exactly the given size is written, because the activity reads each app's size
		// from the file's length.
		Files.write(apk.toPath(), new byte[bytes]);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getPath();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String title = ((TextView) row.findViewById(R.id.textViewLable)).getText().toString();
			String name = ((TextView) row.findViewById(R.id.packagename)).getText().toString();
			String size = ((TextView) row.findViewById(R.id.size)).getText().toString();
			// The package manager also lists this app's own package, so that row is skipped.
			if (!name.equals("org.lornemex.appsaver"))
				rows.add(title + "|" + name + "|" + size);
		}
		return rows;
	}

	private List<String> search(String text) {
		// Nonzero totals are set first, so the asserts below prove that the search reset them to
		// zero.
		Globalvar.total_selected_app = 3;
		Globalvar.total_size = 300;
		// Robolectric runs the filter at once
		((EditText) list.getRootView().findViewById(R.id.search)).setText(text);
		// Runs the posted result step of the filter so the adapter's shown rows are updated.
		ShadowLooper.idleMainLooper();
		assertEquals(0, Globalvar.total_selected_app);
		assertEquals(0, Globalvar.total_size);
		return rows();
	}

	@Test
	public void listsInstalledAppsByTitle() {
		// Sorting ignores case, so "Beta Notes" comes before "maps", and "maps" comes before
		// "Zebra".
		assertEquals(Arrays.asList("Beta Notes|org.sample.Notes|5.0MB", "maps|com.example.maps|2.0KB",
				"Zebra|com.example.zebra|100byte"), rows());
	}

	@Test
	public void searchMatchesTitleOrPackageIgnoringCase() {
		// the filter's worker step alone leaves the shown rows to the main thread
		Filter filter = ((AppListAdapter) list.getAdapter()).getFilter();
		// Running only performFiltering must not change the rows, so all three still show.
		ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "zEB"));
		assertEquals(3, rows().size());
		assertEquals(Arrays.asList("Zebra|com.example.zebra|100byte"), search("zEB"));
		assertNotNull(list.getAdapter().getView(2, null, list));
		assertEquals(Arrays.asList("Beta Notes|org.sample.Notes|5.0MB"), search("ORG.SAMPLE"));
		assertEquals(Arrays.asList(), search("nothing"));
		// An empty search brings back all three rows.
		assertEquals(3, search("").size());
		assertEquals(Globalvar.mApps.size(), Globalvar.positionIndex.size());
		// The last position index maps to itself, total_app - 1.
		assertEquals(Globalvar.total_app - 1, (int) Globalvar.positionIndex.get(Globalvar.total_app - 1));
	}
}
