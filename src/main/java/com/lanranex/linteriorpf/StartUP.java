/*
 * Runs the home screen. From here the user takes a photo, picks one from the gallery, opens saved
 * work, shares or rates the app, reads the about box or exits. Camera and gallery results reach
 * SelectedImageActivity through its static fields, not through intent extras, with an extra flag
 * naming the source, and this screen finishes after handing off. The Global application object
 * also gets the camera file's URI. Ads here use slot 0 of the shared ID lists.
 */
package com.lanranex.linteriorpf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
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

import com.lanranex.linteriorpf.codeagent.photocutpaste.Global;
import com.lanranex.linteriorpf.codeagent.photocutpaste.MyWorkActivity;
import com.lanranex.linteriorpf.codeagent.photocutpaste.SelectedImageActivity;

import java.io.File;

public class StartUP extends Activity {
	private Global global;
	/**
	 * Request codes that let onActivityResult tell the camera reply from the gallery reply.
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int PICK_FROM_GALLERY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start_up);

		CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this, 0);
		CommonUtilities.ShowFullScreenAds(this,0);
		// The cast requires the application context to be the Global instance.
		global = ((Global) this.getApplicationContext());

		ImageView imgCamera=(ImageView)findViewById(R.id.imgCamera);
		ImageView imgGallery=(ImageView)findViewById(R.id.imgGallery);
		ImageView imgWork=(ImageView)findViewById(R.id.imgWork);
		ImageView imgExit=(ImageView)findViewById(R.id.imgExit);
		ImageView imgRate=(ImageView)findViewById(R.id.imgRate);
		ImageView imgShare=(ImageView)findViewById(R.id.imgShare);
		ImageView imgAbout=(ImageView)findViewById(R.id.imgAbout);

		TextView txtCamera=(TextView)findViewById(R.id.txtCamera);
		txtCamera.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtGallery=(TextView)findViewById(R.id.txtGallery);
		txtGallery.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtWork=(TextView)findViewById(R.id.txtWork);
		txtWork.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtShare=(TextView)findViewById(R.id.txtShare);
		txtShare.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtRate=(TextView)findViewById(R.id.txtRate);
		txtRate.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtExit=(TextView)findViewById(R.id.txtExit);
		txtExit.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		TextView txtAbout=(TextView)findViewById(R.id.txtAbout);
		txtAbout.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);

		// Asks the camera app to write its photo to tempDemo/temp.jpg on external storage,
		// creating the folder first. Each shot goes to the same file, and onActivityResult reads
		// it back by the same path.
		imgCamera.setOnClickListener(new OnClickListener() {

			public void onClick(View vt) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				File filepath = Environment.getExternalStorageDirectory();

				File dir = new File(filepath.getAbsolutePath()
						+ "/tempDemo/");
				if (!dir.exists())
					dir.mkdirs();
				File file = new File(dir, "temp.jpg");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				// Global keeps the same file URI, so it is reachable beyond this activity.
				global.setMyURI(Uri.fromFile(file));
				try {
					intent.putExtra("return-data", true);
					startActivityForResult(intent, PICK_FROM_CAMERA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});
		imgExit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showExitDialog();
			}
		});

		imgAbout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showAboutDialog();
			}
		});
		imgShare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The shared text is shareMessage followed by the store link built from this app's
				// package name.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Via");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, CommonUtilities.shareMessage+"https://play.google.com/store/apps/details?id="+getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		imgRate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// If no app can open the store link, the exception is printed and nothing else
				// happens.
				try {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		imgGallery.setOnClickListener(new OnClickListener() {

			public void onClick(View vt) {
				// Lets the user pick any image type through a chooser; the picked item's URI comes
				// back in the result intent.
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

		imgWork.setOnClickListener(new OnClickListener() {

			public void onClick(View vt) {
				// Opens saved work without finishing this screen, so Back from there returns here.
				Intent intent = new Intent(StartUP.this, MyWorkActivity.class);
				intent.putExtra("isFromCrop", true);
				startActivity(intent);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_FROM_CAMERA && resultCode == Activity.RESULT_OK) {

			// Must match the file passed as EXTRA_OUTPUT in the camera handler.
			String path = Environment.getExternalStorageDirectory()
					+ "/tempDemo/temp.jpg";

			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// The photo is sampled down to about the screen's size, all that the editor shows.
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, bmOptions);
			// Divides image size by screen size on each axis with integer division, and the larger
			// ratio wins. For a 4000x3000 photo on a 1080x1920 screen: 4000/1080=3 and
			// 3000/1920=1, so 3, which the decoder rounds down to the power of two 2. A photo
			// smaller than the screen gives 0, which the decoder treats as 1.
			bmOptions.inSampleSize = Math.max(bmOptions.outWidth / getResources().getDisplayMetrics().widthPixels,
					bmOptions.outHeight / getResources().getDisplayMetrics().heightPixels);
			bmOptions.inJustDecodeBounds = false;
			Bitmap bm = BitmapFactory.decodeFile(path, bmOptions);
			// Handed over through a static field, so it has to be set before startActivity.
			SelectedImageActivity.bitmapSource=bm;
			Intent intent = new Intent(this, SelectedImageActivity.class);
			intent.putExtra("isFromStartUPCamera", true);


			startActivity(intent);
			StartUP.this.finish();
		}

		if (requestCode == PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
			// Only the picked URI is handed over, through a static field just as the camera bitmap
			// is.
			SelectedImageActivity.selectedImageUri=data.getData();
			Intent intent = new Intent(this, SelectedImageActivity.class);
			intent.putExtra("isFromStartGallery", true);
			startActivity(intent);
			StartUP.this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	/**
	 * Not cancelable, so only Exit, which finishes this activity, or Cancel closes it.
	 */
	private void showExitDialog() {

		final Dialog dialog = new Dialog(StartUP.this);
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

			public void onClick(View v) {
				dialog.dismiss();
				StartUP.this.finish();
			}
		});

		TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
		txtNo.setText("Cancel");
		txtNo.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtNo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Fills the about layout with the app name, installed version, company line and a rights line;
	 * the website line is set but hidden. Being cancelable, the dialog also closes with Back.
	 */
	private void showAboutDialog() {

		final Dialog dialog = new Dialog(StartUP.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_about);
		dialog.setCancelable(true);

		// The dialog's banner uses slot 0, the same slot as the home screen.
		CommonUtilities.ShowAds((LinearLayout) dialog.findViewById(R.id.adView), this, 0);

		TextView txtTitle = (TextView) dialog.findViewById(R.id.txtHeader);
		txtTitle.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtTitle.setText("About US");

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
			// Falls back to the text Version 1.0.0 if the package lookup throws.
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			String versionName = info.versionName;
			txtVersion.setText("Version " + versionName);

		} catch (NameNotFoundException e) {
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
		// Makes the image a square whose side is a quarter of the screen height, e.g. 480 px on a
		// 1920 px screen. screenHeight is set by SplashScreen.Init and stays 0 until that runs.
		imageView.getLayoutParams().height=CommonUtilities.screenHeight/4;
		imageView.getLayoutParams().width=CommonUtilities.screenHeight/4;

		dialog.show();
	}


}
