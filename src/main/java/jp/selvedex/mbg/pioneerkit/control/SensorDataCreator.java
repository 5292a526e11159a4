/*
 * Rebuilds SensorData objects from a Parcel on the receiving side of the Binder channel.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.Parcel;
import android.os.Parcelable;

final class SensorDataCreator implements Parcelable.Creator {
	SensorDataCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		SensorData sensorData = new SensorData();
		sensorData.latitude = parcel.readDouble();
		sensorData.longitude = parcel.readDouble();
		sensorData.altitude = parcel.readDouble();
		sensorData.speed = parcel.readFloat();
		sensorData.heading = parcel.readFloat();
		sensorData.mode = parcel.readByte();
		sensorData.timestamp = parcel.readLong();
		return sensorData;
	}

	/**
	 * Lets the framework allocate a typed array when it unparcels an array of SensorData.
	 */
	@Override
	public final Object[] newArray(int size) {
		return new SensorData[size];
	}
}
