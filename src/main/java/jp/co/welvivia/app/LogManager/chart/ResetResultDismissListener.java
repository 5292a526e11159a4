/*
 * When the dialog it is attached to closes, shows a non-cancelable message: RESETOFF_OK for
 * commandResult 0 and RESETOFF_NG for any other code. Its yes button goes to
 * ResetResultOkListener, which clears the dialog-showing flag. The flag is set here once the
 * message is up, so the activity counts a dialog as open until that button is pressed.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;

final class ResetResultDismissListener implements android.content.DialogInterface.OnDismissListener {
    final LogManagerLogSetActivity activity;

    ResetResultDismissListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialoginterface) {
        BluetoothAdapter.getDefaultAdapter();
        String s;
        // Only 0 counts as success; codes 1, 2, 3 or anything else all pick the NG message.
        if (activity.commandResult == 0)
            s = activity.getResources().getString(R.string.RESETOFF_OK);
        else
            s = activity.getResources().getString(R.string.RESETOFF_NG);
        (new android.app.AlertDialog.Builder(activity)).setMessage(s).setCancelable(false).setPositiveButton(activity.getResources().getString(android.R.string.yes), new ResetResultOkListener(this)).show();
        activity.setDialogShowing(true);
    }
}
