/*
 * Periodic check for the realtime screen, posted by RealtimeTimerTask. While the activity is
 * resumed, focused and not waiting on another result, it checks Bluetooth state, then the saved
 * device address, then the connection state, and opens the first dialog that applies for a result.
 * Each launch sets waitingForResult, which blocks further launches until a listener clears it.
 * Unless it finishes the activity, it ends by bumping lastTime and clearing visible so that the
 * timer can post it again.
 */
package jp.co.welvivia.app.LogManager;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

final class RealtimeCheckRunnable implements Runnable {

	final	CarscopeRealtimeActivityBase	base;

	RealtimeCheckRunnable(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	public final void run() {
		if (this.base.resumed) {
			try {
				// The 200 ms pause blocks the posting thread before any state is read; an
				// interrupt goes to the catch below and skips the checks.
				Thread.sleep(200);
				if (this.base.hasWindowFocus() && this.base.waitingForResult == false &&
						!this.base.optionsMenuRequested &&
						!AppSettings.getInstance().isPromotionActive()) {
					BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
					// Bluetooth off: open connect dialog type 1 with request code 1.
					if (!btAdapter.isEnabled()) {
						Intent intent = new Intent(this.base, CarscopeConnectDialog.class);
						intent.putExtra("ExtraKeyConnectDialogType", 1);
						this.base.startActivityForResult(intent, 1);
						this.base.waitingForResult = true;
					}
					else {
						// No saved device address: open the device list in launch mode 1 with
						// request code 0 so the user picks a device.
						if (AppSettings.getDeviceAddress().length() == 0) {
							Intent intent = new Intent(this.base, CarscopeDeviceListDialog.class);
							intent.putExtra("LaunchMode", 1);
							this.base.startActivityForResult(intent, 0);
							this.base.waitingForResult = true;
						}
						else {
							// State 1 opens dialog type 2, state 0 either finishes the activity or
							// reports an error, and state 2 checks the device version; any other
							// value opens nothing.
							int state = ConnectionManager.getInstance().getConnectionState();
							if (state == 1) {
								Intent intent = new Intent(this.base, CarscopeConnectDialog.class);
								intent.putExtra("ExtraKeyConnectDialogType", 2);
								this.base.startActivityForResult(intent, 2);
								this.base.waitingForResult = true;
							}
							else if (state == 0) {
								// In mode 1 the activity saves its meter index and closes instead
								// of showing an error dialog.
								if (AppSettings.getInstance().getCurrentMode() == 1) {
									AppSettings.getInstance().setLastMeterId(this.base.getModeIndex());
									this.base.finish();
									return;
								}
								else {
									Intent intent = new Intent(this.base, CarscopeConnectDialog.class);

									int errorCode = ConnectionManager.getInstance().getErrorCode();
									int dialogType;

									// isReady() takes precedence over the error code; for example,
									// error -202 with isReady() false gives type 6, and the type
									// is also used as the request code.
									if (ConnectionManager.getInstance().isReady()) {
										dialogType = 3;
									}
									else {
										switch (errorCode) {
											case -203:
												dialogType = 7;
												break;

											case -202:
												dialogType = 6;
												break;

											case -201:
												dialogType = 5;
												break;

											case 0:
												dialogType = 4;
												break;

											default:
												dialogType = 8;
												break;
										}
									}

									intent.putExtra("ExtraKeyConnectDialogType", dialogType);
									this.base.startActivityForResult(intent, dialogType);
									this.base.waitingForResult = true;
								}
							}
							else if (state == 2) {
								Intent intent = new Intent(this.base, CarscopeConnectDialog.class);

								String version = ConnectionManager.getInstance().getDeviceVersion();
								// A null version gives type 5 and an empty one gives type 9, both
								// after disconnecting; any other version opens nothing.
								if (version == null) {
									ConnectionManager.getInstance().disconnect();
									intent.putExtra("ExtraKeyConnectDialogType", 5);
									this.base.startActivityForResult(intent, 5);
									this.base.waitingForResult = true;
								}
								else if ("".equals(version)) {
									ConnectionManager.getInstance().disconnect();
									intent.putExtra("ExtraKeyConnectDialogType", 9);
									this.base.startActivityForResult(intent, 9);
									this.base.waitingForResult = true;
								}
							}
						}
					}
				}

			} catch (Exception e) {
				// Any failure in the checks, including an interrupted sleep, is only printed, and
				// the bookkeeping below still runs.
				e.printStackTrace();
			}
		}

		// Clearing visible lets RealtimeTimerTask post this check again on its next tick.
		this.base.lastTime++;
		this.base.visible = false;
	}

}
