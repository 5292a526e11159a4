/*
 * Holds the app's settings in one private SharedPreferences file, opened lazily through the
 * application singleton. Most getters read that file directly, and most setters write one key and
 * commit at once. A one-time migration copies a fixed set of keys from a second preference file
 * into the current one, guarded by a copied-flag key. It runs only when reload() or clearAll() is
 * called, so reads made before that see the current file alone, with each getter's default. A few
 * static methods pass device and screen queries on to SettingsStore's singleton, and the current
 * mode is kept in memory only.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.welvivia.app.LogManager.CarscopeApplication;

public final class AppSettings
{
    /**
     * Single shared instance, built by the static initializer when the class loads; getInstance()
     * returns it, so every caller shares its cached file handle and in-memory mode.
     */
    private static final AppSettings instance;
    /**
     * Cached handle to the current preference file; null until getPreferences() first runs, and
     * set back to null by reload() so the next access reopens the file.
     */
    private SharedPreferences prefs;
    /**
     * Session-only flag that isPromotionActive() ORs with the stored promotion key; every
     * migration pass sets it back to false.
     */
    private boolean sessionFlag;
    private boolean loaded;
    /**
     * Kept in memory only: it starts at 0 in each new process and is touched neither by reload()
     * nor by clearAll().
     */
    private int currentMode;
    private boolean warningsEnabled;
    private boolean cacheEnabled;

    static
    {
        instance = new AppSettings();
    }

    /**
     * Starts with no preference handle open; nothing is read from disk until a method calls
     * getPreferences().
     */
    public AppSettings()
    {
        prefs = null;
        sessionFlag = false;
        loaded = false;
        currentMode = 0;
        warningsEnabled = true;
        cacheEnabled = true;
    }

    // Copies the settings of the legacy preference file into the current one, once.
    private void migrateLegacyPreferences()
    {
        // The copied flag checked below lives in this current file, so clearing the file makes the
        // copy run again.
        SharedPreferences prefs = this.getPreferences();
        // Runs on every pass, so after reload() or clearAll() isPromotionActive() depends on the
        // stored promotion key alone.
        sessionFlag = false;
        // The copy runs only while the current file lacks a true copied flag, for example on a
        // first run or right after clearAll() has wiped the file.
        if (!prefs.getBoolean("PrefKeyAlreadyCopied", false))
        {
            // Source of the copy, opened through the application singleton in private mode.
            SharedPreferences amPrefs = CarscopeApplication.getInstance()
                    .getSharedPreferences("jp.co.weltavio.app.Carscope.setting.am", Context.MODE_PRIVATE);
            // Same object as prefs above, since getPreferences() returns the cached handle.
            SharedPreferences targetPrefs = this.getPreferences();

            // Each key is read with a fallback, so a key absent from the source is still written
            // to the current file as an explicit value; for example, a missing PrefKeyFuelCorrect
            // is stored as 1000. Where this class also has a getter (license, hardware-necessity,
            // unit type, scale mode, promotion, bug report, chart and Carscope mode keys), the
            // fallback equals that getter's default, so change both together.
            boolean hasShownLicense = amPrefs.getBoolean("PrefKeyHasShownLicense", false);
            boolean hasShownHwNecessity = amPrefs.getBoolean("PrefKeyHasShownHwNecessity", false);
            int protocolType = amPrefs.getInt("PrefKeyProtocolType", 0);
            int fuelCorrect = amPrefs.getInt("PrefKeyFuelCorrect", 1000);
            int speedCorrect = amPrefs.getInt("PrefKeySpeedCorrect", 100);
            float fuelTarget = amPrefs.getFloat("PrefKeyFuelTarget", 10.0f);
            int unitType = amPrefs.getInt("PrefKeyUnitType", 0);
            String deviceAddress = amPrefs.getString("PrefKeyDeviceAddress", "");
            String deviceName = amPrefs.getString("PrefKeyDeviceName", "");
            boolean gpsWarningEnabled = amPrefs.getBoolean("PrefKeyGpsWarningEnabled", true);
            boolean nwWarningEnabled = amPrefs.getBoolean("PrefKeyNwWarningEnabled", true);
            boolean logEnabled = amPrefs.getBoolean("PrefKeyLogEnabled", true);
            int logInterval = amPrefs.getInt("PrefKeyLogInterval", 2);
            int integrationNumber = amPrefs.getInt("PrefKeyIntegrationNumber", 0);
            int meterStyle = amPrefs.getInt("PrefKeyMeterStyle", 0);
            int scaleMode = amPrefs.getInt("PrefKeyScaleMode", 0);
            float warningSpeed = amPrefs.getFloat("PrefKeyWarningSpeed", 100.0f);
            float warningRev = amPrefs.getFloat("PrefKeyWarningRev", 4000.0f);
            float warningWater = amPrefs.getFloat("PrefKeyWarningWater", 110.0f);
            float warningIgn = amPrefs.getFloat("PrefKeyWarningIgn", 40.0f);
            float warningCorrect = amPrefs.getFloat("PrefKeyWarningCorrect", 5.0f);
            float warningLearn = amPrefs.getFloat("PrefKeyWarningLearn", 5.0f);
            float warningAir = amPrefs.getFloat("PrefKeyWarningAir", 3.5f);
            float warningInTemp = amPrefs.getFloat("PrefKeyWarningInTemp", 100.0f);
            float warningThrottle1 = amPrefs.getFloat("PrefKeyWarningThrottle1", 60.0f);
            float warningThrottle2 = amPrefs.getFloat("PrefKeyWarningThrottle2", 80.0f);
            float warningInMani = amPrefs.getFloat("PrefKeyWarningInMani", 1.2f);
            float warningO2Volt = amPrefs.getFloat("PrefKeyWarningO2Volt", 1.0f);
            float warningAirFlow = amPrefs.getFloat("PrefKeyWarningAirFlow", 3.0f);
            float warningInjector = amPrefs.getFloat("PrefKeyWarningInjector", 20.0f);
            float warningAccel = amPrefs.getFloat("PrefKeyWarningAccel", 60.0f);
            float warningEGOilTemp = amPrefs.getFloat("PrefKeyWarningEGOilTemp", 110.0f);
            float warningTMOilTemp = amPrefs.getFloat("PrefKeyWarningTMOilTemp", 110.0f);
            boolean snsCalendarEnabled = amPrefs.getBoolean("PrefKeySnsCalendarEnabled", false);
            boolean snsTwitterEnabled = amPrefs.getBoolean("PrefKeySnsTwitterEnabled", false);
            boolean snsFacebookEnabled = amPrefs.getBoolean("PrefKeySnsFacebookEnabled", false);
            boolean snsMixiEnabled = amPrefs.getBoolean("PrefKeySnsMixiEnabled", false);
            String twitterToken = amPrefs.getString("PrefKeyTwitterToken", "");
            String twitterTokenSecret = amPrefs.getString("PrefKeyTwitterTokenSecret", "");
            boolean warnTrouble = amPrefs.getBoolean("PrefKeyWarnTrouble", true);
            float warningThrottleVolt = amPrefs.getFloat("PrefKeyWarningThrottleVolt", 3.0f);
            float warningAccelVolt = amPrefs.getFloat("PrefKeyWarningAccelVolt", 3.0f);
            float warningAirFlowFreq = amPrefs.getFloat("PrefKeyWarningAirFlowFreq", 700.0f);
            // Change distances and dates fall back to -1 when absent from the source, and that -1
            // is what lands in the current file.
            int engineOilChangeDistance = amPrefs.getInt("PrefKeyEngineOilChangeDistance", -1);
            long engineOilChangeDate = amPrefs.getLong("PrefKeyEngineOilChangeDate", -1L);
            int airCleanerChangeDistance = amPrefs.getInt("PrefKeyAirCleanerChangeDistance", -1);
            long airCleanerChangeDate = amPrefs.getLong("PrefKeyAirCleanerChangeDate", -1L);
            int oilFilterChangeDistance = amPrefs.getInt("PrefKeyOilFilterChangeDistance", -1);
            long oilFilterChangeDate = amPrefs.getLong("PrefKeyOilFilterChangeDate", -1L);
            int frontTireChangeDistance = amPrefs.getInt("PrefKeyFrontTireChangeDistance", -1);
            long frontTireChangeDate = amPrefs.getLong("PrefKeyFrontTireChangeDate", -1L);
            int rearTireChangeDistance = amPrefs.getInt("PrefKeyRearTireChangeDistance", -1);
            long rearTireChangeDate = amPrefs.getLong("PrefKeyRearTireChangeDate", -1L);
            long frontTireCheckDate = amPrefs.getLong("PrefKeyFrontTireCheckDate", -1L);
            int frontTireAirPressure = amPrefs.getInt("PrefKeyFrontTireAirPressure", 200);
            long rearTireCheckDate = amPrefs.getLong("PrefKeyRearTireCheckDate", -1L);
            int rearTireAirPressure = amPrefs.getInt("PrefKeyRearTireAirPressure", 200);
            int frontBrakePadChangeDistance = amPrefs.getInt("PrefKeyFrontBrakePadChangeDistance", -1);
            long frontBrakePadChangeDate = amPrefs.getLong("PrefKeyFrontBrakePadChangeDate", -1L);
            int rearBrakePadChangeDistance = amPrefs.getInt("PrefKeyRearBrakePadChangeDistance", -1);
            long rearBrakePadChangeDate = amPrefs.getLong("PrefKeyRearBrakePadChangeDate", -1L);
            int sparkPlugChangeDistance = amPrefs.getInt("PrefKeySparkPlugChangeDistance", -1);
            long sparkPlugChangeDate = amPrefs.getLong("PrefKeySparkPlugChangeDate", -1L);
            int batteryChangeDistance = amPrefs.getInt("PrefKeyBatteryChangeDistance", -1);
            long batteryChangeDate = amPrefs.getLong("PrefKeyBatteryChangeDate", -1L);
            long carInspectionDate = amPrefs.getLong("PrefKeyCarInspectionDate", -1L);
            boolean isCarInspectionNotified = amPrefs.getBoolean("PrefKeyCarInspectionNotified", false);
            boolean isCarInspection6MonthsNotified = amPrefs.getBoolean("PrefKeyCarInspection6MonthsNotified", false);
            boolean isCarInspection12MonthsNotified = amPrefs.getBoolean("PrefKeyCarInspection12MonthsNotified", false);
            boolean isCarInspection18MonthsNotified = amPrefs.getBoolean("PrefKeyCarInspection18MonthsNotified", false);
            boolean isCarInspection24MonthsNotified = amPrefs.getBoolean("PrefKeyCarInspection24MonthsNotified", false);
            boolean isCarInspection30MonthsNotified = amPrefs.getBoolean("PrefKeyCarInspection30MonthsNotified", false);
            boolean isEngineOilChangeNotified = amPrefs.getBoolean("PrefKeyEngineOilChangeNotified", false);
            boolean isAirCleanerChangeNotified = amPrefs.getBoolean("PrefKeyAirCleanerChangeNotified", false);
            boolean isOilFilterChangeNotified = amPrefs.getBoolean("PrefKeyOilFilterChangeNotified", false);
            boolean isFrontTireChangeNotified = amPrefs.getBoolean("PrefKeyFrontTireChangeNotified", false);
            boolean isRearTireChangeNotified = amPrefs.getBoolean("PrefKeyRearTireChangeNotified", false);
            boolean isFrontTireAirNotified = amPrefs.getBoolean("PrefKeyFrontTireAirNotified", false);
            boolean isRearTireAirNotified = amPrefs.getBoolean("PrefKeyRearTireAirNotified", false);
            boolean isFrontBrakePadChangeNotified = amPrefs.getBoolean("PrefKeyFrontBrakePadChangeNotified", false);
            boolean isRearBrakePadChangeNotified = amPrefs.getBoolean("PrefKeyRearBrakePadChangeNotified", false);
            boolean isSparkPlugChangeNotified = amPrefs.getBoolean("PrefKeySparkPlugChangeNotified", false);
            boolean isBatteryChangeNotified = amPrefs.getBoolean("PrefKeyBatteryChangeNotified", false);
            int changeEngineOilWarn = amPrefs.getInt("PrefKeyChangeEngineOilWarn", 12);
            int changeAirCleanerWarn = amPrefs.getInt("PrefKeyChangeAirCleanerWarn", 48);
            int changeOilFilterWarn = amPrefs.getInt("PrefKeyChangeOilFilterWarn", 24);
            int changeTireWarn = amPrefs.getInt("PrefKeyChangeTireWarn", 48);
            int changeTireAirWarn = amPrefs.getInt("PrefKeyChangeTireAirWarn", 2);
            int changeBrakePadWarn = amPrefs.getInt("PrefKeyChangeBrakePadWarn", 48);
            int changeSparkPlugWarn = amPrefs.getInt("PrefKeyChangeSparkPlugWarn", 48);
            int changeBatteryWarn = amPrefs.getInt("PrefKeyChangeBatteryWarn", 48);
            boolean bugReportShown = amPrefs.getBoolean("PrefKeyBugReportShown", false);
            boolean bugReportEnabled = amPrefs.getBoolean("PrefKeyBugReportEnabled", false);
            boolean aquaGideShown = amPrefs.getBoolean("PrefKeyAquaGideShown", false);
            boolean charChartShown = amPrefs.getBoolean("PrefKeyCharChartShown", true);
            boolean convertUnlocked = targetPrefs.getBoolean("PrefKeyConvertUnloced", false);
            int cartBackground = amPrefs.getInt("PrefKeyCartBackground", 0);
            String cartFilePath = amPrefs.getString("PrefKeyCartFilePath", "");
            int integrationGaugeDrawer0 = amPrefs.getInt("PrefKeyIntegrationGaugeDrawer0", 12);
            int integrationGaugeDrawer1 = amPrefs.getInt("PrefKeyIntegrationGaugeDrawer1", 18);
            int integrationGaugeDrawer2 = amPrefs.getInt("PrefKeyIntegrationGaugeDrawer2", 2);
            int integrationGaugeDrawer3 = amPrefs.getInt("PrefKeyIntegrationGaugeDrawer3", 39);
            int integrationDigitalDrawer0 = amPrefs.getInt("PrefKeyIntegrationDigitalDrawer0", 4);
            int integrationDigitalDrawer1 = amPrefs.getInt("PrefKeyIntegrationDigitalDrawer1", 6);
            int integrationDigitalDrawer2 = amPrefs.getInt("PrefKeyIntegrationDigitalDrawer2", 10);
            int integrationDigitalDrawer3 = amPrefs.getInt("PrefKeyIntegrationDigitalDrawer3", 41);
            int integrationDigitalDrawer4 = amPrefs.getInt("PrefKeyIntegrationDigitalDrawer4", 42);
            String offlineDataMask = amPrefs.getString("PrefKeyOfflineDataMask", "0000FFFFFFFFFFFF");
            int offlineInterval = amPrefs.getInt("PrefKeyOfflineInterval", 5);
            int offlineDistance = amPrefs.getInt("PrefKeyOfflineDistance", -1);
            int offlineReqDistance = amPrefs.getInt("PrefKeyOfflineReqDistance", 0);
            boolean offlineSendReq = amPrefs.getBoolean("PrefKeyOfflineSendReq", false);
            // These two keys use the PrefecenceKey spelling, which must match
            // isCarscopeModeEnabled(), isPromotionMode() and disablePromotionMode() character for
            // character, or the copied values would never be read.
            boolean carscopeMode = amPrefs.getBoolean("PrefecenceKeyCarscopeMode", true);
            boolean promotionMode = amPrefs.getBoolean("PrefecenceKeyPromotionMode", false);

            // All copied values go into one editor and one synchronous commit(), so the current
            // file receives the whole set in a single write.
            SharedPreferences.Editor editor = targetPrefs.edit();
            editor.putBoolean("PrefKeyHasShownLicense", hasShownLicense);
            editor.putBoolean("PrefKeyHasShownHwNecessity", hasShownHwNecessity);
            editor.putInt("PrefKeyProtocolType", protocolType);
            editor.putInt("PrefKeyFuelCorrect", fuelCorrect);
            editor.putInt("PrefKeySpeedCorrect", speedCorrect);
            editor.putFloat("PrefKeyFuelTarget", fuelTarget);
            editor.putInt("PrefKeyUnitType", unitType);
            editor.putString("PrefKeyDeviceAddress", deviceAddress);
            editor.putString("PrefKeyDeviceName", deviceName);
            editor.putBoolean("PrefKeyGpsWarningEnabled", gpsWarningEnabled);
            editor.putBoolean("PrefKeyNwWarningEnabled", nwWarningEnabled);
            editor.putBoolean("PrefKeyLogEnabled", logEnabled);
            editor.putInt("PrefKeyLogInterval", logInterval);
            editor.putInt("PrefKeyIntegrationNumber", integrationNumber);
            editor.putInt("PrefKeyMeterStyle", meterStyle);
            editor.putInt("PrefKeyScaleMode", scaleMode);
            editor.putFloat("PrefKeyWarningSpeed", warningSpeed);
            editor.putFloat("PrefKeyWarningRev", warningRev);
            editor.putFloat("PrefKeyWarningWater", warningWater);
            editor.putFloat("PrefKeyWarningIgn", warningIgn);
            editor.putFloat("PrefKeyWarningCorrect", warningCorrect);
            editor.putFloat("PrefKeyWarningLearn", warningLearn);
            editor.putFloat("PrefKeyWarningAir", warningAir);
            editor.putFloat("PrefKeyWarningInTemp", warningInTemp);
            editor.putFloat("PrefKeyWarningThrottle1", warningThrottle1);
            editor.putFloat("PrefKeyWarningThrottle2", warningThrottle2);
            editor.putFloat("PrefKeyWarningInMani", warningInMani);
            editor.putFloat("PrefKeyWarningO2Volt", warningO2Volt);
            editor.putFloat("PrefKeyWarningAirFlow", warningAirFlow);
            editor.putFloat("PrefKeyWarningInjector", warningInjector);
            editor.putFloat("PrefKeyWarningAccel", warningAccel);
            editor.putFloat("PrefKeyWarningEGOilTemp", warningEGOilTemp);
            editor.putFloat("PrefKeyWarningTMOilTemp", warningTMOilTemp);
            editor.putFloat("PrefKeyWarningThrottleVolt", warningThrottleVolt);
            editor.putFloat("PrefKeyWarningAccelVolt", warningAccelVolt);
            editor.putFloat("PrefKeyWarningAirFlowFreq", warningAirFlowFreq);
            editor.putBoolean("PrefKeySnsCalendarEnabled", snsCalendarEnabled);
            editor.putBoolean("PrefKeySnsTwitterEnabled", snsTwitterEnabled);
            editor.putBoolean("PrefKeySnsFacebookEnabled", snsFacebookEnabled);
            editor.putBoolean("PrefKeySnsMixiEnabled", snsMixiEnabled);
            editor.putString("PrefKeyTwitterToken", twitterToken);
            editor.putString("PrefKeyTwitterTokenSecret", twitterTokenSecret);
            editor.putBoolean("PrefKeyWarnTrouble", warnTrouble);
            editor.putInt("PrefKeyEngineOilChangeDistance", engineOilChangeDistance);
            editor.putLong("PrefKeyEngineOilChangeDate", engineOilChangeDate);
            editor.putInt("PrefKeyAirCleanerChangeDistance", airCleanerChangeDistance);
            editor.putLong("PrefKeyAirCleanerChangeDate", airCleanerChangeDate);
            editor.putInt("PrefKeyOilFilterChangeDistance", oilFilterChangeDistance);
            editor.putLong("PrefKeyOilFilterChangeDate", oilFilterChangeDate);
            editor.putInt("PrefKeyFrontTireChangeDistance", frontTireChangeDistance);
            editor.putLong("PrefKeyFrontTireChangeDate", frontTireChangeDate);
            editor.putInt("PrefKeyRearTireChangeDistance", rearTireChangeDistance);
            editor.putLong("PrefKeyRearTireChangeDate", rearTireChangeDate);
            editor.putLong("PrefKeyFrontTireCheckDate", frontTireCheckDate);
            editor.putInt("PrefKeyFrontTireAirPressure", frontTireAirPressure);
            editor.putLong("PrefKeyRearTireCheckDate", rearTireCheckDate);
            editor.putInt("PrefKeyRearTireAirPressure", rearTireAirPressure);
            editor.putInt("PrefKeyFrontBrakePadChangeDistance", frontBrakePadChangeDistance);
            editor.putLong("PrefKeyFrontBrakePadChangeDate", frontBrakePadChangeDate);
            editor.putInt("PrefKeyRearBrakePadChangeDistance", rearBrakePadChangeDistance);
            editor.putLong("PrefKeyRearBrakePadChangeDate", rearBrakePadChangeDate);
            editor.putInt("PrefKeySparkPlugChangeDistance", sparkPlugChangeDistance);
            editor.putLong("PrefKeySparkPlugChangeDate", sparkPlugChangeDate);
            editor.putInt("PrefKeyBatteryChangeDistance", batteryChangeDistance);
            editor.putLong("PrefKeyBatteryChangeDate", batteryChangeDate);
            editor.putLong("PrefKeyCarInspectionDate", carInspectionDate);
            editor.putBoolean("PrefKeyCarInspectionNotified", isCarInspectionNotified);
            editor.putBoolean("PrefKeyCarInspection6MonthsNotified", isCarInspection6MonthsNotified);
            editor.putBoolean("PrefKeyCarInspection12MonthsNotified", isCarInspection12MonthsNotified);
            editor.putBoolean("PrefKeyCarInspection18MonthsNotified", isCarInspection18MonthsNotified);
            editor.putBoolean("PrefKeyCarInspection24MonthsNotified", isCarInspection24MonthsNotified);
            editor.putBoolean("PrefKeyCarInspection30MonthsNotified", isCarInspection30MonthsNotified);
            editor.putBoolean("PrefKeyEngineOilChangeNotified", isEngineOilChangeNotified);
            editor.putBoolean("PrefKeyAirCleanerChangeNotified", isAirCleanerChangeNotified);
            editor.putBoolean("PrefKeyOilFilterChangeNotified", isOilFilterChangeNotified);
            editor.putBoolean("PrefKeyFrontTireChangeNotified", isFrontTireChangeNotified);
            editor.putBoolean("PrefKeyRearTireChangeNotified", isRearTireChangeNotified);
            editor.putBoolean("PrefKeyFrontTireAirNotified", isFrontTireAirNotified);
            editor.putBoolean("PrefKeyRearTireAirNotified", isRearTireAirNotified);
            editor.putBoolean("PrefKeyFrontBrakePadChangeNotified", isFrontBrakePadChangeNotified);
            editor.putBoolean("PrefKeyRearBrakePadChangeNotified", isRearBrakePadChangeNotified);
            editor.putBoolean("PrefKeySparkPlugChangeNotified", isSparkPlugChangeNotified);
            editor.putBoolean("PrefKeyBatteryChangeNotified", isBatteryChangeNotified);
            editor.putInt("PrefKeyChangeEngineOilWarn", changeEngineOilWarn);
            editor.putInt("PrefKeyChangeAirCleanerWarn", changeAirCleanerWarn);
            editor.putInt("PrefKeyChangeOilFilterWarn", changeOilFilterWarn);
            editor.putInt("PrefKeyChangeTireWarn", changeTireWarn);
            editor.putInt("PrefKeyChangeTireAirWarn", changeTireAirWarn);
            editor.putInt("PrefKeyChangeBrakePadWarn", changeBrakePadWarn);
            editor.putInt("PrefKeyChangeSparkPlugWarn", changeSparkPlugWarn);
            editor.putInt("PrefKeyChangeBatteryWarn", changeBatteryWarn);
            editor.putBoolean("PrefKeyBugReportShown", bugReportShown);
            editor.putBoolean("PrefKeyBugReportEnabled", bugReportEnabled);
            editor.putBoolean("PrefKeyAquaGideShown", aquaGideShown);
            editor.putBoolean("PrefKeyCharChartShown", charChartShown);
            editor.putBoolean("PrefKeyConvertUnloced", convertUnlocked);
            editor.putInt("PrefKeyCartBackground", cartBackground);
            editor.putString("PrefKeyCartFilePath", cartFilePath);
            editor.putInt("PrefKeyIntegrationGaugeDrawer0", integrationGaugeDrawer0);
            editor.putInt("PrefKeyIntegrationGaugeDrawer1", integrationGaugeDrawer1);
            editor.putInt("PrefKeyIntegrationGaugeDrawer2", integrationGaugeDrawer2);
            editor.putInt("PrefKeyIntegrationGaugeDrawer3", integrationGaugeDrawer3);
            editor.putInt("PrefKeyIntegrationDigitalDrawer0", integrationDigitalDrawer0);
            editor.putInt("PrefKeyIntegrationDigitalDrawer1", integrationDigitalDrawer1);
            editor.putInt("PrefKeyIntegrationDigitalDrawer2", integrationDigitalDrawer2);
            editor.putInt("PrefKeyIntegrationDigitalDrawer3", integrationDigitalDrawer3);
            editor.putInt("PrefKeyIntegrationDigitalDrawer4", integrationDigitalDrawer4);
            editor.putString("PrefKeyOfflineDataMask", offlineDataMask);
            editor.putInt("PrefKeyOfflineInterval", offlineInterval);
            editor.putInt("PrefKeyOfflineDistance", offlineDistance);
            editor.putInt("PrefKeyOfflineReqDistance", offlineReqDistance);
            editor.putBoolean("PrefKeyOfflineSendReq", offlineSendReq);
            editor.putBoolean("PrefecenceKeyCarscopeMode", carscopeMode);
            editor.putBoolean("PrefecenceKeyPromotionMode", promotionMode);
            editor.commit();
        }

        // Runs on every pass, whether or not a copy happened, so later passes skip the copy. The
        // flag is committed only after the copy, so an exception during the copy leaves it unset
        // and the next reload() copies again.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PrefKeyAlreadyCopied", true);
        editor.putBoolean("PrefKeyAlreadyShared", true);
        editor.commit();
    }

    /**
     * Opens the private file named Carscope through the application singleton and caches it. Every
     * stored-setting accessor goes through here, so a handle nulled by reload() is reopened on its
     * next use.
     */
    private SharedPreferences getPreferences() {
        if (prefs == null) {
            Context ctx = CarscopeApplication.getInstance();
            prefs = ctx.getSharedPreferences("Carscope", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Returns the instance made at class load rather than creating one.
     */
    public static AppSettings getInstance()
    {
        return instance;
    }

    /**
     * Passes straight to SettingsStore's singleton; this class keeps no copy of the address or
     * name.
     */
    public static void setDeviceInfo(String address, String name)
    {
        SettingsStore.getInstance().setDeviceInfo(address, name);
    }

    /**
     * Reads from the same SettingsStore singleton that setDeviceInfo() writes to.
     */
    public static String getDeviceAddress()
    {
    	return SettingsStore.getInstance().getDeviceAddress();
    }

    /**
     * Returns true unconditionally, with no check of device or settings.
     */
    public static boolean isSupported()
    {
        return true;
    }

    /**
     * The screen-reverse flag comes from SettingsStore's singleton; nothing in this class stores
     * it.
     */
    public static boolean isScreenReverse()
    {
        return SettingsStore.getInstance().isScreenReverse();
    }

    /**
     * Only updates the field; nothing is written to the preference file.
     */
    public final void setCurrentMode(int mode) {
        this.currentMode = mode;
    }

    /**
     * commit() blocks until the file is written, so this setter and the others like it do disk
     * work on the caller's thread.
     */
    public final void setBugReportEnabled(boolean enabled)
    {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyBugReportEnabled", enabled);
        editor.commit();
    }

    /**
     * Drops the cached handle before migrating, so getPreferences() opens the file again.
     * Migration then copies only if the copied flag is still false; otherwise it just rewrites the
     * flags and resets the session flag.
     */
    public final void reload() {
        prefs = null;
        migrateLegacyPreferences();
    }

    /**
     * This key is not in the migrated set, so after clearAll() it is absent until written again.
     */
    public final void setLastMeterId(int meterId)
    {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("PrefKeyLastMeterId", meterId);
        editor.commit();
    }

    /**
     * Wipes every key in the current file, the copied flag included, and then migrates, so the
     * copy runs again and refills the copied keys from the source file. For example, getUnitType()
     * then returns the source's value, or 0 if the source lacks it, while keys outside the copy,
     * such as PrefKeyLastMeterId and PrefKeyInformedVersion, stay absent.
     */
    public final void clearAll() {
        SharedPreferences prefs = getPreferences();
        prefs.edit().clear().commit();
        migrateLegacyPreferences();
    }

    /**
     * The version is stored as given; no comparison with a previously stored value is made here.
     */
    public final void setInformedVersion(int version)
    {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("PrefKeyInformedVersion", version);
        editor.commit();
    }

    /**
     * False until setLicenseShown() commits the key or a migration copies true from the source
     * file.
     */
    public final boolean isLicenseShown()
    {
        return getPreferences().getBoolean("PrefKeyHasShownLicense", false);
    }

    public final void setLicenseShown() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyHasShownLicense", true);
        editor.commit();
    }

    /**
     * A separate key from the license flag above and not migrated, so after clearAll() it reads
     * false even when the other license flag is restored from the source.
     */
    public final boolean isEnLicenseShown() {
        return getPreferences().getBoolean("PrefKeyHasShownEnLicense", false);
    }

    public final void setEnLicenseShown() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyHasShownEnLicense", true);
        editor.commit();
    }

    /**
     * Migrated like the license flag, so clearAll() restores it from the source file.
     */
    public final boolean isHwNecessityShown() {
        return getPreferences().getBoolean("PrefKeyHasShownHwNecessity", false);
    }

    public final void setHwNecessityShown() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyHasShownHwNecessity", true);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent, the same 0 that migration writes when the source lacks it.
     */
    public final int getUnitType() {
        return getPreferences().getInt("PrefKeyUnitType", 0);
    }

    /**
     * One-way switch: this class has no setter that writes true here; only a migration that copies
     * the source's value can turn it back on.
     */
    public final void disableGpsWarning() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyGpsWarningEnabled", false);
        editor.commit();
    }

    /**
     * Same one-way pattern as disableGpsWarning(), on its own key.
     */
    public final void disableNwWarning() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyNwWarningEnabled", false);
        editor.commit();
    }

    public final int getScaleMode() {
        return getPreferences().getInt("PrefKeyScaleMode", 0);
    }

    /**
     * For example, with the session flag false and the stored key true it returns true; after
     * disablePromotionMode() it returns false.
     */
    public final boolean isPromotionActive() {
        return sessionFlag || isPromotionMode();
    }

    public final boolean isPromotionMode()
    {
        return getPreferences().getBoolean("PrefecenceKeyPromotionMode", false);
    }

    /**
     * Only writes false; a later clearAll() can turn the mode back on if the source file holds
     * true.
     */
    public final void disablePromotionMode()
    {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefecenceKeyPromotionMode", false);
        editor.commit();
    }

    public final boolean isBugReportShown() {
        return getPreferences().getBoolean("PrefKeyBugReportShown", false);
    }

    public final void setBugReportShown() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyBugReportShown", true);
        editor.commit();
    }

    /**
     * Set once to true; migration copies the same key from the source file.
     */
    public final void setAquaGideShown() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("PrefKeyAquaGideShown", true);
        editor.commit();
    }

    /**
     * False unless setBugReportEnabled(true) has run or a migration copied true.
     */
    public final boolean isBugReportEnabled() {
        return getPreferences().getBoolean("PrefKeyBugReportEnabled", false);
    }

    public final boolean isCharChartShown()
    {
        // Unlike most flags here, this one defaults to true, so it reads true until the key is
        // stored as false; migration uses the same true fallback.
        return getPreferences().getBoolean("PrefKeyCharChartShown", true);
    }

    /**
     * Returns 0 unless setCurrentMode() has run in this process.
     */
    public final int getCurrentMode() {
        return currentMode;
    }

    /**
     * Defaults to true, like the migration fallback; this class has no setter for it, so only
     * migration writes the key.
     */
    public final boolean isCarscopeModeEnabled() {
        return getPreferences().getBoolean("PrefecenceKeyCarscopeMode", true);
    }
}
