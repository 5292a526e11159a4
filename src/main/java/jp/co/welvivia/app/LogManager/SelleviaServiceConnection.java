/*
 * ServiceConnection for the app-manager service. On connect it stores the typed interface on the
 * application, registers a SelleviaCallback bound to the application's handler, then posts message
 * 1; on disconnect it posts message 1 again with a different arg1.
 */
package jp.co.welvivia.app.LogManager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sellevia.android.appmgr.service.ISelleviaServiceStub;

// Connection to the head unit's Sellevia app manager: hands its state to CarscopeMessageHandler (what 1: 3 / 0)
final class SelleviaServiceConnection implements ServiceConnection {
	final CarscopeApplication application;

	SelleviaServiceConnection(CarscopeApplication application) {
		this.application = application;
	}

	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder service) {
		this.application.selleviaService = ISelleviaServiceStub.asInterface(service);
		try {
			// A RemoteException here is only printed, so the connect message below is still sent
			// even when callback registration failed.
			this.application.selleviaService.registerCallback(new SelleviaCallback(this.application.handler), this.application.getPackageName());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		this.application.handler.obtainMessage(1, 3, 0).sendToTarget();
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		// arg1 0 here is the counterpart of the 3 posted on connect, letting the handler tell the
		// two states apart.
		this.application.handler.obtainMessage(1, 0, 0).sendToTarget();
	}
}
