/*
 * Timer task that closes the record list screen by calling finish on it.
 */
package jp.co.welvivia.app.LogManager.record;

import java.util.TimerTask;

final class FinishListTask extends TimerTask
{
	final CarscopeRecordList list;
	
	FinishListTask(CarscopeRecordList list)
	{
		this.list = list;
	}
	
	@Override
	public final void run()
	{
		list.finish();
	}
}
