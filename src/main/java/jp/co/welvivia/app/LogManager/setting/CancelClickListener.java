/*
 * Empty click handler for the No button of the reset-everything dialog; pressing it only closes
 * the dialog.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener parent;
  CancelClickListener(SettingItemClickListener a_parent) {
    this.parent = a_parent;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
  }

}
