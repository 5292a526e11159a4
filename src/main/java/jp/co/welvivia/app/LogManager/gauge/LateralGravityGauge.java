/*
 * Defines the lateral G gauge over a symmetric -3 to 3 range, with two decimal places,
 * resource-backed title and unit, and the sample's side-to-side gravity value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 左右Ｇゲージ
 *
 */
public final class LateralGravityGauge extends Gauge {

    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        this.pid = 36;
        // decimals is 1 while the formatter below keeps 2 places; each is set on its own.
        this.decimals = 1;

        // Two fixed places, so a reading of 0.3 shows as 0.30.
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    public float getMaxValue() {
        return 3.0f;
    }

    @Override
    public float getMinValue() {
        return -3.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.RIGHT_AND_LEFT_GRAVITY);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.GRAVITY_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // With a 6-wide range, the step 1 fits 6 times and 0.5 fits 12 times.
        return new ScaleParams(this, 1.0f, 0.5f, 1.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getRightAndLeftGravity();
    }
}
