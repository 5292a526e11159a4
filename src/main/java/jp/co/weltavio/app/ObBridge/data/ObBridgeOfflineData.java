/*
 * Parcelable entry of an offline log list: id, preselection flag, start time text and record
 * count. The parcel constructor must read in exactly the order writeToParcel writes (int, int,
 * string, int), since a Parcel is read positionally.
 */
package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObBridgeOfflineData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ObBridgeOfflineDataCreator();
	/** ログID */
	public int id;
	/** 初期選択 */
	public boolean checked;
	/** 開始日時 */
	public String startTime;
	/** レコード数 */
	public int recordCount;

	public ObBridgeOfflineData() {
	}

	ObBridgeOfflineData(Parcel source) {
		this.id = source.readInt();
		// Booleans travel as ints: true is written as 1, and any nonzero int reads back as true.
		this.checked = source.readInt() != 0;
		this.startTime = source.readString();
		this.recordCount = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.id);
		parcel.writeInt(this.checked ? 1 : 0);
		parcel.writeString(this.startTime);
		parcel.writeInt(this.recordCount);
	}
}
