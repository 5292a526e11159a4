/*
 * Turns the car model picked in a list dialog into a numeric car type and stores it on the
 * settings activity until the user confirms or cancels. The selected index looks up a name in
 * AppConstants.carModelNames, and a chain of string comparisons picks the code.
 * CarTypeConfirmListener later saves this value to SettingsStore, while CancelDialogListener
 * resets it to the stored protocol type.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.DialogInterface;

import jp.co.welvivia.app.LogManager.common.AppConstants;

/**
 * <code>CarTypeSelectListener</code> is a dialog listner for a item select on the
 * dialog in LogSetItemClickListener.
 */
final class CarTypeSelectListener implements DialogInterface.OnClickListener {
	
	/**
	 * Gives access to the activity whose carType field this listener writes.
	 */
	final LogSetItemClickListener owner;

	/**
	 * Creates a <code>CarTypeSelectListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 */
	CarTypeSelectListener(LogSetItemClickListener init) {
		owner = init;
	}

	/**
	 * Set the chosen car type to LogManagerLogSetActivity.
	 * @param dialog - a DialogInterface instance.
	 * @param which - selected index.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The code is chosen by name rather than by index, so reordering carModelNames does not
		// change the result; a name that matches no branch leaves carType unchanged. An index
		// outside the array throws ArrayIndexOutOfBoundsException, which the catch below swallows,
		// again leaving carType unchanged.
		try {
			if (AppConstants.carModelNames[which].equals("TOYOTA1")) {
				owner.activity.carType = 0;
			} else if (AppConstants.carModelNames[which].equals("TOYOTA2")) {
				owner.activity.carType = 1;
			} else if (AppConstants.carModelNames[which].equals("GT-R")) {
				owner.activity.carType = 2;
			} else if (AppConstants.carModelNames[which].equals("NISSAN2")) {
				owner.activity.carType = 3;
			} else if (AppConstants.carModelNames[which].equals("NISSAN3")) {
				owner.activity.carType = 4;
			} else if (AppConstants.carModelNames[which].equals("MAZDA1")) {
				owner.activity.carType = 5;
			} else if (AppConstants.carModelNames[which].equals("HONDA1")) {
				owner.activity.carType = 6;
			} else if (AppConstants.carModelNames[which].equals("HONDA2")) {
				owner.activity.carType = 7;
			} else if (AppConstants.carModelNames[which].equals("MITSUBISHI1")) {
				owner.activity.carType = 8;
			} else if (AppConstants.carModelNames[which].equals("MITSUBISHI2")) {
				owner.activity.carType = 9;
			} else if (AppConstants.carModelNames[which].equals("MITSUBISHI3")) {
				owner.activity.carType = 10;
			} else if (AppConstants.carModelNames[which].equals("SUBARU1")) {
				owner.activity.carType = 11;
			} else if (AppConstants.carModelNames[which].equals("SUZUKI1")) {
				owner.activity.carType = 12;
			} else if (AppConstants.carModelNames[which].equals("SUZUKI2")) {
				owner.activity.carType = 13;
			} else if (AppConstants.carModelNames[which].equals("DAIHATSU1")) {
				owner.activity.carType = 14;
			} else if (AppConstants.carModelNames[which].equals("DAIHATSU2")) {
				owner.activity.carType = 15;
			} else if (AppConstants.carModelNames[which].equals("ISOCAN")) {
				owner.activity.carType = 16;
			} else if (AppConstants.carModelNames[which].equals("BMW1")) {
				owner.activity.carType = 17;
			} else if (AppConstants.carModelNames[which].equals("BMW2")) {
				owner.activity.carType = 18;
			} else if (AppConstants.carModelNames[which].equals("SUBARU2")) {
				// This chain never produces codes 19 to 23; SUBARU2 maps straight to 24.
				owner.activity.carType = 24;
			}

		} catch (Exception e) {
			// The error is only printed, and the earlier selection stays in carType.
			e.printStackTrace();
		}
	}
}
