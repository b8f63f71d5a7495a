/*
 * Home screen with camera, gallery, saved work, share, rate, about and exit actions, plus ads at
 * index 0. A photo from the camera or gallery reaches SelectedImageActivity through that class's
 * static fields, not through the intent; the intent only carries a flag naming the source, and
 * StartUP then finishes. The camera path writes to a fixed file under external storage and reads
 * the same path back in onActivityResult, so the capture step and the decode step must agree on
 * that location. Fonts and screen height come from CommonUtilities, where the splash screen set
 * them.
 */
package com.lanranex.cmugpf;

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

import com.lanranex.cmugpf.codeagent.photocutpaste.Global;
import com.lanranex.cmugpf.codeagent.photocutpaste.MyWorkActivity;
import com.lanranex.cmugpf.codeagent.photocutpaste.SelectedImageActivity;

import java.io.File;

public class StartUP extends Activity {

    /**
     * The application object cast to Global; it receives the camera file's URI.
     */
    private Global global;

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private final static int PICK_FROM_CAMERA = 1;
    private final static int PICK_FROM_GALLERY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);

        // Index 0 picks the first banner and interstitial IDs.
        CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this,0);
        CommonUtilities.ShowFullScreenAds(this,0);

        // getApplicationContext is cast to Global, which requires the app's Application class to
        // be Global.
        global = ((Global) getApplicationContext());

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
                // The camera app writes its full-size photo to EXTRA_OUTPUT, here
                // tempDemo/temp.jpg on external storage, so each capture overwrites the last one;
                // mkdirs creates the folder on first use.
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File filepath = Environment.getExternalStorageDirectory();
                File dir = new File(filepath.getAbsolutePath() + "/tempDemo/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, "temp.jpg");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(file));
                global.setMyURI(Uri.fromFile(file));

                try {
                    cameraIntent.putExtra("return-data", true);
                    // If no camera app is installed, the exception is only logged and nothing
                    // happens.
                    startActivityForResult(cameraIntent, PICK_FROM_CAMERA);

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

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Via");
                // The message is the fixed share text followed by the store page for this app's
                // package name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, CommonUtilities.shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure, such as having no app that can open the page, is only logged.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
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
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"),
                            PICK_FROM_GALLERY);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        imgWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the camera and gallery paths, this one leaves StartUP open underneath.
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
            String filePath = Environment.getExternalStorageDirectory() + "/tempDemo/temp.jpg";
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // The photo is sampled down to about the screen's size, all that the editor shows.
            bmOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeFile(filePath, bmOptions);
            // Example: a 4000x3000 photo on a 1080x1920 screen gives max(4000/1080, 3000/1920) =
            // max(3, 1) = 3. The decoder rounds this down to the power of two 2 and yields
            // 2000x1500. A photo smaller than the screen gives 0, which is treated as 1, so it is
            // decoded at full size.
            bmOptions.inSampleSize = Math.max(bmOptions.outWidth / getResources().getDisplayMetrics().widthPixels,
                    bmOptions.outHeight / getResources().getDisplayMetrics().heightPixels);
            bmOptions.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, bmOptions);

            // The bitmap travels in a static field, not in the intent; only the source flag is an
            // extra.
            SelectedImageActivity.bitmapSource = bitmap;
            Intent intent = new Intent(StartUP.this, SelectedImageActivity.class);
            intent.putExtra("isFromStartUPCamera", true);
            startActivity(intent);
            // finish removes StartUP from the back stack, and MainActivity's exit starts a new
            // one.
            finish();
        }

        if (requestCode == PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {

            // Only the chosen image's URI is handed over; the image is not decoded here.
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
     * Not cancelable, so back or a tap outside cannot close it. Exit finishes this activity, and
     * Cancel only closes the dialog.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_home_dialog);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        textView.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        textView.setText("Are You Sure to Exit?");


        // The layout's btnShare view serves as the confirm button.
        TextView txtYes = (TextView) dialog.findViewById(R.id.btnShare);
        txtYes.setText("Exit");
        txtYes.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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

    /**
     * Cancelable, unlike the exit dialog, and it places its own banner at index 0 inside the
     * dialog layout.
     */
    private void showAboutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_about);
        dialog.setCancelable(true);


        CommonUtilities.ShowAds((LinearLayout) dialog.findViewById(R.id.adView), this,0);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
        txtHeader.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        txtHeader.setText("About US");

        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        txtName.setTypeface(CommonUtilities.fontSegoeui, Typeface.BOLD);
        txtName.setText(getString(R.string.app_name));

        TextView txtWebsite = (TextView) dialog.findViewById(R.id.txtWebsite);
        txtWebsite.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
        txtWebsite.setText(CommonUtilities.websiteName);
        // The website text is filled in, but the view is hidden.
        txtWebsite.setVisibility(View.GONE);

        TextView txtVersion = (TextView) dialog.findViewById(R.id.txtVersion);
        txtVersion.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);


        try {
            PackageManager pm = getPackageManager();
            // The versionName comes from this app's own package, and the fixed text is shown if
            // that lookup fails.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            txtVersion.setText("Version " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();

            txtVersion.setText("Version 1.0.0");
        }

        TextView txtCompanyName = (TextView) dialog.findViewById(R.id.txtCompanyName);
        txtCompanyName.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
        txtCompanyName.setText(CommonUtilities.companyName);

        TextView txtRights = (TextView) dialog.findViewById(R.id.txtRights);
        txtRights.setTypeface(CommonUtilities.fontSegoeui, Typeface.NORMAL);
        txtRights.setText("All rights reserved.");


        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
        // A square whose side is a quarter of the screen height, such as 480 px on a 1920 px tall
        // screen; the side is 0 if screenHeight was never set.
        imageView.getLayoutParams().height = CommonUtilities.screenHeight / 4;
        imageView.getLayoutParams().width = CommonUtilities.screenHeight / 4;

        dialog.show();
    }

}
