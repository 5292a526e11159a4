/*
 * Dialog button handler whose only effect is clearing the log-settings activity's dialog-showing
 * flag, ignoring which button was pressed.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    DismissClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
    }
}
