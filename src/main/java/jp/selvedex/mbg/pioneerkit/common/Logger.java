/*
 * Static log helpers that write under the shared tag only when the matching bit in logMask is set:
 * 0x100 for debug and 0x10000 for error. logMask starts at 0 and this class never changes it, so
 * both methods drop every message.
 */
package jp.selvedex.mbg.pioneerkit.common;

import android.util.Log;

public final class Logger {
	public static String tag = "ExtScreenService";
	private static int logMask = 0;
	public static String overrideTag = null;

	public static void debug(String message) {
		if ((logMask & 0x100) != 0) {
			Log.d(tag, message);
		}
	}

	public static void error(String message) {
		if ((logMask & 0x10000) != 0) {
			Log.e(tag, message);
		}
	}
}
