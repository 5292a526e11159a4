/*
 * Two parallel tables of interval choices: resourceIds[i] is the label for intervalMillis[i], so
 * index 2 means 500 ms.
 */
package jp.co.welvivia.app.LogManager.common;

import jp.co.welvivia.app.LogManager.R;

public final class DisplayValues {
	public static final int[] resourceIds = new int[] {
		R.string.control_item_100ms, 
		R.string.control_item_200ms, 
		R.string.control_item_500ms, 
		R.string.control_item_1000ms, 
		R.string.control_item_5000ms, 
		R.string.control_item_10000ms
	};
	public static final int[] intervalMillis = new int[] {100, 200, 500, 1000, 5000, 10000};
}
