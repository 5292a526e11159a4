/*
 * Applies the OK choice from the channel dialog: the gauge at choiceIndex becomes this strip's
 * channel, and the first other strip already showing that channel takes this strip's previous one.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

import java.util.List;

import jp.co.welvivia.app.LogManager.gauge.Gauge;

final class ConfirmChoiceListener implements DialogInterface.OnClickListener
{
	final ChartController owner;
	
	private final List items;
	
	ConfirmChoiceListener(ChartController owner, List items)
	{
		this.owner = owner;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Gauge gauge = (Gauge) items.get(owner.detail.choiceIndex);
		for (int i = 0; i < owner.detail.graphs.length; i++)
		{
			if (i != owner.index)
			{
				if (owner.detail.graphs[i].getSelectedId() == gauge.getPid())
				{
					// This runs before owner.setSelectedId, so owner.selectedId still holds the
					// old id. Example: strips show 0, 1, 2 and strip 0 picks 1, so strip 1 gets 0
					// and strip 0 gets 1.
					owner.detail.graphs[i].setSelectedId(owner.selectedId);
					break;
				}
			}
		}
		owner.setSelectedId(gauge.getPid());
		owner.detail.dialogShown = false;
		owner.detail.updateElapsedTime();
		owner.detail.updateGraphs();
	}
}
