/*
 * Loads fonts and screen size into CommonUtilities, then fetches the ad unit IDs before handing
 * over to StartUP. The fetch runs in an AsyncTask that posts the app ID as a form. A reply with
 * status success fills both ID arrays and saves them. A network failure, a missing body, another
 * status or malformed JSON all fall back to the IDs saved on an earlier run. Each path ends by
 * starting StartUP and finishing this activity.
 */
package com.lanranex.cmugpf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.lanranex.cmugpf.progressbar.DilatingDotsProgressBar;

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
	 * A zero delay still routes the request through the main looper, so it starts only after
	 * onCreate returns and the progress dots are showing.
	 */
	private int SPLASH_TIME_OUT = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		Init();

		DilatingDotsProgressBar mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);

		mDilatingDotsProgressBar.showNow();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				new getAdsID().execute("http://frameapps.example/photo_editor/api/adList");
			}
		}, SPLASH_TIME_OUT);
	}

	/**
	 * Must run before the other screens, since StartUP and MainActivity read these fonts and sizes
	 * from CommonUtilities.
	 */
	private void Init() {
		CommonUtilities.fontSegoeui = Typeface.createFromAsset(getAssets(), "font/SEGOEUI.TTF");
		CommonUtilities.fontCalibri = Typeface.createFromAsset(getAssets(), "font/CALIBRI.TTF");

		WindowManager manager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		CommonUtilities.screenWidth = metrics.widthPixels;
		CommonUtilities.screenHeight = metrics.heightPixels;
	}

	private class getAdsID extends AsyncTask<String, Void, Boolean> {

		private String responseString = "";
		private String app_id = "YOUR_APP_ID";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Returns true whenever the response carries a body, whatever its HTTP status, and leaves
		 * that body in responseString for onPostExecute on the main thread. Any exception,
		 * including having no network, yields false.
		 */
		@Override
		protected Boolean doInBackground(String... params) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpPost httpPost = new HttpPost(params[0]);

				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);
				nameValuePair.add(new BasicNameValuePair("app_id", app_id));

				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePair);
				formEntity.setContentType("application/x-www-form-urlencoded;charset=UTF-8");
				httpPost.setHeader("Accept", "application/json");
				httpPost.setEntity(formEntity);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();

				if (httpEntity != null) {
					responseString = EntityUtils.toString(httpResponse.getEntity());
					return true;
				} else
					return false;
			} catch (Exception e) {
				return false;
			} finally {
				// Runs on every path, so the client's connections are released even after a
				// failure.
				httpClient.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (result) {
				parseJSONResponse(responseString);
			} else {
				getSavedIDs();
			}
		}
	}

	private void parseJSONResponse(String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject.getString("status").equals("success")) {

				jsonObject = jsonObject.getJSONObject("data");

				// JSONArray.put(index, value) sets that exact slot, so each pair lands at fixed
				// positions 0 to 3. If any key is missing, getString throws after some slots are
				// already set, and the catch below replaces both arrays with the saved copies.
				CommonUtilities.bannerIds.put(0, jsonObject.getString("banner_1"));
				CommonUtilities.fullScreenIds.put(0, jsonObject.getString("full_1"));
				CommonUtilities.bannerIds.put(1, jsonObject.getString("banner_2"));
				CommonUtilities.fullScreenIds.put(1, jsonObject.getString("full_2"));
				CommonUtilities.bannerIds.put(2, jsonObject.getString("banner_3"));
				CommonUtilities.fullScreenIds.put(2, jsonObject.getString("full_3"));
				CommonUtilities.bannerIds.put(3, jsonObject.getString("banner_4"));
				CommonUtilities.fullScreenIds.put(3, jsonObject.getString("full_4"));

				CommonUtilities.saveAdsId(SplashScreen.this, CommonUtilities.bannerIds, CommonUtilities.fullScreenIds);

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
	 * When nothing was ever saved, both arrays become null, and later ad calls then show nothing.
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
