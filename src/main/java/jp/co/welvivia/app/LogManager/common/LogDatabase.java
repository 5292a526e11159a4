/*
 * Singleton that stores drive records and their sample rows in a SQLite file at
 * LogManager/LogManager.db on external storage. Each operation opens the file, uses the record and
 * sample helpers, and closes it again; most public methods are synchronized on this instance, so
 * those operations never overlap. importOfflineFile turns the device's CSV export, named by
 * ConnectionManager, into one record per ID with its samples, all inside one transaction.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.List;

import jp.co.welvivia.app.LogManager.setting.SettingsStore;

public final class LogDatabase {
	private static final LogDatabase instance = new LogDatabase();
	private Context context;
	/**
	 * currentRecord and currentPoint are only working slots for importOfflineFile.
	 */
	private DriveData currentRecord = null;
	private DriveHistoryTable recordTable = new DriveHistoryTable();
	private DriveSample currentPoint = null;
	private DriveRecordDao pointTable = new DriveRecordDao();
	
	public static LogDatabase getInstance() {
		return instance;
	}
	
	/**
	 * Tries up to 5 times with a 10 ms pause between attempts, and returns null if every try
	 * fails. Callers then skip their work. Each successful open runs both createTable calls, whose
	 * SQLExceptions are printed and ignored. This is why deleteAll's dropped tables come back on
	 * the next open.
	 */
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase db = null;
		StringWriter sb = new StringWriter();
		sb.append(Environment.getExternalStorageDirectory().getPath());
		sb.append("/");
		sb.append("LogManager");
		sb.append("/");
		// The folder must exist before openOrCreateDatabase can create the file inside it.
		if (!(new File(sb.toString())).exists()) {
			(new File(sb.toString())).mkdirs();
		}
		sb.append("LogManager.db");
		String path = sb.toString();
		for (int i = 0; i < 5; i++) {
			try {
				db = SQLiteDatabase.openOrCreateDatabase(path, null);
				try {
					this.recordTable.createTable(db);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				try {
					this.pointTable.createTable(db);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (db != null) {
				break;
			}
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return db;
	}
	
	/**
	 * Reads fixed positions: 0-3 year, 4-5 month, 6-7 day, 8-9 hour, 10-11 minute, 12-13 second,
	 * and the rest as milliseconds. The result is in the device's default time zone.
	 */
	private static long parseTimestamp(String s) {
		Calendar cal = Calendar.getInstance();
		// With lenient off, an out-of-range field such as month 13 throws when getTimeInMillis
		// computes the time, instead of rolling over.
		cal.setLenient(false);
		cal.clear();
		cal.set(
			Integer.parseInt(s.substring(0, 4)), 
			Integer.parseInt(s.substring(4, 6)) - 1, 
			Integer.parseInt(s.substring(6, 8))
		);
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s.substring(8, 10)));
		cal.set(Calendar.MINUTE, Integer.parseInt(s.substring(10, 12)));
		cal.set(Calendar.SECOND, Integer.parseInt(s.substring(12, 14)));
		cal.set(Calendar.MILLISECOND, Integer.parseInt(s.substring(14)));
		return cal.getTimeInMillis();
	}
	
	public synchronized DriveData getRecord(int id) {
		DriveData logData = null;
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				logData = this.recordTable.findById(db, id);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		return logData;
	}
	
	/**
	 * Opens once so the file and both tables exist, then closes. This method is not synchronized.
	 */
	public void initialize(Context context) {
		this.context = context;
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			db.close();
		}
		this.recordTable.doNothing();
		this.pointTable.noOp();
	}
	
	public synchronized List<DriveData> getRecords() {
		List<DriveData> result = null;
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				result = this.recordTable.findCompleted(db);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		return result;
	}
	
	/**
	 * The record and its samples are deleted in the same open. An exception after the first delete
	 * leaves the samples in place.
	 */
	public synchronized void deleteRecords(int id) {
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				this.recordTable.deleteById(db, id);
				this.pointTable.deleteByHistoryId(db, id);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
	}
	
	public synchronized List<DriveSample> getPoints(int id) {
		List<DriveSample> result = null;
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				result = this.pointTable.loadRecords(db, id);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		return result;
	}

	/**
	 * This method is not synchronized, so it can run while getPoints holds this instance's lock.
	 */
	public void cancelGetPoints() {
		this.pointTable.cancel();
	}
	
	/**
	 * Both tables are dropped rather than emptied; openDatabase recreates them on the next call.
	 */
	public synchronized void deleteAll() {
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				this.recordTable.dropTable(db);
				this.pointTable.dropTable(db);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
	}
	
	public synchronized void importOfflineFile() {
		BufferedReader reader;
		try {
			// The file path comes from the bridge. If the file cannot be opened, the method
			// returns before the database is touched.
			String path = ConnectionManager.getInstance().readString("PrefOfflineFileNameForApp");
			FileInputStream fis = new FileInputStream(new File(path));
			InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
			reader = new BufferedReader(isr);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int[] mask = SettingsStore.getInstance().getOfflineDataMaskWords();
		int carModel = SettingsStore.getInstance().getProtocolType();
		int itemIndex = SettingsStore.getInstance().getOfflineInterval();
		// The stored interval index picks the spacing between samples; for example, index 3 gives
		// 1000 ms.
		int interval = DisplayValues.intervalMillis[itemIndex];
		boolean firstFrame = true;
		int currentId = 0;
		long relativeTime = 0L;
		String timestamp = "";
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				// Unfinished records and orphaned samples are removed first. Failures here are
				// only printed, and the import continues.
				this.recordTable.deleteUnfinished(db);
				this.pointTable.deleteOrphans(db);
			} catch (Exception e) {
				// NOTE: ignores exception
				e.printStackTrace();
			}
			try {
				// Everything below shares one transaction. Any exception, such as a short or
				// non-numeric row, skips setTransactionSuccessful, so endTransaction rolls back
				// every insert from this import.
				db.beginTransaction();
				for (;;) {
					String line;
					String[] values;
					if ((line = reader.readLine()) == null) {
						break;
					}
					values = line.split(",");
					// Header rows whose first field is "ID", and rows whose first field is "-",
					// are skipped without affecting the current record.
					if (values[0].equals("ID")) {
						continue;
					}
					if (values[0].equals("-")) {
						continue;
					}
					// A new ID closes the previous record, using the timestamp of that record's
					// last row as its end time, and opens a new one. Rows are therefore expected
					// to be grouped by ID.
					if (currentId != Integer.parseInt(values[0])) {
						if (!firstFrame) {
							this.currentRecord.setEndTime(LogDatabase.parseTimestamp(timestamp));
							this.recordTable.update(db, this.currentRecord);
							this.currentRecord = null;
						}
						firstFrame = false;
						this.currentRecord = new DriveData();
						this.currentRecord.setCarType(carModel);
						this.currentRecord.setStartTime(LogDatabase.parseTimestamp(values[1]));
						// Each set bit of mask[0], and the listed bits of mask[1], marks the
						// matching channel as supported on the record. The same mask applies to
						// every record in the file.
						if ((mask[0] & 0x1) != 0) {
							this.currentRecord.setSpeedSupported(true);
						}
						if ((mask[0] & 0x2) != 0) {
							this.currentRecord.setRevSupported(true);
						}
						if ((mask[0] & 0x4) != 0) {
							this.currentRecord.setWaterSupported(true);
						}
						if ((mask[0] & 0x8) != 0) {
							this.currentRecord.setIgnSupported(true);
						}
						if ((mask[0] & 0x10) != 0) {
							this.currentRecord.setCorrect1Supported(true);
						}
						if ((mask[0] & 0x20) != 0) {
							this.currentRecord.setLearn1Supported(true);
						}
						if ((mask[0] & 0x40) != 0) {
							this.currentRecord.setAirSupported(true);
						}
						if ((mask[0] & 0x80) != 0) {
							this.currentRecord.setInTempSupported(true);
						}
						if ((mask[0] & 0x100) != 0) {
							this.currentRecord.setThrottle1Supported(true);
						}
						if ((mask[0] & 0x200) != 0) {
							this.currentRecord.setInManiSupported(true);
						}
						if ((mask[0] & 0x400) != 0) {
							this.currentRecord.setO2Volt1Supported(true);
						}
						if ((mask[0] & 0x800) != 0) {
							this.currentRecord.setAirflow1Supported(true);
						}
						if ((mask[0] & 0x1000) != 0) {
							this.currentRecord.setInjectorSupported(true);
						}
						if ((mask[0] & 0x2000) != 0) {
							this.currentRecord.setCorrect2Supported(true);
						}
						if ((mask[0] & 0x4000) != 0) {
							this.currentRecord.setLearn2Supported(true);
						}
						if ((mask[0] & 0x8000) != 0) {
							this.currentRecord.setThrottle2Supported(true);
						}
						if ((mask[0] & 0x10000) != 0) {
							this.currentRecord.setO2Volt2Supported(true);
						}
						if ((mask[0] & 0x20000) != 0) {
							this.currentRecord.setAirflow2Supported(true);
						}
						if ((mask[0] & 0x40000) != 0) {
							this.currentRecord.setAccelSupported(true);
						}
						if ((mask[0] & 0x80000) != 0) {
							this.currentRecord.setAccelVoltSupported(true);
						}
						if ((mask[0] & 0x100000) != 0) {
							this.currentRecord.setEgOilTempSupported(true);
						}
						if ((mask[0] & 0x200000) != 0) {
							this.currentRecord.setTmOilTempSupported(true);
						}
						if ((mask[0] & 0x400000) != 0) {
							this.currentRecord.setGearPosSupported(true);
						}
						if ((mask[0] & 0x1000000) != 0) {
							this.currentRecord.setThrottleVolt1Supported(true);
						}
						if ((mask[0] & 0x2000000) != 0) {
							this.currentRecord.setThrottleVolt2Supported(true);
						}
						if ((mask[0] & 0x4000000) != 0) {
							this.currentRecord.setAirflowFreq1Supported(true);
						}
						if ((mask[0] & 0x8000000) != 0) {
							this.currentRecord.setAirflowFreq2Supported(true);
						}
						if ((mask[0] & 0x10000000) != 0) {
							this.currentRecord.setSteeringAngleSupported(true);
						}
						if ((mask[0] & 0x20000000) != 0) {
							this.currentRecord.setBrakeSupported(true);
						}
						if ((mask[0] & 0x40000000) != 0) {
							this.currentRecord.setAccel2Supported(true);
						}
						if ((mask[0] & 0x80000000) != 0) {
							this.currentRecord.setAccelVolt2Supported(true);
						}
						if ((mask[1] & 0x1) != 0) {
							this.currentRecord.setMileageSupported(true);
						}
						if ((mask[1] & 0x8) != 0) {
							this.currentRecord.setBatteryVoltSupported(true);
						}
						if ((mask[1] & 0x10) != 0) {
							this.currentRecord.setOutsideAirTempSupported(true);
						}
						if ((mask[1] & 0x20) != 0) {
							this.currentRecord.setRightAndLeftGravitySupported(true);
						}
						if ((mask[1] & 0x40) != 0) {
							this.currentRecord.setBackAndForthGravitySupported(true);
						}
						if ((mask[1] & 0x80) != 0) {
							this.currentRecord.setYawrateSupported(true);
						}
						if ((mask[1] & 0x100) != 0) {
							this.currentRecord.setEngineLoadSupported(true);
						}
						if ((mask[1] & 0x200) != 0) {
							this.currentRecord.setFuelPressureSupported(true);
						}
						if ((mask[1] & 0x400) != 0) {
							this.currentRecord.setCatalystTempSupported(true);
						}
						if ((mask[1] & 0x800) != 0) {
							this.currentRecord.setExhaustTempSupported(true);
						}
						if ((mask[1] & 0x1000) != 0) {
							this.currentRecord.setTargetAirfuelSupported(true);
						}
						if ((mask[1] & 0x2000) != 0) {
							this.currentRecord.setActualAirfuelSupported(true);
						}
						if ((mask[1] & 0x4000) != 0) {
							this.currentRecord.setKnockLearnCorrectSupported(true);
						}
						if ((mask[1] & 0x8000) != 0) {
							this.currentRecord.setKnockControlSupported(true);
						}
						// The samples below use currentRecord.getId() as their history id, so the
						// insert has to come before them.
						this.recordTable.insert(db, this.currentRecord);
						currentId = Integer.parseInt(values[0]);
						// Sample times restart at 0 for each record.
						relativeTime = 0L;
					}
					timestamp = values[1];
					this.currentPoint = new DriveSample();
					this.currentPoint.setHistoryId(this.currentRecord.getId());
					// Each row gets the running time, which then grows by the interval. With 500
					// ms, the rows get 0, 500, 1000 and so on.
					this.currentPoint.setPastTime(relativeTime);
					relativeTime = relativeTime + interval;
					this.currentPoint.setSpeed(Float.parseFloat(values[2]));
					this.currentPoint.setRev(Float.parseFloat(values[3]));
					this.currentPoint.setWater(Float.parseFloat(values[4]));
					this.currentPoint.setIgn(Float.parseFloat(values[5]));
					this.currentPoint.setCorrect1(Float.parseFloat(values[6]));
					this.currentPoint.setLearn1(Float.parseFloat(values[7]));
					this.currentPoint.setAir(Float.parseFloat(values[8]));
					this.currentPoint.setInTemp(Float.parseFloat(values[9]));
					this.currentPoint.setThrottle1(Float.parseFloat(values[10]));
					this.currentPoint.setInMani(Float.parseFloat(values[11]));
					this.currentPoint.setO2Volt1(Float.parseFloat(values[12]));
					this.currentPoint.setAirflow1(Float.parseFloat(values[13]));
					this.currentPoint.setInjector(Float.parseFloat(values[14]));
					this.currentPoint.setCorrect2(Float.parseFloat(values[15]));
					this.currentPoint.setLearn2(Float.parseFloat(values[16]));
					this.currentPoint.setThrottle2(Float.parseFloat(values[17]));
					this.currentPoint.setO2Volt2(Float.parseFloat(values[18]));
					this.currentPoint.setAirflow2(Float.parseFloat(values[19]));
					this.currentPoint.setAccel(Float.parseFloat(values[20]));
					this.currentPoint.setAccelVolt(Float.parseFloat(values[21]));
					this.currentPoint.setEgOilTemp(Float.parseFloat(values[22]));
					this.currentPoint.setTmOilTemp(Float.parseFloat(values[23]));
					this.currentPoint.setGearPos(Float.parseFloat(values[24]));
					this.currentPoint.setThrottleVolt1(Float.parseFloat(values[25]));
					this.currentPoint.setThrottleVolt2(Float.parseFloat(values[26]));
					this.currentPoint.setAirflowFreq1(Float.parseFloat(values[27]));
					this.currentPoint.setAirflowFreq2(Float.parseFloat(values[28]));
					this.currentPoint.setSteeringAngle(Float.parseFloat(values[29]));
					// "ON" becomes 100 and "OFF" becomes 0. Any other value is truncated to an int
					// with bit 15 set, so "3" becomes 32771.
					if (values[30].equals("ON")) {
						this.currentPoint.setBrake(100.0F);
					} else if (values[30].equals("OFF")) {
						this.currentPoint.setBrake(0.0F);
					} else {
						this.currentPoint.setBrake((int) Float.parseFloat(values[30]) | 0x8000);
					}
					this.currentPoint.setAccel2(Float.parseFloat(values[31]));
					this.currentPoint.setAccelVolt2(Float.parseFloat(values[32]));
					this.currentPoint.setMileage(Float.parseFloat(values[33]));
					this.currentPoint.setBatteryVolt(Float.parseFloat(values[34]));
					this.currentPoint.setOutsideAirTemp(Float.parseFloat(values[35]));
					this.currentPoint.setRightAndLeftGravity(Float.parseFloat(values[36]));
					this.currentPoint.setBackAndForthGravity(Float.parseFloat(values[37]));
					this.currentPoint.setYawrate(Float.parseFloat(values[38]));
					this.currentPoint.setEngineLoad(Float.parseFloat(values[39]));
					this.currentPoint.setFuelPressure(Float.parseFloat(values[40]));
					this.currentPoint.setCatalystTemp(Float.parseFloat(values[41]));
					this.currentPoint.setExhaustTemp(Float.parseFloat(values[42]));
					this.currentPoint.setTargetAirfuel(Float.parseFloat(values[43]));
					this.currentPoint.setActualAirfuel(Float.parseFloat(values[44]));
					this.currentPoint.setKnockLearnCorrect(Float.parseFloat(values[45]));
					this.currentPoint.setKnockControl(Float.parseFloat(values[46]));
					this.pointTable.insertRecord(db, this.currentPoint);
				}
				// The last record has no following ID to close it, so its end time is set from the
				// final row here.
				this.currentRecord.setEndTime(LogDatabase.parseTimestamp(timestamp));
				this.recordTable.update(db, this.currentRecord);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// endTransaction and close run in finally, so the file is released even after a
				// failed import.
				try {
					db.endTransaction();
				} catch (Exception e) {
					e.printStackTrace();
				}
				db.close();
			}
		}
		// The reader is closed whether or not the database opened.
		try {
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
