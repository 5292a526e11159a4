/*
 * Defines the steering angle gauge over -540 to 540, with one decimal place, resource-backed title
 * and unit, and the sample's steeringAngle value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * ステアリング角度ゲージ
 *
 */
public final class SteeringAngleGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        // decimals is not assigned here, unlike the knock gauges; only the formatter digits are
        // set.
        this.pid = 23;

        // Equal minimum and maximum digits fix one place, so 90 shows as 90.0.
        formatter.setMinimumFractionDigits(1);
        formatter.setMaximumFractionDigits(1);
    }

    @Override
    public float getMaxValue() {
        return 540.0f;
    }

    @Override
    public float getMinValue() {
        return -540.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.STEERING_ANGLE);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.STEERING_ANGLE_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // The 1080-wide range holds 6 steps of 180 and 12 steps of 90.
        return new ScaleParams(this, 180.0f, 90.0f, 180.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getSteeringAngle();
    }
}
