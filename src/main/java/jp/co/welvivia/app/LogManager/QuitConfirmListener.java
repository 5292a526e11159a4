/*
 * Positive button handler for the quit confirmation: it sets result 4097 on the start check
 * screen, turns off promotion mode in the settings, then finishes that screen.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

final class QuitConfirmListener implements DialogInterface.OnClickListener {
    final CarscopeStartCheckDialog dialog;
    
    QuitConfirmListener(CarscopeStartCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        this.dialog.setResult(4097);
		AppSettings.getInstance().disablePromotionMode();
        this.dialog.finish();
    }
}
