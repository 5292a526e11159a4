/*
 * Defines the total mileage gauge: a distance value from the sample, one decimal place, and a unit
 * label that switches with the AppSettings unit type. Unlike the other gauges here, it sets no
 * category, sets both range ends to 0 and does not override createScale.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * 総走行距離ゲージ
 *
 */
public final class MileageGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        // Only pid is assigned, so category keeps whatever value super.reset() leaves.
        this.pid = 31;

        formatter.setMinimumFractionDigits(1);
        formatter.setMaximumFractionDigits(1);
    }

    @Override
    public float getMaxValue() {
        // The max and min are both 0, which gives a range of zero width.
        return 0.0f;
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.MILEAGE);
    }

    @Override
    public String getUnit() {
        // Unit type 0 picks the SI distance string and any other value picks the US one; the
        // setting is read on every call.
        if (AppSettings.getInstance().getUnitType() == 0) {
            return CarscopeApplication.getInstance().getResources().getString(R.string.DISTANCE_UNIT_SI);
        } else {
            return CarscopeApplication.getInstance().getResources().getString(R.string.DISTANCE_UNIT_US);
        }
    }

    @Override
    public float extractValue(DriveSample ds) {
        // The base class supplies the scale, since this class defines no createScale.
        return ds.getMileage();
    }
}
