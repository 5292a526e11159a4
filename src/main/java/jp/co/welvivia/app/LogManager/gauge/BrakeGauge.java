/*
 * Gauge for the brake value, whose raw sample packs a flag in bit 15 above the reading; the flag
 * chooses between ON/OFF text and a numeric value.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class BrakeGauge extends Gauge {

    /** Raw value shifted right by 15; 0 selects the ON/OFF display, otherwise the numeric display */
    private int analogBrake;

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.BRAKE);
    }

    @Override
    public final float getMinValue() {
        return 0F;
    }

    @Override
    public final float getMaxValue() {
        return 100F;
    }

    @Override
    public final String getUnit() {
        // Reads the flag left by the last formatValue call, so before any sample is formatted the
        // field is 0 and the digital unit is returned.
        return analogBrake == 0 ? CarscopeApplication.getInstance().getResources().getString(R.string.BRAKE_D_UNIT) : CarscopeApplication.getInstance().getResources().getString(R.string.BRAKE_A_UNIT);
    }

    @Override
    public final float extractValue(DriveSample slice) {
        /** Clear the flag bit 15 */
        return ((int)slice.getBrake()) & ~0x8000;
    }

    @Override
    public final void reset() {
        super.reset();
        pid = 24;
        category = 3;
    }

    @Override
    public final String formatValue(DriveSample slice) {
        // Raw 0x8032 gives analogBrake 1 and value 0x32, so the text is 50; raw 1 gives
        // analogBrake 0 and the text ON.
        analogBrake = ((int)slice.getBrake()) >> 15;
        int value = ((int)slice.getBrake()) & ~0x8000;

        return analogBrake == 0 ? (value == 0 ? "OFF" : "ON") : formatter.format(value);
    }

    @Override
    protected final ScaleParams createScale() {
        // Step 10 over 0 to 100 draws 10 grid intervals.
        return new ScaleParams(this, 10F, 5F, 10F);
    }

}
