/*
 * One-shot timer task that cancels and drops the startup timer, then posts StartCheckRunnable to
 * the handler so that the next step runs there.
 */
package jp.co.welvivia.app.LogManager;

import java.util.TimerTask;

final class StartCheckTimerTask extends TimerTask {

	final CarscopeStartCheck	check;

	StartCheckTimerTask(CarscopeStartCheck check) {
		this.check = check;
	}

	public final void run() {
		this.check.startupTimer.cancel();
		this.check.startupTimer = null;
		this.check.handler.post(new StartCheckRunnable(this));
	}
}
