/*
 * Gauge that reads the second accel value from each drive sample and shows it on a fixed 0 to 100
 * range. reset() assigns category 3 and pid 29, and the title and unit come from application
 * string resources.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class Accel2
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getAccel2();
  }
  
  @Override
  public final void reset()
  {
    // Runs first, so the category and pid set below replace any value the base reset gives them.
    super.reset();
    this.category = 3;
    this.pid = 29;
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 10.0F, 2.0F, 10.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 100.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL2);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.ACCEL_UNIT);
  }
}
