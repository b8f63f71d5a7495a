package mediastore;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaStore;

/**
 * Stand-in for the media scanner of Android's media provider, which Robolectric's own media
 * provider lacks. Android calls MediaStore.scanFile when an app that targets an SDK below 30 hands
 * the camera a file:// uri, and puts the uri it answers in the file uri's place. This scanner
 * indexes nothing and answers with the file's own uri, so the camera writes to that same file.
 * Tests name it in @Config(shadows = ...).
 */
@Implements(MediaStore.class)
public class MediaScanner extends ShadowMediaStore {

	@Implementation
	protected static Uri scanFile(ContentResolver resolver, File file) {
		return Uri.fromFile(file);
	}
}
