package com.lanranex.linteriorpf.codeagent.photocutpaste;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanranex.linteriorpf.R;

/**
 * Shows the image file named by the "path" extra, whole and fitted to the screen.
 */
public class DisplayImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_image);
		ImageView imgDisplay = (ImageView) findViewById(R.id.imgDisplay);
		// decodeFile gives null for a file it cannot read or decode, and the view is then left
		// empty.
		imgDisplay.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
	}
}
