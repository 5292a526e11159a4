/*
 * Draws the startup logo onto a SurfaceView. It registers itself as the surface callback to
 * receive the holder. start() launches the animation thread unless the start check asked for fast
 * startup. stop() clears the running flag, joins the thread, then draws the last frame. The
 * volatile running flag is shared with the thread, which reads it on every loop pass.
 */
package jp.co.welvivia.app.LogManager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

final class LogoSurfaceCallback implements SurfaceHolder.Callback {
	final CarscopeStartCheck startCheck;
	volatile boolean running;
	private LogoAnimationThread animationThread;
	private SurfaceHolder holder;

	public LogoSurfaceCallback(CarscopeStartCheck startCheck, SurfaceView view) {
		this.startCheck = startCheck;
		this.running = false;
		this.animationThread = null;
		this.holder = null;
		view.getHolder().addCallback(this);
	}

	public final void start() {
		if (!this.startCheck.fastStartup) {
			this.running = true;
			this.animationThread = new LogoAnimationThread(this);
			this.animationThread.start();
		}
	}

	/**
	 * Returns false only while no surface holder has been received; otherwise it returns true,
	 * even when lockCanvas gave null and nothing was drawn.
	 */
	final boolean drawLogo(int resource) {
		boolean success = false;

		if (this.holder != null) {
			// Mode 1 skips drawing but still counts as a drawn frame
			if (AppSettings.getInstance().getCurrentMode() == 1) {
				success = true;
			} else {
				Bitmap bitmap;
				BitmapFactory.Options options;
				Paint paint;

				Canvas canvas = null;
				try {
					canvas = this.holder.lockCanvas();

					if (canvas != null) {
						options = new BitmapFactory.Options();
						// inScaled false decodes the frame at its stored pixel size; the draw
						// below stretches it to fill the whole canvas.
						options.inScaled = false;
						bitmap = BitmapFactory.decodeResource(startCheck.getResources(), resource, options);

						paint = new Paint();
						paint.setFilterBitmap(true);

						canvas.drawBitmap(bitmap,
								new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
								new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
								paint);
						bitmap.recycle();
					}
				} finally {
					if (canvas != null) {
						this.holder.unlockCanvasAndPost(canvas);
					}
				}
				success = true;
			}
		}

		return success;
	}

	public final void stop() {
		this.running = false;
		if (this.animationThread != null) {
			try {
				this.animationThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.animationThread = null;
		// Drawing the final frame here leaves the finished logo on screen even when the animation
		// was skipped by fast startup or stopped early.
		drawLogo(R.drawable.carscope_logo_00008);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.holder = holder;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
