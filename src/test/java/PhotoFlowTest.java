/*
 * Follows a photo from the home screen's camera and gallery tiles through SelectedImageActivity
 * into MainActivity, and also checks the editor's back dialog. No camera runs, so the camera test
 * writes the JPEG itself to the file that the capture intent names. The MediaScanner shadow keeps
 * that file uri in place. assertShows then reads the Global background's size and renders SomeView
 * at 200x200 to see the photo fitted with transparent margins.
 */
package ${app};

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import ${app}.codeagent.photocutpaste.Global;
import ${app}.codeagent.photocutpaste.SelectedImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaScanner.class)
public class PhotoFlowTest {

	private StartUP home;

	@Before
	public void setUp() throws Exception {
		Screens.newProcess();
		home = Screens.start();
	}

	private static void writeJpeg(File file, int width, int height, int color) throws Exception {
		// Creates the parent folder, such as tempDemo, so the output stream can open the file.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
	}

	/** Follows the result through SelectedImageActivity to the editor. */
	private MainActivity editor() {
		SelectedImageActivity selected = Screens.next(home, SelectedImageActivity.class);
		// Home finishes as soon as it hands the photo over.
		assertTrue(home.isFinishing());
		MainActivity main = Screens.next(selected, MainActivity.class);
		// SelectedImageActivity finishes after it starts the editor, so back from the editor never
		// returns to it.
		assertTrue(selected.isFinishing());
		return main;
	}

	/** The editor holds a photo of this size, and its SomeView draws it in the middle. */
	private static void assertShows(MainActivity main, int width, int height, int color) {
		Bitmap photo = ((Global) main.getApplication()).getBitmapBackground();
		assertEquals(width, photo.getWidth());
		assertEquals(height, photo.getHeight());
		View someView = main.findViewById(R.id.someView);
		// Without this measure and layout pass, the view's size is 0, scale in SomeView.onDraw
		// becomes 0, and nothing is drawn.
		someView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		someView.layout(0, 0, 200, 200);
		Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		someView.draw(new Canvas(drawn));
		// fitted with its aspect kept: the longer side reaches the view's edges, the shorter one
		// leaves margins
		assertColor(color, drawn.getPixel(100, 100));
		// For 120x60, the photo is drawn at 200x100 from top 50, so (2,100) lies inside it and
		// (100,2) lies in the top margin. For 50x90, scale is min(4, 2.22), giving about 111x200
		// from left 44, so the roles of the two sample pixels swap.
		assertColor(color, width > height ? drawn.getPixel(2, 100) : drawn.getPixel(100, 2));
		// The margins keep the alpha of the freshly created bitmap, 0, because SomeView paints no
		// background.
		assertEquals(0, Color.alpha(width > height ? drawn.getPixel(100, 2) : drawn.getPixel(2, 100)));
	}

	private static void assertColor(int expected, int pixel) {
		// A tolerance of 16 allows for JPEG compression shifting the colour. Green is not
		// compared, only red and blue.
		assertTrue(Math.abs(Color.red(pixel) - Color.red(expected)) < 16);
		assertTrue(Math.abs(Color.blue(pixel) - Color.blue(expected)) < 16);
	}

	@Test
	public void cameraPhotoOpensInTheEditor() throws Exception {
		Screens.click(home, R.id.imgCamera);
		Intent capture = shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		File file = new File(Environment.getExternalStorageDirectory(), "tempDemo/temp.jpg");
		assertEquals(Uri.fromFile(file), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		// A cancelled capture starts nothing and leaves home open.
		shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, new Intent());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());

		writeJpeg(file, 120, 60, Color.RED);
		// The OK result carries no data; the photo comes from the file written to the EXTRA_OUTPUT
		// location.
		shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent());
		assertShows(editor(), 120, 60, Color.RED);
	}

	@Test
	public void galleryPhotoOpensInTheEditor() throws Exception {
		Screens.click(home, R.id.imgGallery);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		File file = new File(home.getCacheDir(), "picked.jpg");
		writeJpeg(file, 50, 90, Color.BLUE);
		// The picked file's uri travels as the result's data, which SelectedImageActivity opens
		// through the content resolver.
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertShows(editor(), 50, 90, Color.BLUE);
	}

	@Test
	public void editorBackAsksBeforeDiscarding() throws Exception {
		Screens.click(home, R.id.imgGallery);
		File file = new File(home.getCacheDir(), "picked.jpg");
		writeJpeg(file, 40, 40, Color.GREEN);
		// The started chooser intent itself serves as the request being answered.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
		MainActivity main = editor();

		main.onBackPressed();
		assertEquals("Are You Sure to exit and discard changes?", Screens.dialogText());
		Screens.dialogButton(R.id.txtNo);
		assertFalse(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());

		main.onBackPressed();
		Screens.dialogButton(R.id.btnShare);
		assertTrue(main.isFinishing());
		StartUP again = Screens.next(main, StartUP.class);
		// Discarding returns to StartUP with isFromCrop set to true.
		assertTrue(again.getIntent().getBooleanExtra("isFromCrop", false));
	}
}
