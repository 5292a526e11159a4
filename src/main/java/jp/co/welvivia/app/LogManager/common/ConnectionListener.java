package jp.co.welvivia.app.LogManager.common;

/**
 * Receives the current value of ConnectionManager.connected each time the manager notifies.
 */
public interface ConnectionListener {
	// Connected status has changed
	void onConnectionChanged(boolean connected);
}
