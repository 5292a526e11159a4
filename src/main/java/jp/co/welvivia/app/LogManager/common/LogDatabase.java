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
	private DriveData currentRecord = null;
	private DriveHistoryTable recordTable = new DriveHistoryTable();
	private DriveSample currentPoint = null;
	private DriveRecordDao pointTable = new DriveRecordDao();
	
	public static LogDatabase getInstance() {
		return instance;
	}
	
	private SQLiteDatabase openDatabase() {
		SQLiteDatabase db = null;
		StringWriter sb = new StringWriter();
		sb.append(Environment.getExternalStorageDirectory().getPath());
		sb.append("/");
		sb.append("LogManager");
		sb.append("/");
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
	
	private static long parseTimestamp(String s) {
		Calendar cal = Calendar.getInstance();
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
	
	public synchronized DriveData getRecord(int type) {
		DriveData logData = null;
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				logData = this.recordTable.findById(db, type);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
		return logData;
	}
	
	public void initialize(Context context) {
		this.context = context;
		this.openDatabase();
		this.recordTable.doNothing();
		this.pointTable.noop();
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
	
	public synchronized void deleteRecords(int type) {
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				this.recordTable.deleteById(db, type);
				this.pointTable.deleteByHistoryId(db, type);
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

	public void clearPoints() {
		this.pointTable.cancel();
	}
	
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
		int interval = DisplayValues.distanceValues[itemIndex];
		boolean firstFrame = true;
		int currentId = 0;
		long relativeTime = 0L;
		String timestamp = "";
		SQLiteDatabase db = this.openDatabase();
		if (db != null) {
			try {
				this.recordTable.deleteUnfinished(db);
				this.pointTable.deleteOrphans(db);
			} catch (Exception e) {
				// NOTE: ignores exception
				e.printStackTrace();
			}
			try {
				db.beginTransaction();
				for (;;) {
					String line;
					String[] values;
					if ((line = reader.readLine()) == null) {
						break;
					}
					values = line.split(",");
					if (values[0].equals("ID")) {
						continue;
					}
					if (values[0].equals("-")) {
						continue;
					}
					if (currentId != Integer.parseInt(values[0])) {
						if (!firstFrame) {
							this.currentRecord.setEndTime(LogDatabase.parseTimestamp(timestamp));
							this.recordTable.update(db, this.currentRecord);
							this.currentRecord = null;
						}
						firstFrame = false;
						this.currentRecord = new DriveData();
						this.currentRecord.setProtocolType(carModel);
						this.currentRecord.setStartTime(LogDatabase.parseTimestamp(values[1]));
						if ((mask[0] & 0x1) != 0) {
							this.currentRecord.setItem1Enabled(true);
						}
						if ((mask[0] & 0x2) != 0) {
							this.currentRecord.setItem2Enabled(true);
						}
						if ((mask[0] & 0x4) != 0) {
							this.currentRecord.setItem3Enabled(true);
						}
						if ((mask[0] & 0x8) != 0) {
							this.currentRecord.setItem4Enabled(true);
						}
						if ((mask[0] & 0x10) != 0) {
							this.currentRecord.setItem5Enabled(true);
						}
						if ((mask[0] & 0x20) != 0) {
							this.currentRecord.setItem6Enabled(true);
						}
						if ((mask[0] & 0x40) != 0) {
							this.currentRecord.setItem7Enabled(true);
						}
						if ((mask[0] & 0x80) != 0) {
							this.currentRecord.setItem8Enabled(true);
						}
						if ((mask[0] & 0x100) != 0) {
							this.currentRecord.setItem9Enabled(true);
						}
						if ((mask[0] & 0x200) != 0) {
							this.currentRecord.setItem10Enabled(true);
						}
						if ((mask[0] & 0x400) != 0) {
							this.currentRecord.setItem11Enabled(true);
						}
						if ((mask[0] & 0x800) != 0) {
							this.currentRecord.setItem12Enabled(true);
						}
						if ((mask[0] & 0x1000) != 0) {
							this.currentRecord.setItem13Enabled(true);
						}
						if ((mask[0] & 0x2000) != 0) {
							this.currentRecord.setItem14Enabled(true);
						}
						if ((mask[0] & 0x4000) != 0) {
							this.currentRecord.setItem15Enabled(true);
						}
						if ((mask[0] & 0x8000) != 0) {
							this.currentRecord.setItem16Enabled(true);
						}
						if ((mask[0] & 0x10000) != 0) {
							this.currentRecord.setItem17Enabled(true);
						}
						if ((mask[0] & 0x20000) != 0) {
							this.currentRecord.setItem18Enabled(true);
						}
						if ((mask[0] & 0x40000) != 0) {
							this.currentRecord.setItem19Enabled(true);
						}
						if ((mask[0] & 0x80000) != 0) {
							this.currentRecord.setItem20Enabled(true);
						}
						if ((mask[0] & 0x100000) != 0) {
							this.currentRecord.setItem21Enabled(true);
						}
						if ((mask[0] & 0x200000) != 0) {
							this.currentRecord.setItem22Enabled(true);
						}
						if ((mask[0] & 0x400000) != 0) {
							this.currentRecord.setItem23Enabled(true);
						}
						if ((mask[0] & 0x1000000) != 0) {
							this.currentRecord.setItem24Enabled(true);
						}
						if ((mask[0] & 0x2000000) != 0) {
							this.currentRecord.setItem25Enabled(true);
						}
						if ((mask[0] & 0x4000000) != 0) {
							this.currentRecord.setItem26Enabled(true);
						}
						if ((mask[0] & 0x8000000) != 0) {
							this.currentRecord.setItem27Enabled(true);
						}
						if ((mask[0] & 0x10000000) != 0) {
							this.currentRecord.setItem28Enabled(true);
						}
						if ((mask[0] & 0x20000000) != 0) {
							this.currentRecord.setItem29Enabled(true);
						}
						if ((mask[0] & 0x40000000) != 0) {
							this.currentRecord.setItem30Enabled(true);
						}
						if ((mask[0] & 0x80000000) != 0) {
							this.currentRecord.setItem31Enabled(true);
						}
						if ((mask[1] & 0x1) != 0) {
							this.currentRecord.setItem32Enabled(true);
						}
						if ((mask[1] & 0x8) != 0) {
							this.currentRecord.setItem35Enabled(true);
						}
						if ((mask[1] & 0x10) != 0) {
							this.currentRecord.setItem36Enabled(true);
						}
						if ((mask[1] & 0x20) != 0) {
							this.currentRecord.setItem37Enabled(true);
						}
						if ((mask[1] & 0x40) != 0) {
							this.currentRecord.setItem38Enabled(true);
						}
						if ((mask[1] & 0x80) != 0) {
							this.currentRecord.setItem39Enabled(true);
						}
						if ((mask[1] & 0x100) != 0) {
							this.currentRecord.setItem40Enabled(true);
						}
						if ((mask[1] & 0x200) != 0) {
							this.currentRecord.setItem41Enabled(true);
						}
						if ((mask[1] & 0x400) != 0) {
							this.currentRecord.setItem42Enabled(true);
						}
						if ((mask[1] & 0x800) != 0) {
							this.currentRecord.setItem43Enabled(true);
						}
						if ((mask[1] & 0x1000) != 0) {
							this.currentRecord.setItem44Enabled(true);
						}
						if ((mask[1] & 0x2000) != 0) {
							this.currentRecord.setItem45Enabled(true);
						}
						if ((mask[1] & 0x4000) != 0) {
							this.currentRecord.setItem46Enabled(true);
						}
						if ((mask[1] & 0x8000) != 0) {
							this.currentRecord.setItem47Enabled(true);
						}
						this.recordTable.insert(db, this.currentRecord);
						currentId = Integer.parseInt(values[0]);
						relativeTime = 0L;
					}
					timestamp = values[1];
					this.currentPoint = new DriveSample();
					this.currentPoint.setHistoryId(this.currentRecord.getId());
					this.currentPoint.setRelativeTime(relativeTime);
					relativeTime = relativeTime + interval;
					this.currentPoint.setItem1Value(Float.parseFloat(values[2]));
					float pidColumnStart = Float.parseFloat(values[3]);
					this.currentPoint.setItem2Value(pidColumnStart);
					this.currentPoint.setItem3Value(Float.parseFloat(values[4]));
					this.currentPoint.setItem4Value(Float.parseFloat(values[5]));
					this.currentPoint.setItem5Value(Float.parseFloat(values[6]));
					this.currentPoint.setItem6Value(Float.parseFloat(values[7]));
					this.currentPoint.setItem7Value(Float.parseFloat(values[8]));
					this.currentPoint.setItem8Value(Float.parseFloat(values[9]));
					this.currentPoint.setItem9Value(Float.parseFloat(values[10]));
					this.currentPoint.setItem10Value(Float.parseFloat(values[11]));
					this.currentPoint.setItem11Value(Float.parseFloat(values[12]));
					this.currentPoint.setItem12Value(Float.parseFloat(values[13]));
					this.currentPoint.setItem13Value(Float.parseFloat(values[14]));
					this.currentPoint.setItem14Value(Float.parseFloat(values[15]));
					this.currentPoint.setItem15Value(Float.parseFloat(values[16]));
					this.currentPoint.setItem16Value(Float.parseFloat(values[17]));
					this.currentPoint.setItem17Value(Float.parseFloat(values[18]));
					this.currentPoint.setItem18Value(Float.parseFloat(values[19]));
					this.currentPoint.setItem19Value(Float.parseFloat(values[20]));
					this.currentPoint.setItem20Value(Float.parseFloat(values[21]));
					this.currentPoint.setItem21Value(Float.parseFloat(values[22]));
					this.currentPoint.setItem22Value(Float.parseFloat(values[23]));
					this.currentPoint.setItem23Value(Float.parseFloat(values[24]));
					this.currentPoint.setItem24Value(Float.parseFloat(values[25]));
					this.currentPoint.setItem25Value(Float.parseFloat(values[26]));
					this.currentPoint.setItem26Value(Float.parseFloat(values[27]));
					this.currentPoint.setItem27Value(Float.parseFloat(values[28]));
					this.currentPoint.setItem28Value(Float.parseFloat(values[29]));
					if (values[30].equals("ON")) {
						this.currentPoint.setItem29Value(100.0F);
					} else if (values[30].equals("OFF")) {
						this.currentPoint.setItem29Value(0.0F);
					} else {
						float etpv = (int) Float.parseFloat(values[30]) | 0x8000;
						this.currentPoint.setItem29Value(etpv);
					}
					this.currentPoint.setItem30Value(Float.parseFloat(values[31]));
					this.currentPoint.setItem31Value(Float.parseFloat(values[32]));
					this.currentPoint.setItem32Value(Float.parseFloat(values[33]));
					this.currentPoint.setItem35Value(Float.parseFloat(values[34]));
					this.currentPoint.setItem36Value(Float.parseFloat(values[35]));
					this.currentPoint.setItem37Value(Float.parseFloat(values[36]));
					this.currentPoint.setItem38Value(Float.parseFloat(values[37]));
					this.currentPoint.setItem39Value(Float.parseFloat(values[38]));
					this.currentPoint.setItem40Value(Float.parseFloat(values[39]));
					this.currentPoint.setItem41Value(Float.parseFloat(values[40]));
					this.currentPoint.setItem42Value(Float.parseFloat(values[41]));
					this.currentPoint.setItem43Value(Float.parseFloat(values[42]));
					this.currentPoint.setItem44Value(Float.parseFloat(values[43]));
					this.currentPoint.setItem45Value(Float.parseFloat(values[44]));
					this.currentPoint.setItem46Value(Float.parseFloat(values[45]));
					this.currentPoint.setItem47Value(Float.parseFloat(values[46]));
					this.pointTable.insertRecord(db, this.currentPoint);
				}
				this.currentRecord.setEndTime(LogDatabase.parseTimestamp(timestamp));
				this.recordTable.update(db, this.currentRecord);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					db.endTransaction();
				} catch (Exception e) {
					e.printStackTrace();
				}
				db.close();
			}
		}
	}
}
