/*
 * Defines the intake air temperature gauge, whose range, unit label and scale steps all depend on
 * the unit type and scale mode in AppSettings. The settings are read on every call, not at reset,
 * so a change to them shows up on the next call.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * 吸気温度ゲージ
 *
 */
public final class IntakeTempGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 2;
        this.pid = 9;
    }

    @Override
    public float getMaxValue() {
        // Unit type 0 selects the SI resources; inside each branch, scale mode 2 gives the lower
        // top value: 80 instead of 120 for type 0, 180 instead of 250 otherwise.
        if (AppSettings.getInstance().getUnitType() == 0) {
            return (AppSettings.getInstance().getScaleMode() == 2) ? 80.0f : 120.0f;
        } else {
            return (AppSettings.getInstance().getScaleMode() == 2) ? 180.0f : 250.0f;
        }
    }

    @Override
    public float getMinValue() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            // For unit type 0, mode 2 gives -20 and other modes give 0. The other branch tests !=
            // 2, so mode 2 gives 0 and other modes give 30. With the max above, the ranges are:
            // type 0 mode 2 gives -20 to 80; type 0 other modes give 0 to 120; other types with
            // mode 2 give 0 to 180; other types with other modes give 30 to 250.
            return (AppSettings.getInstance().getScaleMode() == 2) ? -20.0f : 0.0f;
        } else {
            return (AppSettings.getInstance().getScaleMode() != 2) ? 30.0f : 0.0f;
        }
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.IN_TEMP);
    }

    @Override
    public String getUnit() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            return CarscopeApplication.getInstance().getResources().getString(R.string.IN_TEMP_UNIT_SI);
        } else {
            return CarscopeApplication.getInstance().getResources().getString(R.string.IN_TEMP_UNIT_US);
        }
    }

    @Override
    protected ScaleParams createScale() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            // The scale depends only on the unit type, not on the scale mode.
            return new ScaleParams(this, 20.0f, 5.0f, 10.0f);
        } else {
            return new ScaleParams(this, 40.0f, 10.0f, 20.0f);
        }
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getInTemp();
    }
}
