/*
 * Holds lookup tables that callers index by position, so an entry's index carries its meaning. For
 * example, the status-bar task turns the effective protocol type into a model name through
 * carModelNames, so reordering any array changes what other code reads.
 */
package jp.co.welvivia.app.LogManager.common;

import jp.co.welvivia.app.LogManager.R;

/**
 * Carscopeアプリケーション定数群
 */
public final class AppConstants {
	// 消耗部品リスト
	public static final int[] maintenanceTitleIds = new int[] {
		R.string.ENGINE_OIL_CHANGE,
		R.string.OIL_FILTER_CHANGE,
		R.string.AIR_CLEANER_CHANGE,
		R.string.TIRE_CHANGE,
		R.string.BRAKE_PAD_CHANGE,
		R.string.SPARK_PLUG_CHANGE,
		R.string.BATTERY_CHANGE,
		R.string.TIRE_CHECK,
	};

	/**
	 * Runs parallel to maintenanceTitleIds: eight values, one for the title at the same index,
	 * each currently 1000.
	 */
	public static final int[] maintenanceIntervals = new int[] {
		1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
	};

	// ドライブモードリスト
	public static final int[] drivingModeTitleIds = new int[] {
		R.string.NORMAL_MODE,
		R.string.SPORT_MODE,
		R.string.COLD_MODE,
	};

	// 対応車種リスト
	public static final String[] carModelNames = new String[] {
		"TOYOTA1",     "TOYOTA2",     "GT-R",        "NISSAN2",
		"NISSAN3",     "MAZDA1",      "HONDA1",      "HONDA2",
		"MITSUBISHI1", "MITSUBISHI2", "MITSUBISHI3", "SUBARU1",
		"SUZUKI1",     "SUZUKI2",     "DAIHATSU1",   "DAIHATSU2",
		"ISOCAN",      "BMW1",        "BMW2",        "SUBARU2",
	};

	// 単位タイプ
	public static final int[] unitTypeTitleIds = new int[] {
		R.string.UNIT_TYPE_SI,
		R.string.UNIT_TYPE_US,
	};

	// ログインターバルタイプ
	public static final int[] logIntervalTitleIds = new int[] {
		R.string.LOG_INTERVAL_100ms,
		R.string.LOG_INTERVAL_200ms,
		R.string.LOG_INTERVAL_500ms,
		R.string.LOG_INTERVAL_1s,
		R.string.LOG_INTERVAL_5s,
		R.string.LOG_INTERVAL_10s,
	};

	// 表示時間リスト
	public static final int[] timeSpanTitleIds = new int[] {
		R.string.TIME10S,
		R.string.TIME30S,
		R.string.TIME1M,
		R.string.TIME5M,
		R.string.TIME10M,
	};

	// 消耗部品警告preferenceキー
	public static final String[] mileagePrefKeys = new String[] {
		"PrefKeyChangeMileageEngineOilWarn",
		"PrefKeyChangeMileageAirCleanerWarn",
		"PrefKeyChangeMileageOilFilterWarn",
		"PrefKeyChangeMileageTireWarn",
		"PrefKeyChangeMileageTireAirWarn",
		"PrefKeyChangeMileageBrakePadWarn",
		"PrefKeyChangeMileageSparkPlugWarn",
		"PrefKeyChangeMileageBatteryWarn",
	};

	/**
	 * These key names are not final, unlike the array references above, so any code can reassign
	 * them.
	 */
	public static String deviceAddressKey = "device_address";
	public static String deviceNameKey = "device_name";
}
