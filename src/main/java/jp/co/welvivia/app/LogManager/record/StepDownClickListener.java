/*
 * Moves the detail screen's time step one level shorter, from zoomLevel 4 down to 0, and relabels
 * the minus and plus texts to match the new level. It then refreshes the zoom buttons and the
 * graphs. At level 0, or at an unknown level, only the refresh runs.
 */
package jp.co.welvivia.app.LogManager.record;

import android.view.View;

final class StepDownClickListener implements View.OnClickListener {
	
	final CarscopeRecordDetail2 detail;
	
	StepDownClickListener(CarscopeRecordDetail2 detail){
		this.detail = detail;
	}

	public final void onClick(View v) {
		switch(detail.zoomLevel){
		case 1:
			detail.zoomLevel = 0;
			detail.timeMinusView.setText("-10sec");
			detail.timePlusView.setText("+10sec");
			break;
		case 2:
			detail.zoomLevel = 1;
			detail.timeMinusView.setText("-30sec");
			detail.timePlusView.setText("+30sec");
			break;
		case 3:
			detail.zoomLevel = 2;
			detail.timeMinusView.setText("-1min");
			detail.timePlusView.setText("+1min");
			break;
		case 4:
			detail.zoomLevel = 3;
			detail.timeMinusView.setText("-5min");
			detail.timePlusView.setText("+5min");
			break;
		default:
			break;
		}
		
		detail.updateZoomButtons();
		detail.updateGraphs();
	}
}
