/*
 * Rebuilds ObBridgeOfflineRecord objects from a Parcel through that class's Parcel constructor,
 * and allocates typed arrays of them.
 */
package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ObBridgeOfflineRecordCreator implements Parcelable.Creator{
	@Override
	public final Object createFromParcel(final Parcel source) {
		return new ObBridgeOfflineRecord(source);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new ObBridgeOfflineRecord[size];
	}
}
