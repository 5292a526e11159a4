/*
 * Defines the engine speed gauge over 0 to 9000, with resource-backed title and unit and the
 * sample's rev value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 回転数ゲージ
 *
 */
public final class RevolutionGauge extends Gauge {

    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        this.pid = 1;
    }

    @Override
    public float getMaxValue() {
        // The int literal is widened to float on return; 0 and the scale arguments below are
        // converted the same way.
        return 9000;
    }

    @Override
    public float getMinValue() {
        return 0;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.REVOLUTION);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.REV_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // Over 0 to 9000, the step 1000 fits 9 times and 200 fits 45 times.
        return new ScaleParams(this, 1000, 200, 1000);
    }

    @Override
    public float extractValue(DriveSample ds) {
        // Returns the sample value unchanged, with no rounding or clamping here.
        return ds.getRev();
    }
}
