/*
 * Holds shared editing state as plain fields on the Application object, which the platform creates
 * once per process, so every component that reaches it sees the same values until the process
 * ends. Each field has a getter and a setter that store and return the value with no checks,
 * clamping or copying, so a Bitmap passed in is kept by reference.
 */
package com.lanranex.linteriorpf.codeagent.photocutpaste;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

@SuppressWarnings("unused")
public class Global extends Application {

    /**
     * Both bitmaps and the Uri and path start null until a setter runs, so readers must handle
     * null.
     */
    private Bitmap bitmap,bitmapBackground;
    private Uri myUri;
    private String filepath;
    /**
     * Defaults before any setter runs are opacity 100, contrast 50 and brightness 50; the setters
     * accept any float, so keeping a range is up to the callers.
     */
    private float opacity = 100,contrast =50 , brightness = 50;
    /**
     * Color starts as opaque red from android.graphics.Color, position starts at 0 and font size
     * at 50.
     */
    private int color = Color.RED,position = 0,fontSize = 50;

    public Bitmap getBitmapBackground() {
        return bitmapBackground;
    }

    public void setBitmapBackground(Bitmap bitmapBackground) {
        this.bitmapBackground = bitmapBackground;
    }

    public int getColor() {
        return color;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public Uri getMyURI() {

        return myUri;
    }

    public void setMyURI(final Uri myUri) {

        this.myUri = myUri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFilePath() {
        return filepath;
    }

    public void setFilePath(final String filepath) {
        this.filepath = filepath;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(final float brightness) {

        this.brightness = brightness;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(final float opacity) {


        this.opacity = opacity;
    }


    public void setFontSize(final int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {

        return fontSize;
    }

    public float getContrast() {

        return contrast;
    }

    public void setContrast(final float contrast) {


        this.contrast = contrast;
    }
}
