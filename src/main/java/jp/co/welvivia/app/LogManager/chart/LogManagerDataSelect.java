/*
 * Shows a checkbox list of loggable data items built from the boolean array passed in the
 * "OfflineDataSettingEnableData" extra. When back is pressed, the array goes back as the activity
 * result under the same key. Items 0 to 18 are always listed. Items 19 to 31 are listed only when
 * the device name contains "FA20"; otherwise their flags are forced to false. Each item's list
 * position equals its flag index, and refreshItems relies on this when it re-syncs the check icons
 * from enabledFlags on every window focus change.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.LogManagerSettingBase;
import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public class LogManagerDataSelect extends LogManagerSettingBase {
	/**
	 * Raw list of SettingItem, filled in flag-index order, so position i matches enabledFlags[i].
	 */
	List items;

	/**
	 * Number of listed items: 19, or 32 when the device name contains "FA20". It bounds the loop
	 * in refreshItems.
	 */
	int itemCount;
	/**
	 * Title string ids by flag index, sized for all 32 items even when only 19 are listed.
	 */
	int[] itemIds = new int[32];
	/**
	 * Taken from the intent. It must hold at least 32 entries, since both branches below touch
	 * indices up to 31.
	 */
	boolean[] enabledFlags = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		setSettingTitle(res.getString(R.string.DATA_SELECT));
	    items = new ArrayList();

	    Intent intent = getIntent();
	    enabledFlags = intent.getBooleanArrayExtra("OfflineDataSettingEnableData");
	    
		// Must be non-null, because indexOf is called on it below.
		String deviceName = SettingsStore.getInstance().getDeviceName();

		itemCount = 0;
		// Each step stores the title id before addItem(index) reads it back, then counts the item.
		itemIds[0] = R.string.SPEED;
		itemCount++;
		addItem(0);
		itemIds[1] = R.string.REVOLUTION;
		itemCount++;
		addItem(1);
		itemIds[2] = R.string.WATER_TEMP;
		itemCount++;
		addItem(2);
		itemIds[3] = R.string.IGNITION;
		itemCount++;
		addItem(3);
		itemIds[4] = R.string.AF_CORRECT;
		itemCount++;
		addItem(4);
		itemIds[5] = R.string.AF_LEARN;
		itemCount++;
		addItem(5);
		itemIds[6] = R.string.AIR_INTAKE;
		itemCount++;
		addItem(6);
		itemIds[7] = R.string.IN_TEMP;
		itemCount++;
		addItem(7);
		itemIds[8] = R.string.THROTTLE;
		itemCount++;
		addItem(8);
		itemIds[9] = R.string.IN_MANI;
		itemCount++;
		addItem(9);
		itemIds[10] = R.string.O2_VOLT;
		itemCount++;
		addItem(10);
		itemIds[11] = R.string.AIRFLOW;
		itemCount++;
		addItem(11);
		itemIds[12] = R.string.INJECTOR;
		itemCount++;
		addItem(12);
		itemIds[13] = R.string.ACCEL;
		itemCount++;
		addItem(13);
		itemIds[14] = R.string.EG_OIL_TEMP;
		itemCount++;
		addItem(14);
		itemIds[15] = R.string.TM_OIL_TEMP;
		itemCount++;
		addItem(15);
		itemIds[16] = R.string.GEAR_POS;
		itemCount++;
		addItem(16);
		itemIds[17] = R.string.STEERING_ANGLE;
		itemCount++;
		addItem(17);
		itemIds[18] = R.string.BRAKE;
		itemCount++;
		addItem(18);

		// Without "FA20" in the name, flags 19 to 31 are cleared, so the array returned on back
		// never enables items that were not listed.
		if (deviceName.indexOf("FA20") == -1) {
			enabledFlags[19] = false;
			enabledFlags[20] = false;
			enabledFlags[21] = false;
			enabledFlags[22] = false;
			enabledFlags[23] = false;
			enabledFlags[24] = false;
			enabledFlags[25] = false;
			enabledFlags[26] = false;
			enabledFlags[27] = false;
			enabledFlags[28] = false;
			enabledFlags[29] = false;
			enabledFlags[30] = false;
			enabledFlags[31] = false;
		} else {
			itemIds[19] = R.string.BATTERY_VOLT;
			itemCount++;
			addItem(19);
			itemIds[20] = R.string.OUTSIDE_AIR_TEMP;
			itemCount++;
			addItem(20);
			itemIds[21] = R.string.RIGHT_AND_LEFT_GRAVITY;
			itemCount++;
			addItem(21);
			itemIds[22] = R.string.BACK_AND_FORTH_GRAVITY;
			itemCount++;
			addItem(22);
			itemIds[23] = R.string.YAWRATE;
			itemCount++;
			addItem(23);
			itemIds[24] = R.string.ENGINE_LOAD;
			itemCount++;
			addItem(24);
			itemIds[25] = R.string.FUEL_PRESSURE;
			itemCount++;
			addItem(25);
			itemIds[26] = R.string.CATALYST_TEMP;
			itemCount++;
			addItem(26);
			itemIds[27] = R.string.EXHAUST_TEMP;
			itemCount++;
			addItem(27);
			itemIds[28] = R.string.TARGET_AIRFUEL;
			itemCount++;
			addItem(28);
			itemIds[29] = R.string.ACTUAL_AIRFUEL;
			itemCount++;
			addItem(29);
			itemIds[30] = R.string.KNOCK_LEARN_CORRECT;
			itemCount++;
			addItem(30);
			itemIds[31] = R.string.KNOCK_CONTROL;
			itemCount++;
			addItem(31);
		}

	    // DataSelectItemListener receives this activity along with the list.
	    setItems(items, new DataSelectItemListener(this));
    }
	
	private void addItem(int index) {
		// A set flag gets the checked icon and a cleared flag the unchecked one; refreshItems
		// applies the same rule again later.
		if (enabledFlags[index]) {
			items.add(new SettingItem(itemIds[index], 0, R.drawable.btn_check_on, null));
		} else {
			items.add(new SettingItem(itemIds[index], 0, R.drawable.btn_check_off, null));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The result is set before super.onKeyDown runs, so it is in place when the base
				// class handles back; other keys go straight to the base class.
				Intent intent = new Intent();
				intent.putExtra("OfflineDataSettingEnableData", enabledFlags);
				setResult(RESULT_OK, intent);
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on both gaining and losing focus, so the icons pick up any flag changes made while
		// another window had focus.
		refreshItems();
	}
	
	final void refreshItems() {
		// Only the first itemCount flags are synced, since items beyond that were never added to
		// the list.
		for (int i=0; i<itemCount; i++) {
			if (enabledFlags[i]) {
				((SettingItem)items.get(i)).iconId = R.drawable.btn_check_on;
			} else {
				((SettingItem)items.get(i)).iconId = R.drawable.btn_check_off;
			}
		}
		// Makes the adapter redraw its rows with the updated icons.
		getSettingAdapter().notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Every request code is passed on to the base class unchanged.
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
