/*
 * Records the car type the user taps by mapping its display name to a protocol index stored in
 * selectedItem on the activity; nothing is saved until CarTypeConfirmListener runs.
 */
package jp.co.welvivia.app.LogManager;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.AppConstants;

final class CarTypeSelectListener implements DialogInterface.OnClickListener {
	final CarscopeRealtimeActivityBase	base;

	CarTypeSelectListener(CarscopeRealtimeActivityBase base) {
		this.base = base;
	}

	/**
	 * which is the tapped row, used as an index into AppConstants.carModelNames, so the list must
	 * be built from that array in the same order; a name that matches no branch leaves
	 * selectedItem unchanged.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// The match is by name, not by position, so reordering the array does not change which
		// index a name yields; for example, the name tested in this first branch gives 0 wherever
		// it sits in the array.
		if (AppConstants.carModelNames[which].equals("TOYOTA1")) {
			this.base.selectedItem = 0;
		}
		else if (AppConstants.carModelNames[which].equals("TOYOTA2")) {
			this.base.selectedItem = 1;
		}
		else if (AppConstants.carModelNames[which].equals("GT-R")) {
			this.base.selectedItem = 2;
		}
		else if (AppConstants.carModelNames[which].equals("NISSAN2")) {
			this.base.selectedItem = 3;
		}
		else if (AppConstants.carModelNames[which].equals("NISSAN3")) {
			this.base.selectedItem = 4;
		}
		else if (AppConstants.carModelNames[which].equals("MAZDA1")) {
			this.base.selectedItem = 5;
		}
		else if (AppConstants.carModelNames[which].equals("HONDA1")) {
			this.base.selectedItem = 6;
		}
		else if (AppConstants.carModelNames[which].equals("HONDA2")) {
			this.base.selectedItem = 7;
		}
		else if (AppConstants.carModelNames[which].equals("MITSUBISHI1")) {
			this.base.selectedItem = 8;
		}
		else if (AppConstants.carModelNames[which].equals("MITSUBISHI2")) {
			this.base.selectedItem = 9;
		}
		else if (AppConstants.carModelNames[which].equals("MITSUBISHI3")) {
			this.base.selectedItem = 10;
		}
		else if (AppConstants.carModelNames[which].equals("SUBARU1")) {
			this.base.selectedItem = 11;
		}
		else if (AppConstants.carModelNames[which].equals("SUZUKI1")) {
			this.base.selectedItem = 12;
		}
		else if (AppConstants.carModelNames[which].equals("SUZUKI2")) {
			this.base.selectedItem = 13;
		}
		else if (AppConstants.carModelNames[which].equals("DAIHATSU1")) {
			this.base.selectedItem = 14;
		}
		else if (AppConstants.carModelNames[which].equals("DAIHATSU2")) {
			this.base.selectedItem = 15;
		}
		else if (AppConstants.carModelNames[which].equals("ISOCAN")) {
			this.base.selectedItem = 16;
		}
		else if (AppConstants.carModelNames[which].equals("BMW1")) {
			this.base.selectedItem = 17;
		}
		else if (AppConstants.carModelNames[which].equals("BMW2")) {
			this.base.selectedItem = 18;
		}
		// サブ２のクラスIDを登録
		else if (AppConstants.carModelNames[which].equals("SUBARU2")) {
			// The branches above assign 0 to 18 in order, while this name maps to 24, so no name
			// here yields 19 to 23.
			this.base.selectedItem = 24;
		}
	}
}
