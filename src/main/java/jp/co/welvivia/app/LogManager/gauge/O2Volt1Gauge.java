/*
 * Defines the first O2 sensor voltage gauge over 0 to 5, with three decimal places,
 * resource-backed title and unit, and the sample's o2Volt1 value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * O2電圧(1)ゲージ
 *
 */
public final class O2Volt1Gauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 2;
        this.pid = 13;
        // decimals is 1 while the formatter below uses 3 places; each is set separately.
        this.decimals = 1;

        // Three fixed places, so 0.45 shows as 0.450.
        formatter.setMinimumFractionDigits(3);
        formatter.setMaximumFractionDigits(3);
    }

    @Override
    public float getMaxValue() {
        return 5.0f;
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT1);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.O2_VOLT_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // With steps of 1, 0.1 and 0.5, the 0 to 5 range holds 5, 50 and 10 of them.
        return new ScaleParams(this, 1.0f, 0.1f, 0.5f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getO2Volt1();
    }
}
