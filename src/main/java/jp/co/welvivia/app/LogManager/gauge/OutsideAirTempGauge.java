/*
 * Defines the outside air temperature gauge, whose range and unit label follow the AppSettings
 * unit type, read on each call. It reads the sample's outsideAirTemp value and keeps the base
 * formatter settings.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * 外気温ゲージ
 *
 */
public final class OutsideAirTempGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 2;
        this.pid = 35;
    }

    @Override
    public float getMaxValue() {
        // Unit type 0 gives a top of 60; any other type gives 120, twice the value.
        return AppSettings.getInstance().getUnitType() == 0 ? 60.0f : 120.0f;
    }

    @Override
    public float getMinValue() {
        // Unit type 0 gives -40, so the range is -40 to 60; other types give -80, so the range is
        // -80 to 120.
        return AppSettings.getInstance().getUnitType() == 0 ? -40.0f : -80.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.OUTSIDE_AIR_TEMP);
    }

    @Override
    public String getUnit() {
        // The unit string follows the same type test as the range, so the label and the bounds
        // always switch together.
        if (AppSettings.getInstance().getUnitType() == 0) {
            return CarscopeApplication.getInstance().getResources().getString(R.string.OUTSIDE_AIR_TEMP_UNIT_SI);
        } else {
            return CarscopeApplication.getInstance().getResources().getString(R.string.OUTSIDE_AIR_TEMP_UNIT_US);
        }
    }

    @Override
    protected ScaleParams createScale() {
        // The scale arguments do not depend on the unit type; with the step 10, the type 0 range
        // holds 10 steps and the wider range holds 20.
        return new ScaleParams(this, 10.0f, 2.0f, 10.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getOutsideAirTemp();
    }
}
