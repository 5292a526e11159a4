/*
 * Gauge for the first throttle value of a drive sample, shown either as a voltage reading or as a
 * plain value depending on the stored protocol type. Protocol types 2, 3, 4 and 8 get a 0 to 5
 * range, three fraction digits and THROTTLE_VOLT_UNIT. Any other type gets 0 to 100, whole numbers
 * and THROTTLE_UNIT. reset() fixes the format from the protocol type at that moment, whereas the
 * scale, range and unit getters read it again on each call.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public final class ThrottlePrimary
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getThrottle1();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    // Same four-type test as in createScale, getMaxValue and getUnit; if the set of types changed
    // here alone, a three-digit format would be paired with the 0 to 100 range.
    if ((SettingsStore.getInstance().getProtocolType() == 2) || (SettingsStore.getInstance().getProtocolType() == 3) || (SettingsStore.getInstance().getProtocolType() == 4) || (SettingsStore.getInstance().getProtocolType() == 8))
    {
      this.decimals = 1;
      this.formatter.setMinimumFractionDigits(3);
      this.formatter.setMaximumFractionDigits(3);
    }
    else
    {
      this.decimals = 0;
      this.formatter.setMinimumFractionDigits(0);
      this.formatter.setMaximumFractionDigits(0);
    }
    // Category and pid are assigned after either branch, so they are the same for every protocol
    // type.
    this.category = 3;
    this.pid = 10;
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    // For protocol types 2, 3, 4 and 8 the scale values are 1, 0.1 and 0.5, matching the voltage
    // gauges; otherwise they are 10, 2 and 10, as for Accel2.
    if ((SettingsStore.getInstance().getProtocolType() == 2) || (SettingsStore.getInstance().getProtocolType() == 3) || (SettingsStore.getInstance().getProtocolType() == 4) || (SettingsStore.getInstance().getProtocolType() == 8)) {
      return new ScaleParams(this, 1.0F, 0.1F, 0.5F);
    }
    return new ScaleParams(this, 10.0F, 2.0F, 10.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    if ((SettingsStore.getInstance().getProtocolType() == 2) || (SettingsStore.getInstance().getProtocolType() == 3) || (SettingsStore.getInstance().getProtocolType() == 4) || (SettingsStore.getInstance().getProtocolType() == 8)) {
      return 5.0F;
    }
    return 100.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    // Every branch returns 0, so the lower bound is 0 for all protocol types; only the upper bound
    // moves between 5 and 100.
    if ((SettingsStore.getInstance().getProtocolType() == 2) || (SettingsStore.getInstance().getProtocolType() == 3) || (SettingsStore.getInstance().getProtocolType() == 4)) {
      return 0.0F;
    }
    if (SettingsStore.getInstance().getProtocolType() == 8) {
      return 0.0F;
    }
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE1);
  }
  
  @Override
  public final String getUnit()
  {
    if ((SettingsStore.getInstance().getProtocolType() == 2) || (SettingsStore.getInstance().getProtocolType() == 3) || (SettingsStore.getInstance().getProtocolType() == 4) || (SettingsStore.getInstance().getProtocolType() == 8)) {
      return CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT_UNIT);
    }
    return CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_UNIT);
  }
}
