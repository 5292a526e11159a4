/*
 * Runs on the UI thread after ModeTwoTimerTask posts it; it selects tab 2 on the detail screen and
 * refreshes it.
 */
package jp.co.welvivia.app.LogManager.record;

final class ModeTwoRunnable implements Runnable
{
	final ModeTwoTimerTask owner;
	
	ModeTwoRunnable(ModeTwoTimerTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		owner.owner.detail.selectedTab = 2;
		owner.owner.detail.refresh();
	}
}
