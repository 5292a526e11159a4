/*
 * Gauge for the first throttle voltage of each drive sample, on a fixed 0 to 5 range with three
 * fraction digits. The unit is THROTTLE_VOLT_UNIT, the same string the throttle gauges use under
 * protocol types 2, 3, 4 and 8; reset() assigns category 2 and pid 25.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class ThrottleVoltage1
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getThrottleVolt1();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.decimals = 1;
    this.formatter.setMinimumFractionDigits(3);
    // Equal limits fix the output at three fraction digits, so 0.8 is shown as 0.800.
    this.formatter.setMaximumFractionDigits(3);
    this.category = 2;
    this.pid = 25;
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 1.0F, 0.1F, 0.5F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 5.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT1);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.THROTTLE_VOLT_UNIT);
  }
}
