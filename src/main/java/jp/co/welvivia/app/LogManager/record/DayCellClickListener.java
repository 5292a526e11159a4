/*
 * Selects a calendar day on a tap. A cell counts only if it has the list's day-cell background and
 * non-empty text, and the chosen day then redraws the grid and the record list.
 */
package jp.co.welvivia.app.LogManager.record;

import android.view.View;

import jp.co.welvivia.app.LogManager.common.CarscopeAdjustTextView;

final class DayCellClickListener implements View.OnClickListener
{
	final CarscopeRecordList list;
	
	private final CarscopeAdjustTextView textView;
	
	DayCellClickListener(CarscopeRecordList list, CarscopeAdjustTextView textView)
	{
		this.list = list;
		this.textView = textView;
	}

	@Override
	public final void onClick(View v)
	{
		String value = textView.getText().toString();
		// This is an identity check against the shared Drawable, so cells with any other
		// background are ignored.
		if (textView.getBackground() == list.dayCellBackground)
		{
			if (value.length() != 0)
			{
				list.selectedDay = Integer.valueOf(value);
				list.updateCalendarGrid();
				list.updateRecordList();
			}
		}
	}
}
