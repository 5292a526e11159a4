/*
 * Lists the bonded Bluetooth devices as "name\naddress" rows in a dialog 80% of the screen width
 * wide. Row taps go to DeviceListItemClickListener and the pairing button goes to
 * PairingInfoClickListener. The default result is RESULT_CANCELED. With LaunchMode 1, Back and
 * Menu return result codes and a DeviceListTimeoutTask runs every second while the activity is
 * resumed; any other mode keeps the default key handling and runs no timer.
 */
package jp.co.welvivia.app.LogManager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.Set;
import java.util.Timer;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeDeviceListDialog extends CarscopeNaviBaseActivity {
	
    /** 見つかったデバイスの一覧表示 */
    private ArrayAdapter deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private Timer refreshTimer;
    
    /**
     * Taken from the "LaunchMode" extra with a default of 0; only the value 1 changes key handling
     * and starts the refresh timer.
     */
    private int launchMode = 0;
    /**
     * Updated on key presses and on resume in launch mode 1 only.
     */
    long lastTouchTime = 0L;
    
    @Override
    public final void onNaviEvent(int naviState) {
		switch (naviState) {
		case 0:
			this.startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		}		
	}
	
	/**
     * デバイス選択時に発生するイベントを処理するリスナ
     */
    private AdapterView.OnItemClickListener itemClickListener = new DeviceListItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.device_list);

        // アクティビティが終了したときのデフォルトの結果（戻る）
        setResult(Activity.RESULT_CANCELED);
        
        // ペアリングボタンをクリック
        Button pairingButton = (Button) findViewById(R.id.button_pairing);
        pairingButton.setOnClickListener(new PairingInfoClickListener(this));
        
        Intent intent = getIntent();
        launchMode = intent.getIntExtra("LaunchMode", 0);
        
        // ダイアログ幅を画面サイズの80%にする
        DisplayMetrics dm = getResources().getDisplayMetrics();
		// For example, a screen 1280 px wide gives a dialog 1024 px wide; the cast truncates any
		// fraction.
		int width = (int)(dm.widthPixels * 0.8);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = width;
		getWindow().setAttributes(params);
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In mode 1, every key is consumed: Back returns 4097, Menu returns 4098, and any other
		// key only refreshes lastTouchTime.
		if (launchMode == 1) {
			lastTouchTime = System.currentTimeMillis();
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setResult(4097);
				finish();			
			} else if (keyCode == KeyEvent.KEYCODE_MENU) {
				setResult(4098);
				finish();			
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    @Override
    protected void onPause() {
    	super.onPause();
		// Pairs with onResume, so the timer runs only while the activity is in the foreground.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// Driving state 0 finishes the activity without starting the timer.
		switch (CarscopeApplication.getInstance().getDrivingState()) {
		case 0:
			finish();
			break;
		default:
			if (launchMode == 1) {
				lastTouchTime = System.currentTimeMillis();
				if (refreshTimer != null) {
					refreshTimer.cancel();
					refreshTimer = null;
				}
				refreshTimer = new Timer();
				// The first run is after 1 s and repeats every second; any earlier timer has
				// already been cancelled above.
				refreshTimer.schedule(new DeviceListTimeoutTask(this), 1000L, 1000L);
			}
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

        // デバイスのリストを作成
        deviceAdapter = new ArrayAdapter(this, R.layout.device_name);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        // アダプターにリストをセット
        pairedListView.setAdapter(deviceAdapter);
        // シングルタッチのリスナを設定
        pairedListView.setOnItemClickListener(itemClickListener);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // Bluetoothのデータを取得
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // ペアリング済みデバイスのタイトルを表示
        findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);

        // 見つかったデバイスをリストに追加
        for (BluetoothDevice device : pairedDevices) {
        	// Each row holds two lines; a device with no name shows the text "null" on the first
        	// line.
        	deviceAdapter.add(device.getName() + "\n" + device.getAddress());
        }

	}

}
