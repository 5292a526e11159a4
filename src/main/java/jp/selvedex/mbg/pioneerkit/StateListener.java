/*
 * Callbacks for a start, a change of connection state and a stop.
 */
package jp.selvedex.mbg.pioneerkit;

public interface StateListener {
	void onStart();

	void onStateChanged(boolean connected);

	void onStop();
}
