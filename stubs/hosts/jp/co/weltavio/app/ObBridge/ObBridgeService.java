package jp.co.weltavio.app.ObBridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.weltavio.app.ObBridge.data.ObBridgeEvData;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineData;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the ObBridge app (package jp.co.weltavio.app.ObBridge), which runs on the phone beside LogManager and
 * talks over Bluetooth to the OBLink adapter in the car. LogManager binds its service (action
 * "jp.co.weltavio.app.ObBridge.IBluetoothCommunicationService"), calls it through IObBridge and gets results back
 * through IObBridgeLib.notifyStatus(major, detail). This one plays the
 * phone app and the adapter together, in process:
 * - link: connect() gives (1,1),(1,2),(4,0), or with connectAnswer set the adapter's error (3,connectAnswer) and the
 *   link stays 0; disconnect() gives (1,3),(1,0). setChannel / setDeviceAddress are kept.
 * - every command below that needs the adapter answers failure (1) while the link is not up (link != 2).
 * - preferences: one map behind getOption/setOption, isAvailable/setEnabled, resolveName/setAttribute
 *   (PrefKeyFuelCorrect 1000, PrefKeySpeedCorrect 100, PrefOfflineFileNameForApp = exportFile).
 * - offline settings: startTracking(carType, speedCorrect, fuelCorrect, interval in 100 ms, dataMask, mileage) is kept
 *   (fields below, corrections into the map) unless refused, and answered (5,trackingAnswer): 0 ok, 1 failure (the
 *   adapter refuses), 3 protocol failure.
 * - drive logs stored on the adapter: the file logFile, rows in the CSV format that LogDatabase imports
 *   (id,yyyyMMddHHmmssSSS,items 2..46). startSync (list query) gives (5,0); getOfflineInfo (distance from
 *   speed and interval, max water / oil temperature) and getOfflineData (per drive: id, start time, sample count) are
 *   computed from it (fuel and errorCode as set); offlineAnswer, if set, answers the list query and setIndexes
 *   instead. setIndexes(ids) writes those drives to exportFile with (6,1)..(6,N) then (5,0), cancelDownload cancels
 *   it with (5,3); resetData clears the logs; resetIntegration / resetPeaks reset the integration / the peaks;
 *   each gives (5,0).
 * - checkIgSignal() gives (7,igAnswer): 0 success, 1 failure; getMessage() is firmwareVersion;
 *   getRevision() is revision.
 * Every sequence of notifications goes out from one worker thread, with a 100 ms pause before each.
 *
 * Test use, before the first activity starts: {@code ObBridgeService bridge = ObBridgeService.install();} (or
 * install(21) for an outdated ObBridge), plus an adapter address on the app side
 * ({@code SettingsStore.getInstance().setDeviceInfo(address, name)}). Then write drive-log rows to bridge.logFile,
 * read bridge.link / address / channel / carType / interval / mileage / dataMask / prefs, set bridge.revision.
 */
