/*
 * Yes-button handler of the setting result message: through its owner it clears the dialog flag
 * and then finishes the log-settings activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class SettingResultFinishListener implements android.content.DialogInterface.OnClickListener {
    final SettingResultDialogDismissListener owner;

    SettingResultFinishListener(SettingResultDialogDismissListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setDialogShowing(false);
        owner.activity.finish();
    }
}
