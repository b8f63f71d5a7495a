package com.lanranex.cmugpf.scaleimageview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes.
 */
public interface ImageDecoder {

    /**
     * Decode an image and return the result as a Bitmap.
     *
     * @param context       Application context.
     * @param uri           URI of the image.
     * @return              Decoded bitmap.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
