/*
 * Checks the home screen's share, rate, about and exit tiles under Robolectric. Each test starts a
 * fresh process through Screens, with four ids already saved for both banner and full-screen ads.
 * Every tap goes through Screens.click, which idles the main looper, so the started intent or
 * shown dialog can be read at once.
 */
package ${app};

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private StartUP home;

	@Before
	public void setUp() throws Exception {
		Screens.newProcess();
		// No ad-list server runs in these tests, so the splash falls back to these saved ids.
		JSONArray saved = new JSONArray("[\"s1\",\"s2\",\"s3\",\"s4\"]");
		CommonUtilities.saveAdsId(RuntimeEnvironment.getApplication(), saved, saved);
		home = Screens.start();
	}

	@Test
	public void shareOffersTheStoreLink() {
		Screens.click(home, R.id.imgShare);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, so the text and type are read
		// from that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(CommonUtilities.shareMessage + Screens.STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStoreLink() {
		Screens.click(home, R.id.imgRate);
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Screens.STORE_LINK, view.getDataString());
	}

	@Test
	public void aboutShowsNameVersionCompanyAndItsOwnBanner() {
		Screens.click(home, R.id.imgAbout);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		CharSequence label = home.getPackageManager().getApplicationLabel(home.getApplicationInfo());
		assertEquals(label, ((TextView) about.findViewById(R.id.txtName)).getText().toString());
		assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
		assertEquals(CommonUtilities.companyName, ((TextView) about.findViewById(R.id.txtCompanyName)).getText().toString());
		assertEquals(View.GONE, about.findViewById(R.id.txtWebsite).getVisibility());
		View image = about.findViewById(R.id.imageView);
		// The about image is a square with sides a quarter of the screen height; for example, a
		// screen height of 800 gives 200 by 200.
		assertEquals(CommonUtilities.screenHeight / 4, image.getLayoutParams().width);
		assertEquals(CommonUtilities.screenHeight / 4, image.getLayoutParams().height);
		LinearLayout adView = (LinearLayout) about.findViewById(R.id.adView);
		// The about dialog's banner takes the first saved banner id, not a later one.
		assertEquals("s1", ((AdView) adView.getChildAt(0)).getAdUnitId());
	}

	@Test
	public void exitAsksFirstFromTheTileAndFromBack() {
		// The exit dialog's txtNo is labelled Cancel and only dismisses it. btnShare is labelled
		// Exit and finishes the home screen.
		Screens.click(home, R.id.imgExit);
		assertEquals("Are You Sure to Exit?", Screens.dialogText());
		Screens.dialogButton(R.id.txtNo);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(home.isFinishing());

		// Pressing back opens the same confirmation dialog instead of leaving at once.
		home.onBackPressed();
		assertEquals("Are You Sure to Exit?", Screens.dialogText());
		Screens.dialogButton(R.id.btnShare);
		assertTrue(home.isFinishing());
	}
}
