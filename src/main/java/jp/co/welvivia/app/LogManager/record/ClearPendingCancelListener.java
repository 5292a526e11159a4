/*
 * Cancel listener for a dialog on the record detail screen; it clears the detail's dialogShown
 * flag when the dialog is cancelled.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class ClearPendingCancelListener implements DialogInterface.OnCancelListener{
	
	final CarscopeRecordDetail2 detail;
	
	ClearPendingCancelListener(CarscopeRecordDetail2 detail){
		this.detail = detail;
	}
	public final void onCancel(DialogInterface dialog) {
		//ダイアログ表示中フラグを戻す
		detail.dialogShown = false;
	}
	
}
