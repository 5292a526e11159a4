/*
 * Yes-button handler of the second reset result message; it reaches the activity through its owner
 * and only clears the dialog flag.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class SecondResetResultOkListener implements android.content.DialogInterface.OnClickListener {
    final SecondResetResultDismissListener owner;

    SecondResetResultOkListener(SecondResetResultDismissListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setDialogShowing(false);
    }
}
