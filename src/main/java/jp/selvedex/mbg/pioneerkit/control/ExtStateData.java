package jp.selvedex.mbg.pioneerkit.control;

import android.os.Parcel;
import android.os.Parcelable;

// Parcel type of ExtEventControl; no field of it is read or written by the app
public class ExtStateData implements Parcelable {
	public static final Creator CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel parcel) {
			// Reads nothing from the parcel, and writeToParcel writes nothing. Any field added
			// must be written and read in the same order.
			return new ExtStateData();
		}

		@Override
		public Object[] newArray(int size) {
			return new ExtStateData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
