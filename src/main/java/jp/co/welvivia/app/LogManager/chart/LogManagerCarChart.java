/*
 * Shows the offline logging setup next to a chart surface. onCreate binds the setting views and
 * the per-item record views, wires the Setting and OK buttons, and passes the SurfaceView to a
 * ChartSurfaceCallback. Each onResume reloads the car type, fuel and speed correction, sample
 * interval and per-item record mask, but only once the offline setting has been sent. The chart
 * background is drawn when the window gains focus, which also clears focusPending;
 * updateButtonState sets it again. The options menu and back key lead to the setting screen, the
 * record history or a quit prompt.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Timer;

import jp.co.welvivia.app.LogManager.CarscopeActivityBase;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.common.CarscopeAdjustButton;
import jp.co.welvivia.app.LogManager.common.CarscopeAdjustTextView;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.record.CarscopeRecordList;
import jp.co.welvivia.app.LogManager.setting.LogManagerSetting;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public class LogManagerCarChart extends CarscopeActivityBase {
	// 車種, 燃料補正, 車速補正, 記録間隔
	private CarscopeAdjustTextView carTypeValue = null;
	private CarscopeAdjustTextView fuelCorrectValue = null;
	private CarscopeAdjustTextView speedCorrectValue = null;
	private CarscopeAdjustTextView sampleIntervalValue = null;
	
	// 各項目の記録有無
	private CarscopeAdjustTextView[] valueViews = new CarscopeAdjustTextView[23];

	/**
	 * Shared blue that lineColor starts from.
	 */
	private static final int chartColor = Color.rgb(51, 153, 204);
	private ChartSurfaceCallback chartDrawer;
	/**
	 * Read from the "ChartMode" intent extra, default 0. In onKeyDown, mode 0 asks before closing,
	 * mode 1 finishes at once, and any other value makes back do nothing.
	 */
	int chartMode;

	/**
	 * Starts true and is cleared only by onWindowFocusChanged(true). updateButtonState sets it
	 * again, so input gated on it waits until focus returns.
	 */
	boolean focusPending = true;

	/**
	 * Cancelled in onDestroy when it is non-null.
	 */
	private Timer timer;
	private boolean paused = false;

	private int lineColor = chartColor;

	@Override
	protected final int getLayoutId() {
		return R.layout.car_chart_logmanager;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the mode is already in place for anything the base
		// class's onCreate calls back into.
		chartMode = this.getIntent().getIntExtra("ChartMode", 0);
		
		super.onCreate(savedInstanceState);

		// 各項目の記録有無
		valueViews[0] = (CarscopeAdjustTextView)findViewById(R.id.TextViewSpeedSelectValue);
		valueViews[1] = (CarscopeAdjustTextView)findViewById(R.id.TextViewRevSelectValue);
		valueViews[2] = (CarscopeAdjustTextView)findViewById(R.id.TextViewWaterSelectValue);
		valueViews[3] = (CarscopeAdjustTextView)findViewById(R.id.TextViewIgnSelectValue);
		valueViews[4] = (CarscopeAdjustTextView)findViewById(R.id.TextViewAfCSelectValue);
		valueViews[5] = (CarscopeAdjustTextView)findViewById(R.id.TextViewAfLSelectValue);
		valueViews[6] = (CarscopeAdjustTextView)findViewById(R.id.TextViewAirInSelectValue);
		valueViews[7] = (CarscopeAdjustTextView)findViewById(R.id.TextViewInTempSelectValue);
		valueViews[8] = (CarscopeAdjustTextView)findViewById(R.id.TextViewThrottleSelectValue);
		valueViews[9] = (CarscopeAdjustTextView)findViewById(R.id.TextViewInManiSelectValue);
		valueViews[10] = (CarscopeAdjustTextView)findViewById(R.id.TextViewO2VoltSelectValue);
		valueViews[11] = (CarscopeAdjustTextView)findViewById(R.id.TextViewAirflowSelectValue);
		valueViews[12] = (CarscopeAdjustTextView)findViewById(R.id.TextViewInjectorSelectValue);
		valueViews[13] = (CarscopeAdjustTextView)findViewById(R.id.TextViewAccelSelectValue);
		valueViews[14] = (CarscopeAdjustTextView)findViewById(R.id.TextViewEgOilSelectValue);
		valueViews[15] = (CarscopeAdjustTextView)findViewById(R.id.TextViewTmOilSelectValue);
		valueViews[16] = (CarscopeAdjustTextView)findViewById(R.id.TextViewGearPosSelectValue);
		valueViews[17] = (CarscopeAdjustTextView)findViewById(R.id.TextViewSteeringAngleSelectValue);
		valueViews[18] = (CarscopeAdjustTextView)findViewById(R.id.TextViewBrakeSelectValue);
		// Indices 19 to 22 have no view in the layout, so detached views are created for them.
		// This keeps all 23 entries non-null for the loop in onResume, which writes to every slot.
		valueViews[19] = new CarscopeAdjustTextView(this);
		valueViews[20] = new CarscopeAdjustTextView(this);
		valueViews[21] = new CarscopeAdjustTextView(this);
		valueViews[22] = new CarscopeAdjustTextView(this);

		// 車種, 燃料補正, 車速補正, 記録間隔
		carTypeValue = (CarscopeAdjustTextView)findViewById(R.id.TextViewCarTypeValue);
		fuelCorrectValue = (CarscopeAdjustTextView)findViewById(R.id.TextViewFuelCorrectValue);
		speedCorrectValue = (CarscopeAdjustTextView)findViewById(R.id.TextViewSpeedCorrectValue);
		sampleIntervalValue = (CarscopeAdjustTextView)findViewById(R.id.TextViewSampleIntervalValue);

		CarscopeAdjustTextView carTypeLabel = (CarscopeAdjustTextView)findViewById(R.id.TextViewCarTypeLabel);
		CarscopeAdjustTextView fuelCorrectLabel = (CarscopeAdjustTextView)findViewById(R.id.TextViewFuelCorrectLabel);
		CarscopeAdjustTextView speedCorrectLabel = (CarscopeAdjustTextView)findViewById(R.id.TextViewSpeedCorrectLabel);
		CarscopeAdjustTextView sampleIntervalLabel = (CarscopeAdjustTextView)findViewById(R.id.TextViewSampleIntervalLabel);

		// All eight setting values and labels share a 0.60 text scale, while the two buttons use
		// applyDefaultTextScale instead.
		carTypeValue.setTextScale(0.60f);
		fuelCorrectValue.setTextScale(0.60f);
		speedCorrectValue.setTextScale(0.60f);
		sampleIntervalValue.setTextScale(0.60f);
		carTypeLabel.setTextScale(0.60f);
		fuelCorrectLabel.setTextScale(0.60f);
		speedCorrectLabel.setTextScale(0.60f);
		sampleIntervalLabel.setTextScale(0.60f);

		CarscopeAdjustButton setting = (CarscopeAdjustButton)findViewById(R.id.ButtonSetting);
		setting.setOnClickListener(new SettingButtonListener(this));
		setting.applyDefaultTextScale();

		CarscopeAdjustButton ok = (CarscopeAdjustButton)findViewById(R.id.ButtonOK);
		// The OK button is handled by CarChartClickListener, which receives this activity.
		ok.setOnClickListener(new CarChartClickListener(this));
		ok.applyDefaultTextScale();

		// チャート描画処理を生成
		SurfaceView surfaceView = (SurfaceView)findViewById(R.id.SurfaceViewChart);
		// Kept in a field so onWindowFocusChanged can draw the background; onDestroy clears it.
		chartDrawer = new ChartSurfaceCallback(this, surfaceView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer may be null, so it is checked before it is cancelled.
		if (timer != null) {
			timer.cancel();
		}
		// With the drawer cleared, a later focus change skips drawing.
		chartDrawer = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SettingsStore store = SettingsStore.getInstance();
		// Displays are refreshed only after the offline setting has been sent; otherwise the views
		// keep the text they already had.
		if (store.isOfflineSettingSent()) {
			SettingsStore.getInstance().getProtocolType();
			// The two correction values come from ConnectionManager under preference keys, while
			// the interval and the mask come from SettingsStore.
			int fuelCorrect = ConnectionManager.getInstance().queryInt("PrefKeyFuelCorrect");
			int speedCorrect = ConnectionManager.getInstance().queryInt("PrefKeySpeedCorrect");
			int interval = SettingsStore.getInstance().getOfflineInterval();
			boolean[] offlineDataMask = SettingsStore.getInstance().getOfflineDataMask();

			// 車種, 燃料補正, 車速補正, 記録間隔の表示を更新
			carTypeValue.setText(AppConstants.carModelNames[SettingsStore.getInstance().getEffectiveProtocolType()]);
			fuelCorrectValue.setText("" + fuelCorrect);
			// Speed correction gets a percent sign, so 5 becomes "5%"; fuel correction is shown as
			// a bare number.
			speedCorrectValue.setText("" + speedCorrect + "%");
			// interval indexes DisplayValues.resourceIds, and the entry found there is passed to
			// setText as a string resource id.
			sampleIntervalValue.setText(DisplayValues.resourceIds[interval]);

			// 各項目の記録有無の表示を更新
			for (int i=0; i<valueViews.length; i++) {
				String valueText;
				// A set mask entry shows the first mark and a cleared one shows the second.
				if (offlineDataMask[i]) {
					valueText = "\u25CB";
				} else {
					valueText = "\u00D7";
				}
				valueViews[i].setText(valueText);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The string resource ids double as menu item ids, and onOptionsItemSelected matches on
		// them.
		menu.add(0, R.string.SETTING, Menu.NONE, R.string.SETTING).setIcon(android.R.drawable.ic_menu_preferences);
		menu.add(0, R.string.HISTORY, Menu.NONE, R.string.HISTORY).setIcon(android.R.drawable.ic_menu_recent_history);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// SETTING opens LogManagerSetting and HISTORY opens CarscopeRecordList, and both report
		// the item as handled. Any other id goes to the base class.
		switch (item.getItemId()) {
			case R.string.SETTING:
				Intent intent = new Intent(getApplicationContext(), LogManagerSetting.class);
				startActivity(intent);
				break;
			case R.string.HISTORY:
				Intent intentHistory = new Intent(getApplicationContext(), CarscopeRecordList.class);
				startActivity(intentHistory);
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back is always reported as handled, so the base class never processes it here, whatever
		// chartMode is.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (chartMode == 0) {
					Resources res = getResources();
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					// The dialog cannot be cancelled, so only its buttons close it: yes goes to
					// CloseChartListener and no goes to DialogCancelListener.
					builder.setMessage(getResources().getString(R.string.QUIT_CONFIRMATION))
						.setCancelable(false)
						.setPositiveButton(res.getString(android.R.string.yes), new CloseChartListener(this))
						.setNegativeButton(res.getString(android.R.string.no), new DialogCancelListener(this))
						.show();
				} else if (chartMode == 1) {
					finish();
				}
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!focusPending) {
			final int action = event.getAction();
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only gaining focus clears focusPending and redraws the background; losing focus changes
		// nothing.
		if (hasFocus) {
    		focusPending = false;
    		// chartDrawer is null after onDestroy, so no drawing happens then.
    		if (chartDrawer != null) {
    			chartDrawer.drawBackground();
    		}
    	}
	}

	/**
	 * Navigation pane events are ignored on this screen.
	 */
	@Override
	public final void onNaviEvent(int paneNo) {
	}

	// ボタン連打防止(フォーカスが戻るまで無視する)
	final void updateButtonState() {
		// Whatever checks focusPending stays blocked until onWindowFocusChanged(true) clears it.
		focusPending = true;
	}
}
