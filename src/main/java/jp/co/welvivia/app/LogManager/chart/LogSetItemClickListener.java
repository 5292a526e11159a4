/*
 * Handles taps on the log-settings list, choosing an editor by the tapped item's label id. Car
 * type opens a single-choice dialog, speed and fuel correction open numeric picker dialogs, data
 * selection starts another activity for request code 100, and the offline interval opens a
 * single-choice list. The chosen values come back through listener objects built with this
 * listener and, for most, the tapped SettingItem. Labels not listed in the switch are ignored.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;

import java.text.NumberFormat;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.common.DisplayValues;
import jp.co.welvivia.app.LogManager.setting.IncrementTimePickerDialog;
import jp.co.welvivia.app.LogManager.setting.SettingItem;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

final class LogSetItemClickListener implements AdapterView.OnItemClickListener {
    final LogManagerLogSetActivity activity;

    LogSetItemClickListener(LogManagerLogSetActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position,
                                  long id) {
        Resources resources = activity.getResources();
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The list position indexes settingItems directly, so the adapter order must match that
        // list.
        SettingItem settingItem = (SettingItem)activity.settingItems.get(position);
        switch (settingItem.labelId) {
        case R.string.CAR_TYPE:
            // indexOf returns -1 when the device name does not contain FA20; for FA20 devices the
            // tap does nothing.
            if (SettingsStore.getInstance().getDeviceName().indexOf("FA20") == -1) {
                (new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.CustomDialog))).setCancelable(false).setSingleChoiceItems(AppConstants.carModelNames, SettingsStore.getInstance().getEffectiveProtocolType(), new CarTypeSelectListener(this)).setPositiveButton(resources.getString(android.R.string.ok), new CarTypeConfirmListener(this, settingItem)).setNegativeButton(resources.getString(android.R.string.cancel), new CancelDialogListener(this)).show();
                // The flag is set after show(); the dialog's buttons clear it through their
                // listeners.
                activity.setDialogShowing(true);
            }
            break;

        case R.string.SPEED_CORRECT:
            // Whole numbers with no grouping, so a value of 1000 is formatted as 1000 rather than
            // 1,000.
            numberFormat.setGroupingUsed(false);
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
            (new IncrementTimePickerDialog(activity, new PercentValueListener(this, settingItem), activity.speedCorrect, 1, 50, 150, numberFormat, "%")).show();
            break;

        case R.string.FUEL_CORRECT:
            // Same whole-number formatting as the speed correction case.
            numberFormat.setGroupingUsed(false);
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
            (new IncrementTimePickerDialog(activity, new FuelCorrectListener(this, settingItem), activity.fuelCorrect, 10, 300, 5000, numberFormat, "")).show();
            break;

        case R.string.DATA_SELECT:
            Intent intent = new Intent(activity, LogManagerDataSelect.class);
            // Passes the current enableData under the key the data-select screen reads; the answer
            // returns in onActivityResult with request code 100.
            intent.putExtra("OfflineDataSettingEnableData", activity.enableData);
            activity.startActivityForResult(intent, 100);
            break;

        case R.string.OFFLINE_INTERVAL:
            // Labels are built in resourceIds order, so list index i stays tied to resourceIds[i]
            // and to intervalIndex.
            String items[] = new String[DisplayValues.resourceIds.length];
            for (int i = 0; i < DisplayValues.resourceIds.length; i++) {
                items[i] = resources.getString(DisplayValues.resourceIds[i]);
            }
            // selectedUnit starts at the current index so it matches the row the dialog
            // preselects.
            activity.selectedUnit = activity.intervalIndex;
            (new android.app.AlertDialog.Builder(activity)).setSingleChoiceItems(items, activity.intervalIndex, new SelectedIndexListener(this)).setPositiveButton(resources.getString(android.R.string.ok), new UnitSelectListener(this, settingItem)).setNegativeButton(resources.getString(android.R.string.cancel), new UnitCancelListener(this)).show();
            activity.setDialogShowing(true);
            break;
        }
    }
}
