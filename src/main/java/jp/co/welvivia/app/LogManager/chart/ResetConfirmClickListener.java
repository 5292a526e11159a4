/*
 * Dialog confirm handler that clears the dialog-showing flag and then starts the first reset on
 * the log-settings activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class ResetConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    ResetConfirmClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
        activity.startReset();
    }
}
