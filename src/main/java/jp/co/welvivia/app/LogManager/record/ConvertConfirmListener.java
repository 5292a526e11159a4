/*
 * Positive-button listener for the convert-all confirmation shown by CarscopeRecordList; it keeps
 * a reference to that screen.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class ConvertConfirmListener implements DialogInterface.OnClickListener {
	
	final CarscopeRecordList list;
	
	ConvertConfirmListener(CarscopeRecordList list){
		this.list = list;
	}
	public final void onClick(DialogInterface dialog, int which) {
	}

}
