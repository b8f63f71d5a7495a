/*
 * SetImg stores the bitmap and calls invalidate so that onDraw repaints with it; while no bitmap
 * is set, nothing is drawn.
 */
package com.lanranex.bbedroompf.codeagent.photocutpaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the whole photo scaled to fit inside the view, centred, with its aspect kept.
 */
public class SomeView extends View {

	/**
	 * Filtering smooths the bitmap when it is scaled.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Bitmap bitmap;

	public SomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void SetImg(Bitmap bitmap, Context context) {
		this.bitmap = bitmap;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		// The smaller ratio makes both sides fit: a 2000x1000 photo in a 1000x1000 view gives
		// scale 0.5, so it is drawn at 1000x500 with top (1000-500)/2 = 250.
		float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		float width = bitmap.getWidth() * scale;
		float height = bitmap.getHeight() * scale;
		float left = (getWidth() - width) / 2;
		float top = (getHeight() - height) / 2;
		canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), paint);
	}
}
