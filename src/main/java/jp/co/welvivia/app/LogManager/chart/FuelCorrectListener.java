package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.ValueSelectListener;

/**
 * <code>FuelCorrectListener</code> is a dialog listner for a update the fuel correction.
 */
final class FuelCorrectListener implements ValueSelectListener {

	final LogSetItemClickListener owner;
	private final SettingItem item;

	/**
	 * Creates a <code>FuelCorrectListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 * @param item - a SettingItem instance.
	 */
	FuelCorrectListener(LogSetItemClickListener init, SettingItem item) {
		owner = init;
		this.item = item;
	}

	/**
	 * Update the fuel correction.
	 * @param value - selected value.
	 */
	@Override
	public final void onValueSelected(Float value) {
		owner.activity.setBusy(false);
		// intValue truncates toward zero, so a selection of 2.7 becomes 2. The item then shows
		// that truncated number.
		owner.activity.fuelCorrect = value.intValue();
		item.value = Integer.toString(owner.activity.fuelCorrect);
		owner.activity.refresh();
	}
}
