package jp.co.welvivia.app.LogManager.record;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.gauge.Gauge;
import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public final class ChartController implements OnGestureListener, Callback, OnTouchListener
{
	final CarscopeRecordDetail2 detail;

	Gauge renderer;
	
	int selectedId;
	
	int index;
	
	private SurfaceHolder holder;
	
	private GestureDetector gestureDetector;

	private int width;
	
	public ChartController(CarscopeRecordDetail2 detail, SurfaceView view, int index, int selectedId)
	{
		this.detail = detail;
		this.renderer = null;
		holder = view.getHolder();
		holder.setFormat(PixelFormat.TRANSPARENT);
		holder.addCallback(this);
		view.setOnTouchListener(this);
		gestureDetector = new GestureDetector(this);
		this.index = index;
		setSelectedId(selectedId);
	}
	
	public final int getSelectedId()
	{
		return selectedId;
	}

	public final void setSelectedId(int selectedId)
	{
		this.selectedId = selectedId;
		renderer = detail.gaugeFactory.getGauge(this.selectedId);
		renderer.bind(detail.graphViews[index], detail.labelViews[index], detail.valueViews[index], detail.unitViews[index], detail.driveData);
		SettingsStore.getInstance().setRecordDrawer(index, this.selectedId);
	}

	public final void refresh()
	{
		renderer.drawGraph(detail.elapsedMillis, detail.zoomLevel, detail.records, detail.driveData);
	}

	private int selectedIndex;
	
	protected final void showChannelDialog()
	{
		List<CharSequence> labels = new ArrayList<CharSequence>();
		final List<Gauge> items = new ArrayList<Gauge>();
		selectedIndex = 0;
		if (detail.driveData.hasBasicFuel())
		{
			items.add(detail.gaugeFactory.getGauge(0));
		}
		if (detail.driveData.hasAdvancedFuel())
		{
			items.add(detail.gaugeFactory.getGauge(1));
		}
		if (detail.driveData.hasAdvancedIgnition())
		{
			items.add(detail.gaugeFactory.getGauge(2));
		}
		if (detail.driveData.hasBoreUp())
		{
			items.add(detail.gaugeFactory.getGauge(3));
		}
		if (detail.driveData.hasAfCorrect1())
		{
			items.add(detail.gaugeFactory.getGauge(4));
		}
		if (detail.driveData.hasAfCorrect2())
		{
			items.add(detail.gaugeFactory.getGauge(5));
		}
		if (detail.driveData.hasAfLearn1())
		{
			items.add(detail.gaugeFactory.getGauge(6));
		}
		if (detail.driveData.hasAfLearn2())
		{
			items.add(detail.gaugeFactory.getGauge(7));
		}
		if (detail.driveData.hasExAfc())
		{
			items.add(detail.gaugeFactory.getGauge(8));
		}
		if (detail.driveData.hasExAf())
		{
			items.add(detail.gaugeFactory.getGauge(9));
		}
		if (detail.driveData.hasThrottle1())
		{
			items.add(detail.gaugeFactory.getGauge(10));
		}
		if (detail.driveData.hasThrottle2())
		{
			items.add(detail.gaugeFactory.getGauge(11));
		}
		if (detail.driveData.hasGap())
		{
			items.add(detail.gaugeFactory.getGauge(12));
		}
		if (detail.driveData.hasO2Narrow1())
		{
			items.add(detail.gaugeFactory.getGauge(13));
		}
		if (detail.driveData.hasO2Narrow2())
		{
			items.add(detail.gaugeFactory.getGauge(14));
		}
		if (detail.driveData.hasAirflow1())
		{
			items.add(detail.gaugeFactory.getGauge(15));
		}
		if (detail.driveData.hasAirflow2())
		{
			items.add(detail.gaugeFactory.getGauge(16));
		}
		if (detail.driveData.hasBoro())
		{
			items.add(detail.gaugeFactory.getGauge(17));
		}
		if (detail.driveData.hasAccel1())
		{
			items.add(detail.gaugeFactory.getGauge(18));
		}
		if (detail.driveData.hasAccel2())
		{
			items.add(detail.gaugeFactory.getGauge(29));
		}
		if (detail.driveData.hasAccelVolt1())
		{
			items.add(detail.gaugeFactory.getGauge(19));
		}
		if (detail.driveData.hasAccelVolt2())
		{
			items.add(detail.gaugeFactory.getGauge(30));
		}
		if (detail.driveData.hasTacho())
		{
			items.add(detail.gaugeFactory.getGauge(20));
		}
		if (detail.driveData.hasVss1())
		{
			items.add(detail.gaugeFactory.getGauge(21));
		}
		if (detail.driveData.hasVss2())
		{
			items.add(detail.gaugeFactory.getGauge(22));
		}
		if (detail.driveData.hasGear())
		{
			items.add(detail.gaugeFactory.getGauge(23));
		}
		if (detail.driveData.hasExAl())
		{
			items.add(detail.gaugeFactory.getGauge(24));
		}
		if (detail.driveData.hasThrottleVolt1())
		{
			items.add(detail.gaugeFactory.getGauge(25));
		}
		if (detail.driveData.hasThrottleVolt2())
		{
			items.add(detail.gaugeFactory.getGauge(26));
		}
		if (detail.driveData.hasAirflowFreq1())
		{
			items.add(detail.gaugeFactory.getGauge(27));
		}
		if (detail.driveData.hasAirflowFreq2())
		{
			items.add(detail.gaugeFactory.getGauge(28));
		}
		if (detail.driveData.hasClAngle1())
		{
			items.add(detail.gaugeFactory.getGauge(34));
		}
		if (detail.driveData.hasClAngle2())
		{
			items.add(detail.gaugeFactory.getGauge(35));
		}
		if (detail.driveData.hasClThu1())
		{
			items.add(detail.gaugeFactory.getGauge(36));
		}
		if (detail.driveData.hasClThu2())
		{
			items.add(detail.gaugeFactory.getGauge(37));
		}
		if (detail.driveData.hasClTlu1())
		{
			items.add(detail.gaugeFactory.getGauge(38));
		}
		if (detail.driveData.hasClTlu2())
		{
			items.add(detail.gaugeFactory.getGauge(39));
		}
		if (detail.driveData.hasO2Hu1())
		{
			items.add(detail.gaugeFactory.getGauge(40));
		}
		if (detail.driveData.hasO2Hu2())
		{
			items.add(detail.gaugeFactory.getGauge(41));
		}
		if (detail.driveData.hasO2Vol1())
		{
			items.add(detail.gaugeFactory.getGauge(42));
		}
		if (detail.driveData.hasO2Vol2())
		{
			items.add(detail.gaugeFactory.getGauge(43));
		}
		if (detail.driveData.hasKnock1())
		{
			items.add(detail.gaugeFactory.getGauge(44));
		}
		if (detail.driveData.hasKnock2())
		{
			items.add(detail.gaugeFactory.getGauge(45));
		}
		if (detail.driveData.hasBattery())
		{
			items.add(detail.gaugeFactory.getGauge(46));
		}
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).getPid() == selectedId)
			{
				selectedIndex = i;
				break;
			}
		}
		detail.tickCount = selectedIndex;
		for (Gauge gauge : items)
		{
			CharSequence label = gauge.getTitle();
			
			if (gauge.getPid() == 4)
			{
				label = detail.driveData.hasAfCorrect1() && detail.driveData.hasAfCorrect2() ?
					detail.getResources().getString(R.string.AF_CORRECT1) : detail.getResources().getString(
						R.string.AF_CORRECT);
			}
			else if (gauge.getPid() == 5)
			{
				label = detail.driveData.hasAfCorrect1() && detail.driveData.hasAfCorrect2() ?
					detail.getResources().getString(R.string.AF_CORRECT2) : detail.getResources().getString(
						R.string.AF_CORRECT);
			}
			else if (gauge.getPid() == 6)
			{
				label = detail.driveData.hasAfLearn1() && detail.driveData.hasAfLearn2() ?
					detail.getResources().getString(R.string.AF_LEARN1) : detail.getResources().getString(R.string.AF_LEARN);
			}
			else if (gauge.getPid() == 7)
			{
				label = detail.driveData.hasAfLearn1() && detail.driveData.hasAfLearn2() ?
					detail.getResources().getString(R.string.AF_LEARN2) : detail.getResources().getString(R.string.AF_LEARN);
			}
			else if (gauge.getPid() == 10)
			{
				label = detail.driveData.hasThrottle1() && detail.driveData.hasThrottle2() ?
					detail.getResources().getString(R.string.THROTTLE1) : detail.getResources().getString(
						R.string.THROTTLE);
			}
			else if (gauge.getPid() == 11)
			{
				label = detail.driveData.hasThrottle1() && detail.driveData.hasThrottle2() ?
					detail.getResources().getString(R.string.THROTTLE2) : detail.getResources().getString(
						R.string.THROTTLE);
			}
			else if (gauge.getPid() == 13)
			{
				label = detail.driveData.hasO2Narrow1() && detail.driveData.hasO2Narrow2() ?
					detail.getResources().getString(R.string.O2_VOLT1) : detail.getResources().getString(
						R.string.O2_VOLT);
			}
			else if (gauge.getPid() == 14)
			{
				label = detail.driveData.hasO2Narrow1() && detail.driveData.hasO2Narrow2() ?
					detail.getResources().getString(R.string.O2_VOLT2) : detail.getResources().getString(
						R.string.O2_VOLT);
			}
			else if (gauge.getPid() == 15)
			{
				label = detail.driveData.hasAirflow1() && detail.driveData.hasAirflow2() ?
					detail.getResources().getString(R.string.AIRFLOW1) : detail.getResources().getString(
						R.string.AIRFLOW);
			}
			else if (gauge.getPid() == 16)
			{
				label = detail.driveData.hasAirflow1() && detail.driveData.hasAirflow2() ?
					detail.getResources().getString(R.string.AIRFLOW2) : detail.getResources().getString(
						R.string.AIRFLOW);
			}
			else if (gauge.getPid() == 18)
			{
				label = detail.driveData.hasAccel1() && detail.driveData.hasAccel2() ?
					detail.getResources().getString(R.string.ACCEL1) : detail.getResources().getString(
						R.string.ACCEL);
			}
			else if (gauge.getPid() == 29)
			{
				label = detail.driveData.hasAccel1() && detail.driveData.hasAccel2() ?
					detail.getResources().getString(R.string.ACCEL2) : detail.getResources().getString(
						R.string.ACCEL);
			}
			else if (gauge.getPid() == 19)
			{
				label = detail.driveData.hasAccelVolt1() && detail.driveData.hasAccelVolt2() ?
					detail.getResources().getString(R.string.ACCEL_VOLT1) : detail.getResources().getString(
						R.string.ACCEL_VOLT);
			}
			else if (gauge.getPid() == 30)
			{
				label = detail.driveData.hasAccelVolt1() && detail.driveData.hasAccelVolt2() ?
					detail.getResources().getString(R.string.ACCEL_VOLT2) : detail.getResources().getString(
						R.string.ACCEL_VOLT);
			}
			else if (gauge.getPid() == 25)
			{
				label = detail.driveData.hasThrottleVolt1() && detail.driveData.hasThrottleVolt2() ?
					detail.getResources().getString(R.string.THROTTLE_VOLT1) : detail.getResources().getString(
						R.string.THROTTLE_VOLT);
			}
			else if (gauge.getPid() == 26)
			{
				label = detail.driveData.hasThrottleVolt1() && detail.driveData.hasThrottleVolt2() ?
					detail.getResources().getString(R.string.THROTTLE_VOLT2) : detail.getResources().getString(
						R.string.THROTTLE_VOLT);
			}
			else if (gauge.getPid() == 27)
			{
				label = detail.driveData.hasAirflowFreq1() && detail.driveData.hasAirflowFreq2() ?
					detail.getResources().getString(R.string.AIRFLOW_FREQ1) : detail.getResources().getString(
						R.string.AIRFLOW_FREQ);
			}
			else if (gauge.getPid() == 28)
			{
				label = detail.driveData.hasAirflowFreq1() && detail.driveData.hasAirflowFreq2() ?
					detail.getResources().getString(R.string.AIRFLOW_FREQ2) : detail.getResources().getString(
						R.string.AIRFLOW_FREQ);
			}
			labels.add(label);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(detail);
		builder.setTitle("");
		builder.setSingleChoiceItems(labels.toArray(new CharSequence[] {}), selectedIndex, new ChoiceClickListener(this));
		builder.setPositiveButton(detail.getResources().getString(android.R.string.ok),
			new ConfirmChoiceListener(this, items));
		builder.setNegativeButton(detail.getResources().getString(android.R.string.cancel),
			new CancelChoiceListener(this));
		builder.setOnCancelListener(new DialogCancelListener(this));
		builder.show();
		detail.dialogShown = true;
	}
	
	@Override
	public final boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e)
	{
		showChannelDialog();
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		int duration = 0;
		switch (detail.zoomLevel)
		{
			case 0:
				duration = 10 * 1000;
				break;
			case 1:
				duration = 30 * 1000;
				break;
			case 2:
				duration = 60 * 1000;
				break;
			case 3:
				duration = 300 * 1000;
				break;
			case 4:
				duration = 600 * 1000;
				break;
			default:
				return true;
		}
		if (detail.records != null && detail.records.size() > 0)
		{
			// Half the surface width spans the zoom level's duration
			detail.elapsedMillis += ((float) duration / ((float) width / 2.0f)) * distanceX;
			if (detail.elapsedMillis < 0)
			{
				detail.elapsedMillis = 0;
			}
			if (detail.elapsedMillis > detail.records.get(detail.records.size() - 1).getTime())
			{
				detail.elapsedMillis = detail.records.get(detail.records.size() - 1).getTime();
			}
		}
		detail.updateElapsedTime();
		detail.updateGraphs();
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e)
	{
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e)
	{
		return true;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (detail.dialogShown)
		{
			return true;
		}
		if (gestureDetector.onTouchEvent(event))
		{
			return true;
		}
		return true;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		this.width = width;
		refresh();
		if (AppSettings.getInstance().isPromotionMode())
		{
			if (detail.timer != null)
			{
				detail.timer.cancel();
			}
			detail.timer = new Timer();
			detail.timer.schedule(new ModeTwoTimerTask(this), 10000);
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
	}
}
