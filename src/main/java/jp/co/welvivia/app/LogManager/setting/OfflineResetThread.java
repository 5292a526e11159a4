/*
 * Background thread for the integration and peak reset items. It sends the reset that matches the
 * item's label, stores the returned code in activity.resetResult, then dismisses the progress
 * dialog to trigger the result alert.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.ProgressDialog;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class OfflineResetThread extends Thread {
  final SettingItemClickListener parent;
  private final SettingItem item;
  private final ProgressDialog progressDialog;
  OfflineResetThread(SettingItemClickListener a_parent, SettingItem a_item, ProgressDialog a_progressDialog) {
    this.parent = a_parent;
    this.item = a_item;
    this.progressDialog = a_progressDialog;
  }

  @Override
  public final void run() {
      // Any label other than the integration reset sends a peak reset.
      if(this.item.labelId == R.string.OFFLINE_SETTING_INTEGRATION_RESET){

          this.parent.activity.resetResult = ConnectionManager.getInstance().resetIntegration();
      }
      else{

          this.parent.activity.resetResult = ConnectionManager.getInstance().resetPeaks();
      }
      // Dismiss comes after the result is stored, since the dismiss listener reads it.
      this.progressDialog.dismiss();
  }

}
