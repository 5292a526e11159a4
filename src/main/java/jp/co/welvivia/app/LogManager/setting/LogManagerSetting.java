/*
 * Settings screen that lists twelve SettingItem rows in a fixed order, two of which carry a check
 * icon for a stored flag. It also handles the result of an activity started with request code
 * R.string.DEVICE_SETTING: the returned address and name are saved, the connection is restarted,
 * and row 0 shows the new name.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.AppConstants;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

/**
 * 設定画面。
 */
public class LogManagerSetting extends LogManagerSettingBase {

  /** オフラインリセットの結果(0:成功, 1:失敗, 2:タイムアウト)。 */
  int resetResult;
  /** IG信号チェックの結果(100:成功, 101:失敗, 102:タイムアウト)。 */
  int igResult;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List items = new ArrayList();
    // Row 0 must stay the device item, because onActivityResult writes the new name into
    // settingItems.get(0).
    items.add(new SettingItem(R.string.DEVICE_SETTING, 0, 0, SettingsStore.getInstance().getDeviceName()));
    items.add(new SettingItem(R.string.LOG_DELETE, 0, 0, null));
    items.add(new SettingItem(R.string.ALL_RESET, 0, 0, null));
    items.add(new SettingItem(R.string.ATTENTION, 0, 0, null));
    items.add(new SettingItem(R.string.IMMUNITY, 0, 0, null));
    // The icon id also acts as the on/off mark. SettingItem sets imageVisible only when iconId is
    // nonzero, so rows given 0 show no image.
    items.add(new SettingItem(R.string.BUG_REPORT, 0,
        AppSettings.getInstance().isBugReportEnabled() ? R.drawable.btn_check_on : R.drawable.btn_check_off, null));
    items.add(new SettingItem(R.string.HW_INFORMATION, 0, 0, null));
    items.add(new SettingItem(R.string.REVERSE_SCREEN, 0,
        SettingsStore.getInstance().isScreenReverse() ? R.drawable.btn_check_on : R.drawable.btn_check_off, null));
    items.add(new SettingItem(R.string.IG_SIGNAL, 0, 0, null));
    items.add(new SettingItem(R.string.OFFLINE_SETTING_INTEGRATION_RESET, 0, 0, null));
    items.add(new SettingItem(R.string.OFFLINE_SETTING_PEAK_RESET, 0, 0, null));
    items.add(new SettingItem(R.string.OFFLINE_SETTING_DATA_RESET, 0, 0, null));
    setSettingTitle(getString(R.string.SETTING));
    setItems(items, new SettingItemClickListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both checks must hold: the request code must equal the string id R.string.DEVICE_SETTING and
    // the result code must be 4096. Any other pair is ignored, and data is read only when both
    // match.
    if (requestCode == R.string.DEVICE_SETTING && resultCode == 4096) {
      String address = data.getStringExtra(AppConstants.deviceAddressKey);
      String name = data.getStringExtra(AppConstants.deviceNameKey);
      AppSettings.getInstance().setDeviceInfo(address, name);
      ConnectionManager.getInstance().reconnect();
      ((SettingItem)settingItems.get(0)).value = name;
      getSettingAdapter().notifyDataSetChanged();
    }
  }

}
