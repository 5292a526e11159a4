/*
 * Remote callback registered with the app-manager service; each notifyCommand becomes a message on
 * the given Handler, so it is handled on that Handler's looper rather than on the calling thread.
 */
package jp.co.welvivia.app.LogManager;

import android.os.Handler;
import android.os.IBinder;

import com.sellevia.android.appmgr.service.ISelleviaCallbackStub;

// Commands of the Sellevia app manager (3/2: NOTIFY_VEHICLE_STATE) go to CarscopeMessageHandler as what 2
final class SelleviaCallback extends ISelleviaCallbackStub {
	final Handler handler;

	SelleviaCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final void notifyCommand(int command, int subCommand, int value, int[] values, String text) {
		// Only command, subCommand and text survive, as arg1, arg2 and obj of message 2; value and
		// values are not forwarded.
		this.handler.obtainMessage(2, command, subCommand, text).sendToTarget();
	}
}
