/*
 * Screen that lists offline data recorded on the device and starts its download. onCreate posts
 * ListRefreshTask, loadList shows a spinner and runs QueryThread, and bindOfflineList puts an
 * OfflineDataItem list behind the ListView. Selection lives in each item's checked flag:
 * getCheckedCount gates the obtain button and refreshList shows the record total of checked items.
 * Every dialog is non-cancelable and hands its outcome to a dedicated listener class.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

import jp.co.welvivia.app.LogManager.CarscopeActivityBase;
import jp.co.welvivia.app.LogManager.CarscopeNoOperationActivity;
import jp.co.welvivia.app.LogManager.R;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

/**
 * 機器に記録されたオフラインデータの一覧と取得画面。
 */
public class LogManagerLogListActivity extends CarscopeActivityBase implements View.OnClickListener {
	/**
	 * Created with the activity, so it is bound to the main looper; onCreate uses it to defer the
	 * first list refresh.
	 */
	final Handler handler = new Handler();

	// 一覧取得
	ProgressDialog loadingDialog;
	int fetchResult = 1;

	// 画面の部品
	ListView listView;
	TextView distanceText;
	TextView fuelText;
	TextView aveFuelText;
	TextView maxWaterTempText;
	TextView maxOilTempText;
	TextView errorCodeText;
	TextView numOfDataText;
	Button obtainButton;

	// 機器の情報と一覧
	ObBridgeOfflineInfo offlineInfo;
	ObBridgeOfflineDataList offlineDataList;
	final NumberFormat numberFormat = NumberFormat.getInstance();
	List<OfflineDataItem> offlineItems;

	// データ取得
	boolean cancelled = false;
	LogListFetchThread fetchThread;
	ProgressDialog progressDialog;
	int outputState;
	ProgressDialog outputDialog;
	LogWaitThread outputThread;

	private LogListAdapter adapter;
	/**
	 * True while a modal dialog or busy state is up; setBusy and setDialogShowing both write it.
	 */
	private boolean dialogShowing = false;

	@Override
	protected int getLayoutId() {
		return R.layout.offline_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// At most one fractional digit, so 12.34 formats as 12.3 and 12.0 as 12.
		numberFormat.setMaximumFractionDigits(1);
		// Posting runs ListRefreshTask after onCreate returns instead of inside it.
		handler.post(new ListRefreshTask(this));
	}

	@Override
	protected void onDestroy() {
		// Raised before the base teardown, so it already reads true during and after it; nothing
		// in this class clears it.
		cancelled = true;
		super.onDestroy();
	}

	final void loadList() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(getString(R.string.OFFLINE_DATA_LIST_LOADING));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Back cannot close the spinner; it ends only through the cancel button or a dismiss call,
		// and either way ListLoadedListener runs on dismissal.
		loadingDialog.setCancelable(false);
		loadingDialog.setButton(getString(android.R.string.cancel), new DismissDialogListener(this));
		loadingDialog.setOnDismissListener(new ListLoadedListener(this));
		loadingDialog.show();
		setBusy(true);
		// The query starts only after the dialog is shown, so the dialog is up whichever way the
		// query ends.
		new QueryThread(this).start();
	}

	/**
	 * Same effect as setDialogShowing; both only assign dialogShowing.
	 */
	final void setBusy(boolean busy) {
		dialogShowing = busy;
	}

	final void setDialogShowing(boolean showing) {
		dialogShowing = showing;
	}

	final void bindOfflineList(List<OfflineDataItem> items, AdapterView.OnItemClickListener listener) {
		// Each call replaces the adapter; refreshList notifies this field, so bindOfflineList must
		// have run before refreshList.
		adapter = new LogListAdapter(this, this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	// 全データ数を表示する
	static void showOfflineTotal(LogManagerLogListActivity activity, int total) {
		// Static with the activity passed in; the total is formatted into the resource string and
		// OK goes to ListActionListener.
		new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.OFFLINE_DATA_TOTAL, total)).setCancelable(false)
			.setPositiveButton(activity.getString(android.R.string.ok), new ListActionListener(activity)).show();
		activity.setBusy(true);
	}

	static void showDataSelectMessage(LogManagerLogListActivity activity) {
		new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.OFFLINE_DATA_SELECT_NOTICE)).setCancelable(false)
			.setPositiveButton(activity.getString(android.R.string.ok), new DataSelectNoticeOkListener(activity))
			.setNegativeButton(activity.getString(R.string.OK_NEVER), new DataSelectNoticeNeverListener(activity)).show();
		activity.setDialogShowing(true);
	}

	static void showBatteryMessage(LogManagerLogListActivity activity) {
		new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.OFFLINE_BATTERY_NOTICE)).setCancelable(false)
			.setPositiveButton(activity.getString(android.R.string.ok), new ProgressCancelListener(activity))
			.setNegativeButton(activity.getString(R.string.OK_NEVER), new BatteryNoticeNeverListener(activity)).show();
		activity.setBusy(true);
	}

	final int getCheckedCount() {
		int count = 0;
		// offlineItems must be set before this runs; an empty list yields 0.
		for (int i = 0; i < offlineItems.size(); i++) {
			if (offlineItems.get(i).checked) {
				count++;
			}
		}
		return count;
	}

	final void showSelectLimitDialog() {
		new AlertDialog.Builder(this).setMessage(getString(R.string.OFFLINE_DATA_SELECT_LIMIT)).setCancelable(false)
			.setPositiveButton(getString(android.R.string.ok), new ProgressOkListener(this)).show();
		setBusy(true);
	}

	final void refreshList() {
		// Needs the adapter from bindOfflineList; the list is redrawn before the total is
		// recomputed.
		adapter.notifyDataSetChanged();
		int enabledCount = 0;
		for (int i = 0; i < offlineItems.size(); i++) {
			if (offlineItems.get(i).checked) {
				// Sums record counts of checked items only: counts 120, 30 and 50 with the first
				// two checked show 150.
				enabledCount += offlineItems.get(i).count;
			}
		}
		numOfDataText.setText(Integer.toString(enabledCount));
	}

	// 取得ボタン
	@Override
	public void onClick(View view) {
		// With nothing selected the tap is ignored and no confirmation appears.
		if (getCheckedCount() == 0) {
			return;
		}
		new AlertDialog.Builder(this).setMessage(getString(R.string.OFFLINE_DATA_GET_CONFIRM)).setCancelable(false)
			.setPositiveButton(getString(android.R.string.yes), new OfflineDataFetchListener(this))
			.setNegativeButton(getString(android.R.string.no), new ListCancelListener(this)).show();
		setBusy(true);
	}

	@Override
	public void onNaviEvent(int id) {
		switch (id) {
		case 0:
			// Only id 0 is handled; it opens CarscopeNoOperationActivity on top without finishing
			// this screen, and other ids are ignored.
			Intent intent = new Intent(getApplicationContext(), CarscopeNoOperationActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
