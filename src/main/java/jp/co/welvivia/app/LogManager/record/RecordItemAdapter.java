/*
 * Binds RecordItem rows to the offline_record_item layout for the record list. For each row it
 * inflates or reuses a view, writes the row number, time range and duration, and adds distance and
 * fuel units chosen by the unit setting. It also sizes every text in pixels relative to the list's
 * height.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

final class RecordItemAdapter extends ArrayAdapter{
	
	private LayoutInflater inflater;

	public RecordItemAdapter(Context context, List items) {
		// Resource id 0 is passed because getView is overridden, so ArrayAdapter never inflates a
		// view itself.
		super(context, 0, items);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled view is reused only when its view id equals the layout resource id; otherwise
        // a new row is inflated with no parent.
        if (convertView == null||convertView.getId() != R.layout.offline_record_item) {
            view = inflater.inflate(R.layout.offline_record_item, null);
        } 
        else {
            view = convertView;
        }
               
        RecordItem item = (RecordItem)getItem(position);
               
        // A null item leaves whatever texts the view already held.
        if (item != null) {        	
            TextView numberText = (TextView)view.findViewById(R.id.TextViewNumber);
            TextView driveTimeText = (TextView)view.findViewById(R.id.TextViewDriveTime);
            TextView pastTimeText = (TextView)view.findViewById(R.id.TextViewPastTime);
            TextView distanceText = (TextView)view.findViewById(R.id.TextViewDistance);
            TextView fuelAverageText = (TextView)view.findViewById(R.id.TextViewFuelAvg);
            TextView nextText = (TextView)view.findViewById(R.id.TextViewNext);
            
            TextView pastTimeLabel = (TextView)view.findViewById(R.id.TextViewPastTimeLabel);
            TextView distanceLabel = (TextView)view.findViewById(R.id.TextViewDistanceLabel);
            TextView fuelAverageLabel = (TextView)view.findViewById(R.id.TextViewFuelAvgLabel);
            
            //各々のテキストを設定
            numberText.setText(Integer.toString(item.number));
            driveTimeText.setText(item.driveTime);
            pastTimeText.setText(item.pastTime);
            // Unit type 0 adds metric suffixes and any other value adds imperial ones; the value
            // strings themselves are not converted.
            if(AppSettings.getInstance().getUnitType() == 0){
            	distanceText.setText(item.distance + "km");
            	fuelAverageText.setText(item.fuelAverage + "km/l");
            }
            else{
            	distanceText.setText(item.distance + "mi");
            	fuelAverageText.setText(item.fuelAverage + "mpg");
            }

            // Sizes scale with the parent's height in pixels: for a 500 px list, the number and
            // time are 30 px, details and labels 20 px, and the next marker 40 px.
            numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.06f);
            driveTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.06f);
            pastTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            distanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            fuelAverageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            pastTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            distanceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            fuelAverageLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.04f);
            nextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getHeight() * 0.08f);
        }
               
        return view;
    }
}
