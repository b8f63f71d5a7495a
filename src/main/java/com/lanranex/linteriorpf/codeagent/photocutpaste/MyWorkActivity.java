package com.lanranex.linteriorpf.codeagent.photocutpaste;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lanranex.linteriorpf.CommonUtilities;
import com.lanranex.linteriorpf.R;

import java.util.ArrayList;

/**
 * Lists the images stored under the app's folder in a grid; tapping one opens it in DisplayImage.
 */
public class MyWorkActivity extends Activity {
    private ArrayList<ImageItems> myPhotos;
    private GridView gridView;
    private MyWorkAdapter adapter;

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState saved instance state of activity
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_work);
        // Must run before the adapter is built, since the adapter keeps the list that fillDB
        // creates.
        fillDB();
        CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this, 2);
        CommonUtilities.ShowFullScreenAds(this, 2);
        gridView = (GridView) findViewById(R.id.gridView);
        adapter = new MyWorkAdapter(getApplicationContext(), myPhotos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent(MyWorkActivity.this, DisplayImage.class);
                // The clicked position matches the myPhotos index because the adapter is backed by
                // the same list.
                intent.putExtra("path", myPhotos.get(position).getPath());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the images from the media store whose path matches the app's folder.
     */
    private void fillDB() {
        myPhotos = new ArrayList<ImageItems>();
        String[] projection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DISPLAY_NAME};
        // The LIKE argument is CommonUtilities.folderName as given, so any wildcard must already
        // be part of that value.
        String selection = MediaStore.Images.ImageColumns.DATA + " like ? ";
        String[] selectionArgs = {CommonUtilities.folderName};
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, null);
        if (cursor != null) {
            try {
                // A cursor whose getCount throws is closed and the exception is logged by the
                // outer catch, which leaves the list empty.
                try {
                    cursor.getCount();
                } catch (RuntimeException ex) {
                    cursor.close();
                    throw ex;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A failed query gives a null cursor, which leaves the list empty too.
        if (cursor == null) {
            return;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // Column indexes come from MediaColumns, which share names with the ImageColumns in
            // the projection; the "" prefix turns a null path into the text "null".
            myPhotos.add(new ImageItems(cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)), "" + cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))));
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {

        finish();
    }
}
