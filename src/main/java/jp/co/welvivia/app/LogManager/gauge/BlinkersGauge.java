/*
 * Gauge for the blinker state from getBlinkers, graphed on a 0 to 3 scale and shown as a localized
 * word instead of a number.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class BlinkersGauge extends Gauge {

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.BLINKERS);
    }

    @Override
    public final float getMinValue() {
        return 0F;
    }

    @Override
    public final float getMaxValue() {
        return 3F;
    }

    @Override
    public final String getUnit() {
        return "";
    }

    @Override
    public final float extractValue(DriveSample slice) {
        return slice.getBlinkers();
    }

    @Override
    public final void reset() {
        super.reset();
        // pid 33 equals this gauge's position in GaugeRegistry; category 0 is the same as Gauge's
        // default.
        pid = 33;
        category = 0;
    }

    @Override
    public final String formatValue(DriveSample slice) {
        String answer = "";
        // The cast truncates toward zero, so 1.9 counts as state 1; states 0 to 3 map to off,
        // right, left and hazard, and any other value leaves the text empty.
        int state = (int)slice.getBlinkers();
        if (state == 0)
            answer = CarscopeApplication.getInstance().getResources().getString(R.string.BLINKERS_OFF);
        else if (state == 1)
            answer = CarscopeApplication.getInstance().getResources().getString(R.string.BLINKERS_RIGHT);
        else if (state == 2)
            answer = CarscopeApplication.getInstance().getResources().getString(R.string.BLINKERS_LEFT);
        else if (state == 3)
            answer = CarscopeApplication.getInstance().getResources().getString(R.string.BLINKERS_HAZARD);

        return answer;
    }

    @Override
    protected final ScaleParams createScale() {
        // Step 1 puts one grid line on each state, giving 3 intervals.
        return new ScaleParams(this, 1F, 1F, 1F);
    }
}
