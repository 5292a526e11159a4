package jp.co.weltavio.app.connection;

import android.os.RemoteException;

import java.util.TimerTask;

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
			if(this.connection.bridge.service != null)
			{
				this.connection.bridge.service.onReset();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			
			// 何か落ちた場合とりあえずTimer停止
			this.connection.bridge.pollTimer.cancel();
			this.connection.bridge.pollTimer = null;
		}
	}

}
