/*
 * Holds app-wide state in static fields, along with the ad helpers that use it. SplashScreen fills
 * the fonts, the screen size and the two ad-unit id arrays before other screens read them. ShowAds
 * and ShowFullScreenAds look up an id by index in those arrays and load a banner or an
 * interstitial with it. saveAdsId writes both arrays to private preferences as JSON text, and
 * getBannerIds and getFullscreenIds read them back when the server fetch fails.
 */
package com.lanranex.bbedroompf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;

public class CommonUtilities {

	/**
	 * Pixel size of the default display, set by SplashScreen.Init; it stays zero until then.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	private static InterstitialAd interstitial;

	private static String AUTHENTICATION_PREF = "AuthPref";
	/**
	 * Ad-unit ids by index. The splash fills slots 0 to 3, and each screen picks one by the index
	 * it passes.
	 */
	public static JSONArray bannerIds = new JSONArray();
	public static JSONArray fullScreenIds = new JSONArray();

	public static Typeface fontSegoeui, fontCalibri;
	public static String shareMessage = "Beautiful Bedroom Photo Frame, You Can Download from here,\n\n";
	public static String savePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/beautiful_bedroom_photo_frame/";
	public static String folderName = "%beautiful_bedroom_photo_frame%";
	public static String companyName = "\u00a92015-2016 Photo Frame";
	public static String websiteName = "www.framestudio.example";

	/**
	 * Adds a smart banner to the given layout and loads it only when its id is non-empty. The
	 * listener shows the layout once an ad loads and hides it when loading fails or the ad closes.
	 * Any exception, such as an index beyond the array or a null array, is caught and printed, and
	 * in that case no banner view is added.
	 */
	public static void ShowAds(final LinearLayout adViewLayout, Context mContext, int i) {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();

			AdListener adListener = new AdListener() {
				@Override
				public void onAdLoaded() {
					adViewLayout.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}

				@Override
				public void onAdClosed() {
					adViewLayout.setVisibility(View.GONE);
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					adViewLayout.setVisibility(View.GONE);
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			};

			// Create a banner ad view, add it to the layout and load a request.
			AdView adView = new AdView(mContext);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(bannerIds.getString(i));
			adViewLayout.addView(adView);

			if (!adView.getAdUnitId().equals("")) {
				adView.loadAd(adRequest);
			}
			adView.setAdListener(adListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the single static interstitial and shows it as soon as it finishes loading, so each
	 * call can bring up a full-screen ad. An empty id skips the load.
	 */
	public static void ShowFullScreenAds(Context mContext, int i) {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();

			// Create an ad.
			interstitial = new InterstitialAd(mContext.getApplicationContext());
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			});

			interstitial.setAdUnitId(fullScreenIds.getString(i));

			if (!interstitial.getAdUnitId().equals("")) {
				// Load ads into Interstitial Ads
				interstitial.loadAd(adRequest);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each array that is not null is stored as its JSON text under its own key, and commit writes
	 * synchronously.
	 */
	public static void saveAdsId(Context mContext, JSONArray bannerIds,JSONArray fullscreenIds) {

		if (bannerIds != null) {
			mContext.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).edit()
					.putString("bannerIds", bannerIds.toString()).commit();
		}

		if (fullscreenIds != null) {
			mContext.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).edit()
					.putString("fullscreenIds", fullscreenIds.toString())
					.commit();
		}
	}

	/**
	 * A missing key or text that fails to parse ends in the caught exception, so the caller gets
	 * null rather than an empty array.
	 */
	public static JSONArray getBannerIds(Context mContext) {
		String tempStr = "";
		JSONArray bannerIds = null;
		try {
			tempStr = mContext.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).getString("bannerIds", null);
			bannerIds = new JSONArray(tempStr);
		} catch (Exception e) {

		}
		return bannerIds;

	}

	public static JSONArray getFullscreenIds(Context mContext) {
		String tempStr = "";
		JSONArray fullscreenIds = null;
		try {
			tempStr = mContext.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).getString("fullscreenIds", null);
			fullscreenIds = new JSONArray(tempStr);
		} catch (Exception e) {

		}
		return fullscreenIds;

	}
}
