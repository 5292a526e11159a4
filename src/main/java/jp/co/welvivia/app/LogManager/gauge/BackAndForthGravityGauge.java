/*
 * Gauge for the getBackAndForthGravity value on a -3 to 3 scale, whose reset sets the pid,
 * one-decimal grid labels and two-decimal value text used by Gauge.drawGraph.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class BackAndForthGravityGauge extends Gauge {

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.BACK_AND_FORTH_GRAVITY);
    }

    @Override
    public final float getMinValue() {
        return -3F;
    }

    @Override
    public final float getMaxValue() {
        return 3F;
    }

    @Override
    public final String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.GRAVITY_UNIT);
    }

    @Override
    public final float extractValue(DriveSample slice) {
        return slice.getBackAndForthGravity();
    }

    @Override
    public final void reset() {
        super.reset();
        category = 1;
        pid = 37;
        // decimals controls the grid labels, so they read -3.0 to 3.0, while formatter controls
        // the value text, so 0.456 becomes 0.46.
        decimals = 1;
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    protected final ScaleParams createScale() {
        // Step 1 over -3 to 3 draws 6 grid intervals.
        return new ScaleParams(this, 1F, 0.5F, 1F);
    }

}
