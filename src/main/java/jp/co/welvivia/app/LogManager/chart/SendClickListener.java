/*
 * Confirm handler for sending settings: it clears the dialog flag, then calls either sendSetting
 * or reconnectAndSendSetting on the log-settings activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class SendClickListener implements android.content.DialogInterface.OnClickListener {
    final LogManagerLogSetActivity activity;

    SendClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setDialogShowing(false);
        // Send directly only when the car type is unchanged and still connected
        if (activity.connectedCarType == activity.carType && ConnectionManager.getInstance().getConnectionState() == 2)
            activity.sendSetting();
        else
            activity.reconnectAndSendSetting();
    }
}
