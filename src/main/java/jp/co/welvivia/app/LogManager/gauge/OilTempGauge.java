/*
 * Gauge for engine oil temperature, read from DriveSample.getEgOilTemp(). The range, scale and
 * unit all depend on AppSettings. The unit type picks SI values when it is 0 and US values
 * otherwise. Scale mode 1 gives a narrower band that starts higher. Both settings are read on each
 * call, so the result can change between calls.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * エンジンオイル温度ゲージクラス
 */
public final class OilTempGauge extends Gauge {
	/**
	 * サンプルデータから表示対象の値を抽出します.
	 * @param data サンプルデータ
	 * @return 表示対象の値
	 */
	@Override
	public final float extractValue(DriveSample data) {
		return data.getEgOilTemp();
	}
	
	/**
	 * インスタンスをリセットします.
	 */
	@Override
	public final void reset() {
		super.reset();
		// Set after super.reset(), so these are the values left in place.
		category = 2;
		pid = 20;
	}
	
	/**
	 * 目盛り設定を生成します.
	 * @return 目盛り設定
	 */
	@Override
	protected final ScaleParams createScale() {
		// Mode 1 with unit 0 gives (10, 5, 5). Mode 1 with another unit, and any other mode with
		// unit 0, both give (20, 5, 10). Any other mode with another unit gives (40, 10, 20).
		if (AppSettings.getInstance().getScaleMode() == 1) {
			if (AppSettings.getInstance().getUnitType() == 0) {
				return new ScaleParams(this, 10.0F, 5.0F, 5.0F);
			} else {
				return new ScaleParams(this, 20.0F, 5.0F, 10.0F);
			}
		} else {
			if (AppSettings.getInstance().getUnitType() == 0) {
				return new ScaleParams(this, 20.0F, 5.0F, 10.0F);
			} else {
				return new ScaleParams(this, 40.0F, 10.0F, 20.0F);
			}
		}
	}

	/**
	 * 最大値を返します.
	 */
	@Override
	public final float getMaxValue() {
		// Unit 0 gives 140 in mode 1 and 130 otherwise; any other unit gives 280 in both modes.
		if (AppSettings.getInstance().getUnitType() == 0) {
			return AppSettings.getInstance().getScaleMode() == 1 ? 140.0F : 130.0F;
		} else {
			return AppSettings.getInstance().getScaleMode() == 1 ? 280.0F : 280.0F;
		}
	}
	
	/**
	 * 最小値を返します.
	 */
	@Override
	public final float getMinValue() {
		// Paired with getMaxValue, unit 0 spans 80 to 140 in mode 1 or 30 to 130 otherwise. Other
		// units span 180 to 280 in mode 1 or 80 to 280 otherwise.
		if (AppSettings.getInstance().getUnitType() == 0) {
			return AppSettings.getInstance().getScaleMode() == 1 ? 80.0F : 30.0F;
		} else {
			return AppSettings.getInstance().getScaleMode() == 1 ? 180.0F : 80.0F;
		}
	}

	/**
	 * ゲージのタイトルを返します.
	 */
	@Override
	public final String getTitle() {
		return CarscopeApplication.getInstance().getResources().getString(R.string.EG_OIL_TEMP);
	}

	/**
	 * ゲージの単位を返します.
	 */
	@Override
	public final String getUnit() {
		// Unit type 0 gives the SI unit string and any other value the US one, matching the ranges
		// above.
		return (AppSettings.getInstance().getUnitType() == 0) ? 
				CarscopeApplication.getInstance().getResources().getString(R.string.EG_OIL_TEMP_UNIT_SI) : 
				CarscopeApplication.getInstance().getResources().getString(R.string.EG_OIL_TEMP_UNIT_US);
	}
}
