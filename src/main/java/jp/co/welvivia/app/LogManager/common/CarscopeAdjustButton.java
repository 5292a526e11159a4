/*
 * Button whose text size follows its height. On each size change the text is set in pixels to
 * height times textScale. The scale stays 0, which skips resizing, until applyDefaultTextScale
 * sets 0.3.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

/**
 * テキストサイズが高さに比例して変化するボタン
 */
public class CarscopeAdjustButton extends Button {
	private float textScale = 0f;

	public CarscopeAdjustButton(final Context context) {
		super(context);
	}

	public CarscopeAdjustButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * テキストサイズ比率デフォルト値設定
	 */
	public final void applyDefaultTextScale() {
		// Sets the default only once. For example, a 100 px tall button then gets 30 px text at
		// its next size change.
		if (this.textScale == 0) {
			this.textScale = 0.3f;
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
		int height = getHeight();
		if (this.textScale > 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, height * this.textScale);
		}
	}
}
