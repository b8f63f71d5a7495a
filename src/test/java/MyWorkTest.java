/*
 * Checks the my-work gallery. Images saved in the media store under Pictures/ and the app's folder
 * appear in the grid, while images in other folders do not. Tapping a grid item opens DisplayImage
 * on that file at full size. NATIVE graphics mode makes the JPEGs really encode and decode, so
 * thumbnails and sizes are real.
 */
package ${app};

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import ${app}.codeagent.photocutpaste.DisplayImage;
import ${app}.codeagent.photocutpaste.MyWorkActivity;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkTest {

	/**
	 * The app's folder name with every percent sign dropped; both save and the path check use this
	 * form.
	 */
	private static final String FOLDER = CommonUtilities.folderName.replace("%", "");

	@Before
	public void setUp() {
		Screens.newProcess();
	}

	/** Saves a JPEG into the media store under Pictures/folder/, as a saved work is. */
	private static void save(String folder, String name, int width, int height) throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder + "/");
		// RELATIVE_PATH files the row under Pictures/folder/, and the returned uri is then opened
		// to write the JPEG bytes.
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream out = resolver.openOutputStream(uri);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	private static MyWorkActivity openMyWork() throws Exception {
		StartUP home = Screens.start();
		Screens.click(home, R.id.imgWork);
		return Screens.next(home, MyWorkActivity.class);
	}

	@Test
	public void gridListsTheAppsFolderAndATapShowsOne() throws Exception {
		save(FOLDER, "first.jpg", 64, 48);
		// The image in a foreign folder between the two saves shows that the grid filters by
		// folder: three saves, but a count of two.
		save("another_app", "other.jpg", 32, 32);
		save(FOLDER, "second.jpg", 80, 120);
		MyWorkActivity myWork = openMyWork();
		GridView grid = (GridView) myWork.findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(2, adapter.getCount());
		View row = null;
		for (int i = 0; i < 2; i++) {
			// Each row is built through the adapter itself, so a null thumbnail bitmap would show
			// that the media-store id did not resolve to an image.
			row = adapter.getView(i, null, grid);
			BitmapDrawable thumb = (BitmapDrawable) ((ImageView) row.findViewById(R.id.img_previous)).getDrawable();
			assertNotNull(thumb.getBitmap());
		}

		// The test expects position 1 to hold second.jpg, the later of the two saves.
		grid.performItemClick(row, 1, 1);
		// peek leaves the intent queued, so Screens.next can still take it below and build
		// DisplayImage from it.
		Intent shown = shadowOf(myWork).peekNextStartedActivity();
		String path = shown.getStringExtra("path");
		assertTrue(path, path.contains(FOLDER + "/second"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
		// bitmap, which gives the file's true size cheaply.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, size);
		DisplayImage display = Screens.next(myWork, DisplayImage.class);
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) display.findViewById(R.id.imgDisplay)).getDrawable()).getBitmap();
		// DisplayImage decodes the file unscaled, so its bitmap matches the file: 80 wide, as
		// saved.
		assertEquals(size.outWidth, bitmap.getWidth());
		assertEquals(size.outHeight, bitmap.getHeight());
		assertEquals(80, size.outWidth);
	}

	@Test
	public void emptyFolderGivesAnEmptyGrid() throws Exception {
		save("another_app", "other.jpg", 32, 32);
		MyWorkActivity myWork = openMyWork();
		// A folder with no files of the app's own gives an empty grid, and the screen stays open
		// instead of finishing.
		assertEquals(0, ((GridView) myWork.findViewById(R.id.gridView)).getAdapter().getCount());
		assertFalse(myWork.isFinishing());
	}
}
