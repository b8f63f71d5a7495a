/*
 * Shows the editing screen. It loads the banner and interstitial at ad index 2, hands the
 * background bitmap kept by the Global application object to the SomeView canvas, and applies the
 * shared bold font. Back opens a confirm dialog whose Exit choice returns to StartUP and finishes
 * this screen.
 */
package com.lanranex.bbedroompf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.bbedroompf.codeagent.photocutpaste.Global;
import com.lanranex.bbedroompf.codeagent.photocutpaste.SomeView;

public class MainActivity extends Activity {
	private Global mGlobal;
	private TextView txtMessage;
	private SomeView someView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		CommonUtilities.ShowAds(
				(LinearLayout) findViewById(R.id.adView), MainActivity.this, 2);
		CommonUtilities.ShowFullScreenAds(this, 2);

		// The cast holds only when the manifest's application class is Global; otherwise it throws
		// ClassCastException.
		mGlobal = (Global) getApplication();

		someView = (SomeView) findViewById(R.id.someView);
		someView.SetImg(mGlobal.getBitmapBackground(), this);

		txtMessage = (TextView) findViewById(R.id.txtMessage);
		txtMessage.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	private void showExitDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_home_dialog);
		// The dialog is not cancelable, so only Exit or Cancel closes it.
		dialog.setCancelable(false);
		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		textView.setText("Are You Sure to exit and discard changes?");
		// Exit reuses the btnShare control of the shared home dialog layout, relabelled.
		TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
		txtYes.setText("Exit");
		txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				Intent intent = new Intent(MainActivity.this, StartUP.class);
				intent.putExtra("isFromCrop", true);
				startActivity(intent);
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
}
