/*
 * Parcelable wrapper for a list of ObBridgeOfflineData entries, written with writeTypedList and
 * read back with readTypedList through the entry class's CREATOR.
 */
package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ObBridgeOfflineDataList implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ObBridgeOfflineDataListCreator();
	public ArrayList<ObBridgeOfflineData> items = new ArrayList<ObBridgeOfflineData>();

	public ObBridgeOfflineDataList() {
	}

	ObBridgeOfflineDataList(Parcel source) {
		// readTypedList fills the existing items list in place, which works because field
		// initializers run before this constructor body.
		source.readTypedList(this.items, ObBridgeOfflineData.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeTypedList(this.items);
	}
}
