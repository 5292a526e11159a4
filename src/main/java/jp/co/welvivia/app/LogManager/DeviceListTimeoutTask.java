/*
 * Timer check that ends the device list dialog with result 4097 once lastTouchTime is more than
 * 300000 ms old; it runs on the timer's thread.
 */
package jp.co.welvivia.app.LogManager;

import java.util.TimerTask;

final class DeviceListTimeoutTask extends TimerTask {

	final CarscopeDeviceListDialog	dialog;

	DeviceListTimeoutTask(CarscopeDeviceListDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		if (System.currentTimeMillis() - dialog.lastTouchTime > 300000) {
			// 5分間操作がない場合はダイアログを終了します。
			this.dialog.setResult(4097);
			this.dialog.finish();
		}
	}

}
