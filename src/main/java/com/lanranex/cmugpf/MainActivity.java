/*
 * Shows the editing canvas: SomeView draws the background bitmap held by the Global application
 * object, with banner and interstitial ads at index 2. Pressing back asks for confirmation.
 * Confirming returns to StartUP, marked with isFromCrop, and closes this screen, discarding its
 * changes.
 */
package com.lanranex.cmugpf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.cmugpf.codeagent.photocutpaste.Global;
import com.lanranex.cmugpf.codeagent.photocutpaste.SomeView;

public class MainActivity extends Activity {

    private TextView txtMessage;
    private SomeView someView;

    private Global mGlobal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Index 2 picks the third banner and interstitial IDs; if that index is absent, both calls
        // quietly show nothing.
        CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this,2);
        CommonUtilities.ShowFullScreenAds(this,2);

        // The cast only works when the app's Application class is Global.
        mGlobal = ((Global) getApplication());
        someView = (SomeView) findViewById(R.id.someView);

        someView.SetImg(mGlobal.getBitmapBackground(), this);

        txtMessage = (TextView) findViewById(R.id.txtMessage);
        txtMessage.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Built with setCancelable(false), so only its two buttons close it; the layout's btnShare
     * view serves as the confirm button.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_home_dialog);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        textView.setText("Are You Sure to exit and discard changes?");


        TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
        txtYes.setText("Exit");
        txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens a new StartUP before finishing, so the user lands on the home screen
                // rather than on whatever activity lies below this one.
                Intent intent = new Intent(MainActivity.this, StartUP.class);
                intent.putExtra("isFromCrop", true);
                MainActivity.this.startActivity(intent);
                MainActivity.this.finish();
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
