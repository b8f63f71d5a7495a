/*
 * Holds app-wide static state for the ad and photo screens: banner and interstitial ad unit IDs,
 * screen size, fonts and fixed strings. The splash screen fills the two ID arrays, either from a
 * server reply or from the copies that saveAdsId wrote to private shared preferences. Screens then
 * pick an ID by index when they call ShowAds or ShowFullScreenAds. Both ad calls swallow their
 * exceptions, so a null array or an index past its end just means no ad appears.
 */
package com.lanranex.cmugpf;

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
	 * A caller passing adCounter n reads index n of these arrays; the splash screen fills indexes
	 * 0 to 3.
	 */
	public static JSONArray bannerIds = new JSONArray();
	public static JSONArray fullScreenIds = new JSONArray();

	public static int screenWidth, screenHeight;

	/**
	 * Shared by every ShowFullScreenAds call; each call replaces it with a new ad.
	 */
	private static InterstitialAd interstitial;
	private static String AUTHENTICATION_PREF = "AuthPref";

	/**
	 * Adds a smart banner to adViewLayout, and the listener sets the layout's visibility: shown
	 * once an ad loads, hidden when loading fails or the ad closes. An empty ID skips the load. A
	 * null bannerIds or an out-of-range index throws before addView, so nothing is added.
	 */
	public static void ShowAds(final LinearLayout adViewLayout, Context mContext, int adCounter) {
		try {

			AdRequest adRequest = new AdRequest.Builder()
					.build();

			AdListener listener = new AdListener() {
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
			AdView adView = new AdView(mContext);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(bannerIds.getString(adCounter));
			adViewLayout.addView(adView);

			if (!adView.getAdUnitId().equals("")) {
				adView.loadAd(adRequest);
			}
			adView.setAdListener(listener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void ShowFullScreenAds(Context mContext, int adCounter) {
		try {
			AdRequest adRequest =
					new AdRequest.Builder()
					.build();
			interstitial = new InterstitialAd(mContext.getApplicationContext());
			// Shows the interstitial as soon as it loads, so callers have no separate show step.
			interstitial.setAdListener(new AdListener() {
										@Override
										public void onAdLoaded() {
											if (interstitial.isLoaded()) {
												interstitial.show();
											}
										}
									}
					);
			interstitial.setAdUnitId(fullScreenIds.getString(adCounter));
			if (!interstitial.getAdUnitId().equals("")) {
				interstitial.loadAd(adRequest);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A null array leaves its stored value untouched; commit writes each key synchronously.
	 */
	public static void saveAdsId(Context context, JSONArray bannerIds, JSONArray fullscreenIds) {
		if (bannerIds != null) {
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit().putString("bannerIds",
					bannerIds.toString()).commit();
		}
		if (fullscreenIds != null) {
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit()
					.putString("fullscreenIds", fullscreenIds.toString()).commit();
		}
	}

	public static JSONArray getBannerIds(Context context) {
		JSONArray arr = null;
		try {
			arr = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).getString("bannerIds", null));
		} catch (Exception e) {
			// nothing saved or unreadable: null is returned
		}
		return arr;
	}

	public static JSONArray getFullscreenIds(Context context) {
		JSONArray arr = null;
		try {
			arr = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF,
					Context.MODE_PRIVATE).getString("fullscreenIds", null));
		} catch (Exception e) {
			// nothing saved or unreadable: null is returned
		}
		return arr;
	}



	public static Typeface fontCalibri, fontSegoeui;
	public static String shareMessage = "Coffee Mug Photo Frame, You Can Download from here,\n\n";
	public static String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/coffee_mug_photo_frame/";
	public static String folderName = "%coffee_mug_photo_frame%";
	public static String companyName = "©2015-2016 Photo Frame";
	public static String websiteName = "www.frameapps.example";
}