public class ObBridgeService extends Service {
	static final String PACKAGE = "jp.co.weltavio.app.ObBridge";
	public File logFile, exportFile;
	public final Map<String, Object> prefs = new HashMap<String, Object>();
	public volatile int link, channel = -1, carType = -1, interval = 5, mileage;
	public volatile int[] dataMask;
	public volatile int trackingAnswer, igAnswer, connectAnswer;
	public volatile int offlineAnswer, fuel; // answer (5,x) to the log list query and the export; fuel used in mL
	public volatile String errorCode = "";
	public volatile String address;
	public int revision = 1;
	public String firmwareVersion = "1.00";
	int integratedFrom, peakFrom; // first log row counted by the integration / by the peaks
	volatile boolean cancel;
	volatile IObBridgeLib lib;
	final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "ObBridge");
		t.setDaemon(true);
		return t;
	});

	/** Installs the ObBridge package and its service binding as the host does. */
	public static ObBridgeService install() {
		return install(22);
	}

	public static ObBridgeService install(int versionCode) {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo pi = new PackageInfo();
		pi.packageName = PACKAGE;
		pi.versionCode = versionCode;
		shadowOf(app.getPackageManager()).installPackage(pi);
		ObBridgeService service = Robolectric.setupService(ObBridgeService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(PACKAGE + ".IBluetoothCommunicationService").setPackage(PACKAGE),
				new ComponentName(PACKAGE, ObBridgeService.class.getName()), service.onBind(null));
		return service;
	}

	@Override
	public void onCreate() {
		logFile = new File(getFilesDir(), "oblink_logs.csv");
		exportFile = new File(getFilesDir(), "offline.csv");
		prefs.put("PrefKeyFuelCorrect", 1000);
		prefs.put("PrefKeySpeedCorrect", 100);
		prefs.put("PrefOblinkInfoMileage", 0);
		prefs.put("PrefOfflineFileNameForApp", exportFile.getAbsolutePath());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Bridge();
	}

	void notifyStatus(int major, int detail) {
		try {
			Thread.sleep(100);
			if (major == 1) {
				link = detail;
			}
			if (lib != null) {
				lib.notifyStatus(major, detail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sends pairs (major, detail) in order from the worker thread. */
	void send(int... codes) {
		worker.execute(() -> {
			for (int i = 0; i < codes.length; i += 2) {
				notifyStatus(codes[i], codes[i + 1]);
			}
		});
	}

	/** The drive-log rows stored on the adapter. */
	List<String> rows() {
		List<String> rows = new ArrayList<String>();
		try {
			for (String line : logFile.exists() ? Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8) : rows) {
				if (line.indexOf(',') > 0 && !line.startsWith("ID,") && !line.startsWith("-,")) {
					rows.add(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rows;
	}

	/** The adapter's answer, or failure (1) when it cannot be reached. */
	int reach(int answer) {
		return link == 2 ? answer : 1;
	}

	static double field(String row, int index) {
		return Double.parseDouble(row.split(",")[index]);
	}

	final class Bridge extends IObBridgeStub {
		@Override public IBinder asBinder() { return this; }
		@Override public void registerListener(IObBridgeLib l) { lib = l; }
		@Override public void unregisterListener(IObBridgeLib l) { lib = null; }
		@Override public int getRevision() { return revision; }
		@Override public String getMessage() { return firmwareVersion; }
		@Override public String getVersion() { return firmwareVersion; }
		@Override public String getToken() { return "OBLink"; }
		@Override public String getAddress() { return address; }
		@Override public String getLabel() { return address; }
		@Override public int getStatusCode() { return link; }
		@Override public void setChannel(int index) { channel = index; }
		@Override public void selectChannel(int index) { channel = index; }
		@Override public void setDeviceAddress(String value) { address = value; }
		@Override public void connect() { if (connectAnswer != 0) send(3, connectAnswer); else send(1, 1, 1, 2, 4, 0); }
		@Override public void disconnect() { send(1, 3, 1, 0); }
		@Override public void close() { } // the app leaves, after unregisterListener: nothing is kept for it
		@Override public void checkIgSignal() { send(7, reach(igAnswer)); }
		@Override public void startSync() { send(5, reach(offlineAnswer)); }
		@Override public void cancelDownload() { cancel = true; }
		@Override public void onLoad() { } // right after binding
		@Override public void keepAlive() { } // every second
		@Override public void resetIntegration() { if (link == 2) integratedFrom = rows().size(); send(5, reach(0)); }
		@Override public void resetPeaks() { if (link == 2) peakFrom = rows().size(); send(5, reach(0)); }
		@Override public void resetData() { if (link == 2) { logFile.delete(); integratedFrom = peakFrom = 0; } send(5, reach(0)); }
		@Override public int getOption(String key) { Object v = prefs.get(key); return v instanceof Integer ? (Integer) v : 0; }
		@Override public boolean isAvailable(String key) { return Boolean.TRUE.equals(prefs.get(key)); }
		@Override public String resolveName(String key) { Object v = prefs.get(key); return v instanceof String ? (String) v : ""; }
		@Override public void setOption(String key, int value) { prefs.put(key, value); }
		@Override public void setEnabled(String key, boolean value) { prefs.put(key, value); }
		@Override public void setAttribute(String key, String value) { prefs.put(key, value); }

		@Override
		public void startTracking(int type, int speedCorrect, int fuelCorrect, int interval100ms, int[] mask, int mileageValue) {
			int answer = reach(trackingAnswer);
			if (answer != 1) {
				carType = type;
				prefs.put("PrefKeySpeedCorrect", speedCorrect);
				prefs.put("PrefKeyFuelCorrect", fuelCorrect);
				interval = interval100ms;
				dataMask = mask;
				mileage = mileageValue;
			}
			send(5, answer);
		}

		@Override
		public ObBridgeOfflineInfo getOfflineInfo() {
			ObBridgeOfflineInfo info = new ObBridgeOfflineInfo();
			List<String> rows = rows();
			double metres = 0;
			for (int i = integratedFrom; i < rows.size(); i++) {
				metres += field(rows.get(i), 2) * interval * 100 / 3600; // km/h over one interval
			}
			info.distance = (int) metres;
			for (int i = peakFrom; i < rows.size(); i++) {
				info.maxWaterTemp = Math.max(info.maxWaterTemp, (int) field(rows.get(i), 4));
				info.maxOilTemp = Math.max(info.maxOilTemp, (int) field(rows.get(i), 22));
			}
			info.fuel = fuel;
			info.errorCode = errorCode;
			return info;
		}

		@Override
		public ObBridgeOfflineDataList getOfflineData() {
			ObBridgeOfflineDataList list = new ObBridgeOfflineDataList();
			ObBridgeOfflineData drive = null;
			for (String row : rows()) {
				String[] f = row.split(",");
				if (drive == null || drive.id != Integer.parseInt(f[0])) {
					drive = new ObBridgeOfflineData();
					drive.id = Integer.parseInt(f[0]);
					drive.checked = true;
					String t = f[1];
					drive.startTime = t.substring(0, 4) + "/" + t.substring(4, 6) + "/" + t.substring(6, 8) + " "
							+ t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14);
					list.items.add(drive);
				}
				drive.recordCount++;
			}
			return list;
		}

		@Override
		public void setIndexes(int[] ids) {
			cancel = false;
			int answer = reach(offlineAnswer);
			worker.execute(() -> {
				int n = 0;
				if (answer != 0) { // the adapter refuses: 1 failure, 2 flash failure
					notifyStatus(5, answer);
					return;
				}
				try (Writer out = new OutputStreamWriter(new FileOutputStream(exportFile), StandardCharsets.UTF_8)) {
					for (String row : rows()) {
						if (cancel) {
							break;
						}
						if (Arrays.stream(ids).anyMatch(id -> id == Integer.parseInt(row.substring(0, row.indexOf(','))))) {
							out.write(row + "\n");
							out.flush();
							notifyStatus(6, ++n);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					notifyStatus(5, 1);
					return;
				}
				notifyStatus(5, cancel ? 3 : 0);
			});
		}

		// not used by LogManager
		@Override public int getCapacity() { return 0; }
		@Override public int getCount() { return 0; }
		@Override public int[] getIds() { return null; }
		@Override public void onSync() { }
		@Override public void onOfflineFlush() { }
		@Override public void stopTracking(int a, int b, int c, int d, int[] e, int f) { }
		@Override public void setRange(int width, int height) { }
		@Override public int getErrorCode() { return 0; }
		@Override public ObBridgeEvData getEventData() { return null; }
		@Override public int queryIndex(int index) { return 0; }
		@Override public int getLength() { return 0; }
		@Override public void deleteItem(String item) { }
		@Override public void registerUser(String uid, String accessToken, String token) { }
	}
}
