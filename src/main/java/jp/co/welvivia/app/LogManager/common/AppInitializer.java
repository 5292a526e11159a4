/*
 * Starts and stops the app-wide singletons in one place. A flag makes repeated calls do nothing.
 * initialize connects, resets every gauge, sends any pending bug report and opens the log
 * database. finalize stops the bug reporter and gauges, disconnects, then clears the flag so a
 * later initialize runs again.
 */
package jp.co.welvivia.app.LogManager.common;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.gauge.GaugeRegistry;

/**
 * アプリケーション動作の初期化
 */
public final class AppInitializer {
	private static final AppInitializer instance = new AppInitializer();

	private boolean initialized = false;
	
	/**
	 * アプリケーション動作の初期化Getter
	 */
	public static AppInitializer getInstance() {
		return instance;
	}
	
	/**
	 * 初期化
	 */
	public final void initialize() {
		if (!this.initialized) {
			ConnectionManager.getInstance().connect();
			GaugeRegistry.getInstance().resetAll();
			BugReportManager.getInstance().sendPendingReport();
			LogDatabase.getInstance().initialize(CarscopeApplication.getInstance());
			
			this.initialized = true;
		}
	}
	
	/**
	 * 終了
	 */
	@Override
	public final void finalize() {
		if (this.initialized) {
			BugReportManager.getInstance().finalize();
			GaugeRegistry.getInstance().finalize();
			ConnectionManager.getInstance().disconnect();

			this.initialized = false;
		}
	}
}
