/*
 * Timer tick that posts updateTask to the activity's handler while started is unset; visible marks
 * a post as pending, so ticks don't stack up until the check clears it.
 */
package jp.co.welvivia.app.LogManager;

import java.util.TimerTask;

final class RealtimeTimerTask extends TimerTask {

	final CarscopeRealtimeActivityBase base;

	RealtimeTimerTask(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	public final void run() {
		if (!this.base.started && this.base.visible == false) {
			this.base.visible = true;
			this.base.handler.post(this.base.updateTask);
		}
	}

}
