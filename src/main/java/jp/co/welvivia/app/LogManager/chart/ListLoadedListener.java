/*
 * Runs when the loading dialog closes, after QueryThread has stored the sync result in
 * fetchResult. On success it binds the summary widgets, fills them from the offline info held by
 * ConnectionManager, and builds OfflineDataItem rows from the offline data list. It then shows the
 * record count of the checked rows and binds the list. On failure it shows an error dialog whose
 * button, through ListErrorOkListener, clears the busy state and finishes the activity.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineData;

/**
 * <code>ListLoadedListener</code> is a dialog listener for displaying the
 * information of log list and a log list.
 */
final class ListLoadedListener implements DialogInterface.OnDismissListener {

	final LogManagerLogListActivity owner;

	/**
	 * Creates a <code>ListLoadedListener</code> instance.
	 * @param init - a LogManagerLogListActivity instance.
	 */
	ListLoadedListener(LogManagerLogListActivity init) {
		owner = init;
	}

	/**
	 * Loads the log information and log list after initializing.
	 * @param dialog - a DialogInterface instance.
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {

		int allCount = 0;

		String errMsg = "";

		// 0 means success; 1 and 3 select the failure text, 2 selects the timeout text, and any
		// other value leaves errMsg empty.
		if (owner.fetchResult == 0) {
			
			owner.setBusy(false);
			
			// get the widgets.
			owner.listView = (ListView) owner.findViewById(R.id.ListView);

			owner.distanceText = (TextView) owner.findViewById(R.id.tvDistance);
			owner.fuelText = (TextView) owner.findViewById(R.id.tvFuel);
			owner.aveFuelText = (TextView) owner.findViewById(R.id.tvAveFuel);
			owner.maxWaterTempText = (TextView) owner.findViewById(R.id.tvMaxWaterTemp);
			owner.maxOilTempText = (TextView) owner.findViewById(R.id.tvMaxOilTemp);
			owner.errorCodeText = (TextView) owner.findViewById(R.id.tvErrorCode);
			owner.numOfDataText = (TextView) owner.findViewById(R.id.txtNumOfData);

			owner.obtainButton = (Button) owner.findViewById(R.id.btnObtain);

			// The activity itself handles clicks on the obtain button.
			owner.obtainButton.setOnClickListener(owner);

			owner.offlineInfo = ConnectionManager.getInstance().getOfflineInfo();
			owner.offlineDataList = ConnectionManager.getInstance().getOfflineDataList();

			if (owner.offlineInfo != null) {

				// get the current setting of mileage.
				int mil = SettingsStore.getInstance().getMileage();

				// set data.
				float dist;

				// set distance.
				if (owner.offlineInfo.distance < mil) {
					// A recorded distance below the mileage setting shows a dash and forces dist
					// to 0, so the average below also shows a dash.
					owner.distanceText.setText("- km");
					dist = 0.0f;
				} else {
					// Subtracts the mileage setting and divides by 1000 for the km label; for
					// example, distance 125000 and mileage 5000 give 120.0 km. With fuel 8000,
					// that is 8.0 L and an average of 120 / 8 = 15 km/L.
					dist = ((float) (owner.offlineInfo.distance - mil)) / 1000f;
					owner.distanceText.setText(owner.numberFormat.format(dist) + " km");
				}

				// set fuel.
				float fuel = ((float) owner.offlineInfo.fuel) / 1000f;
				owner.fuelText.setText(owner.numberFormat.format(fuel) + " L");

				// set average fuel.
				if (fuel == 0.0f || owner.offlineInfo.distance < mil) {
					// The dash avoids dividing by zero fuel and avoids a negative distance.
					owner.aveFuelText.setText("- km/L");
				} else {
					owner.aveFuelText.setText(owner.numberFormat.format(dist / fuel) + " km/L");
				}

				// set max-water-temp.
				owner.maxWaterTempText.setText(owner.offlineInfo.maxWaterTemp + " \u2103");

				// set max-oil-temp.
				owner.maxOilTempText.setText(owner.offlineInfo.maxOilTemp + " \u2103");

				// set error-codes.
				owner.errorCodeText.setText(owner.offlineInfo.errorCode);
			}

			// set list data.
			if (owner.offlineDataList != null) {
				
				// create a new list.
				owner.offlineItems = new ArrayList<OfflineDataItem>();

				// set data.
				if (owner.offlineDataList.items != null) {
					for (int i = 0; i < owner.offlineDataList.items.size(); i++) {
						ObBridgeOfflineData item = owner.offlineDataList.items.get(i);
						Date dateObj = null;
						try {
							// If construction throws, dateObj stays null and the row is still
							// added.
							dateObj = new Date(item.startTime);
						} catch (Exception ex) {
							//drop all exception.
						}

						// One row per entry, keeping its id, start date, record count and checked
						// flag.
						owner.offlineItems.add(new OfflineDataItem(item.id, dateObj, item.recordCount, item.checked));
					}
				}

				int enabledCount = 0;

				// enabledCount sums only checked rows, while allCount sums every row; for example,
				// rows of 10 (checked) and 5 (unchecked) show 10 and pass 15 as the total.
				for (int i = 0; i < owner.offlineItems.size(); i++) {

					if (owner.offlineItems.get(i).checked) {
						enabledCount += owner.offlineItems.get(i).count;
					}

					allCount += owner.offlineItems.get(i).count;
				}

				// set the data number.
				owner.numOfDataText.setText(Integer.toString(enabledCount));

				// bind data to list view.
				owner.bindOfflineList(owner.offlineItems, new LogListItemClickListener(owner));
				LogManagerLogListActivity.showOfflineTotal(owner, allCount);

				// When offlineDataList is null, the code skips this block: busy is already
				// cleared, but no list is bound and no total is shown.
				return;
			}
		} else {
			
			// show the error message.
			if (owner.fetchResult == 1 || owner.fetchResult == 3) {
				errMsg = owner.getResources().getString(R.string.OFFLINE_DATA_LIST_GET_FAILURE);
			} else if (owner.fetchResult == 2) {
				errMsg = owner.getResources().getString(R.string.OFFLINE_DATA_LIST_GET_TIMEOUT);
			}
			
			// The dialog cannot be cancelled, so its button is the only way out.
			new AlertDialog.Builder(owner).setMessage(errMsg).setCancelable(false)
					.setPositiveButton(owner.getResources().getString(android.R.string.yes), new ListErrorOkListener(this))
					.show();
			// Busy is set after show and stays set until ListErrorOkListener clears it.
			owner.setBusy(true);
		}
	}
}
