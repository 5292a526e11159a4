/*
 * Runs on the poll timer's thread and calls keepAlive on the bridge's current service each period.
 * The first RemoteException cancels that timer and clears pollTimer, which ends heartbeats until
 * the next connection.
 */
package jp.co.weltavio.app.connection;

import android.os.RemoteException;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.weltavio.app.ObBridge.IObBridge;

final class HeartbeatTask extends TimerTask
{
	final BridgeServiceConnection connection;
	
	HeartbeatTask(BridgeServiceConnection connection)
	{
		this.connection = connection;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// Read once into a local so that a concurrent clearing of the field cannot strike
			// between the check and the call.
			IObBridge service = this.connection.bridge.service;
			if(service != null)
			{
				service.keepAlive();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			
			// 何か落ちた場合とりあえずTimer停止
			Timer timer = this.connection.bridge.pollTimer;
			if(timer != null)
			{
				timer.cancel();
			}
			this.connection.bridge.pollTimer = null;
		}
	}

}
