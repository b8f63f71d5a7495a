/*
 * Shows the editing screen: a banner and a full-screen ad from slot 2, and a SomeView given the
 * background bitmap held by the Global application object. Back is intercepted, so leaving always
 * passes through a confirmation dialog that returns to StartUP.
 */
package com.lanranex.linteriorpf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanranex.linteriorpf.codeagent.photocutpaste.Global;
import com.lanranex.linteriorpf.codeagent.photocutpaste.SomeView;

public class MainActivity extends Activity {
    private SomeView someView;
    private Global mGlobal;
    private TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Slot 2 is filled from banner_3 and full_3 by SplashScreen.
        CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this, 2);
        CommonUtilities.ShowFullScreenAds(this,2);
        // The cast works only while the application object is a Global; SomeView gets whatever
        // bitmap Global holds at this moment.
        mGlobal = ((Global) this.getApplication());
        someView=(SomeView)findViewById(R.id.someView);
        someView.SetImg(mGlobal.getBitmapBackground(), this);

        txtMessage=(TextView)findViewById(R.id.txtMessage);
        txtMessage.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The dialog is not cancelable, so Back or a tap outside does not close it; only its two
     * buttons do. Exit opens StartUP with isFromCrop set and finishes this activity, which drops
     * the current edit. Cancel only closes the dialog.
     */
    private void showExitDialog() {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_home_dialog);
        dialog.setCancelable(false);

        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        textView.setText("Are You Sure to exit and discard changes?");

        // The layout's btnShare view serves as the Exit button here.
        TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
        txtYes.setText("Exit");
        txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        txtYes.setOnClickListener(new View.OnClickListener() {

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

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
