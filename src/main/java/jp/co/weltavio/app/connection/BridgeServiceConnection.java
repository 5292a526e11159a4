/*
 * Finishes the handshake begun by BridgeClient.connect() and handles loss of the service. On
 * connection it stores the IObBridge proxy, calls onLoad, cancels the bind timeout, rejects
 * service revisions above 1, registers the client's callback, and rejects bridge packages below
 * version code 22. Only after all of that does it set STATE_OPERATION, report code 0 with detail
 * 0, and start the HeartbeatTask timer. Each failure sets STATE_DISCONNECTED and reports code 0
 * with -103, -104 or -102.
 */
package jp.co.weltavio.app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Timer;

import jp.co.weltavio.app.ObBridge.IObBridgeStub;

final class BridgeServiceConnection implements ServiceConnection
{
	final BridgeClient bridge;
	
	BridgeServiceConnection(BridgeClient bridge)
	{
		this.bridge = bridge;
	}
	
	/**
	 * 接続完了時に呼ばれる
	 */
	@Override
	public final void onServiceConnected(ComponentName name, IBinder obj)
	{
		this.bridge.service = IObBridgeStub.asInterface(obj);
		try {
			this.bridge.service.onLoad();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// 接続先サービスが存在するので、
		// タイムアウトを切って接続完了
		if(this.bridge.timeoutTimer != null)
		{
			// The bind succeeded, so the pending TimeoutTask must not fire and mark the client
			// disconnected.
			this.bridge.timeoutTimer.cancel();
		}
		try
		{
			if(bridge.service.getRevision() > 1)
			{
				this.bridge.state = BridgeClient.STATE_DISCONNECTED;
				this.bridge.notifyStatus(0, -103);
				return;
			}
		}
		catch (RemoteException e1)
		{
			e1.printStackTrace();
		}
		if(this.bridge.service == null)
		{
			this.bridge.state = BridgeClient.STATE_DISCONNECTED;
			this.bridge.notifyStatus(0, -103);
			return;
		}
		
		try
		{
			this.bridge.service.registerListener(this.bridge.callback);
		}catch(RemoteException e)
		{
			e.printStackTrace();
			this.bridge.state = BridgeClient.STATE_DISCONNECTED;
			this.bridge.notifyStatus(0, -104);
			return;
		}
		
		PackageInfo info;
		try 
		{
			info = bridge.context.getPackageManager().getPackageInfo("jp.co.weltavio.app.ObBridge", PackageManager.GET_META_DATA);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
			this.bridge.state = BridgeClient.STATE_DISCONNECTED;
			this.bridge.notifyStatus(0, -104);
			return;
		}
		// Example: an installed bridge with versionCode 21 fails with -102, while 22 or higher
		// goes on to operation.
		if(info.versionCode < 22)
		{
			this.bridge.state = BridgeClient.STATE_DISCONNECTED;
			this.bridge.notifyStatus(0, -102);
		}
		else
		{
			this.bridge.state = BridgeClient.STATE_OPERATION;
			this.bridge.notifyStatus(0, 0);
			
			// 通信維持タイマ開始
			if(this.bridge.pollTimer != null)
			{
				this.bridge.pollTimer.cancel();
				this.bridge.pollTimer = null;
			}
			this.bridge.pollTimer = new Timer(true);
			// The first heartbeat runs at once (delay 0), then one runs every pollIntervalMillis
			// (1000 ms).
			this.bridge.pollTimer.schedule(new HeartbeatTask(this), 0, this.bridge.pollIntervalMillis);
		}
	}
	
	/**
	 * 切断完了時に呼ばれる
	 */
	@Override
	public final void onServiceDisconnected(ComponentName name)
	{
		// State drops first so that request methods stop forwarding. The poll timer is cancelled
		// only when service is still set, and the listener is not notified here.
		this.bridge.state = BridgeClient.STATE_DISCONNECTED;
		if (this.bridge.service != null)
		{
			try
			{
				this.bridge.service.unregisterListener(this.bridge.callback);
			}catch (RemoteException e)
			{
				 e.printStackTrace();
			}
			
			if(this.bridge.pollTimer != null)
			{
				this.bridge.pollTimer.cancel();
				this.bridge.pollTimer = null;
			}
			
			this.bridge.service = null;
		}
	}
}
