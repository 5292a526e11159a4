/*
 * Defines the target air-fuel ratio gauge over 8 to 18, with two decimal places, resource-backed
 * title and unit, and the sample's targetAirfuel value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 目標空燃比ゲージ
 *
 */
public final class TargetAirFuelGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        this.pid = 43;
        // This sets the same inherited decimals field as the other gauges, just without the this.
        // prefix; here it matches the formatter's two places.
        decimals = 2;

        // Two fixed places, so 14.7 shows as 14.70.
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    public float getMaxValue() {
        return 18.0f;
    }

    @Override
    public float getMinValue() {
        return 8.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.TARGET_AIRFUEL);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.TARGET_AIRFUEL_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // The 10-wide range holds 5 steps of 2 and 10 steps of 1.
        return new ScaleParams(this, 2.0f, 1.0f, 2.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getTargetAirfuel();
    }
}
