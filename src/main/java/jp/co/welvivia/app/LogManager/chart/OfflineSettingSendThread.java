/*
 * Sends the offline settings over the existing connection in the background: it reads the mileage,
 * calls sendRequest with the activity's settings, stores the result code, then dismisses the
 * progress dialog.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class OfflineSettingSendThread extends Thread {
    final LogManagerLogSetActivity activity;
    private final ProgressDialog dialog;

    OfflineSettingSendThread(LogManagerLogSetActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void run() {
        activity.mileage = ConnectionManager.getInstance().queryInt("PrefOblinkInfoMileage");

        // The interval goes out as the selected intervalMillis entry divided by 100, so 1000
        // becomes 10; the mileage read just above is included.
        activity.commandResult = ConnectionManager.getInstance().sendRequest(activity.carType, activity.speedCorrect, activity.fuelCorrect, DisplayValues.intervalMillis[activity.intervalIndex] / 100, SettingsStore.getInstance().getOfflineDataMaskWords(), activity.mileage);

        dialog.dismiss();
    }
}
