/*
 * Clears the dialog flag when the channel dialog is cancelled by back or an outside touch, so
 * charts take gestures again.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final ChartController owner;
	
	DialogCancelListener(ChartController owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		owner.detail.dialogShown = false;
	}
}
