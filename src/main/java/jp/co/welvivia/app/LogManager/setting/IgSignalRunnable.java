/*
 * Runs the IG status request off the UI thread, stores the returned code in activity.igResult,
 * then dismisses the shared progress dialog.
 */
package jp.co.welvivia.app.LogManager.setting;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class IgSignalRunnable implements Runnable {
  final SettingItemClickListener parent;
  IgSignalRunnable(SettingItemClickListener a_parent) {
    this.parent = a_parent;
  }

  @Override
  public final void run() {
    this.parent.activity.igResult = ConnectionManager.getInstance().requestStatus();
    // Dismissing triggers IgSignalResultListener, which reads igResult, so the assignment above
    // must come first.
    this.parent.progressDialog.dismiss();
  }

}
