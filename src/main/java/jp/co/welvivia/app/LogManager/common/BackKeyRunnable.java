/*
 * Sends a Back key down and up through Instrumentation. Callers run it on a new thread because the
 * synchronous send cannot run on the main thread.
 */
package jp.co.welvivia.app.LogManager.common;

import android.app.Instrumentation;
import android.view.KeyEvent;

/**
 * 戻るキーコマンド実行
 */
final class BackKeyRunnable implements Runnable {
	final NavigationButtonsView view;

	BackKeyRunnable(NavigationButtonsView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
	}
}
