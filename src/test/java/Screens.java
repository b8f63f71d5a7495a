package ${app};

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a phone's launcher does and follows it from screen to screen. */
final class Screens {

	static final String IDS = "{\"status\":\"success\",\"data\":{\"banner_1\":\"b1\",\"banner_2\":\"b2\","
			+ "\"banner_3\":\"b3\",\"banner_4\":\"b4\",\"full_1\":\"f1\",\"full_2\":\"f2\",\"full_3\":\"f3\",\"full_4\":\"f4\"}}";
	static final String STORE_LINK = "https://play.google.com/store/apps/details?id=${app}";

	private static PausedExecutorService executor;

	private Screens() {
	}

	/** A new process: the statics that the splash fills start as the code declares them. */
	static void newProcess() {
		// The ids are reset to empty arrays, since statics can outlive a test.
		CommonUtilities.bannerIds = new JSONArray();
		CommonUtilities.fullScreenIds = new JSONArray();
	}

	/** Resolves the manifest's launcher activity and starts it; its ad-list request waits. */
	static Activity launcher() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// A paused executor holds the AsyncTask work until handOver runs it, so the splash can be
		// checked while it loads.
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Lets the launched app run until the splash hands over, and returns the screen it opens. */
	static StartUP start() throws Exception {
		return handOver(launcher(), StartUP.class);
	}

	static <T extends Activity> T handOver(Activity splash, Class<T> expected) {
		// The queued background work runs first, then the main looper is idled so its results and
		// the started activity follow.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return next(splash, expected);
	}

	/** Builds the activity that {@code from} started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity consumes the intent, so a second call on the same activity gets
		// the next one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once if the screen started something other than expected.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The showing dialog's message, after checking its two buttons. */
	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit", ((TextView) dialog.findViewById(R.id.btnShare)).getText().toString());
		assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.txtNo)).getText().toString());
		return ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
	}

	static void dialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts a person sees on the screen, in layout order. */
	static void visibleTexts(View view, List<String> texts) {
		// A hidden view is skipped together with all its children.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				visibleTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
