/*
 * Holds app-wide state and ad helpers shared by the activities: fonts and screen size that the
 * splash screen fills in, lists of banner and full-screen ad unit IDs, and text used for sharing
 * and the about box. The splash screen fills the two ID lists, either from the server or from what
 * saveAdsId stored in private preferences, read back through the two getters. Later screens pass
 * an index into ShowAds or ShowFullScreenAds to pick the unit. Both ad helpers catch any
 * Exception, so a missing or short list just means no ad.
 */
package com.lanranex.linteriorpf;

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
	 * Filled by SplashScreen.Init; later screens read them when they set typefaces and size views.
	 */
	public static Typeface fontSegoeui, fontCalibri;
	public static int screenWidth;
	public static int screenHeight;

	private static String AUTHENTICATION_PREF="AuthPref";

	/**
	 * Index i holds the unit ID for slot i. SplashScreen fills slots 0 to 3, or replaces these
	 * arrays with the saved copies, which are null if nothing was ever saved.
	 */
	public static JSONArray bannerIds= new JSONArray();
	public static JSONArray fullScreenIds=new JSONArray();

	public static String shareMessage =
			"Lovely Interior Photo Frame, You Can Download from here,\n\n";
	/**
	 * Built once, when the class is first loaded, from the external storage root.
	 */
	public static String savePath = Environment.getExternalStorageDirectory().getAbsolutePath () + "/lovely_interior_photo_frame/";
	public static String folderName="%lovely_interior_photo_frame%";
	public static String companyName="©2015-2016 Photo Frame";
	public static String websiteName="www.framestudio.example";


	/**
	 * Adds a smart banner for the unit at index to adViewLayout. The layout is made visible only
	 * once an ad loads, and is hidden again when loading fails or the ad closes. An index past the
	 * end, or a null list, throws inside the try; the exception is printed and no banner is
	 * requested.
	 */
	public static void ShowAds(final LinearLayout adViewLayout,final Context mContext, int index) {
		try {
			AdView adView;
			AdRequest adRequest = new AdRequest.Builder().build();
			AdListener adListener = new AdListener() {
				public void onAdLoaded() {
					adViewLayout.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}

				public void onAdClosed() {
					adViewLayout.setVisibility(View.GONE);
					super.onAdClosed();
				}

				public void onAdFailedToLoad(int err) {
					adViewLayout.setVisibility(View.GONE);
					super.onAdFailedToLoad(err);
				}

				public void onAdOpened() {
					super.onAdOpened();
				}

			};
			adView = new AdView(mContext);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(bannerIds.getString(index));
			adViewLayout.addView(adView);
			// An empty ID skips the request, so no listener callback fires and the layout keeps
			// whatever visibility it had.
			if(!adView.getAdUnitId().equals("")){
				adView.loadAd(adRequest);
			}
			adView.setAdListener(adListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Kept in a field so the listener below can reach the ad it belongs to; each call replaces it
	 * with a new instance.
	 */
	private static InterstitialAd interstitial;

	/**
	 * Builds a new interstitial for the unit at index and shows it as soon as it finishes loading,
	 * so callers need no separate show step.
	 */
	public static void ShowFullScreenAds(final Context mContext, int index) {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(mContext.getApplicationContext());
			interstitial.setAdListener(new AdListener() {

				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			});
			interstitial.setAdUnitId(fullScreenIds.getString(index));
			if(!interstitial.getAdUnitId().equals("")){
				interstitial.loadAd(adRequest);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Stores each non-null list as its JSON text under its own key; commit writes synchronously,
	 * so the getters see the new value straight after.
	 */
	public static void saveAdsId(Context context,JSONArray bannerIds,JSONArray fullscreenIds){
		if (bannerIds!=null){
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit()
					.putString("bannerIds", bannerIds.toString()).commit();
		}
		if (fullscreenIds!=null){
			context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).edit()
					.putString("fullscreenIds", fullscreenIds.toString()).commit();
		}
	}

	/**
	 * Returns null when nothing was saved under the key or the text fails to parse, because the
	 * thrown exception is swallowed.
	 */
	public static JSONArray getBannerIds(Context context){
		JSONArray bannerIDs=null;
		try{
			bannerIDs= new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("bannerIds",null));
		} catch (Exception e){}
		return bannerIDs;
	}
	public static JSONArray getFullscreenIds(Context context){
		JSONArray fullscreenIDs=null;

		try{
			fullscreenIDs= new JSONArray(context.getSharedPreferences(AUTHENTICATION_PREF, Context.MODE_PRIVATE).getString("fullscreenIds",null));
		} catch (Exception e){}

		return fullscreenIDs;
	}
}
