/*
 * Fills a calendar cell background in one of four styles: translucent black for blank cells,
 * translucent white for days with drives, faint black for days without, and translucent white with
 * a red outline for the selected day. The fill rectangle is sized from the first cell in
 * CarscopeRecordList.cellViews, not from the drawable's own bounds, so that static list must be
 * filled whenever drawing happens.
 */
package jp.co.welvivia.app.LogManager.record;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import jp.co.welvivia.app.LogManager.common.CarscopeAdjustTextView;

final class CellBackgroundDrawable extends Drawable {
	
	public static final int STYLE_BLANK = 0;
	public static final int STYLE_DAY = 1;
	public static final int STYLE_OUTSIDE = 2;
	public static final int STYLE_SELECTED = 3;
	
	private int style;
	
	public CellBackgroundDrawable(int style){
		this.style = style;
	}

	public final void draw(Canvas canvas) {
		
		// Because every cell takes cell 0's width and height, the grid cells are expected to share
		// one size.
		CarscopeAdjustTextView baseView = (CarscopeAdjustTextView)CarscopeRecordList.cellViews.get(0);
		
		int width = baseView.getWidth();
		int height = baseView.getHeight();
		Rect bounds = new Rect(0, 0, width, height);
		// Alpha values 127, 63 and 31 give about one half, one quarter and one eighth opacity.
		int blankColor = Color.argb(127, 0, 0, 0);
		int dayColor = Color.argb(63, 255, 255, 255);
		int outsideColor = Color.argb(31, 0, 0, 0);
		Paint solidPaint = new Paint();
		solidPaint.setStyle(Paint.Style.FILL);
		
		switch(style){
		case STYLE_BLANK:
			solidPaint.setColor(blankColor);
			canvas.drawRect(bounds, solidPaint);
			break;
		case STYLE_DAY:
			solidPaint.setColor(dayColor);
			canvas.drawRect(bounds, solidPaint);
			break;
		case STYLE_OUTSIDE:
			solidPaint.setColor(outsideColor);
			canvas.drawRect(bounds, solidPaint);
			break;
		case STYLE_SELECTED:
			solidPaint.setColor(dayColor);
			canvas.drawRect(bounds, solidPaint);
			// The 4 px stroke is centred on the rectangle's edge, so about half of it lies outside
			// the cell.
			solidPaint.setStrokeWidth(4.0f);
			solidPaint.setStyle(Paint.Style.STROKE);
			solidPaint.setColor(Color.RED);
			canvas.drawRect(bounds, solidPaint);
			break;
		default:
			break;
		}
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	/**
	 * Both setters are empty, so alpha and colour filters have no effect on drawing.
	 */
	@Override
	public final void setAlpha(int alpha) {
		
	}

	@Override
	public final void setColorFilter(ColorFilter cf) {
	}
}
