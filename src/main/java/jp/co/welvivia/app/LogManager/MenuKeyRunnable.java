/*
 * Injects a menu key press, then resets both options-menu flags on the realtime activity.
 */
package jp.co.welvivia.app.LogManager;

import android.app.Instrumentation;
import android.view.KeyEvent;

final class MenuKeyRunnable implements Runnable {

	final	CarscopeRealtimeActivityBase	base;

	MenuKeyRunnable(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	public final void run() {
		// sendKeyDownUpSync waits until the event is handled, so this runnable must not run on the
		// main thread.
		new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_MENU);

		this.base.optionsMenuRequested = false;

		this.base.optionsMenuOpen = false;
	}

}
