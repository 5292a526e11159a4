/*
 * Holds one instance of every gauge in a fixed order, created eagerly with the class, and applies
 * reset, release and finalization to all of them. A gauge's list position is the number callers
 * pass to getGauge. Each gauge whose code appears here sets a pid in reset equal to its position,
 * e.g. AfCorrect1Gauge at 4 and BrakeGauge at 24.
 */
package jp.co.welvivia.app.LogManager.gauge;

import java.util.ArrayList;
import java.util.List;

public final class GaugeRegistry {

    /**
     * Built during class initialization, so the 47 gauges are constructed once, on first use of
     * the class.
     */
    private static final GaugeRegistry instance = new GaugeRegistry();

    /** List holding all gauges */
    private List<Gauge> gauges = new ArrayList<Gauge>();

    /** Constructor prepares all gauges */
    private GaugeRegistry() {
        // Adding at indexes that always equal the current size is the same as appending; inserting
        // out of order would shift later gauges and break the position numbering.
        gauges.add(0, new SpeedGauge());
        gauges.add(1, new RevolutionGauge());
        gauges.add(2, new WaterTemp());
        gauges.add(3, new IgnitionGauge());
        gauges.add(4, new AfCorrect1Gauge());
        gauges.add(5, new AfCorrect2Gauge());
        gauges.add(6, new AfLearn1Gauge());
        gauges.add(7, new AfLearn2Gauge());
        gauges.add(8, new AirIntake());
        gauges.add(9, new IntakeTempGauge());
        gauges.add(10, new ThrottlePrimary());
        gauges.add(11, new ThrottleSecondary());
        gauges.add(12, new IntakeManifoldGauge());
        gauges.add(13, new O2Volt1Gauge());
        gauges.add(14, new O2Volt2Gauge());
        gauges.add(15, new AirFlow1());
        gauges.add(16, new AirFlow2());
        gauges.add(17, new InjectorGauge());
        gauges.add(18, new Accel1Gauge());
        gauges.add(19, new AccelVoltage1());
        gauges.add(20, new OilTempGauge());
        gauges.add(21, new TransmissionOilTempGauge());
        gauges.add(22, new GearPosGauge());
        gauges.add(23, new SteeringAngleGauge());
        gauges.add(24, new BrakeGauge());
        gauges.add(25, new ThrottleVoltage1());
        gauges.add(26, new ThrottleVoltage2());
        gauges.add(27, new AirFlowFrequency1());
        gauges.add(28, new AirFlowFrequency2());
        gauges.add(29, new Accel2());
        gauges.add(30, new AccelVoltage2());
        gauges.add(31, new MileageGauge());
        gauges.add(32, new Wiper());
        gauges.add(33, new BlinkersGauge());
        gauges.add(34, new BatteryVoltGauge());
        gauges.add(35, new OutsideAirTempGauge());
        gauges.add(36, new LateralGravityGauge());
        gauges.add(37, new BackAndForthGravityGauge());
        gauges.add(38, new YawRate());
        gauges.add(39, new EngineLoadGauge());
        gauges.add(40, new FuelPressureGauge());
        gauges.add(41, new CatalystTempGauge());
        gauges.add(42, new ExhaustTempGauge());
        gauges.add(43, new TargetAirFuelGauge());
        gauges.add(44, new ActualAirFuel());
        gauges.add(45, new KnockLearnGauge());
        gauges.add(46, new KnockControlGauge());
    }

    public static GaugeRegistry getInstance() {
        return instance;
    }

    /**
     * Valid indexes are 0 to 46; ArrayList.get throws IndexOutOfBoundsException for any other.
     */
    public final Gauge getGauge(int i) {
        return gauges.get(i);
    }

    /**
     * Call before binding or drawing: pid, category and the value formats are set only in each
     * gauge's reset, and until then pid is 0.
     */
    public final void resetAll() {
        for (Gauge gauge : gauges) gauge.reset();
    }

    /**
     * After this, each gauge must be bound again before drawing.
     */
    public final void releaseAll() {
        for (Gauge gauge : gauges) gauge.releaseResources();
    }

    @Override
    public final void finalize() {
        for (Gauge gauge : gauges) gauge.finalize();
    }
}
