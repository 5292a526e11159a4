/*
 * Cancel listener that closes the record detail screen when its dialog is cancelled.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener{
	
	final CarscopeRecordDetail2 detail;
	
	FinishOnCancelListener(CarscopeRecordDetail2 detail){
		this.detail = detail;
	}
	public final void onCancel(DialogInterface dialog) {
		//画面を終了
		detail.finish();
	}
	
}
