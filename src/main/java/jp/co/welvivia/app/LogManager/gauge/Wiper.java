/*
 * Gauge that shows the wiper value of a drive sample as an ON or OFF label instead of a number, on
 * a 0 to 1 range with an empty unit. reset() assigns pid 32 and category 3.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class Wiper
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getWiper();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.pid = 32;
    this.category = 3;
  }
  
  /**
   * A value of 0.7 truncates to 0 and gives OFF, 1.0 gives ON, and negative values above -1 also
   * give OFF.
   */
  @Override
  public final String formatValue(DriveSample slice)
  {
    // the value is truncated to its integer part before comparing
    if ((int)slice.getWiper() == 0) {
      return "OFF";
    }
    return "ON";
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 1.0F, 1.0F, 1.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 1.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.WIPER);
  }
  
  @Override
  public final String getUnit()
  {
    // Empty because formatValue returns a label, not a number that needs a unit.
    return "";
  }
}
