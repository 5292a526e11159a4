/*
 * Runs on the UI thread after a successful load. It closes the progress dialog and creates the
 * three chart controllers, each restoring the saved channel for its index. In promotion mode it
 * also schedules a switch to tab 1 after 10 seconds on a fresh shared timer.
 */
package jp.co.welvivia.app.LogManager.record;

import java.util.Timer;

import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class ShowChartsRunnable implements Runnable
{
	final RecordLoadThread loader;
	
	ShowChartsRunnable(RecordLoadThread loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		loader.detail.progressDialog.dismiss();
		// Each ChartController binds its gauge to detail.driveData when it is constructed, so the
		// loaded data must already be in place, as RecordLoadThread ensures before posting this.
		loader.detail.graphs[0] = new ChartController(loader.detail, loader.detail.graphViews[0], 0, SettingsStore.getInstance().getRecordDrawer(0));
		loader.detail.graphs[1] = new ChartController(loader.detail, loader.detail.graphViews[1], 1, SettingsStore.getInstance().getRecordDrawer(1));
		loader.detail.graphs[2] = new ChartController(loader.detail, loader.detail.graphViews[2], 2, SettingsStore.getInstance().getRecordDrawer(2));
		
		if (AppSettings.getInstance().isPromotionMode())
		{
			if (loader.detail.timer != null)
			{
				loader.detail.timer.cancel();
			}
			loader.detail.timer = new Timer();
			loader.detail.timer.schedule(new ModeOneTimerTask(this), 10000);
		}
	}
}
