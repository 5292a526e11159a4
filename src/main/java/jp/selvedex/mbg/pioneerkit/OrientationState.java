/*
 * Holds a position and motion reading, with boolean markers that record which optional values have
 * been given. setSpeed, setHeading, setAltitude and setIndex store a value and set its marker.
 * setLatitude, setLongitude and setTimestamp only store the value.
 */
package jp.selvedex.mbg.pioneerkit;

public final class OrientationState {
	private double latitude = 0.0;
	private double longitude = 0.0;
	private boolean altitudeSet = false;
	private double altitude = 0.0;
	private boolean speedSet = false;
	private float speed = 0.0F;
	private boolean headingSet = false;
	private float heading = 0.0F;
	private long timestamp = 0;
	private boolean timestampSet = false;
	private boolean indexSet = false;
	/**
	 * Stays -1 until setIndex is called; unlike the other fields it is package-private.
	 */
	int index = -1;

	public OrientationState() {
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setSpeed(float speed) {
		this.speed = speed;
		this.speedSet = true;
	}

	public final void setIndex(int index) {
		this.index = index;
		this.indexSet = true;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Both loops step by whole turns, so the direction is kept. For example, -30 becomes 330 after
	 * one pass of the first loop, and 725 becomes 5 after two passes of the second.
	 */
	public final void setHeading(float heading) {
		// Normalize into the range [0, 360)
		while (heading < 0.0F) {
			heading += 360.0F;
		}

		while (heading >= 360.0F) {
			heading -= 360.0F;
		}

		this.heading = heading;
		this.headingSet = true;
	}

	public final void setAltitude(double altitude) {
		this.altitude = altitude;
		this.altitudeSet = true;
	}
}
