/*
 * Negative button handler for the quit confirmation: it cancels the confirmation dialog, leaving
 * the start check screen open with its phase unchanged.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

final class QuitCancelListener implements DialogInterface.OnClickListener {
    final CarscopeStartCheckDialog dialog;

    QuitCancelListener(CarscopeStartCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
