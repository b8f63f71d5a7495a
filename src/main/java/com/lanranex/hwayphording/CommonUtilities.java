/*
 * Holds app-wide static state that SplashScreen fills in and the other screens read: two loaded
 * fonts, the screen size, the share and about texts, and two JSON arrays of ad unit ids indexed by
 * screen. The banner and interstitial helpers look up an id by index in those arrays. The save and
 * get pair keeps the arrays as strings in private shared preferences, so a launch whose fetch
 * fails can fall back to the last ids saved.
 */
package com.lanranex.hwayphording;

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
	public static Typeface fontSegoeui;
	public static Typeface fontCalibri;

	/**
	 * SplashScreen fills slots 0 to 3 from the server reply, or replaces the whole array with the
	 * saved copy, which is null when nothing was saved.
	 */
	public static JSONArray bannerIds = new JSONArray();
	public static JSONArray fullScreenIds = new JSONArray();

	public static int screenWidth, screenHeight;

	public static String shareMessage = "Highway Photo Hoarding, You Can Download from here,\n\n";
	public static String savePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/highway_photo_hoarding/",folderName="%highway_photo_hoarding%",companyName="©2015-2016 Photo Frame",websiteName="www.photo-studio.example";
	private static InterstitialAd interstitial;


	// ====================================================================================
	// Banner Ads Implementation
	// ====================================================================================
	public static void ShowAds (final LinearLayout adViewLayout, Context mContext, int index){

		// Adds a smart banner for bannerIds[index] to adViewLayout, which is shown once an ad
		// loads and hidden when loading fails or the ad closes. A bad index, a null array or any
		// other exception is caught and printed, so the screen shows no ad.
		try{
			AdRequest adRequest = new AdRequest.Builder().build();
			AdListener adListener = new AdListener(){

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
			adView.setAdUnitId(bannerIds.getString(index));
			adViewLayout.addView(adView);

			// An empty id skips the request, and the added view gets no ad.
			if (!adView.getAdUnitId().equals("")) {
				adView.loadAd(adRequest);
			}
			adView.setAdListener(adListener);
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public static void ShowFullScreenAds(Context mContext, int index){
		try{
			AdRequest adRequest = new AdRequest.Builder().build();
			// The interstitial lives in a static field so the load callback can reach it, and each
			// call replaces the previous one. It is shown from onAdLoaded, so it appears as soon
			// as loading finishes.
			interstitial = new InterstitialAd(mContext.getApplicationContext());
			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			});

			interstitial.setAdUnitId(fullScreenIds.getString(index));

			if (!interstitial.getAdUnitId().equals("")) {
				interstitial.loadAd(adRequest);
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private static String AUTHENTICATION_PREF = "AuthPref";
	/**
	 * A null array leaves its stored value as it was, and commit writes to storage before
	 * returning.
	 */
	public static void saveAdsId (Context context, JSONArray banner, JSONArray fullscreen) {
		if (banner != null) {
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit().putString("bannerIds", banner.toString()).commit();
		}
		if (fullscreen != null) {
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit().putString("fullscreenIds", fullscreen.toString()).commit();
		}
	}

	public static JSONArray getBannerIds (Context context) {
		JSONArray bannerIds = null;
		try {
			// With nothing stored, the string is null and the JSONArray constructor throws. The
			// empty catch then makes this return null, and stored text that is not a JSON array
			// gives the same result.
			bannerIds = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("bannerIds", null));
		} catch (Exception ex) {
		}
		return bannerIds;
	}

	public static JSONArray getFullscreenIds (Context context) {
		JSONArray fullIds = null;
		try {
			fullIds = new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("fullscreenIds", null));
		} catch (Exception ex) {
		}
		return fullIds;
	}
}
