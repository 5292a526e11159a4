/*
 * Copies each row tap in the channel dialog into the shared choiceIndex; the dialog stays open
 * until OK reads the value.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	final ChartController owner;
	
	ChoiceClickListener(ChartController owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.detail.choiceIndex = which;
	}
}
