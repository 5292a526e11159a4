package jp.selvedex.mbg.pioneerkit;

public interface StateListener {
	void onStart();

	void onStateChanged(boolean flag);

	void onStop();
}
