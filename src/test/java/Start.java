package ${app};

import adlist.AdListServer;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (see README): the launcher activity, with the ad-list stand-in serving ids,
 * run until the splash hands over; prints the screen reached and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Needs port 80 free on loopback; the server is stopped in finally even if start fails.
		AdListServer server = new AdListServer(80, Screens.IDS);
		try {
			Activity screen = Screens.start();
			List<String> texts = new ArrayList<String>();
			// Only texts of views that are shown are collected, in layout order.
			Screens.visibleTexts(screen.getWindow().getDecorView(), texts);
			System.out.println("Screen reached: " + screen.getClass().getName());
			System.out.println("Visible texts: " + texts);
			System.out.println("Banner ids: " + CommonUtilities.bannerIds + ", app_id sent: " + server.getAppId());
		} finally {
			server.stop();
		}
	}
}
