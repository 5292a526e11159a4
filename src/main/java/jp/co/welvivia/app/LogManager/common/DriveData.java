/*
 * Plain mutable holder for one drive history row: id, car type, start and end times as longs, and
 * 47 boolean support flags, one per measured channel. Each field is private with a getter and
 * setter that pass values through unchanged, with no validation or derived state. A new instance
 * has every flag false and both times 0, so it reads as an unfinished record with no supported
 * channels until its setters run.
 */
package jp.co.welvivia.app.LogManager.common;

/**
 * 走行履歴 (DriveHistoryテーブルの1行).
 */
public final class DriveData {
    private int id;
    /**
     * Any int is accepted; nothing here checks it against known car types.
     */
    private int carType;
    /**
     * Unit is set by the caller; a duration taken as endTime minus startTime only makes sense with
     * the same unit in both, e.g. 1000 and 61000 give 60000.
     */
    private long startTime;
    /** 終了時刻 (0 = 未完了). */
    private long endTime;
    /**
     * Each flag is independent: no setter changes any other field, and a flag stays false unless
     * set.
     */
    private boolean speedSupported;
    private boolean revSupported;
    private boolean waterSupported;
    private boolean ignSupported;
    private boolean correct1Supported;
    private boolean learn1Supported;
    private boolean airSupported;
    private boolean inTempSupported;
    private boolean throttle1Supported;
    private boolean inManiSupported;
    private boolean o2Volt1Supported;
    private boolean airflow1Supported;
    private boolean injectorSupported;
    /**
     * Numbered pairs such as correct1/correct2 or throttle1/throttle2 are separate fields; setting
     * one of a pair leaves the other untouched.
     */
    private boolean correct2Supported;
    private boolean learn2Supported;
    private boolean throttle2Supported;
    private boolean o2Volt2Supported;
    private boolean airflow2Supported;
    private boolean accelSupported;
    private boolean accelVoltSupported;
    private boolean egOilTempSupported;
    private boolean tmOilTempSupported;
    private boolean gearPosSupported;
    private boolean throttleVolt1Supported;
    private boolean throttleVolt2Supported;
    private boolean airflowFreq1Supported;
    private boolean airflowFreq2Supported;
    private boolean steeringAngleSupported;
    private boolean brakeSupported;
    /**
     * accel2 and accelVolt2 are separate from accelSupported and accelVoltSupported, with no link
     * between them.
     */
    private boolean accel2Supported;
    private boolean accelVolt2Supported;
    private boolean mileageSupported;
    private boolean wiperSupported;
    private boolean blinkersSupported;
    private boolean batteryVoltSupported;
    private boolean outsideAirTempSupported;
    private boolean rightAndLeftGravitySupported;
    private boolean backAndForthGravitySupported;
    private boolean yawrateSupported;
    private boolean engineLoadSupported;
    private boolean fuelPressureSupported;
    private boolean catalystTempSupported;
    private boolean exhaustTempSupported;
    private boolean targetAirfuelSupported;
    private boolean actualAirfuelSupported;
    private boolean knockLearnCorrectSupported;
    private boolean knockControlSupported;

    /**
     * Accessors are pure pass-through: setId(-1) followed by getId() returns -1.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCarType() { return carType; }
    public void setCarType(int carType) { this.carType = carType; }
    public long getStartTime() { return startTime; }
    /**
     * No ordering check: a start later than the end is stored as given.
     */
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    /**
     * Setting 0 puts the record back into the unfinished state described on the field.
     */
    public void setEndTime(long endTime) { this.endTime = endTime; }

