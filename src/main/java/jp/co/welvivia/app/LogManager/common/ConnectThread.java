/*
 * Worker thread that ConnectionManager.connect starts once per connection attempt. Unless the
 * manager already reports connected, it either marks the link up at once in promotion mode, or
 * sends the protocol type and device address over the manager's bridge and logs them.
 */
package jp.co.welvivia.app.LogManager.common;

import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class ConnectThread extends Thread {
	final ConnectionManager owner;

	ConnectThread(ConnectionManager mgr) {
		super();
		this.owner = mgr;
	}

	@Override
	public final void run() {
		try {
			if (!this.owner.connected) {
		        // Promotion mode: skip the device and mark as connected
		        if (AppSettings.getInstance().isPromotionActive()) {
		            this.owner.markConnected();
		            return;
		        }
		        // Normal mode: send protocol type and device name
		        String deviceName = AppSettings.getInstance().getDeviceAddress();
		        // An empty address skips sending, so the thread ends without sending anything or
		        // changing any state.
		        if (deviceName.length() > 0) {
		            int protocolType = SettingsStore.getInstance().getProtocolType();
		            this.owner.bridge.setChannel(protocolType);
		            this.owner.bridge.sendText(deviceName);
		            this.owner.bridge.heartbeat();
		            FileLogger.appendLog("Connect to " + deviceName + ". [" +
		                    AppConstants.carModelNames[SettingsStore.getInstance().getEffectiveProtocolType()] + "]");
		        }
		    }
		} catch (Exception e) {
			e.printStackTrace();
			// This is the same code that onResult logs as "Connection error.", and callers read it
			// through getErrorCode.
			this.owner.errorCode = -201;
		}
	}
}
