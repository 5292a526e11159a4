package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * <code>CancelDialogListener</code> is a dialog listner for a cancel button on the
 * dialog in LogSetItemClickListener.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

	final LogSetItemClickListener owner;

	/**
	 * Creates a <code>CancelDialogListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 */
	CancelDialogListener(LogSetItemClickListener init) {
		owner = init;
	}

	/**
	 * Clear the busy state.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Busy is cleared, then the pending carType is reset from the stored protocol type so that
		// the choice made in this dialog is discarded.
		owner.activity.setBusy(false);
		// the cancelled choice is not sent.
		owner.activity.carType = SettingsStore.getInstance().getProtocolType();
	}
}
