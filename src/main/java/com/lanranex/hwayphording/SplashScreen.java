/*
 * Runs at launch: it loads the fonts and screen size into CommonUtilities and then posts a form
 * request for the ad id list. A success reply fills both id arrays at slots 0 to 3, saves them and
 * opens StartUP. Any network failure, status other than success, or parse error falls back to the
 * saved ids and still opens StartUP. Every path ends in finish, so the splash is not left on the
 * back stack.
 */
package com.lanranex.hwayphording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.lanranex.hwayphording.progressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

	/**
	 * Delay in milliseconds before the request is posted. At 0 it runs on a later pass of the main
	 * looper, after onCreate returns.
	 */
	private int SPLASH_TIME_OUT = 0;
	// ====================================================================================
	// Main Entry Point of Splash Screen
	// ====================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		// Init runs first so the fonts and screen size are set before StartUP or any later screen
		// reads them.
		Init();
		DilatingDotsProgressBar mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
		mDilatingDotsProgressBar.showNow();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Each run builds a new task, since an AsyncTask instance can be executed only
				// once.
				new getAdsID().execute("http://photo-studio.example/photo_editor/api/adList");
			}
		}, SPLASH_TIME_OUT);
	}

	// ====================================================================================
	// Initialize Splash Screen and its Components
	// ====================================================================================
	private void Init() {
		CommonUtilities.fontSegoeui = Typeface.createFromAsset(getAssets(), "font/SEGOEUI.TTF");
		CommonUtilities.fontCalibri = Typeface.createFromAsset(getAssets(), "font/CALIBRI.TTF");

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		CommonUtilities.screenWidth = outMetrics.widthPixels;
		CommonUtilities.screenHeight = outMetrics.heightPixels;
	}

	private void parseJSONResponse (String JSONResponse) {
		try {
			JSONObject responseObj = new JSONObject(JSONResponse);
			// A status other than "success" uses the saved ids, and a missing key throws
			// JSONException, which does the same.
			if (responseObj.getString("status").equals("success")) {
				JSONObject jsonObject = responseObj.getJSONObject("data");
				// put(index, value) overwrites slots of the existing static arrays, giving four
				// entries each; StartUP reads index 0 and MainActivity reads index 2. If a key is
				// missing partway, the slots already written are dropped, because the catch
				// replaces both arrays with the saved copies.
				CommonUtilities.bannerIds.put(0, jsonObject.getString("banner_1"));
				CommonUtilities.fullScreenIds.put(0, jsonObject.getString("full_1"));
				CommonUtilities.bannerIds.put(1, jsonObject.getString("banner_2"));
				CommonUtilities.fullScreenIds.put(1, jsonObject.getString("full_2"));
				CommonUtilities.bannerIds.put(2, jsonObject.getString("banner_3"));
				CommonUtilities.fullScreenIds.put(2, jsonObject.getString("full_3"));
				CommonUtilities.bannerIds.put(3, jsonObject.getString("banner_4"));
				CommonUtilities.fullScreenIds.put(3, jsonObject.getString("full_4"));
				// Saving both arrays gives a later launch without network the same ids.
				CommonUtilities.saveAdsId(this, CommonUtilities.bannerIds, CommonUtilities.fullScreenIds);

				Intent i = new Intent();
				i.setClass(SplashScreen.this, StartUP.class);
				startActivity(i);
				finish();
			} else {
				getSavedIDs();
			}
		} catch (JSONException e) {
			getSavedIDs();
		}
	}

	private void getSavedIDs () {
		// Either array can become null here when nothing was saved. The ad helpers then hit an
		// exception they catch, and no ads show.
		CommonUtilities.bannerIds = CommonUtilities.getBannerIds(this);
		CommonUtilities.fullScreenIds = CommonUtilities.getFullscreenIds(this);
		Intent i = new Intent();
		i.setClass(SplashScreen.this, StartUP.class);
		startActivity(i);
		finish();
	}

	private class getAdsID extends AsyncTask<String, Void, Boolean> {

		/**
		 * Sent as the only form field of the POST.
		 */
		private String app_id = "YOUR_APP_ID";
		private String responseString;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... uri) {
			// Success only means a response body was read, whatever the HTTP status. The body's
			// content is checked later in parseJSONResponse.
			boolean success = false;
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpPost httppost = new HttpPost(uri[0]);

				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);

				nameValuePair.add(new BasicNameValuePair("app_id", app_id));
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePair);
				entity.setContentType("application/x-www-form-urlencoded;charset=UTF-8");

				httppost.setHeader("Accept", "application/json");
				httppost.setEntity(entity);
				// Execute HTTP Post Request
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					responseString = EntityUtils.toString(response.getEntity());
					success = true;
				}
			} catch (Exception e) {
			} finally {
				// Shutting down the connection manager in finally frees its connections after both
				// success and failure.
				httpclient.getConnectionManager().shutdown();
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// onPostExecute runs on the main thread, so parseJSONResponse can start StartUP
				// and finish this activity from here.
				parseJSONResponse(responseString);
			} else {
				getSavedIDs();
			}
		}
	}
}
