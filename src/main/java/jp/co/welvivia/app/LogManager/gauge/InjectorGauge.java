/*
 * Defines the injector gauge over 0 to 20, showing three decimal places, with the title and unit
 * from resources and the reading from the sample's injector value.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

/**
 * インジェクターゲージ
 *
 */
public final class InjectorGauge extends Gauge {

    @Override
    public void reset() {
        super.reset();
        this.category = 3;
        this.pid = 17;

        // Equal minimum and maximum fraction digits force three places, so 2.5 shows as 2.500.
        formatter.setMinimumFractionDigits(3);
        formatter.setMaximumFractionDigits(3);
    }

    @Override
    public float getMaxValue() {
        return 20.0f;
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public String getTitle() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.INJECTOR);
    }

    @Override
    public String getUnit() {
        return CarscopeApplication.getInstance().getResources().getString(R.string.INJECTOR_UNIT);
    }

    @Override
    protected ScaleParams createScale() {
        // The steps 5, 1 and 5 each divide the 0 to 20 range evenly: 5 fits 4 times and 1 fits 20
        // times.
        return new ScaleParams(this, 5.0f, 1.0f, 5.0f);
    }

    @Override
    public float extractValue(DriveSample ds) {
        return ds.getInjector();
    }
}
