/*
 * Gauge for the air value of each drive sample, on a fixed 0 to 50 range. reset() assigns category
 * 3 and pid 8, sets decimals to 0 and gives the formatter two fraction digits.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class AirIntake
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getAir();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 3;
    this.pid = 8;
    this.decimals = 0;
    this.formatter.setMinimumFractionDigits(2);
    // With both limits at two, 12.5 is shown as 12.50 and 7 as 7.00.
    this.formatter.setMaximumFractionDigits(2);
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 10.0F, 2.0F, 10.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 50.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIR_INTAKE);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIR_UNIT);
  }
}
