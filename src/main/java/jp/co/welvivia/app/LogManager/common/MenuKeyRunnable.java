/*
 * Sends a Menu key down and up through Instrumentation. Callers start it on a new thread because
 * the synchronous send cannot run on the main thread.
 */
package jp.co.welvivia.app.LogManager.common;

import android.app.Instrumentation;
import android.view.KeyEvent;

/**
 * メニューキーコマンド実行
 */
final class MenuKeyRunnable implements Runnable {
	final NavigationButtonsView view;

	MenuKeyRunnable(NavigationButtonsView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_MENU);
	}
}
