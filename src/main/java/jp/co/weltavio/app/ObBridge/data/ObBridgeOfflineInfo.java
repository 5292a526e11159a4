/*
 * Parcelable totals read from the device: distance in metres, fuel in millilitres, two maximum
 * temperatures and an error code text. Both directions use the fixed order of four ints then one
 * string; swapping any two writes would hand each value to the wrong field on read.
 */
package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObBridgeOfflineInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ObBridgeOfflineInfoCreator();
	/** 走行距離(m) */
	public int distance;
	/** 燃料消費量(mL) */
	public int fuel;
	public int maxWaterTemp;
	public int maxOilTemp;
	public String errorCode;

	public ObBridgeOfflineInfo() {
	}

	ObBridgeOfflineInfo(Parcel source) {
		this.distance = source.readInt();
		this.fuel = source.readInt();
		this.maxWaterTemp = source.readInt();
		this.maxOilTemp = source.readInt();
		this.errorCode = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.distance);
		parcel.writeInt(this.fuel);
		parcel.writeInt(this.maxWaterTemp);
		parcel.writeInt(this.maxOilTemp);
		parcel.writeString(this.errorCode);
	}
}
