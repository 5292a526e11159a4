/*
 * Client side of a bound Android service connection to the ObBridge package. connect() checks that
 * the package is installed, binds, and arms a timeout; BridgeServiceConnection then finishes the
 * handshake and moves state to STATE_OPERATION. The request methods check state and service first,
 * forward one call to the remote IObBridge, and log any RemoteException, returning a neutral
 * value. Status from the service (through BridgeLibCallback), from the timers and from connect
 * errors all passes through notifyStatus, which filters and remaps it and hands it to the
 * ResultListener on a new thread. state, service and both timers are shared with
 * BridgeServiceConnection, HeartbeatTask and TimeoutTask, and disconnect() tears them all down
 * before unbinding.
 */
package jp.co.weltavio.app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.util.Timer;

import jp.co.weltavio.app.ObBridge.IObBridge;
import jp.co.weltavio.app.ObBridge.IObBridgeLib;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

/**
 * state moves from DISCONNECTED to GETTING_HANDLE in connect(), reaches OPERATION only in
 * onServiceConnected after every check passes, and returns to DISCONNECTED on any failure,
 * timeout, service loss or disconnect().
 */
public final class BridgeClient
{
	/** 状態 : 切断 */
	static final int STATE_DISCONNECTED = 0x0000;
	
	/** 状態 : ハンドルの確認中とか */
	static final int STATE_GETTING_HANDLE = 0x0001;
	
	/** 状態 : 通信中 */
	static final int STATE_OPERATION = 0x0002;
	
	/**
	 * Splits the 16-hex-digit string into two 32-bit words, low word first: substring 8 to 16
	 * parses to 0xFFFFFFFF, which the int cast turns into -1, and substring 0 to 8 gives
	 * 0x0000FFFF. Parsing as long is needed because 0xFFFFFFFF exceeds Integer.MAX_VALUE.
	 */
	public static int[] flagMasks = { (int) Long.parseLong("0000FFFFFFFFFFFF".substring(8, 16), 16), (int) Long.parseLong("0000FFFFFFFFFFFF".substring(0, 8), 16) };
	/**
	 * Holds the same two words with bit 0x00800000 cleared in the low word, so element 0 is
	 * 0xFF7FFFFF and element 1 stays 0x0000FFFF.
	 */
	public static int[] clearedFlagMasks = { (int) Long.parseLong("0000FFFFFFFFFFFF".substring(8, 16), 16) & ~0x00800000, (int) Long.parseLong("0000FFFFFFFFFFFF".substring(0, 8), 16) };
	
	/**
	 * Written by this class, BridgeServiceConnection and TimeoutTask, and read first by each
	 * request method.
	 */
	int state = STATE_DISCONNECTED;
	/**
	 * Holds the detail of the last delivered code-1 status; it drops repeats and decides in
	 * heartbeat() whether a reconnect is attempted.
	 */
	private int lastStatus = STATE_DISCONNECTED;
	ResultListener listener;
	Context context = null;
	
	/** タイムアウト設定 */
	Timer timeoutTimer = null;
	
	/** デフォルト10秒でタイムアウト */
	private int timeoutMillis = 10000;
	
	/** 通信確保のためのタイマ */
	Timer pollTimer = null;
	
	/** とりあえず1秒ごと */
	int pollIntervalMillis = 1000;
	
	/** 通信ガワ用変量 */
	IObBridge service = null;
	
	/** 受信ガワ用変量 */
	private ServiceConnection connection = new BridgeServiceConnection(this);
	
	/** 値読み出し用の変量 */
	IObBridgeLib callback = new BridgeLibCallback(this);
	
