package jp.co.weltavio.app.ObBridge.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObBridgeOfflineData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ObBridgeOfflineDataCreator();
	/** ログID */
	public int a;
	/** 初期選択 */
	public boolean b;
	/** 開始日時 */
	public String c;
	/** レコード数 */
	public int d;

	public ObBridgeOfflineData() {
	}

	ObBridgeOfflineData(Parcel source) {
		this.a = source.readInt();
		this.b = source.readInt() != 0;
		this.c = source.readString();
		this.d = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.a);
		parcel.writeInt(this.b ? 1 : 0);
		parcel.writeString(this.c);
		parcel.writeInt(this.d);
	}
}
