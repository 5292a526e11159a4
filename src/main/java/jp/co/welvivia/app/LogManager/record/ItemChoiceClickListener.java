/*
 * Dialog item listener for the detail screen: the chosen position indexes detail.graphs, so the
 * list order must match that array.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.DialogInterface;

final class ItemChoiceClickListener implements DialogInterface.OnClickListener {
	
	final CarscopeRecordDetail2 detail;
	
	ItemChoiceClickListener(CarscopeRecordDetail2 detail){
		this.detail = detail;
	}

	public final void onClick(DialogInterface dialog, int which) {
		detail.graphs[which].showChannelDialog();
	}

}
