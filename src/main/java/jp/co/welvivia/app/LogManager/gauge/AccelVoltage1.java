/*
 * Gauge for the first accel voltage of each drive sample, on a fixed 0 to 5 range. reset() assigns
 * category 3 and pid 19 and pins the formatter to three fraction digits; the scale values match
 * the other voltage gauges.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class AccelVoltage1
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getAccelVolt();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 3;
    this.pid = 19;
    this.decimals = 1;
    // Minimum and maximum fraction digits are equal, so every value gets exactly three digits; 2.5
    // is shown as 2.500.
    this.formatter.setMinimumFractionDigits(3);
    this.formatter.setMaximumFractionDigits(3);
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
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT1);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_VOLT_UNIT);
  }
}
