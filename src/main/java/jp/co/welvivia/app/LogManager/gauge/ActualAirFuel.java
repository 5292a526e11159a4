/*
 * Gauge for the actual air-fuel value of each drive sample, on a fixed range from 8 to 18. reset()
 * assigns category 1 and pid 44 and sets two fraction digits, so 14.7 is shown as 14.70.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class ActualAirFuel
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getActualAirfuel();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 1;
    this.pid = 44;
    this.decimals = 2;
    this.formatter.setMinimumFractionDigits(2);
    this.formatter.setMaximumFractionDigits(2);
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 2.0F, 1.0F, 2.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 18.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    // The lower bound is 8 rather than 0, so the range spans only 10 units from 8 to 18.
    return 8.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACTUAL_AIRFUEL);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACTUAL_AIRFUEL_UNIT);
  }
}
