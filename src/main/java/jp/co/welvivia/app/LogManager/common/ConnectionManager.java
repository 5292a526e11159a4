/*
 * Singleton that wraps one BridgeClient and registers itself as that client's ResultListener, so
 * every device event arrives in onResult and updates the fields read by the getters. connect
 * starts a ConnectThread to send the device settings, and type-1 events then track the link state
 * and notify the ConnectionListener. Command methods set waitState to 1, send through the bridge,
 * then block the caller, polling every 100 ms until a type-5 event or a timeout; requestStatus
 * does the same with pendingResult and type-7 events. initialize must run before any method that
 * uses the bridge, since the bridge is null until then.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.Context;

import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;
import jp.co.weltavio.app.connection.BridgeClient;
import jp.co.weltavio.app.connection.ResultListener;

public final class ConnectionManager implements ResultListener {
	private static final ConnectionManager instance = new ConnectionManager();
	private ConnectThread connectThread = null;
	// Connection status
	boolean connected = false;
	/**
	 * Last resultCode of a type-1 event. The value 0 is the state in which reconnect can restart
	 * directly instead of stopping the service first.
	 */
	private int connectionState = 0;
	/**
	 * Holds the last type-0 result code, and is -104 until the first such event.
	 */
	private int status = -104;
	int errorCode = 0;
	/**
	 * Set by reconnect when the link is not in state 0. The next state-0 event then calls connect,
	 * and only a state-1 event clears the flag. While it is set, getConnectionState reports 1.
	 */
	private boolean retryRequested = false;
	private boolean ready = false;
	private boolean stopping = false;
	/**
	 * These three are volatile so the polling loops see values that onResult writes, even from
	 * another thread.
	 */
	private volatile int offlineProgress = 0;
	private volatile int waitState = 0;
	private volatile int pendingResult = 100;
	BridgeClient bridge = null;
	private ConnectionListener listener = null;
	private Notifier callback = null;
	
	/**
	 * Maps the event outcome to a return value. waitState 2 gives 0, 3 gives 1, 5 gives 3, and a
	 * timeout gives 2. The result therefore equals the type-5 resultCode for codes 0, 1 and 3.
	 * Code 2 sets waitState 4, which does not end the loop, so the loop runs on until another
	 * state arrives or the timeout passes.
	 */
	private int waitForState(long timeout) {
		int result = 3;
		long startTime = System.currentTimeMillis();
		for (;;) {
			if (System.currentTimeMillis() >= (startTime + timeout)) {
				// Timed out
				result = 2;
				break;
			}
			if (this.waitState == 2){
				result = 0;
				break;
			}
			if (this.waitState == 3) {
				result = 1;
				break;
			}
			if (this.waitState == 5) {
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		// The reset also runs on timeout, so a late event left over from this command is cleared
		// before the next command sets 1.
		this.waitState = 0;
		return result;
	}

	public static ConnectionManager getInstance() {
		return instance;
	}
	
	private void notifyListener() {
		if (this.listener != null) {
			this.listener.onConnectionChanged(this.connected);
		}
	}
	
	private void notifyCallback() {
		if (this.callback != null) {
		}
	}
	
	/**
	 * Fixed 10 s wait on pendingResult. A type-7 code 0 (stored as 102) returns 100, code 1
	 * (stored as 103) returns 101, and a timeout returns 102. The field is then reset to its idle
	 * value 100.
	 */
	private int waitForResponse() {
		int result;
		long startTime = System.currentTimeMillis();
		for (;;) {
			if (System.currentTimeMillis() >= startTime + 10000) {
				result = 102;
				break;
			} 
			if (this.pendingResult == 102) {
				result = 100;
				break;
			} else if (this.pendingResult == 103) {
				result = 101;
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.pendingResult = 100;
		return result;
	}
	
	public final int sendRequest(int carType, int speedCorrect, int fuelCorrect, int interval, int[] dataMask, int mileage) {
		// waitState is set before sending, so a fast reply is not overwritten by this assignment.
		this.waitState = 1;
		this.bridge.sendPacket(carType, speedCorrect, fuelCorrect, interval, dataMask, mileage);
		return this.waitForState(10000L);
	}
	
	public final int queryInt(String key) {
		return this.bridge.queryInt(key);
	}
	
	public final void setChannel(int channel) {
		this.bridge.setChannel(channel);
	}
	
	@Override
	public final void onResult(int resultType, int resultCode) {
		
        // Unknown result types and codes fall through and change nothing.
        switch (resultType) {
        // "There is an event to notify the state of the connection."
        case 1:
        	this.connectionState = resultCode;
        	switch (resultCode) {
        	case 0:
        		// join blocks whoever delivered this event until the connect thread's run returns.
        		// Clearing the field afterwards lets connect build a new thread, because a Thread
        		// can be started only once.
        		if (this.connectThread != null) {
        			try {
        				this.connectThread.join();
        				this.connectThread = null;
        			} catch (InterruptedException e) {
        				e.printStackTrace();
        			}
        		}
        		this.connected = false;
        		this.notifyListener();
        		FileLogger.appendLog("Disconnected.");
        		// This completes a reconnect. The flag stays set here and is cleared by the later
        		// state-1 event.
        		if (this.retryRequested) {
        			this.connect();
        		}
        		this.waitState = 0;
        		break;
        	case 1:
        		this.connected = false;
        		this.notifyListener();
        		this.retryRequested = false;
        		break;
        	case 2:
        		this.connected = true;
        		this.notifyListener();
        		FileLogger.appendLog("Connected.");
        		break;
        	case 3:
        		this.connected = false;
        		this.notifyListener();
        		break;
        	}
        	break;
        case 0:
        	this.status = resultCode;
        	break;
        // "There is an event to notify an error."
        case 3:
        	this.errorCode = resultCode;
        	// Every code is stored in errorCode; only the five listed codes are logged.
        	switch (resultCode) {
        	case -201:
        		FileLogger.appendLog("Connection error.");
        		break;
        	case -202:
        		FileLogger.appendLog("Protocol error.");
        		break;
        	case -203:
        		FileLogger.appendLog("No response.");
        		break;
        	case -204:
        		FileLogger.appendLog("Fatal error.");
        		break;
        	case -205:
        		FileLogger.appendLog("State error.");
        		break;
        	}
        	break;
        case 4:
        	if (resultCode == 0) {
        		// ready only ever becomes true here; connect and initialize set it back to false.
        		this.ready = true;
        	}
        	break;
        case 5:
        	if (resultCode == 0) {
        		this.waitState = 2;
        	} else if (resultCode == 1) {
        		this.waitState = 3;
        	} else if (resultCode == 2) {
        		this.waitState = 4;
        	} else if (resultCode == 3) {
        		this.waitState = 5;
        	}
        	break;
        case 6:
        	// A type-6 resultCode is stored as the progress value that getOfflineProgress returns.
        	this.offlineProgress = resultCode;
        	break;
        case 7:
        	if (resultCode == 0) {
        		this.pendingResult = 102;
        		this.notifyCallback();
        	} else if (resultCode == 1) {
        		this.pendingResult = 103;
        	}
        	break;
        case 8:
        	if (resultCode != -1) {
        		// The code is integer-divided by 1000 before it is stored, so 25400 becomes 25.
        		// The value -1 is skipped.
        		ConnectionManager.getInstance().setOptionValue("PrefKeyOfflineDistance", resultCode / 1000);
        		this.notifyCallback();
        	}
        	break;
        }
	}

	// Initialize bridge client
	public final void initialize(Context context) {
		// The client is created with this instance as its listener before bridge.connect, so
		// events raised during connect reach onResult.
		this.bridge = new BridgeClient(context, this);
		this.connectThread = null;
		this.connected = false;
		this.connectionState = 0;
		this.status = -104;
		this.errorCode = 0;
		this.retryRequested = false;
		this.ready = false;
		this.bridge.connect();
	}
	
	public final void setOptionValue(String key, int value) {
		this.bridge.setOptionValue(key, value);
	}

	// Set connection listener
	public final void setListener(ConnectionListener listener) {
		this.listener = listener;
	}

	/**
	 * This sets waitState to 1 but does not wait. Callers poll getWaitState and getOfflineProgress
	 * for the outcome.
	 */
	public final void startDownload(int[] entries) {
		this.offlineProgress = 0;
		this.waitState = 1;
		this.bridge.sendData(entries);
	}

	 // Get current connection state
	public final int getConnectionState() {
		return this.retryRequested ? 1 : this.connectionState;
	}

	// Turn an adapter option flag off
	public final void clearOption(String key) {
		this.bridge.clearOption(key);
	}

	public final int getErrorCode() {
		return this.errorCode;
	}
	
	public final String readString(String param) {
		return this.bridge.queryString(param);
	}
	
	// Check if device is ready
	public final boolean isReady() {
		return this.ready;
	}

	public final void release() {
		if (this.bridge != null) {
			this.bridge.disconnect();
		}
	}
	
	public final int getStatus() {
		return this.status;
	}
	
	// Start connection thread
	public final void connect() {
		try {
			this.ready = false;
			this.errorCode = 0;
			// After a disconnect event, reconnect or disconnect, the field is null and a fresh
			// thread is built. Otherwise the existing thread is started only if it is not already
			// running.
			if (this.connectThread == null) {
				this.connectThread = new ConnectThread(this);
			}
			if (!this.connectThread.isAlive()) {
				this.connectThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Reconnect to device
	public final void reconnect() {
		// If the link is not in state 0, the service is stopped and the state-0 event performs the
		// connect. Otherwise the old thread is joined and connect runs at once.
		if (this.connectionState != 0) {
			this.connected = false;
			this.retryRequested = true;
			this.bridge.stopService();
		} else {
			this.connected = false;
			if (this.connectThread != null) {
				try {
					this.connectThread.join();
					this.connectThread = null;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			this.connect();
		}
	}

	public final void disconnect() {
		this.connected = false;
		this.bridge.stopService();
		// After the stop request, join waits until the connect thread's run returns before the
		// field is cleared.
		if (this.connectThread != null) {
			try {
				this.connectThread.join();
				this.connectThread = null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public final boolean isConnected() {
		return this.connected;
	}

	public final void markConnected() {
		// The listener is notified only on the change from disconnected to connected, never twice
		// in a row.
		if (!this.connected) {
			this.connected = true;
			this.notifyListener();
		}
	}
	
	public final String getDeviceName() {
		return this.bridge.getInfo();
	}
	
	public final int getOfflineProgress() {
		return this.offlineProgress;
	}
	
	public final int getWaitState() {
		return this.waitState;
	}
	
	public final ObBridgeOfflineInfo getOfflineInfo() {
		return this.bridge.getOfflineInfo();
	}
	
	public final ObBridgeOfflineDataList getOfflineDataList() {
		return this.bridge.getOfflineDataList();
	}
	
	public final int startSync() {
		this.waitState = 1;
		this.bridge.startSync();
		// Sync waits up to 120000 ms (two minutes), while the other commands wait 10000 ms.
		return this.waitForState(120000L);
	}
	
	public final int resetIntegration() {
		this.waitState = 1;
		this.bridge.resetIntegration();
		return this.waitForState(10000L);
	}
	
	public final int resetPeaks() {
		this.waitState = 1;
		this.bridge.resetPeaks();
		return this.waitForState(10000L);
	}
	
	public final int clearLog() {
		this.waitState = 1;
		this.bridge.resetData();
		return this.waitForState(10000L);
	}
	
	public final void pause() {
		this.bridge.cancelDownload();
	}
	
	public final String getDeviceVersion() {
		return this.bridge.readText();
	}
	
	public final int requestStatus() {
		// Marks a request as outstanding before sending, as the waitState commands do.
		this.pendingResult = 101;
		this.bridge.checkIgSignal();
		return this.waitForResponse();
	}
}
