/*
 * Runs one chart strip on the record detail screen. It listens to its SurfaceView's surface and
 * touch events, owns the Gauge that draws the strip's channel, and lets the user change that
 * channel or scroll through time. State shared with the other strips lives on detail:
 * elapsedMillis, zoomLevel, records, driveData, dialogShown and choiceIndex. A horizontal scroll
 * shifts elapsedMillis within the recorded span and redraws every strip through detail. A long
 * press opens a single-choice dialog of the channels the drive data supports, and that dialog's
 * listeners write back through this controller.
 */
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
	/**
	 * Screen holding the view arrays, loaded data and timeline state that every strip reads and
	 * writes.
	 */
	final CarscopeRecordDetail2 detail;

	/**
	 * Gauge drawing the current channel; it is replaced on every setSelectedId call.
	 */
	Gauge renderer;
	
	/**
	 * Gauge id, compared with Gauge.getPid, of the channel this strip shows; it is also saved in
	 * SettingsStore under index.
	 */
	int selectedId;
	
	/**
	 * Position of this strip in detail.graphs and in detail's graph, label, value and unit view
	 * arrays.
	 */
	int index;
	
	private SurfaceHolder holder;
	
	private GestureDetector gestureDetector;

	/**
	 * Surface width in pixels from the latest surfaceChanged; it stays 0 until the first one.
	 */
	private int width;
	
	/**
	 * index must be assigned before setSelectedId, because binding the gauge indexes detail's view
	 * arrays with it.
	 */
	public ChartController(CarscopeRecordDetail2 detail, SurfaceView view, int index, int selectedId)
	{
		this.detail = detail;
		this.renderer = null;
		holder = view.getHolder();
		holder.setFormat(PixelFormat.TRANSPARENT);
		holder.addCallback(this);
		view.setOnTouchListener(this);
		// Touches passed in from onTouch come back to this object's onScroll and onLongPress.
		gestureDetector = new GestureDetector(this);
		this.index = index;
		setSelectedId(selectedId);
	}
	
	public final int getSelectedId()
	{
		return selectedId;
	}

	/**
	 * Fetches the gauge for the id, binds it to this strip's views and the drive data, and saves
	 * the id for this strip index. It does not redraw, so callers follow it with updateGraphs.
	 */
	public final void setSelectedId(int selectedId)
	{
		this.selectedId = selectedId;
		renderer = detail.gaugeFactory.getGauge(this.selectedId);
		renderer.bind(detail.graphViews[index], detail.labelViews[index], detail.valueViews[index], detail.unitViews[index], detail.driveData);
		SettingsStore.getInstance().setRecordDrawer(index, this.selectedId);
	}

	/**
	 * Draws this strip for the shared elapsed time and zoom level; renderer must already be bound.
	 */
	public final void refresh()
	{
		renderer.drawGraph(detail.elapsedMillis, detail.zoomLevel, detail.records, detail.driveData);
	}

	/**
	 * List position of the current channel in the dialog; it stays 0 when that channel is not
	 * listed.
	 */
	private int selectedIndex;
	
	/**
	 * Collects the gauges the drive data supports in a fixed order that differs from id order (29
	 * follows 18, 30 follows 19, and 34 to 46 come last). It then preselects the current channel
	 * and shows the dialog.
	 */
	protected final void showChannelDialog()
	{
		List<CharSequence> labels = new ArrayList<CharSequence>();
		final List<Gauge> items = new ArrayList<Gauge>();
		selectedIndex = 0;
		if (detail.driveData.isSpeedSupported())
		{
			items.add(detail.gaugeFactory.getGauge(0));
		}
		if (detail.driveData.isRevSupported())
		{
			items.add(detail.gaugeFactory.getGauge(1));
		}
		if (detail.driveData.isWaterSupported())
		{
			items.add(detail.gaugeFactory.getGauge(2));
		}
		if (detail.driveData.isIgnSupported())
		{
			items.add(detail.gaugeFactory.getGauge(3));
		}
		if (detail.driveData.isCorrect1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(4));
		}
		if (detail.driveData.isCorrect2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(5));
		}
		if (detail.driveData.isLearn1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(6));
		}
		if (detail.driveData.isLearn2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(7));
		}
		if (detail.driveData.isAirSupported())
		{
			items.add(detail.gaugeFactory.getGauge(8));
		}
		if (detail.driveData.isInTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(9));
		}
		if (detail.driveData.isThrottle1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(10));
		}
		if (detail.driveData.isThrottle2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(11));
		}
		if (detail.driveData.isInManiSupported())
		{
			items.add(detail.gaugeFactory.getGauge(12));
		}
		if (detail.driveData.isO2Volt1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(13));
		}
		if (detail.driveData.isO2Volt2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(14));
		}
		if (detail.driveData.isAirflow1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(15));
		}
		if (detail.driveData.isAirflow2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(16));
		}
		if (detail.driveData.isInjectorSupported())
		{
			items.add(detail.gaugeFactory.getGauge(17));
		}
		if (detail.driveData.isAccelSupported())
		{
			items.add(detail.gaugeFactory.getGauge(18));
		}
		if (detail.driveData.isAccel2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(29));
		}
		if (detail.driveData.isAccelVoltSupported())
		{
			items.add(detail.gaugeFactory.getGauge(19));
		}
		if (detail.driveData.isAccelVolt2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(30));
		}
		if (detail.driveData.isEgOilTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(20));
		}
		if (detail.driveData.isTmOilTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(21));
		}
		if (detail.driveData.isGearPosSupported())
		{
			items.add(detail.gaugeFactory.getGauge(22));
		}
		if (detail.driveData.isSteeringAngleSupported())
		{
			items.add(detail.gaugeFactory.getGauge(23));
		}
		if (detail.driveData.isBrakeSupported())
		{
			items.add(detail.gaugeFactory.getGauge(24));
		}
		if (detail.driveData.isThrottleVolt1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(25));
		}
		if (detail.driveData.isThrottleVolt2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(26));
		}
		if (detail.driveData.isAirflowFreq1Supported())
		{
			items.add(detail.gaugeFactory.getGauge(27));
		}
		if (detail.driveData.isAirflowFreq2Supported())
		{
			items.add(detail.gaugeFactory.getGauge(28));
		}
		if (detail.driveData.isBatteryVoltSupported())
		{
			items.add(detail.gaugeFactory.getGauge(34));
		}
		if (detail.driveData.isOutsideAirTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(35));
		}
		if (detail.driveData.isRightAndLeftGravitySupported())
		{
			items.add(detail.gaugeFactory.getGauge(36));
		}
		if (detail.driveData.isBackAndForthGravitySupported())
		{
			items.add(detail.gaugeFactory.getGauge(37));
		}
		if (detail.driveData.isYawrateSupported())
		{
			items.add(detail.gaugeFactory.getGauge(38));
		}
		if (detail.driveData.isEngineLoadSupported())
		{
			items.add(detail.gaugeFactory.getGauge(39));
		}
		if (detail.driveData.isFuelPressureSupported())
		{
			items.add(detail.gaugeFactory.getGauge(40));
		}
		if (detail.driveData.isCatalystTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(41));
		}
		if (detail.driveData.isExhaustTempSupported())
		{
			items.add(detail.gaugeFactory.getGauge(42));
		}
		if (detail.driveData.isTargetAirfuelSupported())
		{
			items.add(detail.gaugeFactory.getGauge(43));
		}
		if (detail.driveData.isActualAirfuelSupported())
		{
			items.add(detail.gaugeFactory.getGauge(44));
		}
		if (detail.driveData.isKnockLearnCorrectSupported())
		{
			items.add(detail.gaugeFactory.getGauge(45));
		}
		if (detail.driveData.isKnockControlSupported())
		{
			items.add(detail.gaugeFactory.getGauge(46));
		}
		// If the current channel is not supported, the first entry stays preselected. Example:
		// with only speed (0) and rev (1) supported and selectedId 1, selectedIndex becomes 1.
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).getPid() == selectedId)
			{
				selectedIndex = i;
				break;
			}
		}
		// choiceIndex starts at the preselected row, because ChoiceClickListener only updates it
		// on a tap and OK reads it even if nothing was tapped.
		detail.choiceIndex = selectedIndex;
		for (Gauge gauge : items)
		{
			CharSequence label = gauge.getTitle();
			
			// Each paired channel gets a numbered title when both halves of its pair are
			// supported, and the shared plain title otherwise. For example, pid 4 shows
			// AF_CORRECT1 only when correction 2 is also supported, else AF_CORRECT.
			if (gauge.getPid() == 4)
			{
				label = detail.driveData.isCorrect1Supported() && detail.driveData.isCorrect2Supported() ?
					detail.getResources().getString(R.string.AF_CORRECT1) : detail.getResources().getString(
						R.string.AF_CORRECT);
			}
			else if (gauge.getPid() == 5)
			{
				label = detail.driveData.isCorrect1Supported() && detail.driveData.isCorrect2Supported() ?
					detail.getResources().getString(R.string.AF_CORRECT2) : detail.getResources().getString(
						R.string.AF_CORRECT);
			}
			else if (gauge.getPid() == 6)
			{
				label = detail.driveData.isLearn1Supported() && detail.driveData.isLearn2Supported() ?
					detail.getResources().getString(R.string.AF_LEARN1) : detail.getResources().getString(R.string.AF_LEARN);
			}
			else if (gauge.getPid() == 7)
			{
				label = detail.driveData.isLearn1Supported() && detail.driveData.isLearn2Supported() ?
					detail.getResources().getString(R.string.AF_LEARN2) : detail.getResources().getString(R.string.AF_LEARN);
			}
			else if (gauge.getPid() == 10)
			{
				label = detail.driveData.isThrottle1Supported() && detail.driveData.isThrottle2Supported() ?
					detail.getResources().getString(R.string.THROTTLE1) : detail.getResources().getString(
						R.string.THROTTLE);
			}
			else if (gauge.getPid() == 11)
			{
				label = detail.driveData.isThrottle1Supported() && detail.driveData.isThrottle2Supported() ?
					detail.getResources().getString(R.string.THROTTLE2) : detail.getResources().getString(
						R.string.THROTTLE);
			}
			else if (gauge.getPid() == 13)
			{
				label = detail.driveData.isO2Volt1Supported() && detail.driveData.isO2Volt2Supported() ?
					detail.getResources().getString(R.string.O2_VOLT1) : detail.getResources().getString(
						R.string.O2_VOLT);
			}
			else if (gauge.getPid() == 14)
			{
				label = detail.driveData.isO2Volt1Supported() && detail.driveData.isO2Volt2Supported() ?
					detail.getResources().getString(R.string.O2_VOLT2) : detail.getResources().getString(
						R.string.O2_VOLT);
			}
			else if (gauge.getPid() == 15)
			{
				label = detail.driveData.isAirflow1Supported() && detail.driveData.isAirflow2Supported() ?
					detail.getResources().getString(R.string.AIRFLOW1) : detail.getResources().getString(
						R.string.AIRFLOW);
			}
			else if (gauge.getPid() == 16)
			{
				label = detail.driveData.isAirflow1Supported() && detail.driveData.isAirflow2Supported() ?
					detail.getResources().getString(R.string.AIRFLOW2) : detail.getResources().getString(
						R.string.AIRFLOW);
			}
			else if (gauge.getPid() == 18)
			{
				label = detail.driveData.isAccelSupported() && detail.driveData.isAccel2Supported() ?
					detail.getResources().getString(R.string.ACCEL1) : detail.getResources().getString(
						R.string.ACCEL);
			}
			else if (gauge.getPid() == 29)
			{
				label = detail.driveData.isAccelSupported() && detail.driveData.isAccel2Supported() ?
					detail.getResources().getString(R.string.ACCEL2) : detail.getResources().getString(
						R.string.ACCEL);
			}
			else if (gauge.getPid() == 19)
			{
				label = detail.driveData.isAccelVoltSupported() && detail.driveData.isAccelVolt2Supported() ?
					detail.getResources().getString(R.string.ACCEL_VOLT1) : detail.getResources().getString(
						R.string.ACCEL_VOLT);
			}
			else if (gauge.getPid() == 30)
			{
				label = detail.driveData.isAccelVoltSupported() && detail.driveData.isAccelVolt2Supported() ?
					detail.getResources().getString(R.string.ACCEL_VOLT2) : detail.getResources().getString(
						R.string.ACCEL_VOLT);
			}
			else if (gauge.getPid() == 25)
			{
				label = detail.driveData.isThrottleVolt1Supported() && detail.driveData.isThrottleVolt2Supported() ?
					detail.getResources().getString(R.string.THROTTLE_VOLT1) : detail.getResources().getString(
						R.string.THROTTLE_VOLT);
			}
			else if (gauge.getPid() == 26)
			{
				label = detail.driveData.isThrottleVolt1Supported() && detail.driveData.isThrottleVolt2Supported() ?
					detail.getResources().getString(R.string.THROTTLE_VOLT2) : detail.getResources().getString(
						R.string.THROTTLE_VOLT);
			}
			else if (gauge.getPid() == 27)
			{
				label = detail.driveData.isAirflowFreq1Supported() && detail.driveData.isAirflowFreq2Supported() ?
					detail.getResources().getString(R.string.AIRFLOW_FREQ1) : detail.getResources().getString(
						R.string.AIRFLOW_FREQ);
			}
			else if (gauge.getPid() == 28)
			{
				label = detail.driveData.isAirflowFreq1Supported() && detail.driveData.isAirflowFreq2Supported() ?
					detail.getResources().getString(R.string.AIRFLOW_FREQ2) : detail.getResources().getString(
						R.string.AIRFLOW_FREQ);
			}
			labels.add(label);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(detail);
		builder.setTitle("");
		// The OK listener receives the same items list, so choiceIndex maps straight back to the
		// chosen gauge.
		builder.setSingleChoiceItems(labels.toArray(new CharSequence[] {}), selectedIndex, new ChoiceClickListener(this));
		builder.setPositiveButton(detail.getResources().getString(android.R.string.ok),
			new ConfirmChoiceListener(this, items));
		builder.setNegativeButton(detail.getResources().getString(android.R.string.cancel),
			new CancelChoiceListener(this));
		builder.setOnCancelListener(new DialogCancelListener(this));
		builder.show();
		// Set after show so that onTouch ignores chart gestures until OK, Cancel or cancelling the
		// dialog clears the flag again.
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
		// A long press anywhere on the strip opens the channel dialog.
		showChannelDialog();
	}

	/**
	 * Turns horizontal finger travel into a time shift, using the visible duration of the current
	 * zoom level. An unknown zoom level consumes the event without scrolling or redrawing.
	 */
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
		// Without samples there is no end time to clamp to, so the time is left unchanged, but the
		// strips are still redrawn.
		if (detail.records != null && detail.records.size() > 0)
		{
			// Half the surface width spans the zoom level's duration
			detail.elapsedMillis += (duration / (width / 2.0f)) * distanceX;
			// Example: at zoom 1 (30 s) on a 600 px surface, 30000 / 300 = 100 ms per pixel, so a
			// 12 px drag adds 1200 ms. Positive distanceX means the finger moved left, which moves
			// forward in time. The result is then clamped to between 0 and the last sample's
			// pastTime.
			if (detail.elapsedMillis < 0)
			{
				detail.elapsedMillis = 0;
			}
			if (detail.elapsedMillis > detail.records.get(detail.records.size() - 1).getPastTime())
			{
				detail.elapsedMillis = detail.records.get(detail.records.size() - 1).getPastTime();
			}
		}
		// These calls go through detail, so every strip shows the new time and not just this one.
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

	/**
	 * While the dialog flag is set, touches are swallowed before they reach the gesture detector.
	 * Every path returns true, so the view keeps receiving the rest of each gesture.
	 */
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
		// Stores the width that onScroll divides by, then draws this strip now that the surface
		// has a size.
		this.width = width;
		refresh();
		// In promotion mode each surface change restarts the shared 10-second timer, which then
		// posts a switch to tab 2. Cancelling the old Timer drops its pending task, including the
		// tab-1 task from ShowChartsRunnable, so only the latest task fires.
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
