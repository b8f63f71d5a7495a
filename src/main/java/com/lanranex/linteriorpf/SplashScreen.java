/*
 * Starts the app: it loads fonts and screen size into CommonUtilities, then fetches the ad unit
 * IDs from a server in the background. On a success reply the IDs fill the shared lists and are
 * saved. On any network, status or parse failure the last saved lists are loaded instead. Either
 * path ends by opening StartUP and finishing this activity, so the splash is left only after the
 * lists are settled.
 */
package com.lanranex.linteriorpf;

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

import com.lanranex.linteriorpf.progressbar.DilatingDotsProgressBar;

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
	 * Delay in milliseconds before the request. At 0 the runnable still waits until onCreate has
	 * returned, then runs on the next pass of the main message loop.
	 */
	private int SPLASH_TIME_OUT=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		Init();

		DilatingDotsProgressBar mDilatingDotsProgressBar;
		mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
		mDilatingDotsProgressBar.showNow();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				new getAdsID().execute("http://framestudio.example/photo_editor/api/adList");
			}
		}, SPLASH_TIME_OUT);
	}

	@SuppressWarnings("deprecation")
	private void Init() {
		CommonUtilities.fontSegoeui = Typeface.createFromAsset(getAssets(), "font/SEGOEUI.TTF");
		CommonUtilities.fontCalibri = Typeface.createFromAsset(getAssets(), "font/CALIBRI.TTF");

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		CommonUtilities.screenWidth  = metrics.widthPixels;
		CommonUtilities.screenHeight = metrics.heightPixels;

	}

	/**
	 * Posts app_id as a form field and keeps the raw reply body. doInBackground runs off the main
	 * thread and onPostExecute runs back on it, so the follow-up can start activities.
	 */
	private class getAdsID extends AsyncTask<String, Void, Boolean>{
		private String app_id="YOUR_APP_ID";
		private String responseString;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Stays true only if the request completed and the reply had a body; any thrown
			// exception turns it false.
			boolean success=true;
			HttpClient client = new DefaultHttpClient();
			try{
				HttpPost post = new HttpPost(params[0]);

				List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
				nvps.add(new BasicNameValuePair("app_id", app_id));

				// Set parameters
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps);
				entity.setContentType("application/x-www-form-urlencoded;charset=UTF-8");

				post.setHeader("Accept", "application/json");
				post.setEntity(entity);
				HttpResponse response = client.execute(post);
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null){
					responseString= EntityUtils.toString(response.getEntity());
				} else{
					success=false;
				}
			} catch(Exception e){
				success=false;
			} finally {
				// Runs on success and on failure alike, so the client's connections are always
				// released.
				client.getConnectionManager().shutdown();
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (result){
				parseJSONResponse(responseString);
			} else{
				getSavedIDs();
			}
		}

	}
	/**
	 * Expects status "success" and a data object holding banner_1 to banner_4 and full_1 to
	 * full_4, which go to slots 0 to 3. If a key is missing, the throw reaches the catch after
	 * some slots are already written. getSavedIDs then replaces both arrays, so those partial
	 * lists are not kept.
	 */
	private void parseJSONResponse(String jsonResponse){
		try{
			JSONObject response=new JSONObject(jsonResponse);
			if (response.getString("status").equals("success")){
				JSONObject adList=response.getJSONObject("data");
				CommonUtilities.bannerIds.put(0, adList.getString("banner_1"));
				CommonUtilities.fullScreenIds.put(0, adList.getString("full_1"));
				CommonUtilities.bannerIds.put(1, adList.getString("banner_2"));
				CommonUtilities.fullScreenIds.put(1, adList.getString("full_2"));
				CommonUtilities.bannerIds.put(2, adList.getString("banner_3"));
				CommonUtilities.fullScreenIds.put(2, adList.getString("full_3"));
				CommonUtilities.bannerIds.put(3, adList.getString("banner_4"));
				CommonUtilities.fullScreenIds.put(3, adList.getString("full_4"));
				// Saved only after all eight IDs were read, so a later start whose request fails
				// can reuse a full set.
				CommonUtilities.saveAdsId(this,CommonUtilities.bannerIds,CommonUtilities.fullScreenIds);
				Intent i=new Intent();
				i.setClass(this, StartUP.class);
				startActivity(i);
				finish();
			} else{
				getSavedIDs();
			}
		} catch (JSONException e){
			getSavedIDs();
		}

	}

	/**
	 * Either list becomes null if nothing was saved earlier; the ad helpers then throw inside
	 * their try and show no ad.
	 */
	private void getSavedIDs(){
		CommonUtilities.bannerIds	=CommonUtilities.getBannerIds(this);
		CommonUtilities.fullScreenIds=CommonUtilities.getFullscreenIds(this);
		Intent i=new Intent();
		i.setClass(this, StartUP.class);
		startActivity(i);
		finish();
	}
}
