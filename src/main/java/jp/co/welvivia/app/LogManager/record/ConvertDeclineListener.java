/*
 * Negative-button listener for the convert-all confirmation shown by CarscopeRecordList; it keeps
 * a reference to that screen.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class ConvertDeclineListener implements DialogInterface.OnClickListener {
	
	final CarscopeRecordList list;
	
	ConvertDeclineListener(CarscopeRecordList list){
		this.list = list;
	}
	public final void onClick(DialogInterface dialog, int which) {
		//何もしない
	}

}
