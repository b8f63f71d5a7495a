/*
 * Home menu offering camera capture, gallery pick, saved work, share, rating, about and exit, with
 * ads at index 0. Camera and gallery results reach SelectedImageActivity through its static fields
 * rather than intent extras, and this screen then finishes. The camera path writes to a fixed temp
 * file, stores that file's Uri in Global, and later decodes the file scaled to the screen. Back
 * and the exit icon both open a confirm dialog.
 */
package com.lanranex.hwayphording;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.hwayphording.codeagent.photocutpaste.Global;
import com.lanranex.hwayphording.codeagent.photocutpaste.MyWorkActivity;
import com.lanranex.hwayphording.codeagent.photocutpaste.SelectedImageActivity;

import java.io.File;

public class StartUP extends Activity {

	private Global global;

	/**
	 * Request codes let onActivityResult tell a camera result from a gallery result.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int PICK_FROM_GALLERY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);

		CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), StartUP.this, 0);
		CommonUtilities.ShowFullScreenAds(StartUP.this, 0);

		// The cast needs Global to be the app's Application class.
		global = (Global) getApplicationContext();

		ImageView imgCamera = (ImageView) findViewById(R.id.imgCamera);
		ImageView imgGallery = (ImageView) findViewById(R.id.imgGallery);
		ImageView imgWork = (ImageView) findViewById(R.id.imgWork);
		ImageView imgExit = (ImageView) findViewById(R.id.imgExit);
		ImageView imgRate = (ImageView) findViewById(R.id.imgRate);
		ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
		ImageView imgAbout = (ImageView) findViewById(R.id.imgAbout);

		TextView txtCamera = (TextView) findViewById(R.id.txtCamera);
		txtCamera.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtGallery = (TextView) findViewById(R.id.txtGallery);
		txtGallery.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtWork = (TextView) findViewById(R.id.txtWork);
		txtWork.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtShare = (TextView) findViewById(R.id.txtShare);
		txtShare.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtRate = (TextView) findViewById(R.id.txtRate);
		txtRate.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtExit = (TextView) findViewById(R.id.txtExit);
		txtExit.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtAbout = (TextView) findViewById(R.id.txtAbout);
		txtAbout.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);

		imgCamera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The capture app writes the full photo to tempDemo/temp.jpg on external storage,
				// so each capture overwrites the last one.
				File filepath = Environment.getExternalStorageDirectory();

				File dir = new File(filepath.getAbsolutePath()
						+ "/tempDemo/");
				if (!dir.exists())
					dir.mkdirs();
				File file = new File(dir, "temp.jpg");
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(file));

				// The same Uri is kept in Global for other screens to read.
				global.setMyURI(Uri.fromFile(file));
				try {
					// onActivityResult reads the photo back from its fixed path and does not use
					// any returned data.
					intent.putExtra("return-data", true);

					// When no app handles the intent, startActivityForResult throws
					// ActivityNotFoundException, which is printed, and nothing else happens.
					startActivityForResult(intent, PICK_FROM_CAMERA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		imgExit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});

		imgAbout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showAboutDialog();
			}
		});

		imgShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Via");
				// The shared text is the fixed message followed by a store link built from this
				// app's package name.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, CommonUtilities.shareMessage
						+ "https://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		imgRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Any failure to open the store page, such as no app for the link, is printed
					// and ignored.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
					startActivity(i);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		imgGallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				// The user picks an image through the chosen app, and its content Uri comes back
				// in the result's data.
				intent.setAction(Intent.ACTION_PICK);
				try {
					intent.putExtra("return-data", true);

					startActivityForResult(
							Intent.createChooser(intent,
									"Complete action using"),
							PICK_FROM_GALLERY);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}

		});

		imgWork.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartUP.this, MyWorkActivity.class);
				// Passes isFromCrop=true, the same flag MainActivity sets when it returns here.
				intent.putExtra("isFromCrop", true);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK continues, so a cancelled capture leaves this menu open.
		if (requestCode == PICK_FROM_CAMERA && resultCode == RESULT_OK) {

			String imageFilePath = Environment.getExternalStorageDirectory() + "/tempDemo/temp.jpg";

			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// The photo is sampled down to about the screen's size, all that the editor shows.
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imageFilePath, bmOptions);
			// Example: a 4000x3000 photo on a 1080x1920 screen gives 4000/1080 = 3 and 3000/1920 =
			// 1, so inSampleSize is 3. A photo smaller than the screen gives 0, which the decoder
			// treats like 1, meaning full size.
			bmOptions.inSampleSize = Math.max(bmOptions.outWidth / getResources().getDisplayMetrics().widthPixels,
					bmOptions.outHeight / getResources().getDisplayMetrics().heightPixels);
			bmOptions.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, bmOptions);

			// Set before startActivity, so the field already holds this photo when the new screen
			// is created.
			SelectedImageActivity.bitmapSource = bitmap;

			Intent i = new Intent(this, SelectedImageActivity.class);
			i.putExtra("isFromStartUPCamera", true);
			startActivity(i);

			// Finishing drops the menu, and later screens come back to it by starting a new
			// StartUP, as MainActivity's exit does.
			finish();
		}
		if (requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK) {

			// On RESULT_OK the picker's Uri is in data, and it is handed over through a static
			// field.
			SelectedImageActivity.selectedImageUri = data.getData();

			Intent intent = new Intent(this, SelectedImageActivity.class);
			intent.putExtra("isFromStartGallery", true);
			startActivity(intent);

			finish();
		}
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	private void showExitDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_home_dialog);
		dialog.setCancelable(false);

		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		textView.setText("Are You Sure to Exit?");

		TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
		txtYes.setText("Exit");
		txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// SplashScreen has already finished, so closing the menu leaves only screens still
				// on the back stack.
				StartUP.this.finish();
			}
		});

		TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
		txtNo.setText("Cancel");
		txtNo.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void showAboutDialog(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_about);
		// Unlike the exit dialog, this one closes with back or a tap outside.
		dialog.setCancelable(true);

		// The banner inside the dialog reuses index 0, the same id as the menu banner.
		CommonUtilities.ShowAds((LinearLayout) dialog.findViewById(R.id.adView), StartUP.this, 0);

		TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
		txtHeader.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtHeader.setText("About US");

		TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
		txtName.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtName.setText(getString(R.string.app_name));

		TextView txtWebsite = (TextView) dialog.findViewById(R.id.txtWebsite);
		txtWebsite.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		txtWebsite.setText(CommonUtilities.websiteName);
		// The website text is set but kept hidden.
		txtWebsite.setVisibility(View.GONE);

		TextView txtVersion = (TextView) dialog.findViewById(R.id.txtVersion);
		txtVersion.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		// Shows the package's versionName, or a fixed fallback text if the package lookup throws
		// NameNotFoundException.
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			txtVersion.setText("Version " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			txtVersion.setText("Version 1.0.0");
		}

		TextView txtCompanyName = (TextView) dialog.findViewById(R.id.txtCompanyName);
		txtCompanyName.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		txtCompanyName.setText(CommonUtilities.companyName);

		TextView txtRights = (TextView) dialog.findViewById(R.id.txtRights);
		txtRights.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		txtRights.setText("All rights reserved.");

		ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
		// Both sides use a quarter of the screen height from SplashScreen, giving a square: a 1920
		// px tall screen makes the image 480x480.
		imageView.getLayoutParams().height = CommonUtilities.screenHeight / 4;
		imageView.getLayoutParams().width = CommonUtilities.screenHeight / 4;

		dialog.show();

	}
}
