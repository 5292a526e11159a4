/*
 * Runs on the timer thread and hands the tab-1 switch to the detail screen's UI handler through
 * ModeOneRunnable.
 */
package jp.co.welvivia.app.LogManager.record;

import java.util.TimerTask;

final class ModeOneTimerTask extends TimerTask
{
	final ShowChartsRunnable owner;
	
	ModeOneTimerTask(ShowChartsRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		owner.loader.detail.uiHandler.post(new ModeOneRunnable(this));
	}
}
