/*
 * Background thread for the data reset item: it stores the log-clear result in the activity's
 * resetResult and then dismisses the progress dialog, whose dismiss listener reads that result.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class DataResetThread extends Thread {
  final SettingItemClickListener parent;
  private final ProgressDialog progressDialog;

  DataResetThread(SettingItemClickListener a_parent, ProgressDialog a_progressDialog) {
    this.parent = a_parent;
    this.progressDialog = a_progressDialog;
  }

  @Override
  public final void run() {
      this.parent.activity.resetResult = ConnectionManager.getInstance().clearLog();
      // Dismiss must follow the assignment, because OfflineResetResultListener picks its message
      // from resetResult when the dialog closes.
      this.progressDialog.dismiss();
  }

}
