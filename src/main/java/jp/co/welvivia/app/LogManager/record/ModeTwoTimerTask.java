/*
 * Timer callback scheduled by ChartController.surfaceChanged; it posts the tab-2 switch to the UI
 * handler instead of touching views from the timer thread.
 */
package jp.co.welvivia.app.LogManager.record;

import java.util.TimerTask;

final class ModeTwoTimerTask extends TimerTask
{
	final ChartController owner;
	
	ModeTwoTimerTask(ChartController owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		owner.detail.uiHandler.post(new ModeTwoRunnable(this));
	}
}
