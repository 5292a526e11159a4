/*
 * Yes-button handler of the setting result message that clears the dialog flag before finishing
 * the log-settings activity through its owner.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

final class SettingResultOkListener implements android.content.DialogInterface.OnClickListener {
    final SettingResultDismissListener owner;

    SettingResultOkListener(SettingResultDismissListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setDialogShowing(false);
        owner.activity.finish();
    }
}
