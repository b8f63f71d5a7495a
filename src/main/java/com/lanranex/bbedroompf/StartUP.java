/*
 * Runs the home menu. It loads the banner and interstitial at ad index 0 and wires the camera,
 * gallery, my-work, share, rate, about and exit buttons. Camera and gallery start external
 * activities for a result. onActivityResult then hands the image to SelectedImageActivity through
 * its static fields: a decoded bitmap for the camera, a content Uri for the gallery. It starts
 * that activity with a flag naming the source and finishes this screen. Back and the exit button
 * both open the exit dialog.
 */
package com.lanranex.bbedroompf;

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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.bbedroompf.codeagent.photocutpaste.Global;
import com.lanranex.bbedroompf.codeagent.photocutpaste.MyWorkActivity;
import com.lanranex.bbedroompf.codeagent.photocutpaste.SelectedImageActivity;

import java.io.File;

public class StartUP extends Activity {
	/**
	 * These request codes let onActivityResult tell the camera result from the gallery result.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int PICK_FROM_GALLERY = 2;

	private Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);

		CommonUtilities.ShowAds(
				(LinearLayout) findViewById(R.id.adView), StartUP.this, 0);
		CommonUtilities.ShowFullScreenAds(this, 0);

		// global receives the capture Uri; the cast needs Global as the application class.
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

		imgCamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The photo goes to a fixed path, so each capture overwrites the last.
				// onActivityResult rebuilds the same path as a string, so the two must stay in
				// step.
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Location
				File filepath = Environment.getExternalStorageDirectory();
				// Folder Name
				File dirs = new File(filepath.getAbsolutePath() + "/tempDemo/");
				if (!dirs.exists())
					dirs.mkdirs();
				// Like image.jpg
				File file = new File(dirs, "temp.jpg");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				global.setMyURI(Uri.fromFile(file));
				try {
					intent.putExtra("return-data", true);
					// If no app handles the capture intent, the exception is printed and nothing
					// else happens.
					startActivityForResult(intent, PICK_FROM_CAMERA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

		imgExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});

		imgAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAboutDialog();

			}
		});

		// Shares plain text made of shareMessage followed by the store link built from this
		// package name.
		imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Via");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								CommonUtilities.shareMessage
										+ "https://play.google.com/store/apps/details?id="
										+ getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

		imgRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the store page for this package; if nothing can view the link, the
				// exception is printed.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ getPackageName())));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		imgGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_PICK);

				try {
					intent.putExtra("return-data", true);
					startActivityForResult(Intent.createChooser(intent,
							"Complete action using"), PICK_FROM_GALLERY);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

		// Opens MyWorkActivity without finishing this screen, so back returns to the menu.
		imgWork.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(StartUP.this, MyWorkActivity.class);
				intent.putExtra("isFromCrop", true);
				startActivity(intent);

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK from the matching request is handled; a cancelled capture or pick leaves
		// the menu as it is.
		if ((requestCode == PICK_FROM_CAMERA) && (resultCode == Activity.RESULT_OK)) {
			String ImageFilePath = Environment.getExternalStorageDirectory()
					+ "/tempDemo/temp.jpg";

			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// The photo is sampled down to about the screen's size, all that the editor shows.
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(ImageFilePath, bmOptions);
			// Worked example: a 4000 by 3000 photo on a 1080 by 1920 screen gives max(4000/1080,
			// 3000/1920) = max(3, 1) = 3. The decoder rounds this down to a power of two, giving
			// 2. A photo smaller than the screen gives 0, which the decoder treats as 1, so the
			// photo decodes at full size.
			bmOptions.inSampleSize = Math.max(bmOptions.outWidth / getResources().getDisplayMetrics().widthPixels,
					bmOptions.outHeight / getResources().getDisplayMetrics().heightPixels);
			bmOptions.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeFile(ImageFilePath, bmOptions);
			// The bitmap is handed over through a static field, so it must be set before
			// SelectedImageActivity starts.
			SelectedImageActivity.bitmapSource = bitmap;

			Intent intent = new Intent(StartUP.this, SelectedImageActivity.class);
			// The two branches set different extras: isFromStartUPCamera here and
			// isFromStartGallery below.
			intent.putExtra("isFromStartUPCamera", true);
			startActivity(intent);
			finish();
		}

		if ((requestCode == PICK_FROM_GALLERY) && (resultCode == Activity.RESULT_OK)) {

			// Only the content Uri is stored in the static field before the activity starts; no
			// bitmap is decoded on this path.
			SelectedImageActivity.selectedImageUri = data.getData();
			Intent intent = new Intent(StartUP.this, SelectedImageActivity.class);
			intent.putExtra("isFromStartGallery", true);
			startActivity(intent);
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Unlike the dialog in MainActivity, Exit here only finishes this screen.
	 */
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
				finish();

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

	/**
	 * Builds a cancelable about dialog with its own banner at ad index 0, the app name, the
	 * installed version name and the company line. The website line is filled in but hidden.
	 */
	private void showAboutDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_about);
		dialog.setCancelable(true);

		CommonUtilities.ShowAds(
				(LinearLayout) dialog.findViewById(R.id.adView),
				StartUP.this, 0);

		TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
		txtHeader.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtHeader.setText("About US");

		TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
		txtName.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtName.setText(getString(R.string.app_name));

		TextView txtWebsite = (TextView) dialog.findViewById(R.id.txtWebsite);
		txtWebsite.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		txtWebsite.setText(CommonUtilities.websiteName);
		txtWebsite.setVisibility(View.GONE);

		TextView txtVersion = (TextView) dialog.findViewById(R.id.txtVersion);
		txtVersion.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			txtVersion.setText("Version " + info.versionName);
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
		// The image is a square a quarter of the screen height on each side, for example 480 by
		// 480 pixels on a 1920-pixel-tall screen. It relies on SplashScreen having set
		// screenHeight; at 0 the image gets no size.
		imageView.getLayoutParams().height = CommonUtilities.screenHeight / 4;
		imageView.getLayoutParams().width = CommonUtilities.screenHeight / 4;

		dialog.show();

	}

}
