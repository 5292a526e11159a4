/*
 * Bind timeout: unless cancelled in time, it marks the client disconnected and reports code 0,
 * -104.
 */
package jp.co.weltavio.app.connection;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask
{
	final BridgeClient bridge;
	
	TimeoutTask(BridgeClient bridge)
	{
		this.bridge = bridge;
	}
	
	@Override
	public final void run()
	{
		this.bridge.state = BridgeClient.STATE_DISCONNECTED;
		this.bridge.notifyStatus(0, -104);
	}
}
