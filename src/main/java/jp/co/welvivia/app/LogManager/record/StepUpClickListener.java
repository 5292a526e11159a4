/*
 * Moves the detail screen's time step one level longer: zoomLevel 0 to 4 map to 10 sec, 30 sec, 1
 * min, 5 min and 10 min steps, shown on both buttons. It then refreshes the zoom buttons and the
 * graphs; at level 4, or at an unknown level, only the refresh runs.
 */
package jp.co.welvivia.app.LogManager.record;

import android.view.View;

final class StepUpClickListener implements View.OnClickListener {
	
	final CarscopeRecordDetail2 detail;
	
	StepUpClickListener(CarscopeRecordDetail2 detail){
		this.detail = detail;
	}
	public final void onClick(View v) {
		switch(detail.zoomLevel){
		case 0:
			detail.zoomLevel = 1;
			detail.timeMinusView.setText("-30sec");
			detail.timePlusView.setText("+30sec");
			break;
		case 1:
			detail.zoomLevel = 2;
			detail.timeMinusView.setText("-1min");
			detail.timePlusView.setText("+1min");
			break;
		case 2:
			detail.zoomLevel = 3;
			detail.timeMinusView.setText("-5min");
			detail.timePlusView.setText("+5min");
			break;
		case 3:
			detail.zoomLevel = 4;
			detail.timeMinusView.setText("-10min");
			detail.timePlusView.setText("+10min");
			break;
		default:
			break;
		}
		
		detail.updateZoomButtons();
		detail.updateGraphs();
	}
}
