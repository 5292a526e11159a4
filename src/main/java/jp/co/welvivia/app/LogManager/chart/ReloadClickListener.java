/*
 * Dialog button handler that clears the dialog-showing flag before asking the log-settings
 * activity to reload, whichever button or index is passed.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class ReloadClickListener implements android.content.DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    ReloadClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
        activity.reload();
    }
}
