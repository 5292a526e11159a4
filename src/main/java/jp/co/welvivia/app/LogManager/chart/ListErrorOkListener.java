package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class ListErrorOkListener implements DialogInterface.OnClickListener {

	final ListLoadedListener owner;

	/**
	 * Creates an <code>ListErrorOkListener</code> instance.
	 * @param init - a ListLoadedListener instance.
	 */
	ListErrorOkListener(ListLoadedListener init) {
		owner = init;
	}

	/**
	 * Finish this activity when the error dialog is confirmed.
	 * @param dialog - a DialogInterface instance.
	 * @param which - clicked index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Busy was set by ListLoadedListener when it showed the error dialog. It is cleared here
		// before the activity finishes.
		owner.owner.setBusy(false);
		owner.owner.finish();
	}
}
