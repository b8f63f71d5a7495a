package com.lanranex.cmugpf.scaleimageview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for decoding regions of an image.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context Application context.
     * @param uri URI of the image.
     * @return The dimensions of the bitmap to be decoded from, packaged in a point object.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image.
     *
     * @param sRect Source image rect to decode.
     * @param sampleSize   Downsampling scale for decoding.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder is ready to decode regions.
     */
    boolean isReady();

    /**
     * Releases the decoder's resources.
     */
    void recycle();

}
