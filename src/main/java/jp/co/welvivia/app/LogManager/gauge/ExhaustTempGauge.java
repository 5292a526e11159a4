/*
 * Gauge for exhaust temperature, read from DriveSample.getExhaustTemp(). The AppSettings unit type
 * picks the range and unit: type 0 gives 0 to 1200 with the SI unit, and any other type gives 0 to
 * 2400 with the US unit. The scale stays the same for both.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * エキゾーストガス温度ゲージクラス.
 */
public final class ExhaustTempGauge extends Gauge {
	
	/**
	 * サンプルデータから表示対象の値を抽出します.
	 * @param data サンプルデータ
	 * @return 表示対象の値
	 */
	@Override
	public final float extractValue(DriveSample data) {
		return data.getExhaustTemp();
	}
	
	/**
	 * インスタンスをリセットします.
	 */
	@Override
	public final void reset() {
		super.reset();
		// Set after super.reset(), so these are the values left in place.
		category = 2;
		pid = 42;
	}
	
	/**
	 * 目盛り設定を生成します.
	 * @return 目盛り設定
	 */
	@Override
	protected final ScaleParams createScale() {
		// The same scale serves both unit types, even though the maximum doubles for unit types
		// other than 0.
		return new ScaleParams(this, 200.0F, 200.0f, 200.0f);
	}

	/**
	 * 最大値を返します.
	 */
	@Override
	public final float getMaxValue() {
		// Unit type is read on every call, so a unit change shows up here without calling reset().
		return (AppSettings.getInstance().getUnitType() == 0) ? 1200.0F : 2400.0F;
	}
	
	/**
	 * 最小値を返します.
	 */
	@Override
	public final float getMinValue() {
		// Both branches give 0, so the minimum does not depend on the unit type.
		return (AppSettings.getInstance().getUnitType() == 0) ? 0.0F : 0.0F;
	}
	
	/**
	 * ゲージのタイトルを返します.
	 */
	@Override
	public final String getTitle() {
		return CarscopeApplication.getInstance().getResources().getString(R.string.EXHAUST_TEMP);
	}
	
	/**
	 * ゲージの単位を返します.
	 */
	@Override
	public final String getUnit() {
		// Unit type 0 picks the SI unit string, and any other value picks the US one, matching the
		// ranges above.
		return (AppSettings.getInstance().getUnitType() == 0) ? 
				CarscopeApplication.getInstance().getResources().getString(R.string.EXHAUST_TEMP_UNIT_SI) : 
				CarscopeApplication.getInstance().getResources().getString(R.string.EXHAUST_TEMP_UNIT_US);
	}
}
