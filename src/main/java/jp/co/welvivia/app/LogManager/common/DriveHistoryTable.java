/*
 * Maps drive-history records (DriveData) to and from one SQLite table named DriveHistory, and
 * offers static create, drop, insert, update, lookup and delete operations on it, plus one
 * instance method that lists finished drives. Each row holds an auto-assigned _id, a car type,
 * start and end times, and 47 yes/no flags stored as the integers 1 and 0. Writes go through
 * toContentValues, which turns a record into column values. Reads copy cursor columns back into a
 * new DriveData by fixed position, so the names in columnNames, the CREATE statement and the
 * cursor indices must all keep the same order. A row whose end_time is 0 counts as unfinished:
 * deleteUnfinished removes such rows and findCompleted skips them. createTable must have run on
 * the database before the other calls can find the table, and dropTable removes it again.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 走行履歴テーブルクラス.
 */
public final class DriveHistoryTable {
    /**
     * カラム名配列.
     */
    static final String[] columnNames = {
            "_id", "car_type", "start_time", "end_time",
            "is_speed_supported", "is_rev_supported", "is_water_supported", "is_ign_supported",
            "is_correct1_supported", "is_learn1_supported", "is_air_supported", "is_in_temp_supported",
            "is_throttle1_supported", "is_in_mani_supported", "is_o2_volt1_supported", "is_airflow1_supported",
            "is_injector_supported", "is_correct2_supported", "is_learn2_supported", "is_throttle2_supported",
            "is_o2_volt2_supported", "is_airflow2_supported", "is_accel_supported", "is_accel_volt_supported",
            "is_eg_oil_temp_supported", "is_tm_oil_temp_supported", "is_gear_pos_supported", "is_throttle_volt1_supported",
            "is_throttle_volt2_supported", "is_airflow_freq1_supported", "is_airflow_freq2_supported", "is_steering_angle_supported",
            "is_brake_supported", "is_accel2_supported", "is_accel_volt2_supported", "is_mileage",
            "is_wiper", "is_blinkers", "is_battery_volt", "is_outside_air_temp",
            "is_right_and_left_gravity", "is_back_and_forth_gravity", "is_yawrate", "is_engine_load",
            "is_fuel_pressure", "is_catalyst_temp", "is_exhaust_temp", "is_target_airfuel",
            "is_actual_airfuel", "is_knock_learn_correct", "is_knock_control"
    };

    /**
     * 中断要求済みフラグ.
     */
    private boolean stopRequested = false;

    /**
     * コンストラクタ.
     */
    public DriveHistoryTable() {
    }

    /**
     * 何もしない.
     */
    public static void doNothing() {
    }

