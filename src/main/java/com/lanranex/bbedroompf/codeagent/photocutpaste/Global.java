/*
 * Keeps editor state that several activities share in the one Application object: two photos, a
 * colour, a font size, a position, a file path, a uri, and the opacity, contrast and brightness
 * levels. Activities reach it by casting getApplication() to Global, as SelectedImageActivity does
 * to store the background photo before it opens the editor. Setters store what they get with no
 * range or null checks, and nothing here saves the values, so they last only while the process
 * lives.
 */
package com.lanranex.bbedroompf.codeagent.photocutpaste;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public class Global extends Application {
	private Bitmap bitmap;
	private Bitmap bitmapBackground;
	private int position;
	private float opacity =100f;
	private float contrast = 50f;
	private float brightness = 50f;
	private int color;
	private int fontSize;
	private String filepath;
	private Uri myUri;
	
	
	/**
	 * Colour starts red, font size at 50 and position at 0, while opacity starts at 100 and
	 * contrast and brightness at 50 from the field initialisers.
	 */
	public Global(){
		color=Color.RED;
		fontSize=50;
		position = 0;
	}
	/**
	 * @return the bitmapBackground
	 */
	public Bitmap getBitmapBackground() {
		return bitmapBackground;
	}
	/**
	 * @param bitmapBackground the bitmapBackground to set
	 */
	public void setBitmapBackground(Bitmap bitmapBackground) {
		this.bitmapBackground = bitmapBackground;
	}
	/**
	 * @return the color
	 */
	public int getColor() {
		return color;
	}
	/**
	 * @param color the color to set
	 */
	public void setColor(int color) {
		this.color = color;
	}
	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	public Uri getMyURI() {
		return myUri;
	}
	public void setMyURI(Uri myUri) {
		this.myUri = myUri;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public String getFilePath() {
		return filepath;
	}
	public void setFilePath(String filepath) {
		this.filepath = filepath;
	}
	
	
	public float getBrightness() {
		return brightness;
	}
	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}
	
	
	public float getOpacity() {
		return opacity;
	}
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}
	
	public void setFontSize(int value){
		this.fontSize = value;
	}
	public int getFontSize(){
		return fontSize;
	}
	
	

	public float getContrast() {
		return contrast;
	}
	public void setContrast(float contrast) {
		this.contrast = contrast;
	}
	

	
	
}// end class
