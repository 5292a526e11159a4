/*
 * Timer task the service runs each second. It polls the connection state and acts only when the
 * state differs from the service's last statusCode. It then rewrites the notification text and
 * reposts it under the same id, replacing the previous one.
 */
package jp.co.welvivia.app.LogManager.common;

import java.util.TimerTask;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

/**
 * 状況更新タスク
 */
final class StatusUpdateTask extends TimerTask {
	final CarscopeService service;

	StatusUpdateTask(CarscopeService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		// コネクション状態取得
		int newstate = ConnectionManager.getInstance().getConnectionState();
		if (this.service.statusCode != newstate) {
			this.service.statusCode = newstate;
			// ステータスバー更新
			String detail = "";
			// States 0 to 3 map to disconnected, connecting, connected and disconnecting; any
			// other value posts an empty detail.
			switch (this.service.statusCode) {
			case 0:
				detail = this.service.getString(R.string.DISCONNECTED);
				break;
			case 1:
				detail = this.service.getString(R.string.CONNECTING);
				break;
			case 2:
				SettingsStore settings = SettingsStore.getInstance();
				settings.getProtocolType();
				detail = this.service.getString(R.string.CONNECTED);
				// The effective protocol type indexes carModelNames; for example, 2 appends "
				// [GT-R]". A value outside the array's 20 entries throws.
				int carType = settings.getEffectiveProtocolType();
				detail += " [" + AppConstants.carModelNames[carType] + "]";
				break;
			case 3:
				detail = this.service.getString(R.string.DISCONNECTING);
				break;
			}
			this.service.notification.setLatestEventInfo(this.service, this.service.getString(R.string.APP_NAME), detail, this.service.contentIntent);
			this.service.notificationManager.notify(R.string.APP_NAME, this.service.notification);
		}
	}
}
