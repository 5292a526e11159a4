/*
 * Gauge for engine load, read from DriveSample.getEngineLoad() and drawn on a fixed 0 to 100 range
 * with one decimal place. Its title and unit come from string resources.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * エンジン負荷率ゲージクラス.
 */
public final class EngineLoadGauge extends Gauge {
	
	/**
	 * サンプルデータから表示対象の値を抽出します.
	 * @param data サンプルデータ
	 * @return 表示対象の値
	 */
	@Override
	public final float extractValue(DriveSample data) {
		return data.getEngineLoad();
	}
	
	/**
	 * インスタンスをリセットします.
	 */
	@Override
	public final void reset() {
		super.reset();
		// Set after super.reset(), so these values and the formatter setup are the ones left in
		// place.
		category = 1;
		pid = 39;
		// Minimum and maximum fraction digits are both 1, so every value shows exactly one digit
		// after the point.
		formatter.setMinimumFractionDigits(1);
		formatter.setMaximumFractionDigits(1);
	}
	
	/**
	 * 目盛り設定を生成します.
	 * @return 目盛り設定
	 */
	@Override
	protected final ScaleParams createScale() {
		// Fixed scale that no unit or scale setting affects.
		return new ScaleParams(this, 10.0F, 2.0F, 10.0F);
	}

	/**
	 * 最大値を返します.
	 */
	@Override
	public final float getMaxValue() {
		return 100.0F;
	}
	
	/**
	 * 最小値を返します.
	 */
	@Override
	public final float getMinValue() {
		return 0.0F;
	}
	
	/**
	 * ゲージのタイトルを返します.
	 */
	@Override
	public final String getTitle() {
		return CarscopeApplication.getInstance().getResources().getString(R.string.ENGINE_LOAD);
	}
	
	/**
	 * ゲージの単位を返します.
	 */
	@Override
	public final String getUnit() {
		return CarscopeApplication.getInstance().getResources().getString(R.string.ENGINE_LOAD_UNIT);
	}
}
