package com.lanranex.hwayphording.codeagent.photocutpaste;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.lanranex.hwayphording.MainActivity;

import java.io.InputStream;

/**
 * Takes the photo that StartUP hands over, the camera's bitmap or the gallery's uri, gives it to
 * Global as the background and opens the editor.
 */
public class SelectedImageActivity extends Activity {

	/**
	 * The camera flag is checked first, so it wins if both flags are true; the matching static
	 * must be set before this starts.
	 */
	public static Bitmap bitmapSource;
	public static Uri selectedImageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap bitmap = null;
		// With neither flag true, bitmap stays null and null is stored as the background.
		if (getIntent().getBooleanExtra("isFromStartUPCamera", false)) {
			bitmap = bitmapSource;
		} else if (getIntent().getBooleanExtra("isFromStartGallery", false)) {
			try {
				InputStream in = getContentResolver().openInputStream(selectedImageUri);
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((Global) getApplication()).setBitmapBackground(bitmap);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
