/*
 * Defines the intake manifold gauge over -1 to 2, with a two-decimal display, resource-backed
 * title and unit, and the sample's inMani value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 吸気管ゲージ
 *
 */
public final class IntakeManifoldGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        this.pid = 12;
        // decimals is set to 1 while the formatter below is given 2 fraction digits; the two
        // values are set independently of each other.
        this.decimals = 1;

        // Two fixed places, so a reading of 0.5 shows as 0.50.
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    public float getMaxValue() {
        return 2.0f;
    }

    @Override
    public float getMinValue() {
        return -1.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.IN_MANI);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.IN_MANI_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // Fractional steps suit a range only 3 wide: 0.5 fits 6 times across -1 to 2.
        return new ScaleParams(this, 0.5f, 0.1f, 0.5f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getInMani();
    }
}
