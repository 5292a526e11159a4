/*
 * Gauge for the getBatteryVolt value on a 0 to 18 scale; reset sets its pid, one-decimal grid
 * labels and three-decimal value text.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class BatteryVoltGauge extends Gauge {

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.BATTERY_VOLT);
    }

    @Override
    public final float getMinValue() {
        return 0F;
    }

    @Override
    public final float getMaxValue() {
        return 18F;
    }

    @Override
    public final String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.BATTERY_VOLT_UNIT);
    }

    @Override
    public final float extractValue(DriveSample slice) {
        return slice.getBatteryVolt();
    }

    @Override
    public final void reset() {
        super.reset();
        category = 2;
        pid = 34;
        decimals = 1;
        // Value text keeps exactly three decimals, so 12.5 prints as 12.500, independent of the
        // one-decimal grid labels set by decimals.
        formatter.setMinimumFractionDigits(3);
        formatter.setMaximumFractionDigits(3);
    }

    @Override
    protected final ScaleParams createScale() {
        // Step 2 over 0 to 18 draws 9 intervals, labelled 0, 2.0 and so on up to 18.0.
        return new ScaleParams(this, 2F, 1F, 2F);
    }

}