    /**
     * ContentValues取得.
     *
     * @return ContentValues
     */
    private static ContentValues toContentValues(DriveData record) {
        // Builds values for every column except _id, so an insert lets SQLite assign the key and
        // an update never changes it. Each key must spell a column name from createTable exactly;
        // a key naming a column the table does not have makes the database reject the write.
        ContentValues values = new ContentValues();
        // car_type and both times are copied unchanged; leaving end_time at 0 marks the drive as
        // unfinished for deleteUnfinished and findCompleted.
        values.put("car_type", record.getCarType());
        values.put("start_time", record.getStartTime());
        values.put("end_time", record.getEndTime());
        // Each flag is written as 1 for true and 0 for false, and the readers treat only 1 as
        // true, so the two sides must keep this pairing. Example: isSpeedSupported() true stores 1
        // in is_speed_supported, which findById turns back into true.
        values.put("is_speed_supported", (record.isSpeedSupported()) ? 1 : 0);
        values.put("is_rev_supported", (record.isRevSupported()) ? 1 : 0);
        values.put("is_water_supported", (record.isWaterSupported()) ? 1 : 0);
        values.put("is_ign_supported", (record.isIgnSupported()) ? 1 : 0);
        values.put("is_correct1_supported", (record.isCorrect1Supported()) ? 1 : 0);
        values.put("is_learn1_supported", (record.isLearn1Supported()) ? 1 : 0);
        values.put("is_air_supported", (record.isAirSupported()) ? 1 : 0);
        values.put("is_in_temp_supported", (record.isInTempSupported()) ? 1 : 0);
        values.put("is_throttle1_supported", (record.isThrottle1Supported()) ? 1 : 0);
        values.put("is_in_mani_supported", (record.isInManiSupported()) ? 1 : 0);
        values.put("is_o2_volt1_supported", (record.isO2Volt1Supported()) ? 1 : 0);
        values.put("is_airflow1_supported", (record.isAirflow1Supported()) ? 1 : 0);
        values.put("is_injector_supported", (record.isInjectorSupported()) ? 1 : 0);
        values.put("is_correct2_supported", (record.isCorrect2Supported()) ? 1 : 0);
        values.put("is_learn2_supported", (record.isLearn2Supported()) ? 1 : 0);
        values.put("is_throttle2_supported", (record.isThrottle2Supported()) ? 1 : 0);
        values.put("is_o2_volt2_supported", (record.isO2Volt2Supported()) ? 1 : 0);
        values.put("is_airflow2_supported", (record.isAirflow2Supported()) ? 1 : 0);
        values.put("is_accel_supported", (record.isAccelSupported()) ? 1 : 0);
        values.put("is_accel_volt_supported", (record.isAccelVoltSupported()) ? 1 : 0);
        values.put("is_eg_oil_temp_supported", (record.isEgOilTempSupported()) ? 1 : 0);
        values.put("is_tm_oil_temp_supported", (record.isTmOilTempSupported()) ? 1 : 0);
        values.put("is_gear_pos_supported", (record.isGearPosSupported()) ? 1 : 0);
        values.put("is_throttle_volt1_supported", (record.isThrottleVolt1Supported()) ? 1 : 0);
        values.put("is_throttle_volt2_supported", (record.isThrottleVolt2Supported()) ? 1 : 0);
        values.put("is_airflow_freq1_supported", (record.isAirflowFreq1Supported()) ? 1 : 0);
        values.put("is_airflow_freq2_supported", (record.isAirflowFreq2Supported()) ? 1 : 0);
        values.put("is_steering_angle_supported", (record.isSteeringAngleSupported()) ? 1 : 0);
        values.put("is_brake_supported", (record.isBrakeSupported()) ? 1 : 0);
        values.put("is_accel2_supported", (record.isAccel2Supported()) ? 1 : 0);
        values.put("is_accel_volt2_supported", (record.isAccelVolt2Supported()) ? 1 : 0);
        // From here the column names drop the _supported suffix while the getters keep it; the key
        // must follow the column name in createTable, not the getter name.
        values.put("is_mileage", (record.isMileageSupported()) ? 1 : 0);
        values.put("is_wiper", (record.isWiperSupported()) ? 1 : 0);
        values.put("is_blinkers", (record.isBlinkersSupported()) ? 1 : 0);
        values.put("is_battery_volt", (record.isBatteryVoltSupported()) ? 1 : 0);
        values.put("is_outside_air_temp", (record.isOutsideAirTempSupported()) ? 1 : 0);
        values.put("is_right_and_left_gravity", (record.isRightAndLeftGravitySupported()) ? 1 : 0);
        values.put("is_back_and_forth_gravity", (record.isBackAndForthGravitySupported()) ? 1 : 0);
        values.put("is_yawrate", (record.isYawrateSupported()) ? 1 : 0);
        values.put("is_engine_load", (record.isEngineLoadSupported()) ? 1 : 0);
        values.put("is_fuel_pressure", (record.isFuelPressureSupported()) ? 1 : 0);
        values.put("is_catalyst_temp", (record.isCatalystTempSupported()) ? 1 : 0);
        values.put("is_exhaust_temp", (record.isExhaustTempSupported()) ? 1 : 0);
        values.put("is_target_airfuel", (record.isTargetAirfuelSupported()) ? 1 : 0);
        values.put("is_actual_airfuel", (record.isActualAirfuelSupported()) ? 1 : 0);
        values.put("is_knock_learn_correct", (record.isKnockLearnCorrectSupported()) ? 1 : 0);
        values.put("is_knock_control", (record.isKnockControlSupported()) ? 1 : 0);
        return values;
    }