	/**
	 * コンストラクタ
	 */
	public BridgeClient(Context context, ResultListener listener)
	{
		// Only stores the references; nothing is bound until connect().
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * 結果通知
	 */
	void notifyStatus(int code, int detail)
	{
		// Code 1 is deduplicated against lastStatus, code 3 has its detail remapped, codes 0, 2
		// and 4 to 8 pass unchanged, and any other code is dropped without a notification.
		switch(code)
		{
		case 0:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			break;
		case 1:
			// Example: two code-1 statuses with detail 5 in a row reach the listener once; a
			// following detail 6 is delivered and becomes the new lastStatus.
			if(this.lastStatus == detail)
			{
				return;
			}
			this.lastStatus = detail;
			break;
		case 3:
			// Maps -405 to -202; -406, -407, -408 and -500 to -204; -401 to -201; -409 to -203.
			// Any other detail, including the client's own -204 and -205, passes unchanged.
			if(detail == -405)
			{
				detail = -202;
			}
			else if(detail == -406 || detail == -407 || detail == -408 || detail == -500)
			{
				detail = -204;
			}
			else if(detail == -401)
			{
				detail = -201;
			}
			else if(detail == -409)
			{
				detail = -203;
			}
			break;
		default:
			return;
		}
		
		// A fresh thread per status keeps the listener off the binder, timer or caller thread that
		// raised it, so separate statuses may reach the listener out of order.
		new ResultNotifier(this, code, detail).start();
	}
	
	/**
	 * 接続
	 */
	public final void connect()
	{
		// Only a disconnected client may connect; a call during binding or operation reports code
		// 3, -205 and leaves the existing connection alone.
		switch(state)
		{
		case STATE_DISCONNECTED:/* 切断中に接続 */
			// 接続処理へ
			break;
		default:/* 既に接続中、不正操作 */
			this.notifyStatus(3, -205);
			return;
		}
		
		// Set before binding so that a second connect() during the handshake is rejected.
		state = STATE_GETTING_HANDLE;
		
		// 接続先が存在するか確認
		PackageManager manager = context.getPackageManager();
		try {
			// Fails at once with code 0, -101 when the bridge package is not installed, instead of
			// waiting for the bind timeout.
			manager.getApplicationInfo("jp.co.weltavio.app.ObBridge", 0);
		} catch (PackageManager.NameNotFoundException e) {
			state = STATE_DISCONNECTED;
			this.notifyStatus(0, -101);
			return;
		}
		
		// バインドを試行する
		Intent intent = new Intent("jp.co.weltavio.app.ObBridge.IBluetoothCommunicationService");
		intent.setPackage("jp.co.weltavio.app.ObBridge");
		long start = System.currentTimeMillis();
		// bindService returns false when the bind cannot be started, so it is retried in a busy
		// loop for about 2 seconds before reporting code 0, -104.
		while (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			// 2秒経っても失敗した場合
			if (System.currentTimeMillis() > start + 2000) {
				state = STATE_DISCONNECTED;
				this.notifyStatus(0, -104);
				return;
			}
		}
		// バインドしたので、とりあえずタイムアウト待ち受け開始
		if(this.timeoutTimer != null)
		{
			// Drops a timer left from an earlier attempt so that only one TimeoutTask can fire.
			timeoutTimer.cancel();
			this.timeoutTimer = null;
		}
		// The timer is a daemon timer. TimeoutTask fires after timeoutMillis (10000 ms) unless
		// onServiceConnected cancels it first.
		this.timeoutTimer = new Timer(true);
		this.timeoutTimer.schedule(new TimeoutTask(this), this.timeoutMillis);
	}
	
	/**
	 * チャンネル通知
	 */
	public final void setChannel(int channel)
	{
		// Ignored until the handshake reaches STATE_OPERATION or while service is null; the same
		// guard and log-only RemoteException handling recur in the methods below.
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			service.setChannel(channel);
		}catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * マルチパケット送信
	 */
	public final void sendPacket(int carType, int speedCorrect, int fuelCorrect, int interval, int[] dataMask, final int mileage)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			// The parameters and dataMask go to startTracking exactly as given.
			service.startTracking(carType, speedCorrect, fuelCorrect, interval, dataMask, mileage);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * テキスト送信
	 */
	public final void sendText(final String text)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			// The text is handed to the service as its device address.
			service.setDeviceAddress(text);
		}catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 設定値送信
	 */
	public final void setOptionValue(final String key, int value)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			service.setOption(key, value);
		}catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * データ送信
	 */
	public final void sendData(int[] data)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			// The array goes to setIndexes as given; null or empty input is not checked here.
			this.service.setIndexes(data);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 数値で検索
	 */
	public final int queryInt(String query)
	{
		// Returns 0 when not connected, when service is null or when the remote call fails, so
		// those cases look the same as a real option value of 0.
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return 0;
		}
		
		if(service == null)
		{
			return 0;
		}
		
		int value = 0;
		try
		{
			value = this.service.getOption(query);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * 切断
	 */
	public final void disconnect()
	{
		// Unregisters the callback and closes the remote side while the reference is still valid,
		// then drops it so that request methods stop forwarding.
		if (this.service != null)
		{
			try
			{
				this.service.unregisterListener(this.callback);
			}catch (RemoteException e)
			{
				e.printStackTrace();
			}
			try {
				this.service.close();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			this.service = null;
		}
		
		// まず接続polling停止
		if (this.pollTimer != null)
		{
			// Both timers are cancelled so that neither a heartbeat nor a late timeout runs after
			// disconnecting.
			pollTimer.cancel();
			this.pollTimer = null;
		}
		if (this.timeoutTimer != null)
		{
			timeoutTimer.cancel();
			this.timeoutTimer = null;
		}
		this.state = STATE_DISCONNECTED;
		// With lastStatus back at 0, a later code-1 status with detail 0 is suppressed, any other
		// detail is delivered, and heartbeat() may reconnect again.
		this.lastStatus = STATE_DISCONNECTED;
		
		// 次に切断
		try
		{
			// Unbinding comes last. Any exception, for example when this connection was never
			// bound, is logged, so disconnect() can be called in any state.
			context.unbindService(connection);
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 設定フラグ解除
	 */
	public final void clearOption(final String key)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		if(service == null)
		{
			return;
		}
		
		try
		{
			// Clearing is done as setEnabled(key, false) on the service.
			service.setEnabled(key, false);
		}catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * サービス停止
	 */
	public final void stopService()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}
		
		// Only STATE_OPERATION gets past the guard above. This method neither unbinds nor changes
		// state; disconnect() does that.
		switch(state)
		{
		case STATE_GETTING_HANDLE:
		case STATE_OPERATION:
			if(service == null)
			{
				break;
			}
			
			try
			{
				service.disconnect();
			}catch(RemoteException e)
			{
				e.printStackTrace();
			}
			break;
		default:
			return;
		}
	}
	
	/**
	 * テキスト読み込み
	 */
	public final String readText()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return null;
		}
		if(service == null)
		{
			return null;
		}
		String text = null;
		try
		{
			text = service.getMessage();
		}catch(RemoteException e)
		{
			e.printStackTrace();
		}
		return text;
	}
	
	/**
	 * 文字列で検索
	 */
	public final String queryString(String id)
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			// Returns an empty string rather than null when not connected, but returns the remote
			// result as is.
			return "";
		}
		
		if(service == null)
		{
			return "";
		}
		
		String value = "";
		try
		{
			value = service.resolveName(id);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * 情報取得
	 */
	public final String getInfo()
	{
		// Null means not connected, no service, or a failed remote call, so callers must check it;
		// getOfflineInfo and getOfflineDataList below behave the same way.
		String info = null;
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return info;
		}
		
		if(service == null)
		{
			return info;
		}
		try
		{
			info = service.getToken();
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * オフライン設定取得
	 */
	public final ObBridgeOfflineInfo getOfflineInfo()
	{
		ObBridgeOfflineInfo offlineInfo = null;
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return offlineInfo;
		}
		
		if(service == null)
		{
			return offlineInfo;
		}
		try
		{
			offlineInfo = service.getOfflineInfo();
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return offlineInfo;
	}
	
	/**
	 * オフラインデータ取得
	 */
	public final ObBridgeOfflineDataList getOfflineDataList()
	{
		ObBridgeOfflineDataList offlineDataList = null;
		switch(state)
		{
		case STATE_DISCONNECTED:
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return offlineDataList;
		}
		
		if(service == null)
		{
			return offlineDataList;
		}
		try
		{
			offlineDataList = service.getOfflineData();
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return offlineDataList;
	}
	
	/**
	 * 死活監視
	 */
	public final void heartbeat()
	{
		switch(state)
		{
		// Any call outside STATE_OPERATION reports code 3, -205; notifyStatus does not remap that
		// detail.
		case STATE_DISCONNECTED:/* 切断中,不正操作 */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 -> 不正操作 */
			this.notifyStatus(3, -205);
			return;
		}
		switch(state)
		{
		case STATE_OPERATION:/* 通信中 */
			// service.connect() is tried only while the last code-1 detail is 0, its value after
			// disconnect(); any other detail reports -205.
			switch(lastStatus)
			{
			case 0:
				if(service == null)
				{
					// -204 covers both a missing service and a failed remote connect.
					this.notifyStatus(3, -204);
					return;
				}
				try
				{
					service.connect();
				}catch(RemoteException e)
				{
					e.printStackTrace();
					this.notifyStatus(3, -204);
				}
				break;
			default:
				this.notifyStatus(3, -205);
				break;
			}
			break;
		default:/* 不正操作 */
			this.notifyStatus(3, -205);
			break;
		}
	}
	
	/**
	 * 同期開始
	 */
	public final void startSync()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			// Same guard as the other request methods: nothing is sent before STATE_OPERATION.
			service.startSync();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * ダウンロード中止
	 */
	public final void cancelDownload()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			service.cancelDownload();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 積算リセット
	 */
	public final void resetIntegration()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			service.resetIntegration();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public final void resetPeaks()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			service.resetPeaks();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public final void resetData()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			service.resetData();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}

	public final void checkIgSignal()
	{
		switch(state)
		{
		case STATE_DISCONNECTED:/* 接続してない */
		case STATE_GETTING_HANDLE:/* ハンドル取得中 */
			return;
		}

		if(service == null)
		{
			return;
		}
		try
		{
			service.checkIgSignal();
		}
		catch(RemoteException e)
		{
			e.printStackTrace();
		}
	}
}
