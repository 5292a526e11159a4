/*
 * Stores and reads the per-sample rows of the DriveRecord SQLite table, where each row holds one
 * DriveSample: a history_id that links it to a DriveHistory row, 47 float sensor values and a
 * past_time integer. createTable and dropTable manage the schema, insertRecord writes one sample,
 * and the two delete methods remove rows either by history or when no DriveHistory row matches.
 * loadRecords reads every row of one history back in pages of 10000. The only instance state is
 * the volatile cancel flag that loadRecords shares with cancel, so another thread can stop a
 * running load.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

public final class DriveRecordDao
{
    /**
     * Projection used by loadRecords, and its order fixes the cursor indices read there: index 0
     * must stay history_id, 1 to 47 must be the float columns in the order of the DriveSample
     * setters called there, and 48 must be past_time. Adding a column means appending it here, in
     * createTable and in insertRecord, and reading the new index in loadRecords.
     */
    static final String[] COLUMNS =
    {
        "history_id", "speed", "rev", "water",
        "ign", "correct1", "learn1", "air",
        "in_temp", "throttle1", "in_mani", "o2_volt1",
        "airflow1", "injector", "correct2", "learn2",
        "throttle2", "o2_volt2", "airflow2", "accel",
        "accel_volt", "eg_oil_temp", "tm_oil_temp", "gear_pos",
        "throttle_volt1", "throttle_volt2", "airflowfreq1", "airflowfreq2",
        "steering_angle", "brake", "accel2", "accel_volt2",
        "mileage", "wiper", "blinkers", "battery_volt", 
        "outside_air_temp", "right_and_left_gravity", "back_and_forth_gravity", "yawrate", 
        "engine_load", "fuel_pressure", "catalyst_temp", "exhaust_temp", 
        "target_airfuel", "actual_airfuel", "knock_learn_correct", "knock_control",
        "past_time",
    };

    /**
     * cancel() writes this flag, possibly from another thread, and loadRecords reads it between
     * rows and between pages. Because it is volatile, the loop sees the change without
     * synchronisation.
     */
    private volatile boolean cancelled = false;

    private static final String TABLE_NAME = "DriveRecord";

    /**
     * DriveRecordテーブルの作成
     */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();

        // Because of "if not exists", this can run on every database open without failing once the
        // table exists. It never alters a table that already exists, so a changed column list only
        // applies to databases created afterwards.
        sql.append("create table if not exists " + TABLE_NAME + " (");
        // The autoincrement _id follows insertion order, and loadRecords sorts by it, so pages
        // come back in the order the samples were written.
        sql.append(BaseColumns._ID + " integer primary key autoincrement not null, ");
        sql.append("history_id integer, ");
        sql.append("speed real, ");
        sql.append("rev real, ");
        sql.append("water real, ");
        sql.append("ign real, ");
        sql.append("correct1 real, ");
        sql.append("learn1 real, ");
        sql.append("air real, ");
        sql.append("in_temp real, ");
        sql.append("throttle1 real, ");
        sql.append("in_mani real, ");
        sql.append("o2_volt1 real, ");
        sql.append("airflow1 real, ");
        sql.append("injector real, ");
        sql.append("correct2 real, ");
        sql.append("learn2 real, ");
        sql.append("throttle2 real, ");
        sql.append("o2_volt2 real, ");
        sql.append("airflow2 real, ");
        sql.append("accel real, ");
        sql.append("accel_volt real, ");
        sql.append("eg_oil_temp real, ");
        sql.append("tm_oil_temp real, ");
        sql.append("gear_pos real, ");
        sql.append("throttle_volt1 real, ");
        sql.append("throttle_volt2 real, ");
        sql.append("airflowfreq1 real, ");
        sql.append("airflowfreq2 real, ");
        sql.append("steering_angle real, ");
        sql.append("brake real, ");
        sql.append("accel2 real, ");
        sql.append("accel_volt2 real, ");
        sql.append("mileage real, ");
        sql.append("wiper real, ");
        sql.append("blinkers real, ");
        sql.append("battery_volt real, ");
        sql.append("outside_air_temp real, ");
        sql.append("right_and_left_gravity real, ");
        sql.append("back_and_forth_gravity real, ");
        sql.append("yawrate real, ");
        sql.append("engine_load real, ");
        sql.append("fuel_pressure real, ");
        sql.append("catalyst_temp real, ");
        sql.append("exhaust_temp real, ");
        sql.append("target_airfuel real, ");
        sql.append("actual_airfuel real, ");
        sql.append("knock_learn_correct real, ");
        sql.append("knock_control real, ");
        // Apart from history_id, this is the only integer column, which matches the getLong used
        // to read it back.
        sql.append("past_time integer");
        sql.append(")");

        db.execSQL(sql.toString());
    }
    
    /**
     * DriveRecordテーブルの削除
     */
    public static void dropTable(SQLiteDatabase db) {
        try {
            // There is no "if exists" here, so dropping an absent table throws. The catch below
            // prints the error and returns normally, and the caller cannot tell whether the drop
            // happened.
            db.execSQL("drop table " + TABLE_NAME + ";");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void noOp() {
    }

    /**
     * DriveRecordにデータを挿入
     */
    public static void insertRecord(SQLiteDatabase db, DriveSample sample) {
        // Each key must match a column name in createTable. A key with no matching column makes
        // the insert fail.
        ContentValues values = new ContentValues();
        values.put("history_id",            sample.getHistoryId());
        values.put("speed",                 sample.getSpeed());
        values.put("rev",                   sample.getRev());
        values.put("water",                 sample.getWater());
        values.put("ign",                   sample.getIgn());
        values.put("correct1",              sample.getCorrect1());
        values.put("learn1",                sample.getLearn1());
        values.put("air",                   sample.getAir());
        values.put("in_temp",               sample.getInTemp());
        values.put("throttle1",             sample.getThrottle1());
        values.put("in_mani",               sample.getInMani());
        values.put("o2_volt1",              sample.getO2Volt1());
        values.put("airflow1",              sample.getAirflow1());
        values.put("injector",              sample.getInjector());
        values.put("correct2",              sample.getCorrect2());
        values.put("learn2",                sample.getLearn2());
        values.put("throttle2",             sample.getThrottle2());
        values.put("o2_volt2",              sample.getO2Volt2());
        values.put("airflow2",              sample.getAirflow2());
        values.put("accel",                 sample.getAccel());
        values.put("accel_volt",            sample.getAccelVolt());
        values.put("eg_oil_temp",           sample.getEgOilTemp());
        values.put("tm_oil_temp",           sample.getTmOilTemp());
        values.put("gear_pos",              sample.getGearPos());
        values.put("throttle_volt1",        sample.getThrottleVolt1());
        values.put("throttle_volt2",        sample.getThrottleVolt2());
        values.put("airflowfreq1",          sample.getAirflowFreq1());
        values.put("airflowfreq2",          sample.getAirflowFreq2());
        values.put("steering_angle",        sample.getSteeringAngle());
        values.put("brake",                 sample.getBrake());
        values.put("accel2",                sample.getAccel2());
        values.put("accel_volt2",           sample.getAccelVolt2());
        values.put("mileage",               sample.getMileage());
        values.put("wiper",                 sample.getWiper());
        values.put("blinkers",              sample.getBlinkers());
        values.put("battery_volt",          sample.getBatteryVolt());
        values.put("outside_air_temp",      sample.getOutsideAirTemp());
        values.put("right_and_left_gravity",sample.getRightAndLeftGravity());
        values.put("back_and_forth_gravity",sample.getBackAndForthGravity());
        values.put("yawrate",               sample.getYawrate());
        values.put("engine_load", 			sample.getEngineLoad());
        values.put("fuel_pressure",			sample.getFuelPressure());
        values.put("catalyst_temp",			sample.getCatalystTemp());
        values.put("exhaust_temp",			sample.getExhaustTemp());
        values.put("target_airfuel",		sample.getTargetAirfuel());
        values.put("actual_airfuel",		sample.getActualAirfuel());
        values.put("knock_learn_correct", 	sample.getKnockLearnCorrect());
        values.put("knock_control", 		sample.getKnockControl());
        values.put("past_time",             sample.getPastTime());
        
        try
        {
            // SQLiteDatabase.insert reports a failed insert by returning -1, and that result is
            // discarded here. The catch covers only exceptions that still escape, which it prints,
            // so the caller gets no result from this method in either case.
            db.insert(TABLE_NAME, null, values);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * DriveRecordからHistoryIdに基づいたレコードを全削除
     */
    public static void deleteByHistoryId(SQLiteDatabase db, int id) {
        // Deletes every sample of one history in one statement. The id is passed as a bound
        // argument, and an id with no rows deletes nothing.
        db.delete(TABLE_NAME, "history_id = ?", new String[] { Integer.toString(id) });
    }

    /**
     * DriveRecordから、どの履歴からも参照されていないレコードを削除
     */
    public static void deleteOrphans(SQLiteDatabase db) {
        // Uses a correlated subquery: a row is deleted when no DriveHistory row has an _id equal
        // to its history_id. A row with a NULL history_id is also deleted, because the equality is
        // never true for NULL. The DriveHistory table must exist, otherwise the statement throws,
        // and nothing here catches that.
        db.delete(TABLE_NAME, "NOT EXISTS(SELECT * FROM DriveHistory WHERE " + TABLE_NAME +
                ".history_id = DriveHistory._id)", null);
    }
    
    /**
     * 1万件単位でテーブルを読み出して返す。
     * 中断された場合はnullを返す。
     */
    public final List loadRecords(SQLiteDatabase db, int id) {
        // Clearing the flag on entry discards any cancel() issued before this call starts. Only a
        // cancel that arrives during the loop takes effect.
        cancelled = false;

        String[] selectionArgs = new String[] { Integer.toString(id) };
        ArrayList results = new ArrayList();
        int offset = 0;

        while(!cancelled) {
            // The last argument uses SQLite's "offset,count" LIMIT form, so each query returns at
            // most 10000 rows starting at offset, ordered by _id. For example, with 25000 matching
            // rows the queries at offsets 0, 10000 and 20000 return 10000, 10000 and 5000 rows.
            // The query at 30000 returns none, and the moveToFirst check below then ends the loop.
            Cursor cur = db.query(TABLE_NAME, COLUMNS, "history_id = ?", selectionArgs,
                    null, null, BaseColumns._ID, Integer.toString(offset) + ",10000");
            
            // An empty page is the normal end of the data. It is also what an id with no rows
            // returns, in which case the method returns an empty list, not null.
            if (cur.moveToFirst() == false)
            {
                cur.close();
                break;
            }

            do
            {
                long pastTime;
                int historyId = cur.getInt(0);

                float f1  = cur.getFloat(1);
                float f2  = cur.getFloat(2);
                float f3  = cur.getFloat(3);
                float f4  = cur.getFloat(4);
                float f5  = cur.getFloat(5);
                float f6  = cur.getFloat(6);
                float f7  = cur.getFloat(7);
                float f8  = cur.getFloat(8);
                float f9  = cur.getFloat(9);
                float f10 = cur.getFloat(10);
                float f11 = cur.getFloat(11);
                float f12 = cur.getFloat(12);
                float f13 = cur.getFloat(13);
                float f14 = cur.getFloat(14);
                float f15 = cur.getFloat(15);
                float f16 = cur.getFloat(16);
                float f17 = cur.getFloat(17);
                float f18 = cur.getFloat(18);
                float f19 = cur.getFloat(19);
                float f20 = cur.getFloat(20);
                float f21 = cur.getFloat(21);
                float f22 = cur.getFloat(22);
                float f23 = cur.getFloat(23);
                float f24 = cur.getFloat(24);
                float f25 = cur.getFloat(25);
                float f26 = cur.getFloat(26);
                float f27 = cur.getFloat(27);
                float f28 = cur.getFloat(28);
                float f29 = cur.getFloat(29);
                float f30 = cur.getFloat(30);
                float f31 = cur.getFloat(31);
                float f32 = cur.getFloat(32);
                float f33 = cur.getFloat(33);
                float f34 = cur.getFloat(34);
                float f35 = cur.getFloat(35);
                float f36 = cur.getFloat(36);
                float f37 = cur.getFloat(37);
                float f38 = cur.getFloat(38);
                float f39 = cur.getFloat(39);
				float f40 = cur.getFloat(40);
				float f41 = cur.getFloat(41);
				float f42 = cur.getFloat(42);
				float f43 = cur.getFloat(43);
				float f44 = cur.getFloat(44);
				float f45 = cur.getFloat(45);
				float f46 = cur.getFloat(46);
				float f47 = cur.getFloat(47);
                // getLong keeps the full integer value of past_time, which a getFloat read would
                // round.
                pastTime = cur.getLong(48);

                
                // Each row gets a new DriveSample, and every sample of the history is kept in
                // memory, so memory use grows with the row count.
                DriveSample sample = new DriveSample();
                sample.setHistoryId(historyId);
                sample.setSpeed(f1);
                sample.setRev(f2);
                sample.setWater(f3);
                sample.setIgn(f4);
                sample.setCorrect1(f5);
                sample.setLearn1(f6);
                sample.setAir(f7);
                sample.setInTemp(f8);
                sample.setThrottle1(f9);
                sample.setInMani(f10);
                sample.setO2Volt1(f11);
                sample.setAirflow1(f12);
                sample.setInjector(f13);
                sample.setCorrect2(f14);
                sample.setLearn2(f15);
                sample.setThrottle2(f16);
                sample.setO2Volt2(f17);
                sample.setAirflow2(f18);
                sample.setAccel(f19);
                sample.setAccelVolt(f20);
                sample.setEgOilTemp(f21);
                sample.setTmOilTemp(f22);
                sample.setGearPos(f23);
                sample.setThrottleVolt1(f24);
                sample.setThrottleVolt2(f25);
                sample.setAirflowFreq1(f26);
                sample.setAirflowFreq2(f27);
                sample.setSteeringAngle(f28);
                sample.setBrake(f29);
                sample.setAccel2(f30);
                sample.setAccelVolt2(f31);
                sample.setMileage(f32);
                sample.setWiper(f33);
                sample.setBlinkers(f34);
                sample.setBatteryVolt(f35);
                sample.setOutsideAirTemp(f36);
                sample.setRightAndLeftGravity(f37);
                sample.setBackAndForthGravity(f38);
                sample.setYawrate(f39);
                sample.setEngineLoad(f40);
                sample.setFuelPressure(f41);
                sample.setCatalystTemp(f42);
                sample.setExhaustTemp(f43);
                sample.setTargetAirfuel(f44);
                sample.setActualAirfuel(f45);
                sample.setKnockLearnCorrect(f46);
                sample.setKnockControl(f47);
                sample.setPastTime(pastTime);

                results.add(sample);
            }
            while ((cur.moveToNext() != false) && (cancelled == false));
            
            // The do-while also stops as soon as cancelled is set, so a page may be only partly
            // read. The outer while then exits before issuing another query.
            cur.close();
            // The offset advances by the full page size even after a short page. The next query
            // then comes back empty and ends the loop.
            offset += 10000; // 1万行ずつ読み出す
        }

        // A cancel during the load throws away every row read so far and returns null. Callers
        // must therefore treat null as "cancelled" and an empty list as "no data".
        if (cancelled) {
            results.clear();
            results = null;
        }

        // Resets the flag so that the next call starts uncancelled.
        cancelled = false;
        return results;
    }
    
    /**
     * 実行中のloadRecordsを中断する
     */
    public final void cancel() {
        // Only sets the flag. A running loadRecords notices it at its next row or page boundary
        // and returns null. Calling this while no load is running has no lasting effect, because
        // loadRecords clears the flag on entry.
        cancelled = true;
    }
    

}
