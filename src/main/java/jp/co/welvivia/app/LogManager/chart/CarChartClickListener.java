/*
 * Click handler for the car chart screen: unless a focus change is pending, it opens the log list
 * for a result in chart mode 0, then refreshes the buttons.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.Intent;
import android.view.View;

final class CarChartClickListener implements android.view.View.OnClickListener {
    final LogManagerCarChart chart;

    CarChartClickListener(LogManagerCarChart chart) {
        this.chart = chart;
    }

    public final void onClick(View view) {
        // While focusPending is set the click is dropped entirely, so neither the log list nor the
        // button state changes.
        if (!chart.focusPending) {
            if (chart.chartMode == 0) {
                Intent intent = new Intent(chart.getApplicationContext(), LogManagerLogListActivity.class);
                chart.startActivityForResult(intent, 0);
            }
            chart.updateButtonState();
        }
    }
}
