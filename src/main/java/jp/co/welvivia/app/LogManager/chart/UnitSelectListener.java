package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.setting.SettingItem;

/**
 * <code>UnitSelectListener</code> is a dialog listner for a item select on the
 * dialog in LogSetItemClickListener.
 */
final class UnitSelectListener implements DialogInterface.OnClickListener {
	
	final LogSetItemClickListener owner;
	private final SettingItem item;

	/**
	 * Creates a <code>UnitSelectListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 * @param item - a SettingItem instance.
	 */
	UnitSelectListener(LogSetItemClickListener init, SettingItem item) {
		owner = init;
		this.item = item;
	}

	/**
	 * Update the unit value.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// update unit value.
		owner.activity.setBusy(false);
		// Applies the index stored by SelectedIndexListener, not this click's which. If no row was
		// tapped, the previous selectedUnit is used, and it must be a valid index into
		// DisplayValues.resourceIds.
		owner.activity.intervalIndex = owner.activity.selectedUnit;
		item.value = owner.activity.getResources().getString(DisplayValues.resourceIds[owner.activity.selectedUnit]);

		owner.activity.refresh();
	}
}
