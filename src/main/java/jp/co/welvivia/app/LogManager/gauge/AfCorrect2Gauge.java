/*
 * Gauge for the getCorrect2 sample value on a fixed -15 to 15 scale; reset sets the pid and the
 * one-decimal value format that Gauge's shared drawing and binding code read.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class AfCorrect2Gauge extends Gauge {

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.AF_CORRECT2);
    }

    @Override
    public final float getMinValue() {
        return -15F;
    }

    @Override
    public final float getMaxValue() {
        return 15F;
    }

    @Override
    public final String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.CORRECT_UNIT);
    }

    @Override
    public final float extractValue(DriveSample slice) {
        return slice.getCorrect2();
    }

    @Override
    public final void reset() {
        super.reset();
        category = 4;
        // pid 5 makes Gauge.bind pick either the second-channel or the generic correction title.
        pid = 5;
        formatter.setMinimumFractionDigits(1);
        formatter.setMaximumFractionDigits(1);
    }

    @Override
    protected final ScaleParams createScale() {
        // Step 5 over the 30-wide range draws 6 grid intervals, labelled -15 to 15.
        return new ScaleParams(this, 5F, 1F, 5F);
    }

}
