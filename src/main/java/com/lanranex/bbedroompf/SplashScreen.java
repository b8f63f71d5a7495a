/*
 * Prepares shared state and fetches ad-unit ids before opening StartUP. Init stores the fonts and
 * screen size in CommonUtilities, then a posted runnable starts getAdsID, which sends the app id
 * to the ad server off the main thread. On success, parseJSONResponse copies four banner ids and
 * four full-screen ids into the shared arrays and saves them. On any failure, getSavedIDs loads
 * the last saved ids instead. Both paths start StartUP and finish the splash.
 */
package com.lanranex.bbedroompf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lanranex.bbedroompf.progressbar.DilatingDotsProgressBar;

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
	 * A zero delay still defers the fetch until after onCreate returns, so the layout and progress
	 * dots show first.
	 */
	private int SPLASH_TIME_OUT = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash);
		Init();

		DilatingDotsProgressBar mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
		mDilatingDotsProgressBar.showNow();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				new getAdsID()
						.execute("http://adserver.example/photo_editor/api/adList");
			}
		}, SPLASH_TIME_OUT);
	}

	/**
	 * This must run before any screen reads the CommonUtilities fonts or screen size; StartUP's
	 * about dialog sizes its image from screenHeight.
	 */
	private void Init() {
		CommonUtilities.fontSegoeui = Typeface.createFromAsset(getAssets(),
				"font/SEGOEUI.TTF");
		CommonUtilities.fontCalibri = Typeface.createFromAsset(getAssets(),
				"font/CALIBRI.TTF");
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		CommonUtilities.screenWidth = displayMetrics.widthPixels;
		CommonUtilities.screenHeight = displayMetrics.heightPixels;
	}

	private class getAdsID extends AsyncTask<String, Void, Boolean> {
		/**
		 * responseString is written in doInBackground and read in onPostExecute, which AsyncTask
		 * runs on the main thread after the work finishes.
		 */
		private String app_id = "YOUR_APP_ID", responseString;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean result = false;
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpPost httpPost = new HttpPost(params[0]);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						1);
				nameValuePair.add(new BasicNameValuePair("app_id", app_id));

				UrlEncodedFormEntity entityParam = new UrlEncodedFormEntity(
						nameValuePair);
				entityParam
						.setContentType("application/x-www-form-urlencoded;charset=UTF-8");
				httpPost.setHeader("Accept", "application/json");
				httpPost.setEntity(entityParam);

				HttpResponse response = httpClient.execute(httpPost);

				HttpEntity resEntity = response.getEntity();

				// Any response with a body counts as success here; the status field checked during
				// parsing decides whether the ids are used.
				if (resEntity != null) {
					responseString = EntityUtils.toString(response.getEntity());
					result = true;
				}

			} catch (Exception e) {
				result = false;
			} finally {
				// Shuts the client down on both the success and the failure path.
				httpClient.getConnectionManager().shutdown();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// This runs on the main thread, so both branches can start activities.
			if (result) {
				parseJSONResponse(responseString);
			} else {
				getSavedIDs();
			}
		}
	}

	/**
	 * Expects a status of success and a data object with banner_1 to banner_4 and full_1 to
	 * full_4. For example, banner_1 goes to bannerIds slot 0 and full_4 goes to fullScreenIds slot
	 * 3. A missing key throws JSONException, which falls back to saved ids even after some slots
	 * were overwritten, because getSavedIDs replaces both arrays.
	 */
	private void parseJSONResponse(String response) {
		try {
			JSONObject jsonRootObject = new JSONObject(response);
			String status = jsonRootObject.getString("status");

			if (status.equals("success")) {
				JSONObject jsonData = jsonRootObject.getJSONObject("data");
				CommonUtilities.bannerIds.put(0, jsonData.getString("banner_1"));
				CommonUtilities.fullScreenIds.put(0,
						jsonData.getString("full_1"));

				CommonUtilities.bannerIds.put(1, jsonData.getString("banner_2"));
				CommonUtilities.fullScreenIds.put(1,
						jsonData.getString("full_2"));

				CommonUtilities.bannerIds.put(2, jsonData.getString("banner_3"));
				CommonUtilities.fullScreenIds.put(2,
						jsonData.getString("full_3"));

				CommonUtilities.bannerIds.put(3, jsonData.getString("banner_4"));
				CommonUtilities.fullScreenIds.put(3,
						jsonData.getString("full_4"));

				CommonUtilities.saveAdsId(SplashScreen.this,
						CommonUtilities.bannerIds,
						CommonUtilities.fullScreenIds);
				Intent intent = new Intent();
				intent.setClass(SplashScreen.this, StartUP.class);
				startActivity(intent);
				finish();
			} else {
				getSavedIDs();
			}
		} catch (JSONException e) {
			getSavedIDs();
		}
	}

	/**
	 * Either array may become null when nothing was saved before; the ad helpers then catch the
	 * failure and show no ad.
	 */
	private void getSavedIDs() {
		CommonUtilities.bannerIds = CommonUtilities.getBannerIds(SplashScreen.this);
		CommonUtilities.fullScreenIds = CommonUtilities.getFullscreenIds(SplashScreen.this);
		Intent intent = new Intent();
		intent.setClass(SplashScreen.this, StartUP.class);
		startActivity(intent);
		finish();
	}
}
