/*
 * Runs on the UI thread in promotion mode; it selects tab 1 on the detail screen and refreshes it.
 */
package jp.co.welvivia.app.LogManager.record;

final class ModeOneRunnable implements Runnable
{
	final ModeOneTimerTask owner;
	
	ModeOneRunnable(ModeOneTimerTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		owner.owner.loader.detail.selectedTab = 1;
		owner.owner.loader.detail.refresh();
	}
}
