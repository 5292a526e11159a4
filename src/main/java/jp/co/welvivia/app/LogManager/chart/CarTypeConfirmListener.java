package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * <code>CarTypeConfirmListener</code> is a dialog listner for a confirm button on
 * the dialog in LogSetItemClickListener.
 */
final class CarTypeConfirmListener implements DialogInterface.OnClickListener {
	
	final LogSetItemClickListener owner;
	private final SettingItem item;

	/**
	 * Creates a <code>CarTypeConfirmListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 * @param item - a SettingItem instance.
	 */
	CarTypeConfirmListener(LogSetItemClickListener init, SettingItem item) {
		owner = init;
		this.item = item;
	}

	/**
	 * Update the setting protocol type and car type rank.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setBusy(false);

		// update protocol type setting.
		SettingsStore.getInstance().setProtocolType(owner.activity.carType);
		// The label follows the store's effective protocol type, not the raw carType just written.
		// The value returned must be a valid index into carModelNames.
		item.value = AppConstants.carModelNames[SettingsStore.getInstance().getEffectiveProtocolType()];

		// Refresh runs after item.value is set so the new label is shown.
		owner.activity.refresh();
	}
}
