/*
 * Runs when the IG signal progress dialog closes. It maps the code that IgSignalRunnable left in
 * activity.igResult to a message, then shows that message in a themed, non-cancelable alert whose
 * OK button goes to IgSignalResultOkListener.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import jp.co.welvivia.app.LogManager.R;

final class IgSignalResultListener implements DialogInterface.OnDismissListener {
  final SettingItemClickListener parent;
  private final Resources resources;
  IgSignalResultListener(SettingItemClickListener a_parent, Resources a_resources) {
    this.parent = a_parent;
    this.resources = a_resources;
  }

  @Override
  public final void onDismiss(DialogInterface arg0) {
    String message = "";
    // Code 100 selects the success text, and 101 and 102 select the same failure text; any other
    // code leaves the message empty, so an alert with no text is still shown.
    if (this.parent.activity.igResult == 100) {
      message = this.parent.activity.getResources().getString(R.string.IG_SIGNAL_SUCCESS);
    } else if (this.parent.activity.igResult == 101) {
      message = this.parent.activity.getResources().getString(R.string.IG_SIGNAL_FAILURE);
    } else if (this.parent.activity.igResult == 102) {
      message = this.parent.activity.getResources().getString(R.string.IG_SIGNAL_FAILURE);
    } 
    
    // Not cancelable, so only the OK button closes this alert.
    new AlertDialog.Builder(new ContextThemeWrapper(this.parent.activity, R.style.CustomDialog))
      .setMessage(message)
      .setCancelable(false)
      .setPositiveButton(this.resources.getString(android.R.string.yes),
                         new IgSignalResultOkListener(this)
      )
      .show();
  }

}
