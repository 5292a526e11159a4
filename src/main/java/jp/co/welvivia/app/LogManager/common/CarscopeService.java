/*
 * Foreground service that shows an ongoing connection notification while a client is bound.
 * Binding starts a once-a-second StatusUpdateTask, which rewrites the notification through the
 * fields shared with this class. Unbinding stops the task and removes the notification.
 */
package jp.co.welvivia.app.LogManager.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

import jp.co.welvivia.app.LogManager.CarscopeDummyActivity;
import jp.co.welvivia.app.LogManager.R;

/**
 * Carscope運用サービス
 */
public class CarscopeService extends Service {
	private Timer timer = null;
	Notification notification = null;
	PendingIntent contentIntent = null;
	NotificationManager notificationManager = null;
	int statusCode = 0;

	@Override
	public IBinder onBind(final Intent intent) {
		this.startForeground(R.string.APP_NAME, this.notification);

		// Cancels a timer left over from an earlier bind so that only one update task runs.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		// The timer is a daemon, and the 0 delay runs the first check at once.
		this.timer = new Timer(true);
		this.timer.schedule(new StatusUpdateTask(this), 0, 1000);

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	
		this.notification = new Notification(
				R.drawable.logmanager_icon_statusbar,
				getString(R.string.APP_NAME),
				System.currentTimeMillis());
		this.notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(this, CarscopeDummyActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		this.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

		this.notification.setLatestEventInfo(
				this,
				getString(R.string.APP_NAME),
				getString(R.string.DISCONNECTED),
				this.contentIntent);
		this.notification.flags = Notification.FLAG_ONGOING_EVENT;

		// 0 matches the disconnected text set above, so the task reposts only once the state
		// differs.
		this.statusCode = 0;
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onUnbind(final Intent intent) {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		
		this.notificationManager.cancelAll();
		this.stopForeground(true);

		return super.onUnbind(intent);
	}
}
