/*
 * Runs when an offline reset progress dialog closes. It builds a message from activity.resetResult
 * and the clicked item's label, then shows a non-cancelable alert whose OK button goes to
 * OfflineResetResultOkListener.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.R;

final class OfflineResetResultListener implements DialogInterface.OnDismissListener {
  final SettingItemClickListener parent;
  private final SettingItem item;
  OfflineResetResultListener(SettingItemClickListener a_parent, SettingItem a_item) {
    this.parent = a_parent;
    this.item = a_item;
  }

  @Override
  public final void onDismiss(DialogInterface arg0) {
    String message = "";

    // Result 0 gives a success message naming the command, 1 gives failure and 2 gives timeout;
    // any other value leaves the message empty.
    if (this.parent.activity.resetResult == 0) {

        String labelText = "積算リセットコマンド";
        // The label checks run in order: integration reset keeps the first text, and every other
        // label becomes the peak text, which the data reset label then overrides. For example, the
        // data reset item first gets the peak text and ends with the reset text.
        if(item.labelId != R.string.OFFLINE_SETTING_INTEGRATION_RESET){

            labelText = "ピークリセットコマンド";
        }
        if(item.labelId == R.string.OFFLINE_SETTING_DATA_RESET){

            labelText = "初期化(RESET)コマンド送信";
        }
        message = labelText+" 成功";
    } else if (this.parent.activity.resetResult == 1) {
        message = "失敗";
    } else if (this.parent.activity.resetResult == 2) {
        message = "タイムアウト";
    } 
    
    new AlertDialog.Builder(this.parent.activity)
      .setMessage(message)
      .setCancelable(false)
      .setPositiveButton(this.parent.activity.getResources().getString(android.R.string.yes),
                         new OfflineResetResultOkListener(this)
      )
      .show();
  }

}
