package jp.co.welvivia.app.LogManager.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * システムナビゲーションボタン代替描画
 */
@SuppressWarnings("unused")
public final class NavigationButtonsView extends View {
	/**
	 * Screen names that hide the Back button; matching is exact, case-sensitive equality with the
	 * constructor's screenName.
	 */
	public static final String[] leftButtonHiddenScreens = {
		"CarscopeStartCheck",
		"record.CarscopeDataConversion",
	};
	/**
	 * Screen names that hide the Menu button, matched the same way.
	 */
	public static final String[] rightButtonHiddenScreens = {
		"CarscopeStartCheck",
		"chart.CarscopeCycleSetting",
		"setting.CarscopeLogSetting",
		"record.CarscopeRecordDetail",
		"record.CarscopeRecordDetail2",
		"CarscopeHelp",
	};
	public static final String[] extraButtonScreens = {
		"chart.CarscopeCarChart",
		"CarscopeIntegration",
		"CarscopeCustom",
		"CarscopeGraph",
		"CarscopeMulti",
		"CarscopeEco",
	};
	
	/**
	 * The Back icon's bottom-right corner sits margin px in from the left edge, and the Menu
	 * icon's left edge sits margin px in from the right edge. Both icons' bottoms sit margin px
	 * down.
	 */
	private final int margin = 100;
	private final int minOffset = 0;
	private final int maxOffset = 1;
	private float[] leftButtonPos = new float[2];
	private float[] rightButtonPos = new float[2];
	private int viewWidth;
	private int viewHeight;
	private Handler handler = new Handler();
	private String screenName;
	private boolean leftButtonVisible;
	private boolean rightButtonVisible;
	private boolean extraButtonVisible;
	private TouchArea leftButtonArea;
	private TouchArea rightButtonArea;
	private Bitmap leftIcon;
	private Bitmap rightIcon;
	
	public NavigationButtonsView(final Context context, final String screenName) {
		super(context);

		this.screenName = screenName;

		this.leftButtonVisible = true;
		for (String name : leftButtonHiddenScreens) {
			if (name.equals(screenName)) {
				this.leftButtonVisible = false;
				break;
			}
		}
		
		this.rightButtonVisible = true;
		for (String name : rightButtonHiddenScreens) {
			if (name.equals(screenName)) {
				this.rightButtonVisible = false;
				break;
			}
		}
		
		this.extraButtonVisible = false;
		for (String name : extraButtonScreens) {
			if (name.equals(screenName)) {
				this.extraButtonVisible = true;
				break;
			}
		}
		
		// Both icons are the platform's built-in drawables, decoded once here and reused on every
		// draw.
		setDrawingCacheEnabled(true);
		// drawable\ic_menu_revert.png
		// drawable\ic_menu_more.png
		this.leftIcon = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_menu_revert);
		this.rightIcon = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_menu_more);

		setFocusable(true);
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(Color.TRANSPARENT);
		
		// 戻るボタン
		if (this.leftButtonVisible) {
			// For example, a 48x48 icon is drawn at (52, 52), and its touch area spans x 0 to 124
			// and y 0 to 124, so taps a little past the icon still count.
			this.leftButtonPos[0] = this.margin - this.leftIcon.getWidth();
			this.leftButtonPos[1] = this.margin - this.leftIcon.getHeight();
			canvas.drawBitmap(this.leftIcon, this.leftButtonPos[0], this.leftButtonPos[1], null);

			this.leftButtonArea = new TouchArea(this, 0, this.leftButtonPos[0] + 1.5f * this.leftIcon.getWidth(), this.leftButtonPos[1] + 1.5f * this.leftIcon.getHeight());
		}

		// メニューボタン
		if (this.rightButtonVisible) {
			// For example, with width 800 and a 48x48 icon, the icon is drawn at (700, 52) and the
			// touch area spans x 676 to 800 and y 0 to 124. Its left bound uses the icon's height,
			// not its width.
			this.rightButtonPos[0] = this.viewWidth - this.margin;
			this.rightButtonPos[1] = this.margin - this.rightIcon.getHeight();
			canvas.drawBitmap(this.rightIcon, this.rightButtonPos[0], this.rightButtonPos[1], null);

			this.rightButtonArea = new TouchArea(this, this.rightButtonPos[0] - 0.5f * this.rightIcon.getHeight(), this.viewWidth, this.rightButtonPos[1] + 1.5f * this.rightIcon.getHeight());
		}
	}

	@Override
	protected final void onSizeChanged(final int newWidth, final int newHeight, final int oldWidth, final int oldHeight) {
		// Only stores the size; the next onDraw uses viewWidth to place the Menu button.
		this.viewWidth = newWidth;
		this.viewHeight = newHeight;
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				final float x = event.getX();
				final float y = event.getY();
	
				// The areas exist only after the first onDraw. A touch before that dereferences
				// null, and the catch below sends it to the default handler.
				if (this.leftButtonVisible &&
					this.leftButtonArea.getLeft() <= x && x <= this.leftButtonArea.getRight() &&
					this.leftButtonArea.getTop() <= y && y <= this.leftButtonArea.getBottom()) {
					// Returning true consumes the down event, so the default handler never sees
					// this tap.
					new Thread(new BackKeyRunnable(this)).start();
					return true;
				} else if (this.rightButtonVisible &&
					this.rightButtonArea.getLeft() <= x && x <= this.rightButtonArea.getRight() &&
					this.rightButtonArea.getTop() <= y && y <= this.rightButtonArea.getBottom()) {
					new Thread(new MenuKeyRunnable(this)).start();
					return true;
				}
				break;
			}
		} catch (final Exception ex) {
		}

		// Reached for other actions, for touches outside both areas, and after any caught
		// exception.
		return super.onTouchEvent(event);
	}
}
