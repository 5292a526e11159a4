/*
 * Handles a tap on a device row by splitting the row's text into device name and address and
 * returning both to the caller as extras with result 4096.
 */
package jp.co.welvivia.app.LogManager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import jp.co.welvivia.app.LogManager.common.AppConstants;

final class DeviceListItemClickListener implements AdapterView.OnItemClickListener {
	final CarscopeDeviceListDialog	dialog;

	DeviceListItemClickListener(CarscopeDeviceListDialog dialog) {
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = ((TextView)view).getText().toString();
		// Each row is taken to end with a 17-character address after one separator character; for
		// a 21-character row with a 3-character name, the address is characters 4 to 20 and the
		// name is characters 0 to 2.
		String address = item.substring(item.length() - 17);
		String deviceName = item.substring(0, item.length() - 18);

		Intent intent = new Intent();
		intent.putExtra(AppConstants.deviceAddressKey, address);
		intent.putExtra(AppConstants.deviceNameKey, deviceName);
		this.dialog.setResult(4096, intent);
		this.dialog.finish();
	}
}
