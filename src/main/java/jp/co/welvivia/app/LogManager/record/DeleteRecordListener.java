/*
 * Runs on Yes in the delete confirmation. It deletes the records for the tapped row's history id,
 * reloads the whole history, then recomputes the date range and header.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.LogDatabase;

final class DeleteRecordListener implements DialogInterface.OnClickListener
{
	final RecordItemLongClickListener owner;
	
	private final int position;
	
	DeleteRecordListener(RecordItemLongClickListener owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// position indexes list.records as it stood when the long press happened.
		LogDatabase.getInstance().deleteRecords(owner.list.records.get(position).historyId);
		owner.list.driveHistory = LogDatabase.getInstance().getRecords();
		owner.list.updateDateRange();
		owner.list.updateHeader();
	}
}
