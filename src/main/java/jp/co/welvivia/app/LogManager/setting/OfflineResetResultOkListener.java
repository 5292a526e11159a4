/*
 * Empty click handler for the OK button of the offline reset result alert; pressing it only closes
 * the alert.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.DialogInterface;

final class OfflineResetResultOkListener implements DialogInterface.OnClickListener {
  final OfflineResetResultListener parent;
  OfflineResetResultOkListener(OfflineResetResultListener a_parent) {
    this.parent = a_parent;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
  }

}
