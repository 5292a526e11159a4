/*
 * Persists the app's settings in the private SharedPreferences file "LogManager" through one
 * eagerly created instance, with getPreferences caching the handle lazily. Each setter opens an
 * editor, writes one or a few keys and commits synchronously; each getter reads one key with its
 * own default. migratePreferences copies known keys once from a legacy-named file, guarded by a
 * flag, and both reset and resetSettings run it. The offline data mask packs 32 item flags into
 * two 32-bit words stored as one 16-digit hex string, high word first.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

public final class SettingsStore {
	/**
	 * Created when the class loads, so getInstance returns the same object on every call.
	 */
	private static final SettingsStore instance = new SettingsStore();
	/**
	 * Cached handle filled by the first getPreferences call; reset sets it back to null so the
	 * next call fetches it again.
	 */
	private SharedPreferences preferences = null;
	private SharedPreferences legacyPreferences = null;
	private boolean unusedFlag = false;
	private boolean unusedFlag2 = false;
	private int unusedCount = 0;

	public static SettingsStore getInstance()
	{
		return instance;
	}

	/**
	 * Copies sixteen settings from the legacy file unless PrefKeyAlreadyCopied is already true,
	 * then commits PrefKeyAlreadyCopied and PrefKeyAlreadyShared as true on every call, so the
	 * copy runs at most once until the file is cleared.
	 */
	private void migratePreferences()
	{
		SharedPreferences prefs = this.getPreferences();
		if (!prefs.getBoolean("PrefKeyAlreadyCopied", false))
		{
			// Needed for conversion from older versions (which used a different name)
			final String legacyPreferenceName = "jp.co.welvivia.app.LogManager.setting.am";

			SharedPreferences old = CarscopeApplication.getInstance().getSharedPreferences(legacyPreferenceName, Context.MODE_PRIVATE);

			SharedPreferences shpf = this.getPreferences();
			boolean hasShownLicense = old.getBoolean("PrefKeyHasShownLicense", false);
			boolean hasShownHwNecessity = old.getBoolean("PrefKeyHasShownHwNecessity", false);
			boolean bugReportShown = old.getBoolean("PrefKeyBugReportShown", false);
			boolean bugReportEnabled = old.getBoolean("PrefKeyBugReportEnabled", false);
			// These defaults match the getters' defaults (interval 2, drawers 0, 1 and 2), so a
			// key missing from the legacy file reads the same after copying as before.
			int offlineInterval = old.getInt("PrefKeyOfflineInterval", 2);
			boolean offlineSettingSent = old.getBoolean("PrefKeyOfflineSettingSent", false);
			boolean dataSelectMessageEnabled = old.getBoolean("PrefKeyDataSelectMessageEnable", true);
			boolean batteryMessageEnabled = old.getBoolean("PrefKeyBatteryMessageEnable", true);
			int protocolType = old.getInt("PrefKeyProtocolType", 0);
			String deviceAddress = old.getString("PrefKeyDeviceAddress", "");
			String deviceName = old.getString("PrefKeyDeviceName", "");
			boolean isScreenReverse = old.getBoolean("PrefKeyIsScreenReverse", false);
			int offsetMileage = old.getInt("PrefecenceOffparamMileage", 0);
			int recordDrawer0 = old.getInt("PrefKeyRecordDrawer0", 0);
			int recordDrawer1 = old.getInt("PrefKeyRecordDrawer1", 1);
			int recordDrawer2 = old.getInt("PrefKeyRecordDrawer2", 2);
			Editor ed = shpf.edit();
			ed.putBoolean("PrefKeyHasShownLicense", hasShownLicense);
			ed.putBoolean("PrefKeyHasShownHwNecessity", hasShownHwNecessity);
			ed.putBoolean("PrefKeyBugReportShown", bugReportShown);
			ed.putBoolean("PrefKeyBugReportEnabled", bugReportEnabled);
			ed.putInt("PrefKeyOfflineInterval", offlineInterval);
			ed.putBoolean("PrefKeyOfflineSettingSent", offlineSettingSent);
			ed.putBoolean("PrefKeyDataSelectMessageEnable", dataSelectMessageEnabled);
			ed.putBoolean("PrefKeyBatteryMessageEnable", batteryMessageEnabled);
			ed.putInt("PrefKeyProtocolType", protocolType);
			ed.putString("PrefKeyDeviceAddress", deviceAddress);
			ed.putString("PrefKeyDeviceName", deviceName);
			ed.putBoolean("PrefKeyIsScreenReverse", isScreenReverse);
			ed.putInt("PrefecenceOffparamMileage", offsetMileage);
			ed.putInt("PrefKeyRecordDrawer0", recordDrawer0);
			ed.putInt("PrefKeyRecordDrawer1", recordDrawer1);
			ed.putInt("PrefKeyRecordDrawer2", recordDrawer2);
			// All copied values go out in this one commit, ahead of the separate flag commit
			// below.
			ed.commit();
		}

		// Runs whether or not the copy happened, so the flags are rewritten on every call.
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putBoolean("PrefKeyAlreadyCopied", true);
		ed.putBoolean("PrefKeyAlreadyShared", true);
		ed.commit();
	}

	private SharedPreferences getPreferences()
	{
		if (preferences == null)
		{
			preferences = CarscopeApplication.getInstance().getSharedPreferences("LogManager", Context.MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Drops the cached handle so the next access re-reads it from the application context, then
	 * runs the migration.
	 */
	public final void reset()
	{
		preferences = null;

		this.migratePreferences();
	}

	public final void setOfflineInterval(int value)
	{
		SharedPreferences shpf = getPreferences();
		Editor ed = shpf.edit();
		ed.putInt("PrefKeyOfflineInterval", value);
		ed.commit();
	}

	/**
	 * Builds the key from the number, e.g. 1 gives PrefKeyRecordDrawer1; any number is stored, but
	 * getRecordDrawer only reads 0 to 2.
	 */
	public final void setRecordDrawer(int number, int item)
	{
		String key = "PrefKeyRecordDrawer" + number;
		SharedPreferences shpf = getPreferences();
		Editor ed = shpf.edit();
		ed.putInt(key, item);
		ed.commit();
	}

	/**
	 * Both keys are committed together; the stored name later drives the FA20 checks in
	 * setOfflineDataMask and getProtocolType.
	 */
	public final void setDeviceInfo(String address, String name)
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putString("PrefKeyDeviceAddress", address);
		ed.putString("PrefKeyDeviceName", name);
		ed.commit();
	}

	public final void setBugReportEnabled(boolean enabled)
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putBoolean("PrefKeyBugReportEnabled", enabled);
		ed.commit();
	}

	/**
	 * The caller must pass at least 32 entries, since indices 0 to 31 are read directly. Entries 0
	 * to 18 go to the low word and 19 to 31 to bits 0x8 through 0x8000 of the high word; entries
	 * 4, 5, 8, 10, 11 and 13 also set companion bits that getOfflineDataMask never reads back.
	 */
	public final void setOfflineDataMask(boolean[] value)
	{
		int[] flag = new int[2];

		/* Low 32bit */
		if (value[0]) flag[0] |= 0x00000001;
		if (value[1]) flag[0] |= 0x00000002;
		if (value[2]) flag[0] |= 0x00000004;
		if (value[3]) flag[0] |= 0x00000008;
		if (value[4])
		{
			flag[0] |= 0x00000010;
			flag[0] |= 0x00002000;
		}
		if (value[5])
		{
			flag[0] |= 0x00000020;
			flag[0] |= 0x00004000;
		}
		if (value[6]) flag[0] |= 0x00000040;
		if (value[7]) flag[0] |= 0x00000080;
		if (value[8])
		{
			flag[0] |= 0x00000100;
			flag[0] |= 0x00008000;
			flag[0] |= 0x01000000;
			flag[0] |= 0x02000000;
		}
		if (value[9]) flag[0] |= 0x00000200;
		if (value[10])
		{
			flag[0] |= 0x00000400;
			flag[0] |= 0x00010000;
		}
		if (value[11])
		{
			flag[0] |= 0x00000800;
			flag[0] |= 0x00020000;
			flag[0] |= 0x04000000;
			flag[0] |= 0x08000000;
		}
		if (value[12]) flag[0] |= 0x00001000;
		if (value[13])
		{
			// Devices whose name contains "FA20" do not get bit 0x00080000
			if (this.getDeviceName().indexOf("FA20") == -1)
			{
				flag[0] |= 0x00040000;
				flag[0] |= 0x40000000;
				flag[0] |= 0x00080000;
				// 0x80000000 is a negative int literal; the OR still sets only the top bit.
				flag[0] |= 0x80000000;
			}
			else
			{
				flag[0] |= 0x00040000;
				flag[0] |= 0x40000000;
				flag[0] |= 0x80000000;
			}
		}
		if (value[14]) flag[0] |= 0x00100000;
		if (value[15]) flag[0] |= 0x00200000;
		if (value[16]) flag[0] |= 0x00400000;
		if (value[17]) flag[0] |= 0x10000000;
		if (value[18]) flag[0] |= 0x20000000;

		/* High 32bit */
		if (value[19]) flag[1] |= 0x00000008;
		if (value[20]) flag[1] |= 0x00000010;
		if (value[21]) flag[1] |= 0x00000020;
		if (value[22]) flag[1] |= 0x00000040;
		if (value[23]) flag[1] |= 0x00000080;
		if (value[24]) flag[1] |= 0x00000100;
		if (value[25]) flag[1] |= 0x00000200;
		if (value[26]) flag[1] |= 0x00000400;
		if (value[27]) flag[1] |= 0x00000800;
		if (value[28]) flag[1] |= 0x00001000;
		if (value[29]) flag[1] |= 0x00002000;
		if (value[30]) flag[1] |= 0x00004000;
		if (value[31]) flag[1] |= 0x00008000;

		String data = "";
		// high word first, low word last
		for (int i = 0; i < flag.length; i++)
		{
			// %08X prints the int as unsigned 32-bit hex padded to 8 digits, so the result is
			// always 16 characters; e.g. only entries 0 and 19 set gives flag {1, 8} and the
			// string "0000000800000001".
			data = String.format("%08X", flag[i]) + data;
		}
		SharedPreferences shpf = getPreferences();
		Editor ed = shpf.edit();
		ed.putString("PrefKeyOfflineDataMask", data);
		ed.commit();
	}

	/**
	 * Wipes every key in this file, device info and mask included, and writes PrefKeyAlreadyCopied
	 * back in the same commit as the clear, so the migration that follows only rewrites its flags.
	 */
	public final void resetSettings()
	{
		SharedPreferences shpf = getPreferences();
		Editor ed = shpf.edit();
		ed.clear();
		ed.putBoolean("PrefKeyAlreadyCopied", true);
		ed.commit();
		this.migratePreferences(); // the legacy preferences are not copied again after the clear
		// The remaining steps put options held by ConnectionManager back to defaults: fuel
		// correction 1000, speed correction 100, both offline distances 0, and the offline send
		// request removed.
		ConnectionManager connMgr = ConnectionManager.getInstance();
		final int defaultFuelCorrect = 1000;
		connMgr.setOptionValue("PrefKeyFuelCorrect", defaultFuelCorrect);
		final int defaultSpeedCorrect = 100;
		connMgr.setOptionValue("PrefKeySpeedCorrect", defaultSpeedCorrect);
		connMgr.clearOption("PrefKeyOfflineSendReq");
		connMgr.setOptionValue("PrefKeyOfflineReqDistance", 0);
		connMgr.setOptionValue("PrefKeyOfflineDistance", 0);
	}

	public final void setMileage(int value)
	{
		SharedPreferences shpf = getPreferences();
		Editor ed = shpf.edit();
		ed.putInt("PrefecenceOffparamMileage", value);
		ed.commit();
	}

	/**
	 * Only indices 0, 1 and 2 are looked up, each defaulting to its own index, so an unset drawer
	 * 2 returns 2; any other index returns 0 without reading preferences.
	 */
	public final int getRecordDrawer(final int index)
	{
		String key = "PrefKeyRecordDrawer" + index;
		SharedPreferences shpf = getPreferences();
		int value = 0;
		if (key.equals("PrefKeyRecordDrawer0"))
		{
			value = shpf.getInt(key, 0);
		}
		else if (key.equals("PrefKeyRecordDrawer1"))
		{
			value = shpf.getInt(key, 1);
		}
		else if (key.equals("PrefKeyRecordDrawer2"))
		{
			value = shpf.getInt(key, 2);
		}
		return value;
	}

	public final void setProtocolType(final int protocol)
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putInt("PrefKeyProtocolType", protocol);
		ed.commit();
	}

	public final boolean isBugReportEnabled()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getBoolean("PrefKeyBugReportEnabled", false);
	}

	/**
	 * Returns 32 flags, one per setOfflineDataMask entry, testing only the primary bit of each.
	 * With nothing stored, the default string decodes to low word 0xFFFFFFFF and high word
	 * 0x0000FFFF, so all 32 flags come back true.
	 */
	public final boolean[] getOfflineDataMask()
	{
		boolean[] ret = new boolean[32];
		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = false;
		}

		final String defaultValue = "0000FFFFFFFFFFFF";
		SharedPreferences shpf = getPreferences();
		String recvValue = shpf.getString("PrefKeyOfflineDataMask", defaultValue);
		int[] flag = new int[2];
		for (int i = 0; i < flag.length; i++)
		{
			// For i = 0 this takes characters 8 to 16 (low word) and for i = 1 characters 0 to 8
			// (high word); parsing as long and then narrowing keeps values above 0x7FFFFFFF, which
			// Integer.parseInt would reject. The stored string must hold at least 16 hex digits.
			flag[i] = (int) Long.parseLong(recvValue.substring((flag.length - 1 - i) * 8, (flag.length - i) * 8), 16);
		}

		/* Low 32bit */
		if ((flag[0] & 0x00000001) != 0) ret[0] = true;
		if ((flag[0] & 0x00000002) != 0) ret[1] = true;
		if ((flag[0] & 0x00000004) != 0) ret[2] = true;
		if ((flag[0] & 0x00000008) != 0) ret[3] = true;
		if ((flag[0] & 0x00000010) != 0) ret[4] = true;
		if ((flag[0] & 0x00000020) != 0) ret[5] = true;
		if ((flag[0] & 0x00000040) != 0) ret[6] = true;
		if ((flag[0] & 0x00000080) != 0) ret[7] = true;
		if ((flag[0] & 0x00000100) != 0) ret[8] = true;
		if ((flag[0] & 0x00000200) != 0) ret[9] = true;
		if ((flag[0] & 0x00000400) != 0) ret[10] = true;
		if ((flag[0] & 0x00000800) != 0) ret[11] = true;
		if ((flag[0] & 0x00001000) != 0) ret[12] = true;
		if ((flag[0] & 0x00040000) != 0) ret[13] = true;
		if ((flag[0] & 0x00100000) != 0) ret[14] = true;
		if ((flag[0] & 0x00200000) != 0) ret[15] = true;
		if ((flag[0] & 0x00400000) != 0) ret[16] = true;
		if ((flag[0] & 0x10000000) != 0) ret[17] = true;
		if ((flag[0] & 0x20000000) != 0) ret[18] = true;

		/* High 32bit */
		if ((flag[1] & 0x00000008) != 0) ret[19] = true;
		if ((flag[1] & 0x00000010) != 0) ret[20] = true;
		if ((flag[1] & 0x00000020) != 0) ret[21] = true;
		if ((flag[1] & 0x00000040) != 0) ret[22] = true;
		if ((flag[1] & 0x00000080) != 0) ret[23] = true;
		if ((flag[1] & 0x00000100) != 0) ret[24] = true;
		if ((flag[1] & 0x00000200) != 0) ret[25] = true;
		if ((flag[1] & 0x00000400) != 0) ret[26] = true;
		if ((flag[1] & 0x00000800) != 0) ret[27] = true;
		if ((flag[1] & 0x00001000) != 0) ret[28] = true;
		if ((flag[1] & 0x00002000) != 0) ret[29] = true;
		if ((flag[1] & 0x00004000) != 0) ret[30] = true;
		if ((flag[1] & 0x00008000) != 0) ret[31] = true;
		return ret;
	}

	/**
	 * Same parsing as getOfflineDataMask, but returns the raw words, index 0 low and 1 high,
	 * companion bits included.
	 */
	public final int[] getOfflineDataMaskWords()
	{
		final String defaultValue = "0000FFFFFFFFFFFF";
		SharedPreferences shpf = getPreferences();
		String recvValue = shpf.getString("PrefKeyOfflineDataMask", defaultValue);
		int[] flag = new int[2];
		for (int i = 0; i < flag.length; i++)
		{
			flag[i] = (int) Long.parseLong(recvValue.substring((flag.length - 1 - i) * 8, (flag.length - i) * 8), 16);
		}
		return flag;
	}

	public final int getOfflineInterval()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getInt("PrefKeyOfflineInterval", 2);
	}

	/**
	 * Nothing here sets the flag back to false; only resetSettings removes it, after which the
	 * getter falls back to false.
	 */
	public final void markOfflineSettingSent()
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putBoolean("PrefKeyOfflineSettingSent", true);
		ed.commit();
	}

	public final boolean isOfflineSettingSent()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getBoolean("PrefKeyOfflineSettingSent", false);
	}

	public final boolean isDataSelectMessageEnabled()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getBoolean("PrefKeyDataSelectMessageEnable", true);
	}

	/**
	 * Nothing here re-enables the message; after resetSettings clears the key, the getter's
	 * default of true applies again.
	 */
	public final void disableDataSelectMessage()
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putBoolean("PrefKeyDataSelectMessageEnable", false);
		ed.commit();
	}

	public final boolean isBatteryMessageEnabled()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getBoolean("PrefKeyBatteryMessageEnable", true);
	}

	/**
	 * As with the data-select message, only resetSettings brings back the default of true.
	 */
	public final void disableBatteryMessage()
	{
		SharedPreferences shpf = this.getPreferences();
		Editor ed = shpf.edit();
		ed.putBoolean("PrefKeyBatteryMessageEnable", false);
		ed.commit();
	}

	public final int getMileage()
	{
		SharedPreferences shpf = this.getPreferences();
		int defaultValue = 0;
		return shpf.getInt("PrefecenceOffparamMileage", defaultValue);
	}

	/**
	 * A device name containing "FA20" forces type 1 whatever is stored; otherwise the stored
	 * value, default 0, is returned. getEffectiveProtocolType builds on this result.
	 */
	public final int getProtocolType()
	{
		SharedPreferences shpf = this.getPreferences();
		if (this.getDeviceName().indexOf("FA20") != -1)
		{
			return 1;
		}
		else
		{
			return shpf.getInt("PrefKeyProtocolType", 0);
		}
	}

	/**
	 * Only 24 is remapped; every other value, including 19 to 23 and anything above 24, comes back
	 * unchanged, e.g. 20 returns 20.
	 */
	public final int getEffectiveProtocolType()
	{
		final int newKwp2000EcuId = 24;
		final int protocolType = this.getProtocolType();
		if (protocolType > 18)
		{
			// type 24 is reported as 19
			if (protocolType == newKwp2000EcuId)
			{
				return protocolType - 5;
			}
		}
		return protocolType;
	}

	public final String getDeviceAddress()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getString("PrefKeyDeviceAddress", "");
	}

	public final String getDeviceName()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getString("PrefKeyDeviceName", "");
	}

	public final boolean isScreenReverse()
	{
		SharedPreferences shpf = this.getPreferences();
		return shpf.getBoolean("PrefKeyIsScreenReverse", false);
	}

	/**
	 * Reads the current value and commits its inverse, so two calls restore the original state; an
	 * unset key reads as false and becomes true.
	 */
	public final void toggleScreenReverse()
	{
		boolean isScreenReverse = isScreenReverse();

		SharedPreferences pref = this.getPreferences();
		Editor editor = pref.edit();
		editor.putBoolean("PrefKeyIsScreenReverse", !isScreenReverse);
		editor.commit();
	}

}
