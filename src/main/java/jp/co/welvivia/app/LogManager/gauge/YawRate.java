/*
 * Gauge for the yaw rate value of each drive sample, on a fixed range from -140 to 140. reset()
 * assigns category 1 and pid 38 and sets two fraction digits, so 12.3 is shown as 12.30.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class YawRate
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getYawrate();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 1;
    this.pid = 38;
    this.decimals = 1;
    this.formatter.setMinimumFractionDigits(2);
    this.formatter.setMaximumFractionDigits(2);
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 40.0F, 10.0F, 40.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 140.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    // The negative lower bound makes the range symmetric around zero, spanning 280 units in total.
    return -140.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.YAWRATE);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.YAWRATE_UNIT);
  }
}
