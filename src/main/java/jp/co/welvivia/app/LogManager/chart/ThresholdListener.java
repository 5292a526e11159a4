package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.ValueSelectListener;

/**
 * <code>ThresholdListener</code> is a dialog listner for a update the threshold.
 */
final class ThresholdListener implements ValueSelectListener {

	final LogSetItemClickListener owner;
	private final SettingItem item;

	/**
	 * Creates a <code>ThresholdListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 * @param item - a SettingItem instance.
	 */
	ThresholdListener(LogSetItemClickListener init, SettingItem item) {
		owner = init;
		this.item = item;
	}

	/**
	 * Update the threshold.
	 * @param value - selected value.
	 */
	@Override
	public final void onValueSelected(Float value) {
		owner.activity.setBusy(false);
		owner.activity.fuelCorrect = value.intValue();
		item.value = Integer.toString(owner.activity.fuelCorrect);
		owner.activity.refresh();
	}
}
