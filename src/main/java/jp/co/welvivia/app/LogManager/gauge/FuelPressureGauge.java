/*
 * Gauge for fuel pressure, read from DriveSample.getFuelPressure(). It uses a fixed 0 to 15000
 * range and a fixed scale, and no unit setting changes them.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 燃料圧ゲージクラス.
 */
public final class FuelPressureGauge extends Gauge {
	
	/**
	 * サンプルデータから表示対象の値を抽出します.
	 * @param data サンプルデータ
	 * @return 表示対象の値
	 */
	@Override
	public final float extractValue(DriveSample data) {
		return data.getFuelPressure();
	}
	
	/**
	 * インスタンスをリセットします.
	 */
	@Override
	public final void reset() {
		super.reset();
		// Set after super.reset(), so these are the values left in place.
		category = 1;
		pid = 40;
	}
	
	/**
	 * 目盛り設定を生成します.
	 * @return 目盛り設定
	 */
	@Override
	protected final ScaleParams createScale() {
		// Unlike the temperature gauges, no AppSettings value changes this scale or the range.
		return new ScaleParams(this, 2500.0F, 1000.0F, 2500.0F);
	}

	/**
	 * 最大値を返します.
	 */
	@Override
	public final float getMaxValue() {
		return 15000.0F;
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
		return CarscopeApplication.getInstance().getResources().getString(R.string.FUEL_PRESSURE);
	}
	
	/**
	 * ゲージの単位を返します.
	 */
	@Override
	public final String getUnit() {
		// A single unit string is used whatever the unit type setting is.
		return CarscopeApplication.getInstance().getResources().getString(R.string.FUEL_PRESSURE_UNIT);
	}
}