    /**
     * Each is/set pair below reads and writes exactly one flag of the same name.
     */
    public boolean isSpeedSupported() { return speedSupported; }
    public void setSpeedSupported(boolean speedSupported) { this.speedSupported = speedSupported; }
    public boolean isRevSupported() { return revSupported; }
    public void setRevSupported(boolean revSupported) { this.revSupported = revSupported; }
    public boolean isWaterSupported() { return waterSupported; }
    public void setWaterSupported(boolean waterSupported) { this.waterSupported = waterSupported; }
    public boolean isIgnSupported() { return ignSupported; }
    public void setIgnSupported(boolean ignSupported) { this.ignSupported = ignSupported; }
    public boolean isCorrect1Supported() { return correct1Supported; }
    public void setCorrect1Supported(boolean correct1Supported) { this.correct1Supported = correct1Supported; }
    public boolean isLearn1Supported() { return learn1Supported; }
    public void setLearn1Supported(boolean learn1Supported) { this.learn1Supported = learn1Supported; }
    public boolean isAirSupported() { return airSupported; }
    public void setAirSupported(boolean airSupported) { this.airSupported = airSupported; }
    public boolean isInTempSupported() { return inTempSupported; }
    public void setInTempSupported(boolean inTempSupported) { this.inTempSupported = inTempSupported; }
    public boolean isThrottle1Supported() { return throttle1Supported; }
    public void setThrottle1Supported(boolean throttle1Supported) { this.throttle1Supported = throttle1Supported; }
    public boolean isInManiSupported() { return inManiSupported; }
    public void setInManiSupported(boolean inManiSupported) { this.inManiSupported = inManiSupported; }
    public boolean isO2Volt1Supported() { return o2Volt1Supported; }
    public void setO2Volt1Supported(boolean o2Volt1Supported) { this.o2Volt1Supported = o2Volt1Supported; }
    public boolean isAirflow1Supported() { return airflow1Supported; }
    public void setAirflow1Supported(boolean airflow1Supported) { this.airflow1Supported = airflow1Supported; }
    public boolean isInjectorSupported() { return injectorSupported; }
    public void setInjectorSupported(boolean injectorSupported) { this.injectorSupported = injectorSupported; }
    public boolean isCorrect2Supported() { return correct2Supported; }
    public void setCorrect2Supported(boolean correct2Supported) { this.correct2Supported = correct2Supported; }
    public boolean isLearn2Supported() { return learn2Supported; }
    public void setLearn2Supported(boolean learn2Supported) { this.learn2Supported = learn2Supported; }
    public boolean isThrottle2Supported() { return throttle2Supported; }
    public void setThrottle2Supported(boolean throttle2Supported) { this.throttle2Supported = throttle2Supported; }
    public boolean isO2Volt2Supported() { return o2Volt2Supported; }
    public void setO2Volt2Supported(boolean o2Volt2Supported) { this.o2Volt2Supported = o2Volt2Supported; }
    public boolean isAirflow2Supported() { return airflow2Supported; }
    public void setAirflow2Supported(boolean airflow2Supported) { this.airflow2Supported = airflow2Supported; }
    public boolean isAccelSupported() { return accelSupported; }
    public void setAccelSupported(boolean accelSupported) { this.accelSupported = accelSupported; }
    public boolean isAccelVoltSupported() { return accelVoltSupported; }
    public void setAccelVoltSupported(boolean accelVoltSupported) { this.accelVoltSupported = accelVoltSupported; }
    public boolean isEgOilTempSupported() { return egOilTempSupported; }
    public void setEgOilTempSupported(boolean egOilTempSupported) { this.egOilTempSupported = egOilTempSupported; }
    public boolean isTmOilTempSupported() { return tmOilTempSupported; }
    public void setTmOilTempSupported(boolean tmOilTempSupported) { this.tmOilTempSupported = tmOilTempSupported; }
    public boolean isGearPosSupported() { return gearPosSupported; }
    public void setGearPosSupported(boolean gearPosSupported) { this.gearPosSupported = gearPosSupported; }
    public boolean isThrottleVolt1Supported() { return throttleVolt1Supported; }
    public void setThrottleVolt1Supported(boolean throttleVolt1Supported) { this.throttleVolt1Supported = throttleVolt1Supported; }
    public boolean isThrottleVolt2Supported() { return throttleVolt2Supported; }
    public void setThrottleVolt2Supported(boolean throttleVolt2Supported) { this.throttleVolt2Supported = throttleVolt2Supported; }
    public boolean isAirflowFreq1Supported() { return airflowFreq1Supported; }
    public void setAirflowFreq1Supported(boolean airflowFreq1Supported) { this.airflowFreq1Supported = airflowFreq1Supported; }
    public boolean isAirflowFreq2Supported() { return airflowFreq2Supported; }
    public void setAirflowFreq2Supported(boolean airflowFreq2Supported) { this.airflowFreq2Supported = airflowFreq2Supported; }
    public boolean isSteeringAngleSupported() { return steeringAngleSupported; }
    public void setSteeringAngleSupported(boolean steeringAngleSupported) { this.steeringAngleSupported = steeringAngleSupported; }
    public boolean isBrakeSupported() { return brakeSupported; }
    public void setBrakeSupported(boolean brakeSupported) { this.brakeSupported = brakeSupported; }
    public boolean isAccel2Supported() { return accel2Supported; }
    public void setAccel2Supported(boolean accel2Supported) { this.accel2Supported = accel2Supported; }
    public boolean isAccelVolt2Supported() { return accelVolt2Supported; }
    public void setAccelVolt2Supported(boolean accelVolt2Supported) { this.accelVolt2Supported = accelVolt2Supported; }
    public boolean isMileageSupported() { return mileageSupported; }
    public void setMileageSupported(boolean mileageSupported) { this.mileageSupported = mileageSupported; }
    public boolean isWiperSupported() { return wiperSupported; }
    public void setWiperSupported(boolean wiperSupported) { this.wiperSupported = wiperSupported; }
    public boolean isBlinkersSupported() { return blinkersSupported; }
    public void setBlinkersSupported(boolean blinkersSupported) { this.blinkersSupported = blinkersSupported; }
    public boolean isBatteryVoltSupported() { return batteryVoltSupported; }
    public void setBatteryVoltSupported(boolean batteryVoltSupported) { this.batteryVoltSupported = batteryVoltSupported; }
    public boolean isOutsideAirTempSupported() { return outsideAirTempSupported; }
    public void setOutsideAirTempSupported(boolean outsideAirTempSupported) { this.outsideAirTempSupported = outsideAirTempSupported; }
    public boolean isRightAndLeftGravitySupported() { return rightAndLeftGravitySupported; }
    public void setRightAndLeftGravitySupported(boolean rightAndLeftGravitySupported) { this.rightAndLeftGravitySupported = rightAndLeftGravitySupported; }
    public boolean isBackAndForthGravitySupported() { return backAndForthGravitySupported; }
    public void setBackAndForthGravitySupported(boolean backAndForthGravitySupported) { this.backAndForthGravitySupported = backAndForthGravitySupported; }
    public boolean isYawrateSupported() { return yawrateSupported; }
    public void setYawrateSupported(boolean yawrateSupported) { this.yawrateSupported = yawrateSupported; }
    public boolean isEngineLoadSupported() { return engineLoadSupported; }
    public void setEngineLoadSupported(boolean engineLoadSupported) { this.engineLoadSupported = engineLoadSupported; }
    public boolean isFuelPressureSupported() { return fuelPressureSupported; }
    public void setFuelPressureSupported(boolean fuelPressureSupported) { this.fuelPressureSupported = fuelPressureSupported; }
    public boolean isCatalystTempSupported() { return catalystTempSupported; }
    public void setCatalystTempSupported(boolean catalystTempSupported) { this.catalystTempSupported = catalystTempSupported; }
    public boolean isExhaustTempSupported() { return exhaustTempSupported; }
    public void setExhaustTempSupported(boolean exhaustTempSupported) { this.exhaustTempSupported = exhaustTempSupported; }
    public boolean isTargetAirfuelSupported() { return targetAirfuelSupported; }
    public void setTargetAirfuelSupported(boolean targetAirfuelSupported) { this.targetAirfuelSupported = targetAirfuelSupported; }
    public boolean isActualAirfuelSupported() { return actualAirfuelSupported; }
    public void setActualAirfuelSupported(boolean actualAirfuelSupported) { this.actualAirfuelSupported = actualAirfuelSupported; }
    public boolean isKnockLearnCorrectSupported() { return knockLearnCorrectSupported; }
    public void setKnockLearnCorrectSupported(boolean knockLearnCorrectSupported) { this.knockLearnCorrectSupported = knockLearnCorrectSupported; }
    public boolean isKnockControlSupported() { return knockControlSupported; }
    public void setKnockControlSupported(boolean knockControlSupported) { this.knockControlSupported = knockControlSupported; }
}
