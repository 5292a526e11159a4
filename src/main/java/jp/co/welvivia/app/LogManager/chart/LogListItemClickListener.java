/*
 * Toggles the tapped offline log entry's checked flag, capping checked entries at 10, then asks
 * the activity to refresh the list.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.view.View;

import java.text.NumberFormat;

final class LogListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LogManagerLogListActivity activity;

    LogListItemClickListener(LogManagerLogListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(android.widget.AdapterView adapterview,
                                  View view, int position, long l) {
        activity.getResources();
        NumberFormat.getInstance();
        OfflineDataItem item = activity.offlineItems.get(position);
        if (item.checked) {
            item.checked = false;
        } else {
            // With 10 entries already checked, an eleventh tap shows the limit dialog and leaves
            // that entry unchecked; unchecking is never blocked.
            if (activity.getCheckedCount() >= 10) {
                activity.showSelectLimitDialog();
            } else {
                item.checked = true;
            }
        }
        // Runs in every case, including when the limit dialog was shown.
        activity.refreshList();
    }
}
