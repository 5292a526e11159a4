/*
 * Dialog button handler that quits the connect dialog: it sets result 4097 on the dialog, turns
 * off promotion mode in the shared settings, then finishes the dialog.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

final class ConnectQuitListener implements DialogInterface.OnClickListener {
    final CarscopeConnectDialog dialog;

    ConnectQuitListener(CarscopeConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        this.dialog.setResult(4097);
		AppSettings.getInstance().disablePromotionMode();
        this.dialog.finish();
    }
}