    /**
     * 走行履歴を取得する.
     *
     * @param db 取得元のデータベース
     * @param id 走行履歴のID
     * @return 該当する走行履歴
     */
    public static DriveData findById(SQLiteDatabase db, int id) {
        // Stays null when no row has the given id, and the caller gets null back in that case.
        DriveData record = null;
        // The id is bound as a query argument instead of being joined into the SQL text; for
        // example, id 42 becomes the argument "42".
        String[] selectionArgs = {Integer.toString(id)};
        // Selects the 51 columns in columnNames order, so index 0 is _id, 1 car_type, 2
        // start_time, 3 end_time and 4 to 50 the flags. "==" is SQLite's alternate spelling of
        // "=", and because _id is the primary key at most one row comes back.
        Cursor cursor = db.query(
                "DriveHistory",
                columnNames,
                "_id == ?",
                selectionArgs,
                null,
                null,
                null,
                null
        );
        // moveToFirst is false on an empty result, which skips the copy and leaves record null.
        if (cursor.moveToFirst()) {
            // Columns are read by position, so these indices must match the order of columnNames;
            // inserting a name into the middle of that array would shift every later index here
            // and in findCompleted.
            int car_type = cursor.getInt(1);
            long start_time = cursor.getLong(2);
            long end_time = cursor.getLong(3);
            // A flag is true only when the stored value is exactly 1; 0 or any other number yields
            // false.
            boolean is_speed_supported = (cursor.getInt(4) == 1);
            boolean is_rev_supported = (cursor.getInt(5) == 1);
            boolean is_water_supported = (cursor.getInt(6) == 1);
            boolean is_ign_supported = (cursor.getInt(7) == 1);
            boolean is_correct1_supported = (cursor.getInt(8) == 1);
            boolean is_learn1_supported = (cursor.getInt(9) == 1);
            boolean is_air_supported = (cursor.getInt(10) == 1);
            boolean is_in_temp_supported = (cursor.getInt(11) == 1);
            boolean is_throttle1_supported = (cursor.getInt(12) == 1);
            boolean is_in_mani_supported = (cursor.getInt(13) == 1);
            boolean is_o2_volt1_supported = (cursor.getInt(14) == 1);
            boolean is_airflow1_supported = (cursor.getInt(15) == 1);
            boolean is_injector_supported = (cursor.getInt(16) == 1);
            boolean is_correct2_supported = (cursor.getInt(17) == 1);
            boolean is_learn2_supported = (cursor.getInt(18) == 1);
            boolean is_throttle2_supported = (cursor.getInt(19) == 1);
            boolean is_o2_volt2_supported = (cursor.getInt(20) == 1);
            boolean is_airflow2_supported = (cursor.getInt(21) == 1);
            boolean is_accel_supported = (cursor.getInt(22) == 1);
            boolean is_accel_volt_supported = (cursor.getInt(23) == 1);
            boolean is_eg_oil_temp_supported = (cursor.getInt(24) == 1);
            boolean is_tm_oil_temp_supported = (cursor.getInt(25) == 1);
            boolean is_gear_pos_supported = (cursor.getInt(26) == 1);
            boolean is_throttle_volt1_supported = (cursor.getInt(27) == 1);
            boolean is_throttle_volt2_supported = (cursor.getInt(28) == 1);
            boolean is_airflow_freq1_supported = (cursor.getInt(29) == 1);
            boolean is_airflow_freq2_supported = (cursor.getInt(30) == 1);
            boolean is_steering_angle_supported = (cursor.getInt(31) == 1);
            boolean is_brake_supported = (cursor.getInt(32) == 1);
            boolean is_accel2_supported = (cursor.getInt(33) == 1);
            boolean is_accel_volt2_supported = (cursor.getInt(34) == 1);
            // Indices 35 to 50 hold the flags whose column names lack the _supported suffix; their
            // order still follows columnNames.
            boolean is_mileage = (cursor.getInt(35) == 1);
            boolean is_wiper = (cursor.getInt(36) == 1);
            boolean is_blinkers = (cursor.getInt(37) == 1);
            boolean is_battery_volt = (cursor.getInt(38) == 1);
            boolean is_outside_air_temp = (cursor.getInt(39) == 1);
            boolean is_right_and_left_gravity = (cursor.getInt(40) == 1);
            boolean is_back_and_forth_gravity = (cursor.getInt(41) == 1);
            boolean is_yawrate = (cursor.getInt(42) == 1);
            boolean is_engine_load = (cursor.getInt(43) == 1);
            boolean is_fuel_pressure = (cursor.getInt(44) == 1);
            boolean is_catalyst_temp = (cursor.getInt(45) == 1);
            boolean is_exhaust_temp = (cursor.getInt(46) == 1);
            boolean is_target_airfuel = (cursor.getInt(47) == 1);
            boolean is_actual_airfuel = (cursor.getInt(48) == 1);
            boolean is_knock_learn_correct = (cursor.getInt(49) == 1);
            boolean is_knock_control = (cursor.getInt(50) == 1);

            // A new DriveData is built and filled field by field from the locals read above.
            record = new DriveData();
            // The id comes from the argument, not from cursor column 0; the where clause makes the
            // two equal.
            record.setId(id);
            record.setCarType(car_type);
            record.setStartTime(start_time);
            record.setEndTime(end_time);
            record.setSpeedSupported(is_speed_supported);
            record.setRevSupported(is_rev_supported);
            record.setWaterSupported(is_water_supported);
            record.setIgnSupported(is_ign_supported);
            record.setCorrect1Supported(is_correct1_supported);
            record.setLearn1Supported(is_learn1_supported);
            record.setAirSupported(is_air_supported);
            record.setInTempSupported(is_in_temp_supported);
            record.setThrottle1Supported(is_throttle1_supported);
            record.setInManiSupported(is_in_mani_supported);
            record.setO2Volt1Supported(is_o2_volt1_supported);
            record.setAirflow1Supported(is_airflow1_supported);
            record.setInjectorSupported(is_injector_supported);
            record.setCorrect2Supported(is_correct2_supported);
            record.setLearn2Supported(is_learn2_supported);
            record.setThrottle2Supported(is_throttle2_supported);
            record.setO2Volt2Supported(is_o2_volt2_supported);
            record.setAirflow2Supported(is_airflow2_supported);
            record.setAccelSupported(is_accel_supported);
            record.setAccelVoltSupported(is_accel_volt_supported);
            record.setEgOilTempSupported(is_eg_oil_temp_supported);
            record.setTmOilTempSupported(is_tm_oil_temp_supported);
            record.setGearPosSupported(is_gear_pos_supported);
            record.setThrottleVolt1Supported(is_throttle_volt1_supported);
            record.setThrottleVolt2Supported(is_throttle_volt2_supported);
            record.setAirflowFreq1Supported(is_airflow_freq1_supported);
            record.setAirflowFreq2Supported(is_airflow_freq2_supported);
            record.setSteeringAngleSupported(is_steering_angle_supported);
            record.setBrakeSupported(is_brake_supported);
            record.setAccel2Supported(is_accel2_supported);
            record.setAccelVolt2Supported(is_accel_volt2_supported);
            record.setMileageSupported(is_mileage);
            record.setWiperSupported(is_wiper);
            record.setBlinkersSupported(is_blinkers);
            record.setBatteryVoltSupported(is_battery_volt);
            record.setOutsideAirTempSupported(is_outside_air_temp);
            record.setRightAndLeftGravitySupported(is_right_and_left_gravity);
            record.setBackAndForthGravitySupported(is_back_and_forth_gravity);
            record.setYawrateSupported(is_yawrate);
            record.setEngineLoadSupported(is_engine_load);
            record.setFuelPressureSupported(is_fuel_pressure);
            record.setCatalystTempSupported(is_catalyst_temp);
            record.setExhaustTempSupported(is_exhaust_temp);
            record.setTargetAirfuelSupported(is_target_airfuel);
            record.setActualAirfuelSupported(is_actual_airfuel);
            record.setKnockLearnCorrectSupported(is_knock_learn_correct);
            record.setKnockControlSupported(is_knock_control);
        }
        // Closed once the row has been copied out; the returned record is built only from values
        // read into locals, so it does not depend on the cursor.
        cursor.close();
        return record;
    }

