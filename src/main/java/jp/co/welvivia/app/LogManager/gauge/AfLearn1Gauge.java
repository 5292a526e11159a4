/*
 * Defines the first air-fuel learning correction gauge: a symmetric -15 to 15 range, output fixed
 * at one decimal place, resource-backed title and unit, and the sample's learn1 value as its
 * reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * 空燃比学習補正(1)ゲージ
 *
 */
public final class AfLearn1Gauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 4;
        this.pid = 6;

        // With equal minimum and maximum fraction digits the output always has exactly one
        // decimal, so a reading of 3 shows as 3.0.
        formatter.setMinimumFractionDigits(1);
        formatter.setMaximumFractionDigits(1);
    }

    @Override
    public float getMaxValue() {
        return 15.0f;
    }

    @Override
    public float getMinValue() {
        return -15.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.AF_LEARN1);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.LEARN_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // Uses the same scale arguments and the same range as AfLearn2Gauge.
        return new ScaleParams(this, 5.0f, 1.0f, 5.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getLearn1();
    }
}
