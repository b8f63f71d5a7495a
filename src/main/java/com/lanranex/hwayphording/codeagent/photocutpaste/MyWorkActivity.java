package com.lanranex.hwayphording.codeagent.photocutpaste;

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

import com.lanranex.hwayphording.CommonUtilities;
import com.lanranex.hwayphording.R;

import java.util.ArrayList;

/**
 * Lists the saved images found in MediaStore as a grid of thumbnails and opens the tapped one full
 * screen.
 */
public class MyWorkActivity extends Activity {

	private ArrayList<ImageItems> myPhotos;
	private GridView gridView;
	private MyWorkAdapter adapter;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_my_work);
		
		// init database
		fillDB();
		// load ads
		CommonUtilities.ShowAds((LinearLayout) findViewById(R.id.adView), this, 2);
		CommonUtilities.ShowFullScreenAds(this, 2);
		
		gridView = (GridView) findViewById(R.id.gridView);
		// fillDB must run before this line: the adapter keeps this exact list, and a later fillDB
		// would build a new list the adapter never sees.
		adapter = new MyWorkAdapter(getApplicationContext(), myPhotos);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyWorkActivity.this,
						DisplayImage.class);
				// The list index matches the grid position because the adapter is backed by this
				// same myPhotos list.
				intent.putExtra("path", myPhotos.get(position).getPath());
				startActivity(intent);
			}

		});
	}

	/**
	 * Builds myPhotos from MediaStore rows whose file path matches CommonUtilities.folderName with
	 * LIKE, so that value decides which files are listed.
	 */
	private void fillDB() {
		myPhotos = new ArrayList<ImageItems>();
		String[] projection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN,	
				MediaStore.Images.Media.DISPLAY_NAME }; // the columns
		final Cursor cursor = this.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, // external
																// content URI
				projection, // columns from which you want to return values
				MediaStore.Images.Media.DATA + " like ? ", // selection, the WHERE clause
				new String[] { CommonUtilities.folderName }, // an array of
																// selection
																// argument,
																// replace the ?
																// inside the
																// WHERE clause
				null); // sort order as a string
		// A failing getCount closes the cursor and rethrows, and the outer catch logs it and leaves
		// the list empty.
		if (cursor != null) {
			try {
				try {
					// The count is discarded; the call only makes a cursor failure surface here
					// instead of inside the loop.
					cursor.getCount();
				} catch (RuntimeException e) {
					cursor.close();
					throw e;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		// A null cursor from query leaves the list empty too.
		if (cursor == null) {
			return;
		}
		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop adds
		// nothing.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Stores the row _ID as the thumbnail id and the DATA path as text; a null path
			// becomes the text "null".
			myPhotos.add(new ImageItems(cursor.getLong(cursor
					.getColumnIndex(MediaStore.Images.Media._ID)), ""
					+ cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA))));
			cursor.moveToNext();
		}
		// The list already holds the values read from each row, so the cursor can be released
		// here.
		cursor.close();
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}//end class
