/*
 * Holds one sampled point of a drive: an int history id, an elapsed time in ms, and 47 float item
 * values kept in one array. Every named getter and setter reads or writes one fixed slot of that
 * array, so the named accessors and getData share the same storage. A value set through setSpeed
 * is visible at getData()[0], and the reverse also holds. No range, unit or null checks are made
 * anywhere, and no array is copied.
 */
package jp.co.welvivia.app.LogManager.common;

/**
 * 走行データの1点 (DriveRecordテーブルの1行).
 */
public final class DriveSample {
    /**
     * Id of the history this sample belongs to, stored as given with no validation.
     */
    private int historyId;
    /** 走行開始からの経過時間 (ms). */
    private long pastTime;
    /** 項目1..47の値 (添字 = 項目番号 - 1). */
    private float[] data = new float[47];

    public int getHistoryId() { return historyId; }
    public void setHistoryId(int historyId) { this.historyId = historyId; }
    public long getPastTime() { return pastTime; }
    public void setPastTime(long pastTime) { this.pastTime = pastTime; }
    /**
     * Returns the live array, not a copy: writing getData()[1] = 3000f is the same as calling
     * setRev(3000f).
     */
    public float[] getData() { return data; }
    /**
     * Replaces the backing array by reference, so later writes by the caller show up here too. The
     * array needs at least 47 elements, because getKnockControl reads index 46 and a shorter array
     * throws ArrayIndexOutOfBoundsException there.
     */
    public void setData(float[] data) { this.data = data; }

    /**
     * From here on, each pair maps one item to a fixed slot with index = item number - 1. Speed is
     * item 1 at data[0] and rev is item 2 at data[1], up to knockControl, item 47 at data[46].
     * Changing an index here moves the value to another item.
     */
    public float getSpeed() { return data[0]; }
    public void setSpeed(float value) { data[0] = value; }
    public float getRev() { return data[1]; }
    public void setRev(float value) { data[1] = value; }
    public float getWater() { return data[2]; }
    public void setWater(float value) { data[2] = value; }
    public float getIgn() { return data[3]; }
    public void setIgn(float value) { data[3] = value; }
    /**
     * These are items 5 and 6. The names with suffix 2, correct2 and learn2, are items 14 and 15
     * at data[13] and data[14].
     */
    public float getCorrect1() { return data[4]; }
    public void setCorrect1(float value) { data[4] = value; }
    public float getLearn1() { return data[5]; }
    public void setLearn1(float value) { data[5] = value; }
    public float getAir() { return data[6]; }
    public void setAir(float value) { data[6] = value; }
    public float getInTemp() { return data[7]; }
    public void setInTemp(float value) { data[7] = value; }
    /**
     * Throttle values sit at data[8] and data[15], and their voltages at data[23] and data[24].
     * The pairs are not adjacent, so moving between them needs the index table here, not an
     * offset.
     */
    public float getThrottle1() { return data[8]; }
    public void setThrottle1(float value) { data[8] = value; }
    public float getInMani() { return data[9]; }
    public void setInMani(float value) { data[9] = value; }
    public float getO2Volt1() { return data[10]; }
    public void setO2Volt1(float value) { data[10] = value; }
    public float getAirflow1() { return data[11]; }
    public void setAirflow1(float value) { data[11] = value; }
    public float getInjector() { return data[12]; }
    public void setInjector(float value) { data[12] = value; }
    public float getCorrect2() { return data[13]; }
    public void setCorrect2(float value) { data[13] = value; }
    public float getLearn2() { return data[14]; }
    public void setLearn2(float value) { data[14] = value; }
    public float getThrottle2() { return data[15]; }
    public void setThrottle2(float value) { data[15] = value; }
    public float getO2Volt2() { return data[16]; }
    public void setO2Volt2(float value) { data[16] = value; }
    public float getAirflow2() { return data[17]; }
    public void setAirflow2(float value) { data[17] = value; }
    /**
     * accel is data[18] and accel2 is data[29]; accelVolt and accelVolt2 are data[19] and
     * data[30].
     */
    public float getAccel() { return data[18]; }
    public void setAccel(float value) { data[18] = value; }
    public float getAccelVolt() { return data[19]; }
    public void setAccelVolt(float value) { data[19] = value; }
    public float getEgOilTemp() { return data[20]; }
    public void setEgOilTemp(float value) { data[20] = value; }
    public float getTmOilTemp() { return data[21]; }
    public void setTmOilTemp(float value) { data[21] = value; }
    public float getGearPos() { return data[22]; }
    public void setGearPos(float value) { data[22] = value; }
    public float getThrottleVolt1() { return data[23]; }
    public void setThrottleVolt1(float value) { data[23] = value; }
    public float getThrottleVolt2() { return data[24]; }
    public void setThrottleVolt2(float value) { data[24] = value; }
    public float getAirflowFreq1() { return data[25]; }
    public void setAirflowFreq1(float value) { data[25] = value; }
    public float getAirflowFreq2() { return data[26]; }
    public void setAirflowFreq2(float value) { data[26] = value; }
    public float getSteeringAngle() { return data[27]; }
    public void setSteeringAngle(float value) { data[27] = value; }
    public float getBrake() { return data[28]; }
    public void setBrake(float value) { data[28] = value; }
    public float getAccel2() { return data[29]; }
    public void setAccel2(float value) { data[29] = value; }
    public float getAccelVolt2() { return data[30]; }
    public void setAccelVolt2(float value) { data[30] = value; }
    public float getMileage() { return data[31]; }
    public void setMileage(float value) { data[31] = value; }
    public float getWiper() { return data[32]; }
    public void setWiper(float value) { data[32] = value; }
    public float getBlinkers() { return data[33]; }
    public void setBlinkers(float value) { data[33] = value; }
    public float getBatteryVolt() { return data[34]; }
    public void setBatteryVolt(float value) { data[34] = value; }
    public float getOutsideAirTemp() { return data[35]; }
    public void setOutsideAirTemp(float value) { data[35] = value; }
    public float getRightAndLeftGravity() { return data[36]; }
    public void setRightAndLeftGravity(float value) { data[36] = value; }
    public float getBackAndForthGravity() { return data[37]; }
    public void setBackAndForthGravity(float value) { data[37] = value; }
    public float getYawrate() { return data[38]; }
    public void setYawrate(float value) { data[38] = value; }
    public float getEngineLoad() { return data[39]; }
    public void setEngineLoad(float value) { data[39] = value; }
    public float getFuelPressure() { return data[40]; }
    public void setFuelPressure(float value) { data[40] = value; }
    public float getCatalystTemp() { return data[41]; }
    public void setCatalystTemp(float value) { data[41] = value; }
    public float getExhaustTemp() { return data[42]; }
    public void setExhaustTemp(float value) { data[42] = value; }
    public float getTargetAirfuel() { return data[43]; }
    public void setTargetAirfuel(float value) { data[43] = value; }
    public float getActualAirfuel() { return data[44]; }
    public void setActualAirfuel(float value) { data[44] = value; }
    public float getKnockLearnCorrect() { return data[45]; }
    public void setKnockLearnCorrect(float value) { data[45] = value; }
    /**
     * This is the last slot, data[46] = length 47 - 1. A 48th item would need both a new pair here
     * and a larger array in the field initializer.
     */
    public float getKnockControl() { return data[46]; }
    public void setKnockControl(float value) { data[46] = value; }
}
