/*
 * Shows one of several connection or error prompts, picked by the integer extra
 * "ExtraKeyConnectDialogType" (default 1), and turns each button press or Back/Menu key into a
 * result code before finishing. The same dialogType value drives the layout in onCreate, the
 * branches in onClick, the key rules in onKeyDown and the checks in checkAutoClose. While the
 * activity is started, a Timer runs ConnectTimeoutTask every 500 ms; onStart replaces that timer
 * and onStop cancels it. lastTouchTime is shared by onStart, onKeyDown and checkAutoClose, and
 * together they enforce a three-minute idle limit.
 */
package jp.co.welvivia.app.LogManager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeConnectDialog extends CarscopeNaviBaseActivity implements View.OnClickListener {
	/**
	 * Set in onStart and on every key press; checkAutoClose closes the dialog with 4097 once more
	 * than 180000 ms have passed since this time.
	 */
	long lastTouchTime = 0L;
	/**
	 * Created in onStart and cancelled in onStart and onStop, so at most one ConnectTimeoutTask
	 * schedule exists per activity.
	 */
	private Timer timer;
	private Handler handler = new Handler();
	
	@Override
    public final void onNaviEvent(int naviState) {
		// Only naviState 0 has an effect, which is to open the no-operation screen; other values
		// are ignored.
		switch (naviState) {
		case 0:
			this.startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		}		
	}
    
	//
	// 確認終了ダイアログ
	//
	private void showQuitConfirmation() {
		Resources rm = getResources();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.QUIT_CONFIRMATION));
		// Because the dialog is not cancelable, it closes only through the yes or no button,
		// handled by ConnectQuitListener and ConnectDialogCancelListener.
		builder.setCancelable(false)
			   .setPositiveButton(rm.getString(android.R.string.yes), new ConnectQuitListener(this))
			   .setNegativeButton(rm.getString(android.R.string.no), new ConnectDialogCancelListener(this))
			   .show();
	}
	
	//
	// 接続状態と無操作時間から自動的に閉じるか判定する
	//
	static void checkAutoClose(CarscopeConnectDialog dialog) {
		// Type 1 never closes on connection state. Type 2 closes with 4103 once the state is not
		// 1. Types 3 and 4 close with 4103 once the state is not 0. Types 5 to 8 close with 4096
		// once the state is not 0. For example, type 5 with state 2 gives 4096, and type 9 only
		// times out.
		int state = ConnectionManager.getInstance().getConnectionState();
		long now = System.currentTimeMillis();
		if (dialog.dialogType != 1) {
			if (dialog.dialogType == 2) {
				if (state != 1) {
					dialog.setResult(4103);
					dialog.finish();
				}
			} else if (dialog.dialogType != 3 && dialog.dialogType != 4) {
				if ((dialog.dialogType == 5 || dialog.dialogType == 6
						|| dialog.dialogType == 7 || dialog.dialogType == 8) && state != 0) {
					dialog.setResult(4096);
					dialog.finish();
				}
			} else if (state != 0) {
				dialog.setResult(4103);
				dialog.finish();
			}
		}
		// 3分間操作がなければ閉じる
		if (now - dialog.lastTouchTime > 180000L) {
			dialog.setResult(4097);
			dialog.finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are identified by comparing their label text with resource strings, so any label
		// set in onCreate must match the strings compared here; v is assumed to be a Button.
		String text = ((Button)v).getText().toString();
		Resources rm = getResources();
		switch (dialogType) {
		case 1:
			if (text.equals(rm.getString(android.R.string.ok))) {
				// The progress dialog cannot be cancelled by the user; BluetoothEnableThread
				// receives it, and ConnectDialogDismissListener handles what follows its
				// dismissal.
				ProgressDialog progress = new ProgressDialog(this);				
				progress.setMessage(getResources().getText(R.string.BLUETOOTH_ENABLING));
				progress.setIndeterminate(false);
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setCancelable(false);
				progress.setOnDismissListener(new ConnectDialogDismissListener(this));
				progress.show();
				
				// スレッドを立てBluetooth有効化
				new BluetoothEnableThread(this, progress).start();

			} else if (text.equals(rm.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
			
		case 3:
		case 4:
			if (text.equals(rm.getString(R.string.SHOW_HISTORY))) {
				setResult(4099);
				finish();				
			} else if (text.equals(rm.getString(R.string.RECONNECT))) {
				setResult(4096);
				finish();
			} else if (text.equals(rm.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;

		case 5:
			if (text.equals(rm.getString(R.string.SHOW_DEVICE_SETTING))) {
				setResult(4100);
				finish();
			} else if (text.equals(rm.getString(R.string.RECONNECT))) {
				setResult(4096);
				finish();
			} else if (text.equals(rm.getString(R.string.RECONNECT_WITH_BT_RESET))) {
				// Same pattern as the enable case, but with BluetoothRestartThread and
				// BluetoothStateDismissListener.
				ProgressDialog progress = new ProgressDialog(this);				
				progress.setMessage(getResources().getText(R.string.BLUETOOTH_ENABLING));
				progress.setIndeterminate(false);
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setCancelable(false);
				progress.setOnDismissListener(new BluetoothStateDismissListener(this));
				progress.show();
				
				// スレッドを立てBluetooth再起動
				new BluetoothRestartThread(this, progress).start();
			} else if (text.equals(rm.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
			
		case 6:
			if (text.equals(rm.getString(R.string.SHOW_CAR_TYPE_SETTING))) {
				setResult(4101);
				finish();
			} else if (text.equals(rm.getString(R.string.RECONNECT))) {
				setResult(4096);
				finish();
			} else if (text.equals(rm.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
			
		// For types 7 to 9, any button press returns 4096 without checking the label.
		case 7:
		case 8:
		case 9:
			setResult(4096);
			finish();
			break;			
		}		
	}	

	//
	// タップで閉じる機能のサポート
	//
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key counts as user activity and restarts the three-minute idle limit, even for types
		// 7 and 8, whose keys are otherwise ignored.
		lastTouchTime = System.currentTimeMillis();
		
		// For all types except 7 and 8, Back returns 4097 and Menu returns 4098; returning true
		// means no key ever reaches the default activity handling.
		if (dialogType != 7
				&&
			dialogType != 8) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setResult(4097);
				finish();			
			} else if (keyCode == KeyEvent.KEYCODE_MENU) {
				setResult(4098);
				finish();			
			}
		}
		return true;
	}
	
	/**
	 * Read once in onCreate from the launching intent; values outside 1 to 9 get no content view
	 * and no button handling.
	 */
	int dialogType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		Intent intent = getIntent();
        dialogType = intent.getIntExtra("ExtraKeyConnectDialogType", 1);
		
		Resources rm = getResources();
		Button btn1, btn3;
		// Every case except type 2 uses the check layout with Button1 to Button3 and hides the
		// unused ones; type 5 also shows Button4. Type 2 uses the connecting layout, which has no
		// buttons.
		switch (dialogType) {
		case 2:
			setContentView(R.layout.connecting);
			TextView msg = (TextView)findViewById(R.id.TextViewMessage);
			msg.setText(R.string.CONNECTING_MESSAGE);
			break;
			
		case 1:
			setContentView(R.layout.check);
			
			// Bluetoothを有効にしますか
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.BLUETOOTH_ENABLE);
			// ＯＫボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(android.R.string.ok));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
			
		case 3: // 車両エラー
			setContentView(R.layout.check);
			// 走行しないと接続できません
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.STOP_DRIVING);
			// 再接続ボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(R.string.RECONNECT));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
			
		case 5: // Bluetoothエラー
			setContentView(R.layout.check);
			// 接続できませんでした
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.BT_CONNECT_ERROR);
			// 再接続ボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(R.string.RECONNECT));
			btn1.setOnClickListener(this);
			// ボタン２隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			// Bluetooth復帰して再接続ボタン
			btn3 = (Button)findViewById(R.id.Button3);
			btn3.setText(rm.getString(R.string.RECONNECT_WITH_BT_RESET));
			btn3.setOnClickListener(this);
			// デバイス設定へボタン
			btn3 = (Button)findViewById(R.id.Button4);
			btn3.setText(rm.getString(R.string.SHOW_DEVICE_SETTING));
			btn3.setVisibility(View.VISIBLE);
			btn3.setOnClickListener(this);			
			break;
			
		case 4: // Bluetoothの通信が切れたら
			setContentView(R.layout.check);
			// 接続が切れました
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.END_CONNECT);
			// 再接続ボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(R.string.RECONNECT));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
			
		case 6: // プロトコルエラー
			setContentView(R.layout.check);
			// プロトコルエラーが発生しました
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.PROTOCOL_ERROR);
			
			// 再接続ボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(R.string.RECONNECT));
			btn1.setOnClickListener(this);
			// ボタン２隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			btn3 = (Button)findViewById(R.id.Button3);
			btn3.setText(rm.getString(R.string.SHOW_CAR_TYPE_SETTING));
			btn3.setOnClickListener(this);			
			break;
			
		case 7: // レスポンスエラー
			setContentView(R.layout.check);
			// エラーが発生しました
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.RESPONSE_ERROR_MESSAGE);
			// ＯＫボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(android.R.string.ok));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
			
		case 8: // フェイタル　エラー
			setContentView(R.layout.check);
			// エラーが発生しました
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.FATAL_ERROR_MESSAGE);
			// ＯＫボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(android.R.string.ok));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
			
		case 9:
			setContentView(R.layout.check);
			// エラーが発生しました
			((TextView)findViewById(R.id.TextViewMessage)).setText(R.string.VERSION_ERROR_MESSAGE);
			// ＯＫボタン
			btn1 = (Button)findViewById(R.id.Button1);
			btn1.setText(rm.getString(android.R.string.ok));
			btn1.setOnClickListener(this);
			// ボタン２，３隠す
			findViewById(R.id.Button2).setVisibility(View.GONE);
			findViewById(R.id.Button3).setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Driving state 0 closes the dialog whenever it resumes.
		switch (CarscopeApplication.getInstance().getDrivingState()) {
		case 0:
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		if (AppSettings.isScreenReverse()) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		// Resets the idle clock so that the three-minute limit counts from each start, not from an
		// earlier session.
		lastTouchTime = System.currentTimeMillis();
		
		// Cancels any previous timer so that two ConnectTimeoutTask schedules never run together.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		// 自動的に閉じるか判定する処理を開始
		timer = new Timer();
		// The first run is 500 ms after start and repeats every 500 ms after that, on the Timer's
		// own thread rather than the UI thread.
		timer.schedule(new ConnectTimeoutTask(this), 500L, 500L);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stops the periodic checks while the activity is not visible; onStart creates a new
		// timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}	
}
