/*
 * Yes-button handler of the reset result message; it reaches the activity through its owner and
 * only clears the dialog-showing flag.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class ResetResultOkListener implements android.content.DialogInterface.OnClickListener {
    final ResetResultDismissListener owner;

    ResetResultOkListener(ResetResultDismissListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setDialogShowing(false);
    }
}
