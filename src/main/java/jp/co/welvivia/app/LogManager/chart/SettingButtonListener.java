/*
 * Click handler that opens LogManagerLogSetActivity from the chart and then calls
 * updateButtonState; while chart.focusPending is true the click is ignored entirely.
 */
package jp.co.welvivia.app.LogManager.chart;

import android.content.Intent;
import android.view.View;

final class SettingButtonListener implements android.view.View.OnClickListener {
    final LogManagerCarChart chart;

    SettingButtonListener(LogManagerCarChart chart) {
        this.chart = chart;
    }

    public final void onClick(View view) {
        if (!chart.focusPending) {
            Intent intent = new Intent(chart.getApplicationContext(), LogManagerLogSetActivity.class);
            chart.startActivity(intent);
            chart.updateButtonState();
        }
    }
}
