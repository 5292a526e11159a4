/*
 * Background task that runs the integration reset, stores its result code in the activity's
 * commandResult, then dismisses the progress dialog.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class IntegrationResetRunnable implements Runnable {
    final LogManagerLogSetActivity activity;
    private final ProgressDialog dialog;

    IntegrationResetRunnable(LogManagerLogSetActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void run() {
        activity.commandResult = ConnectionManager.getInstance().resetIntegration();
        // Dismissing after the assignment lets a dismiss listener that reads commandResult see
        // this reset's code.
        dialog.dismiss();
    }
}
