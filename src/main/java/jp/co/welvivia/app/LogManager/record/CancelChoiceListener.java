/*
 * Clears the detail screen's dialog flag when Cancel is pressed in the channel dialog, so chart
 * strips accept touches again.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class CancelChoiceListener implements DialogInterface.OnClickListener
{
	final ChartController owner;
	
	CancelChoiceListener(ChartController owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.detail.dialogShown = false;
	}
}
