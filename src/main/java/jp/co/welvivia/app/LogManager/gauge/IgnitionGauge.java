/*
 * Defines the ignition timing gauge: a range from -30 to 50, resource-backed title and unit, and
 * the sample's ign value as its reading. The formatter keeps the base class settings.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 点火時期ゲージ
 *
 */
public final class IgnitionGauge extends Gauge {

    @Override
    public void reset() {
        // Only category and pid change after the base reset; no formatter digits are set here.
        super.reset();
        this.category = 4;
        this.pid = 3;
    }

    @Override
    public float getMaxValue() {
        return 50.0f;
    }

    @Override
    public float getMinValue() {
        // The range is lopsided: 30 below zero and 50 above, 80 wide in all.
        return -30.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.IGNITION);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.IGN_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // Passes this gauge and the step values 10, 2 and 10 to ScaleParams, the same values the
        // accel and outside air gauges use.
        return new ScaleParams(this, 10.0f, 2.0f, 10.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getIgn();
    }
}
