/*
 * Timer task that opens the detail screen for the first entry of the list's records, passing its
 * history id as the "history_id" extra, and then calls finishListTimer.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.Intent;

import java.util.TimerTask;

import jp.co.welvivia.app.LogManager.CarscopeApplication;

final class OpenDetailTask extends TimerTask
{
	final CarscopeRecordList list;
	
	OpenDetailTask(CarscopeRecordList list)
	{
		this.list = list;
	}
	
	@Override
	public final void run()
	{
		Intent intent = null;
		if (CarscopeApplication.getInstance().isActive())
		{
			intent = new Intent(list.getApplicationContext(), CarscopeRecordDetail2.class);
		}
		else
		{
			intent = new Intent(list.getApplicationContext(), CarscopeRecordDetail2.class);
		}
		// list.records must hold at least one entry here; only its first entry is opened.
		intent.putExtra("history_id", list.records.get(0).historyId);
		list.startActivity(intent);
		list.finishListTimer();
	}
}
