package jp.co.welvivia.app.LogManager.setting;

import jp.co.welvivia.app.LogManager.common.ConnectionManager;

final class DataResetThread extends Thread {
  final SettingItemClickListener parent;

  DataResetThread(SettingItemClickListener a_parent) {
    this.parent = a_parent;
  }

  @Override
  public final void run() {
      this.parent.activity.resetResult = ConnectionManager.getInstance().clearLog();
  }

}
