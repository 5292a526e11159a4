/*
 * Dialog button handler that only clears the log-settings activity's dialog-showing flag; the
 * pressed button and its index are ignored.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    CancelDialogClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
    }
}
