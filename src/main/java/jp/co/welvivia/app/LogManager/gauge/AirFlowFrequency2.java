/*
 * Gauge for the second airflow frequency value of each drive sample. It uses the same fixed 0 to
 * 1600 range, 160/80/160 scale values, whole-number format and unit string as AirFlowFrequency1,
 * with pid 28.
 */
package jp.co.welvivia.app.LogManager.gauge;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.DriveSample;

public final class AirFlowFrequency2
  extends Gauge
{
  @Override
  public final float extractValue(DriveSample slice)
  {
    return slice.getAirflowFreq2();
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    this.category = 2;
    this.pid = 28;
    this.decimals = 0;
    this.formatter.setMinimumFractionDigits(0);
    // Zero fraction digits on both limits mean a reading such as 400.4 is shown as 400.
    this.formatter.setMaximumFractionDigits(0);
  }
  
  @Override
  protected final ScaleParams createScale()
  {
    return new ScaleParams(this, 160.0F, 80.0F, 160.0F);
  }
  
  @Override
  public final float getMaxValue()
  {
    return 1600.0F;
  }
  
  @Override
  public final float getMinValue()
  {
    return 0.0F;
  }
  
  @Override
  public final String getTitle()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIRFLOW_FREQ2);
  }
  
  @Override
  public final String getUnit()
  {
    return CarscopeApplication.getInstance().getResources().getString(R.string.AIR_HZ_UNIT);
  }
}
