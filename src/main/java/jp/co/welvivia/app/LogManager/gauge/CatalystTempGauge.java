/*
 * Gauge for getCatalystTemp whose maximum, unit and grid step all follow the unit type in
 * AppSettings, read on every call rather than cached.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public final class CatalystTempGauge extends Gauge {

    @Override
    public final String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.CATALYST_TEMP);
    }

    @Override
    public final float getMinValue() {
        // Both unit types start the scale at zero.
        if (AppSettings.getInstance().getUnitType() == 0)
            return 0F;
        else
            return 0F;
    }

    @Override
    public final float getMaxValue() {
        return AppSettings.getInstance().getUnitType() == 0 ? 1200F : 2400F;
    }

    @Override
    public final String getUnit() {
        return AppSettings.getInstance().getUnitType() == 0 ? CarscopeApplication.getInstance().getResources().getString(R.string.CATALYST_TEMP_UNIT_SI) : CarscopeApplication.getInstance().getResources().getString(R.string.CATALYST_TEMP_UNIT_US);
    }

    @Override
    public final float extractValue(DriveSample slice) {
        return slice.getCatalystTemp();
    }

    @Override
    public final void reset() {
        super.reset();
        category = 2;
        pid = 41;
    }

    @Override
    protected final ScaleParams createScale() {
        // Unit type 0 gives 0 to 1200 in steps of 200 and any other type 0 to 2400 in steps of
        // 400, both 6 intervals; drawGraph calls this on every redraw, so a changed setting shows
        // on the next frame.
        return AppSettings.getInstance().getUnitType() == 0 ?
                new ScaleParams(this, 200F, 200F, 200F) :
                new ScaleParams(this, 400F, 200F, 400F);
    }

}
