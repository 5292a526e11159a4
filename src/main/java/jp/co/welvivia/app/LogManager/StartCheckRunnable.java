/*
 * Runs on the start check's handler and advances it by calling checkCurrentStep() once.
 */
package jp.co.welvivia.app.LogManager;

final class StartCheckRunnable implements Runnable {

	final StartCheckTimerTask parent;

	StartCheckRunnable(StartCheckTimerTask parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.check.checkCurrentStep();
	}
}
