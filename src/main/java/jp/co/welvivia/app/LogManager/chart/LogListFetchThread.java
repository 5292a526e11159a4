/*
 * Downloads the checked offline logs in the background and drives the activity's progress dialog.
 * It gathers the ids of checked entries, starts the download, then polls every 200 ms until
 * progress reaches the dialog's maximum, the activity is cancelled, the connection state is no
 * longer 2, or the wait state becomes 2, 3, 4 or 5. The dialog is dismissed on every exit path.
 */
package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class LogListFetchThread extends Thread {
    final LogManagerLogListActivity activity;

    LogListFetchThread(LogManagerLogListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        super.run();
        // Two passes over offlineItems: the first only counts checked entries so the id array can
        // be sized exactly.
        int total = 0;

        for (int i = 0; i < activity.offlineItems.size(); i++) {
            if (activity.offlineItems.get(i).checked) {
                total++;
            }
        }

        // With entries at positions 0 and 2 checked and ids 7 and 9, ids ends up as {7, 9} in list
        // order.
        int[] ids = new int[total];
        int index = 0;

        for (int i = 0; i < activity.offlineItems.size(); i++) {
            if (activity.offlineItems.get(i).checked) {
                ids[index++] = activity.offlineItems.get(i).id;
            }
        }

        ConnectionManager.getInstance().startDownload(ids);

        // cancelled is re-read on each pass, so setting it from the activity stops the loop within
        // about 200 ms.
        while (!activity.cancelled) {
            // Progress is compared before it is shown, so reaching the maximum leaves the loop and
            // the final setProgress below paints it.
            if (ConnectionManager.getInstance().getOfflineProgress() >= activity.progressDialog.getMax()) {
                break;
            }

            activity.progressDialog.setProgress(ConnectionManager.getInstance().getOfflineProgress());

            if (ConnectionManager.getInstance().getConnectionState() != 2) {
                break;
            }

            // The last wait state read stays in outputState after the loop ends, whichever
            // condition stopped it.
            activity.outputState = ConnectionManager.getInstance().getWaitState();

            if (activity.outputState == 2) {
                break;
            }

            if (activity.outputState == 3 || activity.outputState == 4 || activity.outputState == 5) {
                break;
            }

            try {
                // An interrupt is only printed; the loop carries on with the next poll.
                sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Shows the last known progress even when the loop broke early on a connection or
        // wait-state change.
        activity.progressDialog.setProgress(ConnectionManager.getInstance().getOfflineProgress());
        activity.progressDialog.dismiss();
    }
}
