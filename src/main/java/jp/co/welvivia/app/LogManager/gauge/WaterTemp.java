/*
 * Gauge for the water value of a drive sample whose scale and range depend on two app settings,
 * the unit type and the scale mode; reset() assigns only category 2 and pid 2. Unit type 0 selects
 * WATER_UNIT_SI and smaller range and scale values, and any other unit type selects WATER_UNIT_US
 * and larger ones. Every getter reads the settings on each call, so a settings change takes effect
 * without a reset.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public final class WaterTemp
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getWater();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 2;
    this.pid = 2;
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    // Scale mode 1 picks the smaller values for its unit type; unit type 0 with mode 1 yields 10,
    // 5 and 5 instead of 20, 5 and 10.
    if (AppSettings.getInstance().getScaleMode() == 1)
    {
      if (AppSettings.getInstance().getUnitType() == 0) {
        return new ScaleParams(this, 10.0F, 5.0F, 5.0F);
      }
      return new ScaleParams(this, 20.0F, 5.0F, 10.0F);
    }
    if (AppSettings.getInstance().getUnitType() == 0) {
      return new ScaleParams(this, 20.0F, 5.0F, 10.0F);
    }
    return new ScaleParams(this, 40.0F, 10.0F, 20.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    // For unit type 0, scale modes 0 and 1 give a maximum of 140 and any other mode gives 120.
    if (AppSettings.getInstance().getUnitType() == 0)
    {
      if ((AppSettings.getInstance().getScaleMode() == 0) || (AppSettings.getInstance().getScaleMode() == 1)) {
        return 140.0F;
      }
      return 120.0F;
    }
    if (AppSettings.getInstance().getScaleMode() == 0) {
      return 280.0F;
    }
    if (AppSettings.getInstance().getScaleMode() == 1) {
      return 280.0F;
    }
    return 260.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    // Worked cases for unit type 0: mode 0 gives 0 to 140, mode 1 gives 80 to 140, and any other
    // mode gives -20 to 120.
    if (AppSettings.getInstance().getUnitType() == 0)
    {
      if (AppSettings.getInstance().getScaleMode() == 0) {
        return 0.0F;
      }
      if (AppSettings.getInstance().getScaleMode() == 1) {
        return 80.0F;
      }
      return -20.0F;
    }
    // For any other unit type: mode 0 gives 40 to 280, mode 1 gives 180 to 280, and any other mode
    // gives 0 to 260.
    if (AppSettings.getInstance().getScaleMode() == 0) {
      return 40.0F;
    }
    if (AppSettings.getInstance().getScaleMode() == 1) {
      return 180.0F;
    }
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.WATER_TEMP);
  }
  
  @Override
  public final String getUnit()
  {
    if (AppSettings.getInstance().getUnitType() == 0) {
      return CarscopeApplication.getInstance().getResources().getString(R.string.WATER_UNIT_SI);
    }
    return CarscopeApplication.getInstance().getResources().getString(R.string.WATER_UNIT_US);
  }
}
