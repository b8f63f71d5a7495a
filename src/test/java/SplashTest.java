/*
 * Checks how the splash gets its ad ids. When the server answers with success, the ids from its
 * data go to CommonUtilities and to the AuthPref preferences, and home shows the first banner. Any
 * other answer, or no server at all, falls back to the ids saved earlier. With nothing saved and
 * no server, home still opens, with no banner.
 */
package ${app};

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adlist.AdListServer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private static final String SAVED = "[\"s1\",\"s2\",\"s3\",\"s4\"]";

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		Screens.newProcess();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AuthPref", Context.MODE_PRIVATE);
	}

	@Test
	public void serverIdsAreStoredAndHomeShowsBannerOne() throws Exception {
		AdListServer server = new AdListServer(80, Screens.IDS);
		try {
			// launcher only starts the splash while the ad-list request waits on the paused
			// executor, which is why the progress view is still visible here.
			Activity splash = Screens.launcher();
			assertNotNull(CommonUtilities.fontSegoeui);
			assertNotNull(CommonUtilities.fontCalibri);
			assertTrue(CommonUtilities.screenWidth > 0 && CommonUtilities.screenHeight > 0);
			assertEquals(View.VISIBLE, splash.findViewById(R.id.progress).getVisibility());

			// handOver runs the paused request, idles the looper and builds the screen that the
			// splash started.
			StartUP home = Screens.handOver(splash, StartUP.class);
			// The server keeps the app_id form field of the last request, so this checks what the
			// app sent.
			assertEquals("YOUR_APP_ID", server.getAppId());
			assertEquals("[\"b1\",\"b2\",\"b3\",\"b4\"]", CommonUtilities.bannerIds.toString());
			assertEquals("[\"f1\",\"f2\",\"f3\",\"f4\"]", CommonUtilities.fullScreenIds.toString());
			assertEquals(CommonUtilities.bannerIds.toString(), prefs.getString("bannerIds", null));
			assertEquals(CommonUtilities.fullScreenIds.toString(), prefs.getString("fullscreenIds", null));
			assertTrue(splash.isFinishing());

			LinearLayout adView = (LinearLayout) home.findViewById(R.id.adView);
			assertEquals(1, adView.getChildCount());
			assertEquals("b1", ((AdView) adView.getChildAt(0)).getAdUnitId());
		} finally {
			server.stop();
		}
	}

	/** Another status, a body missing full_4, a body that isn't JSON and no server at all. */
	@Test
	public void anythingButSuccessUsesTheSavedIds() throws Exception {
		// These ids are saved first, so each failing case below has a fallback to load.
		CommonUtilities.saveAdsId(RuntimeEnvironment.getApplication(), new JSONArray(SAVED), new JSONArray(SAVED));
		String[] bodies = { "{\"status\":\"fail\"}",
				Screens.IDS.replace(",\"full_4\":\"f4\"", ""), "<html>not json</html>", null };
		for (String body : bodies) {
			// Statics are reset for each body, so the ids that are checked come from the
			// preferences and not from the previous case.
			Screens.newProcess();
			// A null body means no server listens at all, so the request itself fails.
			AdListServer server = body == null ? null : new AdListServer(80, body);
			try {
				Screens.start();
			} finally {
				if (server != null) {
					server.stop();
				}
			}
			// The body serves as the assertion message and names the case that failed; the
			// no-server case prints null.
			assertEquals(body, SAVED, CommonUtilities.bannerIds.toString());
			assertEquals(body, SAVED, CommonUtilities.fullScreenIds.toString());
			assertEquals(body, SAVED, prefs.getString("bannerIds", null));
		}
	}

	@Test
	public void noServerAndNothingSavedStillOpensHome() throws Exception {
		StartUP home = Screens.start();
		// newProcess left empty arrays, so the null values show that the splash set them itself
		// when it had neither a server answer nor saved ids.
		assertNull(CommonUtilities.bannerIds);
		assertNull(CommonUtilities.fullScreenIds);
		// With no ids, home adds no banner view.
		assertEquals(0, ((LinearLayout) home.findViewById(R.id.adView)).getChildCount());
	}
}
