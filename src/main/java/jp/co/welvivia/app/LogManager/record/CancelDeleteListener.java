/*
 * Handles No in the record delete confirmation; onClick does nothing, so the dialog simply closes
 * and no record is deleted.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener
{
	final RecordItemLongClickListener owner;
	
	CancelDeleteListener(RecordItemLongClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
