/*
 * Opens the detail screen for the tapped row by passing the history id at that position in
 * list.records to openRecordDetail.
 */
package jp.co.welvivia.app.LogManager.record;

import android.view.View;
import android.widget.AdapterView;

final class RecordItemClickListener implements AdapterView.OnItemClickListener
{
	final CarscopeRecordList list;
	
	RecordItemClickListener(CarscopeRecordList list)
	{
		this.list = list;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		list.openRecordDetail(list.records.get(position).historyId);
	}
}
