package jp.co.welvivia.app.LogManager.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.co.welvivia.app.LogManager.R;

/**
 * Keeps the latest SurfaceHolder and paints the background image each time the surface changes.
 */
final class ChartSurfaceCallback implements SurfaceHolder.Callback {

	final LogManagerCarChart owner;

	private SurfaceHolder holder = null;
	private LinearGradient gradient = null;
	
	/**
	 * Creates a <code>ChartSurfaceCallback</code> instance.
	 * @param drawer - a LogManagerCarChart instance.
	 * @param base - a SurfaceView instance.
	 */
	public ChartSurfaceCallback(LogManagerCarChart drawer, SurfaceView base) {
		owner = drawer;
		// attach listener for LogManagerCarChart.
		base.getHolder().addCallback(this);
	}

	/**
	 * Draws the background bitmap.
	 * @return true when the background is drawn, otherwise false.
	 */
	final boolean drawBackground() {
		Canvas canvas = null;
		
		if (holder != null) {
			
			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {
					// draw the background image scaled to the canvas.
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// Decoding without density scaling keeps the resource's own pixel size. The
					// bitmap is then stretched over the whole canvas, with filtering for smoother
					// scaling.
					opt.inScaled = false;
					Bitmap target = BitmapFactory.decodeResource(owner.getResources(), R.drawable.logmanager_background, opt);
					Paint backPaint = new Paint();
					backPaint.setFilterBitmap(true);
					canvas.drawBitmap(target, new Rect(0, 0, target.getWidth(), target.getHeight()),
							new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), backPaint);
					// The bitmap is decoded on every call and recycled right after it is drawn.
					target.recycle();
				}
			} finally {
				if (canvas != null) {
					// Runs only for a canvas that was locked, including when drawing throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}

			// Returns true whenever a holder is set, even if lockCanvas returned null and nothing
			// was drawn.
			return true;
		} else {
			return false;
	    }
	}
	
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.holder = holder;
		drawBackground();
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}

}
