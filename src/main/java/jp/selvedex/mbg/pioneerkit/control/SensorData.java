/*
 * A position and motion sample carried from ExtEventControlProxy to ExtEventControlStub by
 * setSensorData. writeToParcel and SensorDataCreator.createFromParcel must keep the same field
 * order: latitude, longitude, altitude, speed, heading, mode, timestamp. The four boolean markers
 * are not written, so an instance rebuilt on the receiving side has all of them false.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorData implements Parcelable {
	/**
	 * Declared with the raw Creator type, so the stub has to cast what createFromParcel returns.
	 */
	public static final Creator CREATOR = new SensorDataCreator();
	/**
	 * Package-private so that SensorDataCreator can fill these fields directly; this class has
	 * only getters.
	 */
	double latitude = 0.0;
	double longitude = 0.0;
	private boolean latitudeSet = false;
	double altitude = 0.0;
	private boolean longitudeSet = false;
	float heading = 0.0F;
	private boolean headingSet = false;
	float speed = 0.0F;
	private boolean speedSet = false;
	long timestamp = 0L;
	byte mode = 0;

	public SensorData() {
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final byte getMode() {
		return this.mode;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final double getLongitude() {
		return this.longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final double getAltitude() {
		return this.altitude;
	}

	public final float getHeading() {
		return this.heading;
	}

	public final float getSpeed() {
		return this.speed;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeDouble(this.latitude);
		parcel.writeDouble(this.longitude);
		parcel.writeDouble(this.altitude);
		parcel.writeFloat(this.speed);
		parcel.writeFloat(this.heading);
		parcel.writeByte(this.mode);
		parcel.writeLong(this.timestamp);
	}
}
