/*
 * TextView whose text size is recomputed in pixels as height times textScale on each size change.
 * While no scale is set, the scale stays 0 and the text size is left alone.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * フォントサイズの自動調整対応TextViewクラス
 */
public class CarscopeAdjustTextView extends TextView {
	private float textScale = 0;

	public CarscopeAdjustTextView(final Context context) {
		super(context);
	}

	public CarscopeAdjustTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * テキストサイズ比率設定
	 * 未設定の場合のみ設定する
	 */
	public final void setTextScale(final float scale) {
		// Only the first nonzero scale sticks; later calls are ignored, and passing 0 leaves the
		// scale unset. The value takes effect at the next size change.
		if (this.textScale == 0) {
			this.textScale = scale;
		}
	}

	/**
	 * サイズ変更時
	 */
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		this.adjustTextSize();
	}

	/**
	 * 表示調整
	 */
	private void adjustTextSize() {
		final int height = getHeight();
		// For example, scale 0.5 on a 40 px tall view gives 20 px text.
		if (this.textScale > 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, height * this.textScale);
		}
	}
}
