/*
 * Reconnects and then sends the offline settings in the background. After reconnect it polls the
 * connection state every 100 ms; if state 2 is not reached within 10 seconds it sets commandResult
 * to 2 and dismisses the dialog without sending. Otherwise it reads the mileage and sends the same
 * request as OfflineSettingSendThread.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class OfflineSettingThread extends Thread {
    final LogManagerLogSetActivity activity;
    private final ProgressDialog dialog;

    OfflineSettingThread(LogManagerLogSetActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void run() {
        ConnectionManager.getInstance().reconnect();

        // Wait until the connection is established again (10 s at most)
        long startTime = System.currentTimeMillis();
        while (ConnectionManager.getInstance().getConnectionState() != 2) {
            if (System.currentTimeMillis() >= startTime + 10000) {
                // Code 2 is handled by the setting-result dismiss listeners as a general failure
                // and shows the OFFLINE_SETTING_FAILURE message.
                activity.commandResult = 2;
                dialog.dismiss();
                return;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        activity.mileage = ConnectionManager.getInstance().queryInt("PrefOblinkInfoMileage");

        // The interval entry is divided by 100 before sending, so 500 becomes 5.
        activity.commandResult = ConnectionManager.getInstance().sendRequest(activity.carType, activity.speedCorrect, activity.fuelCorrect, DisplayValues.intervalMillis[activity.intervalIndex] / 100, SettingsStore.getInstance().getOfflineDataMaskWords(), activity.mileage);

        // Dismissal comes after commandResult is set, so a dismiss listener sees the send result
        // rather than a stale code.
        dialog.dismiss();
    }
}
