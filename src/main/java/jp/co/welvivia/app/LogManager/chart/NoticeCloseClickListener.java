/*
 * Notice dialog button handler that only clears the log-settings activity's dialog-showing flag,
 * whichever button or index is passed in.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class NoticeCloseClickListener implements DialogInterface.OnClickListener {
	final LogManagerLogSetActivity activity;

	NoticeCloseClickListener(LogManagerLogSetActivity logmanagerlogsetactivity) {
		activity = logmanagerlogsetactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.setDialogShowing(false);
	}
}
