/*
 * Base class for realtime screens that polls the application's driving state, guards against use
 * while driving, and routes results from child screens. onResume starts a 20 ms Timer whose task
 * spawns one worker thread at a time; the worker throttles, then posts a RealtimeCheckRunnable to
 * the UI Handler, which builds a yes/no dialog once while the driving state is 1. onNaviEvent
 * toggles the overlay and, when nothing is pending, launches the activity group from a background
 * thread after one second. waitingForResult and dialogShowing are shared by these paths. A partial
 * wake lock is held from onCreate to onDestroy, and a screen-bright one between onResume and
 * onPause.
 */
package jp.co.welvivia.app.LogManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public abstract class CarscopeRealtimeActivityBase extends CarscopeActivityBase {
	/**
	 * Index picked in the car type list: seeded from SettingsStore when that dialog opens, changed
	 * by CarTypeSelectListener and stored only by CarTypeConfirmListener.
	 */
	int selectedItem;
	
	protected boolean started = false;
	protected Class primaryClass = null;
	protected Class secondaryClass = null;

    protected long lastTime = 0; 
	private Timer timer = null;

	Runnable updateTask = null;
	Handler handler = null;
	boolean resumed = false;
	boolean visible = false;
	private int secondaryVisibility = View.INVISIBLE;
	private int primaryVisibility = View.INVISIBLE;
	private int extraVisibility = View.INVISIBLE;
	private Rect bounds = null;
	private Rect clipRect = null;
	private Rect dirtyRect = null; 
	private Rect visibleRect = null; 
	/**
	 * True while a started activity or the car type dialog is outstanding; onNaviEvent then opens
	 * the no-operation screen instead of the activity group.
	 */
	boolean waitingForResult = false;
	boolean optionsMenuRequested = false;
    private long startTime = 0;
	private long lastUpdateTime = 0;
	protected boolean active = false;
	private PowerManager.WakeLock wakeLock = null;
	private PowerManager.WakeLock brightWakeLock = null;
	/**
	 * Marks the driving-state dialog as up so RealtimeCheckRunnable does not build another one on
	 * each tick.
	 */
	private boolean dialogShowing = false;
	
	/**
	 * onPause calls this directly on every pause, so subclasses use it as a teardown hook as well
	 * as the usual garbage-collector callback.
	 */
	@Override
	abstract protected void finalize();

	private AlertDialog alertDialog = null;
	
	class CarTypeSelectListener implements DialogInterface.OnClickListener{
		private Activity activity;
		CarTypeSelectListener(Activity activity){
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			selectedItem = which;
		}
		
	}
	
	class CarTypeConfirmListener implements DialogInterface.OnClickListener{
		private Activity activity;
		CarTypeConfirmListener(Activity activity){
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The radio clicks only move selectedItem; the protocol type is saved here on OK,
			// which also ends the wait.
			SettingsStore.getInstance().setProtocolType(selectedItem);
			setWaitingForResult(false);
		}
	}
	
	class DialogCancelListener implements DialogInterface.OnClickListener{
		private Activity activity;
		DialogCancelListener(Activity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel ends the wait without saving and switches to the no-operation screen.
			setWaitingForResult(false);
			startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
		}
		
	}
	
	class MenuKeyRunnable implements Runnable{
		private Activity activity;
		MenuKeyRunnable(Activity activity){
			this.activity = activity;
		}
		
		public void run(){
			try {
				// Runs on its own thread, so the one-second delay does not block the UI thread
				// before the activity group is started.
				Thread.sleep(1000);
				Intent intent = new Intent(activity, CarscopeActivityGroup.class);
				activity.startActivity(intent);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected abstract int getModeIndex();
	
	public final void setWaitingForResult(boolean value) {
		waitingForResult = value;
	}

	public final boolean isWaitingForResult() {
		return waitingForResult;
	}

	@Override
	protected int getLayoutId() {
        return R.layout.realtime;
    }
	
	private class RealtimeCheckRunnable implements Runnable {

		@Override
		public void run() {
			CarscopeApplication app = CarscopeApplication.getInstance();
			// Runs on the UI thread through handler; only driving state 1 raises the dialog.
			if (app.getDrivingState() == 1) {
				if (!dialogShowing) {
					// Queued before the dialog below is built, so when it runs alertDialog already
					// refers to that dialog, unless a button has cleared it.
					new Handler().post(new ShowDialogRunnable());
					alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(
										CarscopeRealtimeActivityBase.this, R.style.CustomDialog))
					.setPositiveButton(
							getResources().getString(android.R.string.yes),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Yes hands over to the start-check screen; both buttons clear
									// the flag and the dialog and finish this activity.
									dialogShowing = false;
									Intent i = new Intent(
											getApplicationContext(),
											CarscopeStartCheck.class);
									startActivity(i);
									alertDialog = null;
									finish();
								}
							})
							.setNegativeButton(
									getResources().getString(android.R.string.no),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int whichButton) {
											dialogShowing = false;
											alertDialog = null;
											finish();
										}
									})
							.setMessage(
									getResources()
											.getString(
													R.string.txt_driving_state_during_driving))
							.setTitle(R.string.txt_guide_dialog_title).show();
				}
				// Kept true on every tick while the state stays 1, so the dialog is built only
				// once; any other state clears it so the next change to 1 shows it again.
				dialogShowing = true;
			} else {
				dialogShowing = false;
			}
		}
		class ShowDialogRunnable implements Runnable {

			@Override
			public void run() {
				if (alertDialog != null) {
					alertDialog.show();
				}
			}
			
		}
	}
	
	@Override
	public void onNaviEvent(int drivingState) {
		// State 0 hides the overlay and may leave this screen; state 1 covers the screen with the
		// overlay.
		switch (drivingState) {
			case 0:
				overlayView.setVisibility(View.GONE);
				if (!waitingForResult && !dialogShowing) {
					if (resumed) {
						// Only while resumed; the launch is delayed one second on a separate
						// thread.
						new Thread(new MenuKeyRunnable(this)).start();
					}
					break;
				}
				// A dialog or another activity is pending: hand over to the no-operation screen
				startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
				break;
			case 1:
				overlayView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Scheduled every 20 ms; inThread lets only one worker run, and later ticks return at once
	 * until it finishes. Trace: with lastUpdateTime 0 the worker records now and posts at once.
	 * The next tick, 20 ms later, is under 400 ms, so it sleeps 500 ms and then posts. The tick
	 * after that is over 400 ms, so it resets to 0 and posts, and the cycle repeats.
	 */
	private class MsRealtimeTimerTask extends TimerTask {
		private boolean waits = false;
		private volatile boolean inThread = false;
		private Thread waitingThread = null;

		public void run() {
			waitingThread = null;
			if (inThread)
				return;
			inThread = true;
			waitingThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						long currentTime = System.currentTimeMillis();
						if (lastUpdateTime > 0) {
							if (currentTime - lastUpdateTime < 400) {
								waits = true;
								Thread.sleep(500);
								lastUpdateTime = currentTime;
								waits = false;
							} else {
								lastUpdateTime = 0;
							}
						} else {
							lastUpdateTime = currentTime;
						}
					} catch (Exception e) {
					} finally {
						// In finally so the update is posted on every branch, even after an
						// interrupted sleep; inThread is cleared afterwards so the next tick can
						// start a new worker.
						runForTimerTask();
						inThread = false;
					}
				}
			});
			waitingThread.start();
		}

		protected void runForTimerTask() {
			// Ticks or sleeping workers that finish after onPause post nothing.
			if (!resumed)
				return;

			if (updateTask != null) {
				handler.post(updateTask);
			}
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Lock creation failures are only logged and leave the locks null, which the null
			// checks below and in onPause and onDestroy allow for.
			PowerManager manager = (PowerManager)getSystemService(Context.POWER_SERVICE);
			if(manager != null){
				wakeLock = manager.newWakeLock(
						PowerManager.PARTIAL_WAKE_LOCK, "CarscopeRealtimeActivityBase");
				brightWakeLock = manager.newWakeLock(
						PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
						"CarscopeRealtimeActivityBase");
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
		
		if (wakeLock != null) {
			// The partial lock is held for the whole life of the activity and released in
			// onDestroy.
			wakeLock.acquire();
		}
		// Created on the UI thread, so the timer's worker threads post updateTask back onto it.
		handler = new Handler();
		waitingForResult = false;
		updateTask = new RealtimeCheckRunnable();
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		String deviceAddress;
		
		// Each request code clears waitingForResult before acting. In most of them, result 4096
		// reconnects, 4097 resets the last meter id and finishes, and 4098 sets
		// optionsMenuRequested and opens the options menu.
		switch (requestCode) {
			case 0: {
				waitingForResult = false;
				switch (resultCode) {
					case 4096:
						// Request 0 with 4096 expects data carrying the device address and name;
						// they are stored before the reconnect.
						deviceAddress = data.getStringExtra(AppConstants.deviceAddressKey);
						String deviceName = data.getStringExtra(AppConstants.deviceNameKey);
			        	AppSettings.getInstance().setDeviceInfo(deviceAddress, deviceName);
						ConnectionManager.getInstance().reconnect();
			        	break;
			        
					case 4097:
						AppSettings.getInstance().setLastMeterId(0);
						finish();
						break;
						
					case 4098:
						// Hack to show optionsmenu
						optionsMenuRequested = true;
						this.openOptionsMenu();
						break;
				}
				break;
			}
			
			case 1: {
				waitingForResult = false;
				switch (resultCode) {
						case 4096:
							ConnectionManager.getInstance().reconnect();
							break;
						
						case 4097:
							AppSettings.getInstance().setLastMeterId(0);
							finish();
							break;
							
					case 4098:
						// Hack to show optionsmenu
						optionsMenuRequested = true;
						this.openOptionsMenu();
						break;
				}
				break;
			}
			
			case 2: {
				waitingForResult = false;
				switch (resultCode) {
						case 4097:
							AppSettings.getInstance().setLastMeterId(0);
							finish();
							break;
							
					case 4098:
						// Hack to show optionsmenu
						optionsMenuRequested = true;
						this.openOptionsMenu();
						break;
				}
				break;
			}
			
			case 3:
			case 4:
			{
	        	waitingForResult = false;
	        	switch (resultCode) {
						case 4096:
							ConnectionManager.getInstance().reconnect();
							break;
						
						case 4097:
							AppSettings.getInstance().setLastMeterId(0);
							finish();
							break;
						
						case 4098:
							// Hack to show optionsmenu
							optionsMenuRequested = true;
							this.openOptionsMenu();
							break;
	        	}
				break;
			}
			
			case 5: {
				waitingForResult = false;
				switch (resultCode) {
					case 4096:
						ConnectionManager.getInstance().reconnect();
						break;

					case 4097:
						AppSettings.getInstance().setLastMeterId(0);
						finish();
						break;

					case 4098:
						// Hack to show optionsmenu
						optionsMenuRequested = true;
						this.openOptionsMenu();
						break;

					// Chains to the device list with request code 0, so its answer returns through
					// case 0; the wait is set again after the launch.
					case 4100:
						Intent intent = new Intent(this, CarscopeDeviceListDialog.class);
						intent.putExtra("LaunchMode", 1);

						startActivityForResult(intent, 0);
						waitingForResult = true;

						break;
				}

				break;
			}
			
			case 6:{
				waitingForResult = false;
				switch(resultCode) {
		        case 4096:
		        	ConnectionManager.getInstance().reconnect();
		        	break;
		        
		        case 4097:
		        	AppSettings.getInstance().setLastMeterId(0);
		        	finish();
		        	break;

				case 4098:
					// Hack to show optionsmenu
					optionsMenuRequested = true;
					this.openOptionsMenu();
					break;
					
		        // Opens the car type chooser preselected with the stored protocol type;
		        // waitingForResult stays true until its OK or Cancel listener clears it.
		        case 4101:{
		        	waitingForResult = true;
					selectedItem = SettingsStore.getInstance().getProtocolType();
		        	String[] items = AppConstants.carModelNames;
		        	new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.CustomDialog))
		        	.setSingleChoiceItems(items, selectedItem, new CarTypeSelectListener(this))
		        	.setPositiveButton(getResources().getString(android.R.string.ok), new CarTypeConfirmListener(this))
		        	.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogCancelListener(this))
		        	.show();
		        	break;
		        }
		        }
				break;
			}
			
			// Requests 7 and 8 finish whatever the result code.
			case 7:
			case 8: {
				waitingForResult = false;
				finish();
				break;
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(wakeLock != null){
			try {
				wakeLock.release();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		resumed = false;
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the acquire in onResume, so the screen-bright lock is held only while
		// resumed.
		if (brightWakeLock != null) {
			brightWakeLock.release();
		}

		// Cleared before the timer is cancelled, so a worker already past its sleep skips the
		// post.
		resumed = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		finalize();
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		// Drops any timer left over before installing a fresh one.
		if (timer != null) {
			timer.cancel();
		}
		
		timer = new Timer();
		
		TimerTask task = new MsRealtimeTimerTask();
		// First tick after 20 ms, then every 20 ms until onPause cancels it.
		timer.schedule(task, 20, 20);
		
		resumed = true;
		if (brightWakeLock != null) {
			brightWakeLock.acquire();
		}
		extraVisibility = View.INVISIBLE;
		// Whether a subclass set primaryClass or secondaryClass decides the stored visibility
		// values.
		if (secondaryClass != null) {
			secondaryVisibility = View.VISIBLE;
		}else{
			secondaryVisibility = View.INVISIBLE;			
		}
		if (primaryClass != null) {
			primaryVisibility = View.VISIBLE;
		}else{
			primaryVisibility= View.INVISIBLE;
		}
		CarscopeApplication app = CarscopeApplication.getInstance();
		int drivingState = app.getDrivingState();
		switch (drivingState) {
			case 0:
				// When the state is back to 0 on resume, a leftover driving dialog is cancelled
				// and the flag cleared.
				if (dialogShowing) {
					alertDialog.cancel();
					dialogShowing = false;
				}
			break;
			default:
			break;
		}
		
	}

}
