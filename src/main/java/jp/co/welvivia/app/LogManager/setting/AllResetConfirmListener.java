/*
 * Handles the Yes button of the reset-everything dialog that SettingItemClickListener builds. It
 * clears the app settings, resets the settings store and drops the device connection, then shows a
 * long completion toast on the owning activity.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class AllResetConfirmListener implements DialogInterface.OnClickListener {
  /**
   * Owning click listener; only its activity is used here, as the context for the toast.
   */
  final SettingItemClickListener parent;
  private final Resources resources;
  AllResetConfirmListener(SettingItemClickListener a_parent, Resources a_resources) {
    this.parent = a_parent;
    this.resources = a_resources;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
    // The toast appears only after all three reset calls have returned on the UI thread.
    AppSettings.getInstance().clearAll();
    SettingsStore.getInstance().resetSettings();
    ConnectionManager.getInstance().disconnect();
    Toast.makeText(this.parent.activity, this.resources.getString(R.string.ALL_RESET_DONE), Toast.LENGTH_LONG).show();
  }

}
