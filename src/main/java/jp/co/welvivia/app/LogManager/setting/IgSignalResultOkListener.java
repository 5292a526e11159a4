/*
 * Empty click handler for the OK button of the IG signal result alert; it holds its parent, but
 * pressing only closes the alert.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.DialogInterface;

final class IgSignalResultOkListener implements DialogInterface.OnClickListener {
  final IgSignalResultListener parent;
  IgSignalResultOkListener(IgSignalResultListener a_parent) {
    this.parent = a_parent;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
  }

}
