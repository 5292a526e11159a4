/*
 * Defines the knock control factor gauge over -10 to 10, with one decimal place, resource-backed
 * title and unit, and the sample's knockControl value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * ノック制御係数ゲージ
 *
 */
public final class KnockControlGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        this.pid = 46;
        // Both decimals and the formatter are set to one place here.
        this.decimals = 1;

        formatter.setMinimumFractionDigits(1);
        formatter.setMaximumFractionDigits(1);
    }

    @Override
    public float getMaxValue() {
        return 10.0f;
    }

    @Override
    public float getMinValue() {
        return -10.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.KNOCK_CONTROL);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.KNOCK_CONTROL_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // Uses the same arguments as KnockLearnGauge; the two gauges also share the same range.
        return new ScaleParams(this, 5.0f, 2.0f, 5.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        // This is the only sample field this gauge reads; KnockLearnGauge reads a separate
        // correction value.
        return ds.getKnockControl();
    }
}
