/*
 * Serves as the callback object when the application binds to a service; the connect and
 * disconnect callbacks are both empty, so neither the binder nor a disconnection is acted on.
 */
package jp.co.welvivia.app.LogManager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class CarscopeServiceConnection implements ServiceConnection {
	final CarscopeApplication application;

	CarscopeServiceConnection(CarscopeApplication application) {
		this.application = application;
	}

	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder service) {
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
	}
}
