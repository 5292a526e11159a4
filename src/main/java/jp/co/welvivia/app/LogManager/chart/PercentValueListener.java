package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.ValueSelectListener;

/**
 * <code>PercentValueListener</code> is a dialog listner for a update percent
 * value.
 */
final class PercentValueListener implements ValueSelectListener {

	final LogSetItemClickListener owner;
	private final SettingItem item;

	/**
	 * Creates a <code>PercentValueListener</code> instance.
	 * @param init - a LogSetItemClickListener instance.
	 * @param item - a SettingItem instance.
	 */
	PercentValueListener(LogSetItemClickListener init, SettingItem item) {
		owner = init;
		this.item = item;
	}

	/**
	 * Update the percent value.
	 * @param value - selected value.
	 */
	@Override
	public final void onValueSelected(Float value) {
		owner.activity.setBusy(false);
		// intValue truncates toward zero, e.g. 12.7 becomes 12 and is shown as "12%".
		owner.activity.speedCorrect = value.intValue();
		item.value = Integer.toString(owner.activity.speedCorrect) + "%";
		owner.activity.refresh();
	}
}
