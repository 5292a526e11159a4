/*
 * Defines the transmission oil temperature gauge, whose range, unit label and scale all depend on
 * the unit type and scale mode in AppSettings, read on each call. Scale mode 1 gives a narrower
 * range than the other modes for both unit types. It reads the sample's tmOilTemp value.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * ミッションオイル温度ゲージ
 *
 */
public final class TransmissionOilTempGauge extends Gauge {
    @Override
    public void reset() {
        super.reset();
        this.category = 2;
        this.pid = 21;
    }

    @Override
    public float getMaxValue() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            // Unit type 0 gives a top of 140 in mode 1 and 130 otherwise; for other unit types
            // both modes give 280.
            return (AppSettings.getInstance().getScaleMode() == 1) ? 140.0f : 130.0f;
        } else {
            return (AppSettings.getInstance().getScaleMode() == 1) ? 280.0f : 280.0f;
        }
    }

    @Override
    public float getMinValue() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            // The resulting ranges are: type 0 mode 1 gives 80 to 140; type 0 other modes give 30
            // to 130; other types in mode 1 give 180 to 280; other types in other modes give 80 to
            // 280. The test here is on mode 1, not on mode 2 as in IntakeTempGauge.
            return (AppSettings.getInstance().getScaleMode() == 1) ? 80.0f : 30.0f;
        } else {
            return (AppSettings.getInstance().getScaleMode() == 1) ? 180.0f : 80.0f;
        }
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.TM_OIL_TEMP);
    }

    @Override
    public String getUnit() {
        // Unit type 0 picks the SI label and any other value picks the US one.
        if (AppSettings.getInstance().getUnitType() == 0) {
            return CarscopeApplication.getInstance().getResources().getString(R.string.TM_OIL_TEMP_UNIT_SI);
        } else {
            return CarscopeApplication.getInstance().getResources().getString(R.string.TM_OIL_TEMP_UNIT_US);
        }
    }

    @Override
    protected ScaleParams createScale() {
        if (AppSettings.getInstance().getUnitType() == 0) {
            // Unit type 0 with mode 1 uses steps 10, 5 and 5 over its 60-wide range, giving 6
            // steps of 10; other modes use 20, 5 and 10 over 100, giving 5 steps of 20.
            return (AppSettings.getInstance().getScaleMode() == 1) ?
                    new ScaleParams(this, 10.0f, 5.0f, 5.0f) :
                    new ScaleParams(this, 20.0f, 5.0f, 10.0f);
        } else {
            // Other unit types in mode 1 use 20, 5 and 10 over 100, giving 5 steps of 20; other
            // modes use 40, 10 and 20 over 200, giving 5 steps of 40.
            return (AppSettings.getInstance().getScaleMode() == 1) ?
                    new ScaleParams(this, 20.0f, 5.0f, 10.0f) :
                    new ScaleParams(this, 40.0f, 10.0f, 20.0f);
        }
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getTmOilTemp();
    }
}
