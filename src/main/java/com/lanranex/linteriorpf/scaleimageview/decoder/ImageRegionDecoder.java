package com.lanranex.linteriorpf.scaleimageview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for region decoding classes, allowing the default Skia based region decoder
 * to be replaced with a custom class.
 */
public interface ImageRegionDecoder {

    /**
     * Initialises the decoder. When possible, we recommend keeping any long running code
     * such as I/O in this method rather than the constructor, as this is run on a background thread
     * but the constructor may be called on the UI thread.
     *
     * @param context Application context.
     * @param uri     URI of the image.
     * @return Dimensions of the full size image. Dimensions should be obtained without full decoding if possible.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect   Source rect - the region of the original image to load into memory.
     * @param sampleSize Sample size for subsampling - i.e. 4, 8 etc. This does not need to be used,
     *                most implementations should be able to just crop based on the {@code sRect} argument.
     *                This is purely an optimisation that may be useful depending on the underlying API.
     *                It should be possible to ignore the argument and crop from the bitmap.
     * @return The cropped region with the sample size applied. If subsampling is not supported
     *         by the underlying API, crop the full size image.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * A value to indicate if the decoder is ready. The decoder may become temporarily
     * unready if the underlying implementation uses a pool of resources.
     *
     * @return Returns true if the decoder is ready to use, otherwise returns false.
     */
    boolean isReady();

    /**
     * Called when the associated ScaleImageView is detached from the window, so the decoder should
     * release any resources it is using.
     */
    void recycle();

}
