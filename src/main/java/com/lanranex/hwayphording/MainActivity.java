/*
 * Shows the bitmap held by the Global application object in the custom SomeView, with banner and
 * interstitial ads at index 2 and a bold prompt. Back opens a dialog that cannot be cancelled:
 * Exit returns to StartUP with isFromCrop set and finishes this screen, and Cancel only closes the
 * dialog.
 */
package com.lanranex.hwayphording;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.hwayphording.codeagent.photocutpaste.Global;
import com.lanranex.hwayphording.codeagent.photocutpaste.SomeView;

public class MainActivity extends Activity {

	private TextView txtMessage;
	private SomeView someView;

	private Global mGlobal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), MainActivity.this, 2);
		CommonUtilities.ShowFullScreenAds(MainActivity.this, 2);

		// The cast needs the manifest to register Global as the application class, or it throws
		// ClassCastException.
		mGlobal = (Global)getApplication();

		someView = (SomeView) findViewById(R.id.someView);
		// Passes whatever bitmap Global holds at this moment, together with this activity.
		someView.SetImg(mGlobal.getBitmapBackground(), MainActivity.this);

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
		// Only the two buttons close the dialog, because back and taps outside it are ignored.
		dialog.setCancelable(false);

		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		textView.setText("Are You Sure to exit and discard changes?");

		// The layout's btnShare view serves as the confirm button here.
		TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
		txtYes.setText("Exit");
		txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
		txtYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Opens a new StartUP screen, because StartUP finished itself when it handed the
				// image on.
				Intent intent = new Intent(MainActivity.this, StartUP.class);
				intent.putExtra("isFromCrop", true);
				startActivity(intent);
				// Finishing drops this screen, so back from StartUP does not return to the
				// discarded edit.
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
