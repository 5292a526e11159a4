/*
 * When the settings-send dialog closes, turns commandResult into an outcome and shows it in a
 * non-cancelable message. Code 0 calls the success hook, 3 the protocol-failure hook, and 1 or 2
 * the general failure hook, each with its own text. The yes button is handled by
 * SettingResultOkListener, which clears the dialog flag and finishes the activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class SettingResultDismissListener implements android.content.DialogInterface.OnDismissListener {
    final LogManagerLogSetActivity activity;

    SettingResultDismissListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialoginterface) {
        BluetoothAdapter.getDefaultAdapter();
        // An unmatched code skips every hook and shows an empty message.
        String s = "";
        if (activity.commandResult == 0) {
            activity.onSettingSuccess();
            s = activity.getResources().getString(R.string.OFFLINE_SETTING_SUCCESS);
            // Codes 0 and 3 record the offline setting as sent in the settings store; codes 1 and
            // 2 leave that record unchanged.
            SettingsStore.getInstance().markOfflineSettingSent();
        } else if (activity.commandResult == 3) {
            activity.onSettingProtocolFailure();
            s = activity.getResources().getString(R.string.OFFLINE_SETTING_FAILURE_PROTCOL);
            SettingsStore.getInstance().markOfflineSettingSent();
        } else if (activity.commandResult == 1) {
            activity.onSettingFailure();
            s = activity.getResources().getString(R.string.OFFLINE_SETTING_FAILURE);
        } else if (activity.commandResult == 2) {
            activity.onSettingFailure();
            s = activity.getResources().getString(R.string.OFFLINE_SETTING_FAILURE);
        }
        (new android.app.AlertDialog.Builder(activity)).setMessage(s).setCancelable(false).setPositiveButton(activity.getResources().getString(android.R.string.yes), new SettingResultOkListener(this)).show();
        // The flag is set after show() and cleared by the yes button.
        activity.setDialogShowing(true);
    }
}
