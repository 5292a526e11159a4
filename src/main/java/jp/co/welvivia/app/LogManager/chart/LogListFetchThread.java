package jp.co.welvivia.app.LogManager.chart;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class LogListFetchThread extends Thread {
    final LogManagerLogListActivity activity;

    private LogListFetchThread(LogManagerLogListActivity activity) {
        this.activity = activity;
    }

    LogListFetchThread(LogManagerLogListActivity activity, byte b) {
        this(activity);
    }

    public final void run() {
        super.run();
        int total = 0;

        for (int i = 0; i < activity.offlineDataList.size(); i++) {
            if (((OfflineDataItem)activity.offlineDataList.get(i)).checked) {
                total++;
            }
        }

        int[] ids = new int[total];
        int index = 0;

        for (int i = 0; i < activity.offlineDataList.size(); i++) {
            if (((OfflineDataItem)activity.offlineDataList.get(i)).checked) {
                ids[index++] = ((OfflineDataItem)activity.offlineDataList.get(i)).id;
            }
        }

        ConnectionManager.getInstance().startDownload(ids);

        while (!activity.cancelRequested) {
            if (ConnectionManager.getInstance().getOfflineProgress() >= activity.downloadDialog.getMax()) {
                break;
            }

            activity.downloadDialog.setProgress(ConnectionManager.getInstance().getOfflineProgress());

            if (ConnectionManager.getInstance().getConnectionState() != 2) {
                String dbg = "getState() = " + ConnectionManager.getInstance().getConnectionState();
                break;
            }

            activity.offlineStatus = ConnectionManager.getInstance().getWaitState();

            if (activity.offlineStatus == 2) {
                String dbg = "getOfflineStatus() = " + activity.offlineStatus;
                break;
            }

            if (activity.offlineStatus == 3 || activity.offlineStatus == 4 || activity.offlineStatus == 5) {
                String dbg = "getOfflineStatus() = " + activity.offlineStatus;
                break;
            }

            try {
                sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        activity.downloadDialog.setProgress(ConnectionManager.getInstance().getOfflineProgress());
        activity.downloadDialog.dismiss();
    }
}
