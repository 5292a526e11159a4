/*
 * Defines the accelerator pedal gauge: a fixed 0 to 100 range, a title and unit read from the
 * app's string resources, and a reading taken from each DriveSample's accel value.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * アクセルペダルゲージ
 *
 */
public final class Accel1Gauge extends Gauge {
    @Override
    public void reset() {
        // The base reset runs first, so the category and pid assigned below override whatever
        // defaults it sets.
        super.reset();
        this.category = 3;
        this.pid = 18;
    }

    @Override
    public float getMaxValue() {
        return 100.0f;
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL1);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        return new ScaleParams(this, 10.0f, 2.0f, 10.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        // Returns the sample's value as is; nothing here clamps it to the 0 to 100 range.
        return ds.getAccel();
    }
}
