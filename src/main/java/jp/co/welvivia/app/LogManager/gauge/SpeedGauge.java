/*
 * Defines the vehicle speed gauge: a fixed 0 to 160 range, a unit label that follows the
 * AppSettings unit type, and the sample's speed value as its reading.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * 速度ゲージ
 *
 */
public final class SpeedGauge extends Gauge {

    @Override
    public void reset() {
        super.reset();
        this.category = 1;
        // pid 0 is assigned explicitly after the base reset, so it replaces any default pid.
        this.pid = 0;
    }

    @Override
    public float getMaxValue() {
        // The top value stays at 160 for every unit type and scale mode.
        return 160.0f;
    }

    @Override
    public float getMinValue() {
        // Every branch of the nested test yields 0, so the minimum is 0 whatever the unit type and
        // scale mode are.
        return (AppSettings.getInstance().getUnitType() == 0) ?
                ((AppSettings.getInstance().getScaleMode() == 1) ? 0.0f : 0.0f) :
                ((AppSettings.getInstance().getScaleMode() == 1) ? 0.0f : 0.0f);
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.SPEED);
    }

    @Override
    public String getUnit() {
        // Unit type 0 selects the SI speed label and any other value selects the US one; only the
        // label changes, not the range.
        if (AppSettings.getInstance().getUnitType() == 0) {
            return CarscopeApplication.getInstance().getResources().getString(R.string.SPEED_UNIT_SI);
        } else {
            return CarscopeApplication.getInstance().getResources().getString(R.string.SPEED_UNIT_US);
        }
    }

    @Override
    protected ScaleParams createScale() {
        // Over 0 to 160, the step 20 fits 8 times and 5 fits 32 times.
        return new ScaleParams(this, 20.0f, 5.0f, 20.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getSpeed();
    }
}
