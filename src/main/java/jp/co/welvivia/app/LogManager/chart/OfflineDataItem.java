package jp.co.welvivia.app.LogManager.chart;

import java.util.Date;

/**
 * <code>OfflineDataItem</code> is an item of the offline data list in
 * LogManagerLogListActivity.
 */
final class OfflineDataItem {

	// data id on the device.
	int id;
	// start date (null when the device's date text is wrong).
	Date date;
	// number of records.
	int count;
	// selected for download.
	boolean checked;

	/**
	 * Creates a <code>OfflineDataItem</code> instance.
	 * @param id - data id.
	 * @param date - start date.
	 * @param count - number of records.
	 * @param checked - selected for download.
	 */
	OfflineDataItem(int id, Date date, int count, boolean checked) {
		this.id = id;
		this.date = date;
		this.count = count;
		// Fields stay mutable. getCheckedCount and refreshList read checked and count afresh on
		// every call.
		this.checked = checked;
	}
}
