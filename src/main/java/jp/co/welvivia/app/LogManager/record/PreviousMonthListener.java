/*
 * Moves the calendar back one month, with Calendar turning January into December of the previous
 * year. It then resets the selected day to 0 and redraws the header.
 */
package jp.co.welvivia.app.LogManager.record;

import android.view.View;

import java.util.Calendar;

final class PreviousMonthListener implements View.OnClickListener
{
	final CarscopeRecordList list;
	
	PreviousMonthListener(CarscopeRecordList list)
	{
		this.list = list;
	}

	@Override
	public final void onClick(View v)
	{
		Calendar c = Calendar.getInstance();
		// clear() removes the time fields, so the date is exactly day 1 of the stored month.
		c.clear();
		c.set(list.year, list.month, 1);
		c.add(Calendar.MONTH, -1);
		list.year = c.get(Calendar.YEAR);
		list.month = c.get(Calendar.MONTH);
		list.selectedDay = 0;
		list.updateHeader();
	}
}
