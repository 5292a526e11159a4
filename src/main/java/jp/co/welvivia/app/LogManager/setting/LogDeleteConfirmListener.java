/*
 * Handles the Yes button of the delete-all-logs dialog. It deletes every record through the
 * LogDatabase singleton, then shows a long toast on the settings activity confirming the deletion.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.LogDatabase;

final class LogDeleteConfirmListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener parent;
  private final Resources resources;
  LogDeleteConfirmListener(SettingItemClickListener a_parent, Resources a_resources) {
    this.parent = a_parent;
    this.resources = a_resources;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
    // Deletion runs on the UI thread that delivers this click, and the toast follows only after
    // deleteAll returns.
    LogDatabase.getInstance().deleteAll();
    Toast.makeText(this.parent.activity, this.resources.getString(R.string.LOG_DELETE_DONE), Toast.LENGTH_LONG).show();
  }

}
