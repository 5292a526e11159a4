/*
 * Asks for confirmation before deleting a record on a long press of a list row. Yes hands the row
 * position to DeleteRecordListener; No goes to CancelDeleteListener, which does nothing. The
 * dialog can also be dismissed with back.
 */
package jp.co.welvivia.app.LogManager.record;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import jp.co.welvivia.app.LogManager.R;

final class RecordItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final CarscopeRecordList list;
	
	RecordItemLongClickListener(CarscopeRecordList list)
	{
		this.list = list;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(list);
		builder.setTitle(list.getResources().getString(R.string.DELETE));
		builder.setMessage(list.getResources().getString(R.string.DELETE_RECORD_CONFIRMATION));
		builder.setPositiveButton(list.getResources().getString(android.R.string.yes),
			new DeleteRecordListener(this, position));
		builder.setNegativeButton(list.getResources().getString(android.R.string.no),
			new CancelDeleteListener(this));
		builder.setCancelable(true);
		builder.create().show();
		// Returning true consumes the long press, so the list does not also deliver a normal item
		// click.
		return true;
	}
}