    /**
     * テーブルを作成する.
     *
     * @param db 作成先のデータベース
     */
    public static void createTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS makes repeat calls harmless: when DriveHistory already exists
        // nothing changes, including its columns, so a column added here reaches an existing
        // database only after dropTable has run. AUTOINCREMENT on _id keeps deleted ids from being
        // handed out again. Both times and all flags are plain integer columns with no default,
        // and their names and order must stay in step with columnNames and toContentValues.
        String sql = "create table if not exists DriveHistory (" +
                "_id integer primary key autoincrement not null, " +
                "car_type integer, " +
                "start_time integer, " +
                "end_time integer, " +
                "is_speed_supported integer, " +
                "is_rev_supported integer, " +
                "is_water_supported integer, " +
                "is_ign_supported integer, " +
                "is_correct1_supported integer, " +
                "is_learn1_supported integer, " +
                "is_air_supported integer, " +
                "is_in_temp_supported integer, " +
                "is_throttle1_supported integer, " +
                "is_in_mani_supported integer, " +
                "is_o2_volt1_supported integer, " +
                "is_airflow1_supported integer, " +
                "is_injector_supported integer, " +
                "is_correct2_supported integer, " +
                "is_learn2_supported integer, " +
                "is_throttle2_supported integer, " +
                "is_o2_volt2_supported integer, " +
                "is_airflow2_supported integer, " +
                "is_accel_supported integer, " +
                "is_accel_volt_supported integer, " +
                "is_eg_oil_temp_supported integer, " +
                "is_tm_oil_temp_supported integer, " +
                "is_gear_pos_supported integer, " +
                "is_throttle_volt1_supported integer, " +
                "is_throttle_volt2_supported integer, " +
                "is_airflow_freq1_supported integer, " +
                "is_airflow_freq2_supported integer, " +
                "is_steering_angle_supported integer, " +
                "is_brake_supported integer, " +
                "is_accel2_supported integer, " +
                "is_accel_volt2_supported integer, " +
                "is_mileage integer, " +
                "is_wiper integer, " +
                "is_blinkers integer, " +
                "is_battery_volt integer, " +
                "is_outside_air_temp integer, " +
                "is_right_and_left_gravity integer, " +
                "is_back_and_forth_gravity integer, " +
                "is_yawrate integer, " +
                "is_engine_load integer, " +
                "is_fuel_pressure integer, " +
                "is_catalyst_temp integer, " +
                "is_exhaust_temp integer, " +
                "is_target_airfuel integer, " +
                "is_actual_airfuel integer, " +
                "is_knock_learn_correct integer, " +
                "is_knock_control integer" +
                ")";
        // execSQL runs the single statement, and any SQL error reaches the caller, unlike in
        // dropTable.
        db.execSQL(sql);
    }

    /**
     * 走行履歴を挿入する.
     *
     * @param db     挿入先のデータベース
     * @param record 挿入する走行履歴
     */
    public static void insert(SQLiteDatabase db, DriveData record) {
        // The values carry no _id, so SQLite picks the next id for the new row.
        ContentValues values = toContentValues(record);
        try {
            // insert returns -1 when the row could not be written; in that case the record's id is
            // left as it was.
            if (db.insert("DriveHistory", null, values) != -1) {
                // last_insert_rowid() gives the rowid of the latest insert on this connection,
                // which is the row just added because it runs right after it on the same db
                // handle. Example: if the largest id ever used is 4, it yields 5 and the record's
                // id becomes 5.
                Cursor c = db.rawQuery("SELECT last_insert_rowid()", null);
                if (c.moveToFirst()) {
                    // The new id is written back into the caller's record, so a later update(db,
                    // record) targets this row.
                    record.setId(c.getInt(0));
                }
                c.close();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a caller can only tell that an insert
            // failed from the record's id not having changed.
            e.printStackTrace();
        }
    }

    /**
     * テーブルを削除する.
     *
     * @param db 削除対象のデータベース
     */
    public static void dropTable(SQLiteDatabase db) {
        try {
            // DROP TABLE without IF EXISTS throws when the table is absent, and the catch below
            // turns that into a printed stack trace, so calling this twice does not reach the
            // caller. All rows are lost, and createTable must run again before the other methods
            // can use the table.
            db.execSQL("drop table DriveHistory;");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 走行履歴を削除する.
     *
     * @param db 削除元のデータベース
     * @param id 走行履歴のID
     */
    public static void deleteById(SQLiteDatabase db, int id) {
        // Removes at most one row because _id is the primary key; an id with no matching row
        // deletes nothing and raises no error. Unlike update, exceptions from delete are not
        // caught here.
        String whereClause = "_id = ?";
        String[] whereArgs = {Integer.toString(id)};
        db.delete("DriveHistory", whereClause, whereArgs);
    }

    /**
     * 走行履歴を更新する.
     *
     * @param db     更新対象のデータベース
     * @param record 走行履歴
     */
    public static void update(SQLiteDatabase db, DriveData record) {
        // Every column except _id is overwritten with the record's current values, not only the
        // fields the caller changed.
        ContentValues values = toContentValues(record);
        String whereClause = "_id = ?";
        // record.getId() chooses the row; if no row has that id, for instance after a failed
        // insert, nothing is changed.
        String[] whereArgs = {Integer.toString(record.getId())};
        try {
            db.update("DriveHistory", values, whereClause, whereArgs);
        } catch (Exception e) {
            // Failures are printed and swallowed as in insert, and the number of rows changed is
            // not checked.
            e.printStackTrace();
        }
    }

    /**
     * 未完了の走行履歴を削除する.
     *
     * @param db 削除対象のデータベース
     */
    public static void deleteUnfinished(SQLiteDatabase db) {
        // Unfinished drives are rows whose end_time equals 0. The argument is the string "0", but
        // end_time is declared integer, so SQLite's column affinity converts it to the number 0
        // for the comparison. A row whose end_time is NULL matches neither this clause nor the one
        // in findCompleted.
        String whereClause = "end_time = ?";
        String[] whereArgs = {"0"};
        // Example: with rows whose end_time is 0, 0 and 1500, the first two are deleted and the
        // third stays.
        db.delete("DriveHistory", whereClause, whereArgs);
    }

    /**
     * 完了済みの走行履歴を後ろ(新)から順に取得する.
     *
     * @param db 取得元のデータベース
     * @return 完了済みの走行履歴のリスト、または null
     */
    public final List<DriveData> findCompleted(SQLiteDatabase db) {
        // Returns null both when no finished row exists and when the read is stopped early;
        // otherwise it returns a non-empty list.
        List<DriveData> results = null;
        // Cleared at the start so a stop flag left over from an earlier call cannot end this read.
        stopRequested = false;
        // Finished drives are those with end_time different from 0, the mirror of
        // deleteUnfinished.
        String whereClause = "end_time != ?";
        String[] whereArgs = {"0"};
        // Ordered by _id descending, so the most recently inserted drive comes first. Example:
        // rows _id 3 (end_time 0), 5 (end_time 1000) and 7 (end_time 2000) give the records for 7
        // then 5, and row 3 is left out.
        Cursor cursor = db.query(
                "DriveHistory",
                columnNames,
                whereClause,
                whereArgs,
                null,
                null,
                "_id desc",
                null
        );
        // No finished rows means results stays null, and the cursor is still closed below.
        if (cursor.moveToFirst()) {
            // 該当データがある場合
            results = new ArrayList<DriveData>();
            do {
                // Unlike findById, each record takes its id from column 0, since rows with many
                // ids come back.
                int id = cursor.getInt(0);
                int car_type = cursor.getInt(1);
                long start_time = cursor.getLong(2);
                long end_time = cursor.getLong(3);
                // Same position-based mapping and same rule as findById: only a stored 1 reads as
                // true.
                boolean is_speed_supported = (cursor.getInt(4) == 1);
                boolean is_rev_supported = (cursor.getInt(5) == 1);
                boolean is_water_supported = (cursor.getInt(6) == 1);
                boolean is_ign_supported = (cursor.getInt(7) == 1);
                boolean is_correct1_supported = (cursor.getInt(8) == 1);
                boolean is_learn1_supported = (cursor.getInt(9) == 1);
                boolean is_air_supported = (cursor.getInt(10) == 1);
                boolean is_in_temp_supported = (cursor.getInt(11) == 1);
                boolean is_throttle1_supported = (cursor.getInt(12) == 1);
                boolean is_in_mani_supported = (cursor.getInt(13) == 1);
                boolean is_o2_volt1_supported = (cursor.getInt(14) == 1);
                boolean is_airflow1_supported = (cursor.getInt(15) == 1);
                boolean is_injector_supported = (cursor.getInt(16) == 1);
                boolean is_correct2_supported = (cursor.getInt(17) == 1);
                boolean is_learn2_supported = (cursor.getInt(18) == 1);
                boolean is_throttle2_supported = (cursor.getInt(19) == 1);
                boolean is_o2_volt2_supported = (cursor.getInt(20) == 1);
                boolean is_airflow2_supported = (cursor.getInt(21) == 1);
                boolean is_accel_supported = (cursor.getInt(22) == 1);
                boolean is_accel_volt_supported = (cursor.getInt(23) == 1);
                boolean is_eg_oil_temp_supported = (cursor.getInt(24) == 1);
                boolean is_tm_oil_temp_supported = (cursor.getInt(25) == 1);
                boolean is_gear_pos_supported = (cursor.getInt(26) == 1);
                boolean is_throttle_volt1_supported = (cursor.getInt(27) == 1);
                boolean is_throttle_volt2_supported = (cursor.getInt(28) == 1);
                boolean is_airflow_freq1_supported = (cursor.getInt(29) == 1);
                boolean is_airflow_freq2_supported = (cursor.getInt(30) == 1);
                boolean is_steering_angle_supported = (cursor.getInt(31) == 1);
                boolean is_brake_supported = (cursor.getInt(32) == 1);
                boolean is_accel2_supported = (cursor.getInt(33) == 1);
                boolean is_accel_volt2_supported = (cursor.getInt(34) == 1);
                boolean is_mileage = (cursor.getInt(35) == 1);
                boolean is_wiper = (cursor.getInt(36) == 1);
                boolean is_blinkers = (cursor.getInt(37) == 1);
                boolean is_battery_volt = (cursor.getInt(38) == 1);
                boolean is_outside_air_temp = (cursor.getInt(39) == 1);
                boolean is_right_and_left_gravity = (cursor.getInt(40) == 1);
                boolean is_back_and_forth_gravity = (cursor.getInt(41) == 1);
                boolean is_yawrate = (cursor.getInt(42) == 1);
                boolean is_engine_load = (cursor.getInt(43) == 1);
                boolean is_fuel_pressure = (cursor.getInt(44) == 1);
                boolean is_catalyst_temp = (cursor.getInt(45) == 1);
                boolean is_exhaust_temp = (cursor.getInt(46) == 1);
                boolean is_target_airfuel = (cursor.getInt(47) == 1);
                boolean is_actual_airfuel = (cursor.getInt(48) == 1);
                boolean is_knock_learn_correct = (cursor.getInt(49) == 1);
                boolean is_knock_control = (cursor.getInt(50) == 1);

                // A new DriveData per row, so each list entry is a separate object.
                DriveData record = new DriveData();
                record.setId(id);
                record.setCarType(car_type);
                record.setStartTime(start_time);
                record.setEndTime(end_time);
                record.setSpeedSupported(is_speed_supported);
                record.setRevSupported(is_rev_supported);
                record.setWaterSupported(is_water_supported);
                record.setIgnSupported(is_ign_supported);
                record.setCorrect1Supported(is_correct1_supported);
                record.setLearn1Supported(is_learn1_supported);
                record.setAirSupported(is_air_supported);
                record.setInTempSupported(is_in_temp_supported);
                record.setThrottle1Supported(is_throttle1_supported);
                record.setInManiSupported(is_in_mani_supported);
                record.setO2Volt1Supported(is_o2_volt1_supported);
                record.setAirflow1Supported(is_airflow1_supported);
                record.setInjectorSupported(is_injector_supported);
                record.setCorrect2Supported(is_correct2_supported);
                record.setLearn2Supported(is_learn2_supported);
                record.setThrottle2Supported(is_throttle2_supported);
                record.setO2Volt2Supported(is_o2_volt2_supported);
                record.setAirflow2Supported(is_airflow2_supported);
                record.setAccelSupported(is_accel_supported);
                record.setAccelVoltSupported(is_accel_volt_supported);
                record.setEgOilTempSupported(is_eg_oil_temp_supported);
                record.setTmOilTempSupported(is_tm_oil_temp_supported);
                record.setGearPosSupported(is_gear_pos_supported);
                record.setThrottleVolt1Supported(is_throttle_volt1_supported);
                record.setThrottleVolt2Supported(is_throttle_volt2_supported);
                record.setAirflowFreq1Supported(is_airflow_freq1_supported);
                record.setAirflowFreq2Supported(is_airflow_freq2_supported);
                record.setSteeringAngleSupported(is_steering_angle_supported);
                record.setBrakeSupported(is_brake_supported);
                record.setAccel2Supported(is_accel2_supported);
                record.setAccelVolt2Supported(is_accel_volt2_supported);
                record.setMileageSupported(is_mileage);
                record.setWiperSupported(is_wiper);
                record.setBlinkersSupported(is_blinkers);
                record.setBatteryVoltSupported(is_battery_volt);
                record.setOutsideAirTempSupported(is_outside_air_temp);
                record.setRightAndLeftGravitySupported(is_right_and_left_gravity);
                record.setBackAndForthGravitySupported(is_back_and_forth_gravity);
                record.setYawrateSupported(is_yawrate);
                record.setEngineLoadSupported(is_engine_load);
                record.setFuelPressureSupported(is_fuel_pressure);
                record.setCatalystTempSupported(is_catalyst_temp);
                record.setExhaustTempSupported(is_exhaust_temp);
                record.setTargetAirfuelSupported(is_target_airfuel);
                record.setActualAirfuelSupported(is_actual_airfuel);
                record.setKnockLearnCorrectSupported(is_knock_learn_correct);
                record.setKnockControlSupported(is_knock_control);

                // Records are appended in cursor order, which keeps the descending _id order.
                results.add(record);
            } while (cursor.moveToNext() && !stopRequested);
            // The flag is checked after each row has been added, so a stop can only end the loop
            // once at least one row is in the list. moveToNext() comes first in the loop
            // condition, so the cursor has already moved on when a stop ends the loop. When the
            // flag is set, the partial list is emptied and null is returned instead.
            if (stopRequested) {
                // 中断要求時は結果を破棄する
                results.clear();
                results = null;
            }
        }
        // Reached whether or not any rows were found, so the cursor is closed in both cases.
        cursor.close();
        // Reset again so this object holds no pending stop for the next call.
        stopRequested = false;
        return results;
    }
}
