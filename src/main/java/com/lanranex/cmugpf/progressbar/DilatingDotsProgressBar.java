package com.lanranex.cmugpf.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots that swell and shrink in turn while the view is shown.
 */
public class DilatingDotsProgressBar extends View {

	private static final int DOTS = 3;
	private static final long PERIOD_MS = 900;
	private static final long FRAME_MS = 30;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long startTime;
	private boolean running;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (running) {
				invalidate();
				postDelayed(this, FRAME_MS);
			}
		}
	};

	public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
	}

	/**
	 * Shows the dots at once and starts their animation.
	 */
	public void showNow() {
		setVisibility(VISIBLE);
		startTime = SystemClock.uptimeMillis();
		running = true;
		// Removing first keeps a repeated showNow from queuing a second frame loop.
		removeCallbacks(frame);
		post(frame);
	}

	@Override
	protected void onDetachedFromWindow() {
		running = false;
		removeCallbacks(frame);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = getWidth() / (float) DOTS;
		// Capped by the slot width and the height, so dots neither overlap nor clip; 300x40 gives
		// step 100, maxRadius 20.
		float maxRadius = Math.min(step, getHeight()) / 2f;
		double time = (SystemClock.uptimeMillis() - startTime) / (double) PERIOD_MS;
		for (int i = 0; i < DOTS; i++) {
			// Each dot lags the one before it by a third of a period.
			double swell = (1 - Math.cos(2 * Math.PI * (time - i / (double) DOTS))) / 2;
			// Radius runs from 40% to 100% of maxRadius as swell goes from 0 to 1.
			canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, maxRadius * (0.4f + 0.6f * (float) swell), paint);
		}
	}
}
