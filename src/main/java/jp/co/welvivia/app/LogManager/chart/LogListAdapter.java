/*
 * List adapter that draws one row per offline log entry, showing its date and a check image that
 * mirrors the entry's checked flag. Rows come from the offline_item layout and reuse any recycled
 * view Android passes in, so every visible field is set again on each call. The adapter keeps no
 * selection state of its own; the checked flag lives on each OfflineDataItem and is changed
 * elsewhere.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.welvivia.app.LogManager.R;

public final class LogListAdapter extends ArrayAdapter {
    final LogManagerLogListActivity activity;
    /**
     * Obtained once from the context's system service and reused for every new row.
     */
    private LayoutInflater inflater;

    public LogListAdapter(LogManagerLogListActivity activity, Context context, List list) {
        super(context, 0, list);
        this.activity = activity;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
        View view1 = view;
        // A recycled row is reused as is, so only the date text and check image are overwritten
        // below.
        if (view1 == null)
            view1 = inflater.inflate(R.layout.offline_item, null);
        OfflineDataItem offlinedataitem = (OfflineDataItem)getItem(position);
        // A null item returns the view untouched, so a recycled row would keep whatever it showed
        // before.
        if (offlinedataitem != null) {
            view1.findViewById(R.id.LinearLayoutBackground);
            TextView textview = (TextView)view1.findViewById(R.id.TextViewDate);
            // Pattern gives year/month/day followed by 24-hour hour:minute; an entry stamped at
            // 9:05 in the evening shows 21:05.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // Entries without a date show the OFFLINE_DATA_TIME_WRONG text instead of a formatted
            // time.
            if (offlinedataitem.date != null) {
                textview.setText(simpledateformat.format(offlinedataitem.date));
            } else {
                textview.setText(activity.getResources().getString(R.string.OFFLINE_DATA_TIME_WRONG));
            }
            ImageView imageview = (ImageView)view1.findViewById(R.id.ImageView);
            imageview.setVisibility(View.VISIBLE);
            // The image is set in both branches so a recycled row never carries over the previous
            // entry's check state.
            if (offlinedataitem.checked)
                imageview.setImageResource(R.drawable.btn_check_on);
            else
                imageview.setImageResource(R.drawable.btn_check_off);
        }
        return view1;
    }
}
