package jp.co.welvivia.app.LogManager.chart;

import android.view.View;
import android.widget.AdapterView;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.SettingItem;

/**
 * <code>DataSelectItemListener</code> is a list item listener for a log item list.
 */
final class DataSelectItemListener implements AdapterView.OnItemClickListener {

	final LogManagerDataSelect owner;

	/**
	 * Creates a <code>DataSelectItemListener</code> instance.
	 * @param init - a LogManagerDataSelect instance.
	 */
	DataSelectItemListener(LogManagerDataSelect init) {
		owner = init;
	}

	/**
	 * Update the information associated with selected list item.
	 * @param parent - a AdapterView instance.
	 * @param view - a View instance.
	 * @param position - clicked item index.
	 * @param id - not used.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SettingItem item = (SettingItem) owner.items.get(position);
		for (int i = 0; i < owner.itemCount; i++) {
			// Matches the clicked item to its flag by label id. Only the first match within the
			// first itemCount ids is changed.
			if (item.labelId == owner.itemIds[i]) {
				// A checked icon turns the flag off and any other icon turns it on, so each click
				// flips the item.
				if (item.iconId == R.drawable.btn_check_on) {
					owner.enabledFlags[i] = false;
				} else {
					owner.enabledFlags[i] = true;
				}
				
				break;
			}
		}

		// The refresh runs even when no id matched.
		owner.refreshItems();
	}

}
