/*
 * Gauge for the first airflow value of a drive sample; its format, scale, range and unit all
 * switch on the stored protocol type. Protocol types 8 and 9 get a 0 to 1600 range, whole numbers
 * and the AIR_HZ_UNIT string, and any other type gets 0 to 5, three fraction digits and
 * AIRFLOW_UNIT. reset() reads the protocol type once, while the other getters read it on every
 * call. As a result, decimals and formatter follow the type in force at the last reset.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public final class AirFlow1
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getAirflow1();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 2;
    this.pid = 15;
    // The early return stops the three-digit settings below from overwriting the whole-number
    // format chosen for these two types.
    if ((SettingsStore.getInstance().getProtocolType() == 8) || (SettingsStore.getInstance().getProtocolType() == 9))
    {
      this.decimals = 0;
      this.formatter.setMinimumFractionDigits(0);
      this.formatter.setMaximumFractionDigits(0);
      return;
    }
    this.decimals = 1;
    this.formatter.setMinimumFractionDigits(3);
    this.formatter.setMaximumFractionDigits(3);
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    if ((SettingsStore.getInstance().getProtocolType() == 8) || (SettingsStore.getInstance().getProtocolType() == 9)) {
      return new ScaleParams(this, 160.0F, 80.0F, 160.0F);
    }
    return new ScaleParams(this, 1.0F, 0.1F, 0.5F);
  }
  
  @Override
  public final float getMaxValue()
  {
    if ((SettingsStore.getInstance().getProtocolType() == 8) || (SettingsStore.getInstance().getProtocolType() == 9)) {
      return 1600.0F;
    }
    return 5.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    // Both branches return 0, so the minimum is the same for every protocol type.
    if ((SettingsStore.getInstance().getProtocolType() == 8) || (SettingsStore.getInstance().getProtocolType() == 9)) {
      return 0.0F;
    }
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW1);
  }
  
  @Override
  public final String getUnit()
  {
    if ((SettingsStore.getInstance().getProtocolType() == 8) || (SettingsStore.getInstance().getProtocolType() == 9)) {
      return CarscopeApplication.getInstance().getResources().getString(R.string.AIR_HZ_UNIT);
    }
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_UNIT);
  }
}
