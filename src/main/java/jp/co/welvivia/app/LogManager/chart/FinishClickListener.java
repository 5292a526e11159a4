/*
 * Dialog button handler that leaves the log-settings screen: it clears the dialog flag, puts the
 * stored protocol type back to the connected car type, then finishes the activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class FinishClickListener implements android.content.DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    FinishClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
        // 送信しない車種は接続時の車種に戻す
        SettingsStore.getInstance().setProtocolType(activity.connectedCarType);
        // Finishing comes last so the restored protocol type is already stored when the screen
        // closes.
        activity.finish();
    }
}
