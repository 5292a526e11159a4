/*
 * Parcelable with no state; the parcel constructor and writeToParcel both leave the parcel
 * untouched, and describeContents reports no special contents.
 */
package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObBridgeOfflineRecord implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ObBridgeOfflineRecordCreator();

	ObBridgeOfflineRecord(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
