/*
 * Dispatches taps on settings rows by the item's label id. Some rows launch activities, some
 * toggle a check icon and a stored flag, and some open confirm dialogs handled by the sibling
 * listener classes. The IG signal and offline reset rows run a device command on a background
 * thread behind a non-cancelable progress dialog. Those threads write their result into activity
 * fields and then dismiss the dialog, whose dismiss listener shows the result, so each result
 * field is set before the dismiss.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;

import jp.co.welvivia.app.LogManager.CarscopeDeviceListDialog;
import jp.co.welvivia.app.LogManager.CarscopeStartCheckDialog;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

/**
 * リスト項目のタッチ処理
 */
final class SettingItemClickListener implements AdapterView.OnItemClickListener {

  /** 親 */
  final LogManagerSetting activity;

  /** 進捗ダイアログ */
  ProgressDialog progressDialog;

  /**
   * コンストラクタ
   * @param a_activity  LogManagerSetting
   */
  SettingItemClickListener(LogManagerSetting a_activity) {
    this.activity = a_activity;
  }

  @Override
  public final void onItemClick(AdapterView arg0, View v, int position, long arg3) {
    Resources resources = activity.getResources();

    // The tapped position indexes activity.settingItems directly, so that list must be in the same
    // order as the adapter rows.
    SettingItem dataItem = (SettingItem)activity.settingItems.get(position);
    switch (dataItem.labelId) {
      // 1.OBLinkデバイス選択
      case R.string.DEVICE_SETTING: {
    	  Intent intent = new Intent(activity, CarscopeDeviceListDialog.class);
    	  activity.startActivityForResult(intent,  R.string.DEVICE_SETTING);
    	  break;
      }
      // 2.全ログ削除
      case R.string.LOG_DELETE: {
        new AlertDialog.Builder(activity)
          .setMessage(resources.getString(R.string.LOG_DELETE_MESSAGE))
          .setPositiveButton(resources.getString(android.R.string.yes), new LogDeleteConfirmListener(this, resources))
          .setNegativeButton(resources.getString(android.R.string.no), new LogDeleteCancelListener(this))
          .show();
        break;
      }
      // 2.全設定初期化
      case R.string.ALL_RESET: {
        new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.CustomDialog))
        .setMessage(resources.getString(R.string.ALL_RESET_MESSAGE))
        .setPositiveButton(resources.getString(android.R.string.yes),
                           new AllResetConfirmListener(this, resources)
        )
        .setNegativeButton(resources.getString(android.R.string.no),
                           new CancelClickListener(this)
        )
        .show();
        break;
      }
      // 注意事項
      case R.string.ATTENTION: {
        Intent intent = new Intent(activity.getApplicationContext(), CarscopeStartCheckDialog.class);
        // The same number, 12, is sent as the start-check phase extra and used as the request
        // code; the immunity case below does the same with 11.
        intent.putExtra("ExtraKeyStartCheckPhase", 12);
        activity.startActivityForResult(intent, 12);
        break;
      }
      // 2.耐USB障害試験
      case R.string.IMMUNITY: {
        Intent intent = new Intent(activity.getApplicationContext(), CarscopeStartCheckDialog.class);
        intent.putExtra("ExtraKeyStartCheckPhase", 11);
        activity.startActivityForResult(intent, 11);
        break;
      }
      // 2.予期せぬ動作報告
      case R.string.BUG_REPORT: {
        // The current icon serves as the state: a checked icon flips to unchecked and disables bug
        // reports, and any other icon flips to checked and enables them.
        if (dataItem.iconId == R.drawable.btn_check_on) {
          dataItem.iconId = R.drawable.btn_check_off;
          AppSettings.getInstance().setBugReportEnabled(false);
        } else {
          dataItem.iconId = R.drawable.btn_check_on;
          AppSettings.getInstance().setBugReportEnabled(true);
        }
        // Redraws the list so the adapter picks up the changed icon.
        activity.getSettingAdapter().notifyDataSetChanged();
        break;
      }
      // 3.ＨＷ仕様
      case R.string.HW_INFORMATION: {
        Uri uri = Uri.parse("http://www.maker.example/product/electronics/monitor/oblink001/index.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(intent);
        break;
      }
      // X.画面反転モード ON/OFF
      case R.string.REVERSE_SCREEN: {
        if (dataItem.iconId == R.drawable.btn_check_on) {
          dataItem.iconId = R.drawable.btn_check_off;
        } else {
          dataItem.iconId = R.drawable.btn_check_on;
        }
        // The store toggles its own flag, while the icon is flipped separately from the item's
        // current icon.
        SettingsStore.getInstance().toggleScreenReverse();
        activity.getSettingAdapter().notifyDataSetChanged();
        break;
      }
      
      // IG信号チェック
      case R.string.IG_SIGNAL: {
        // OBLinkに接続されているか
        if(!(ConnectionManager.getInstance().isConnected() && !AppSettings.getInstance().isPromotionActive()))
        {
            // OBLinkに接続されていない場合
            new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.CustomDialog))
              .setMessage(this.activity.getResources().getString(R.string.IG_SIGNAL_OBLINK_CONNECTION))
              .setCancelable(false)
              .setPositiveButton(resources.getString(android.R.string.yes),
                                 new ConnectionErrorClickListener(this)
              )
              .show();
            // Leaves the switch after showing the notice, so no request is sent while disconnected
            // or while a promotion is active.
            break;
        }
        
        // OBLinkのバージョン情報が取得されていない場合
        if("".equals(ConnectionManager.getInstance().getDeviceVersion()))
        {
            new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.CustomDialog))
              .setMessage(this.activity.getResources().getString(R.string.IG_SIGNAL_OBLINK_OLD))
              .setCancelable(false)
              .setPositiveButton(resources.getString(android.R.string.yes),
                                 new DismissClickListener(this)
              )
              .show();
            // An empty device version string also ends the check here, before any progress dialog
            // or thread is created.
            break;
        }
        
        // Kept in the field rather than a local variable because IgSignalRunnable dismisses it
        // through parent.progressDialog.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(
            this.activity.getResources().getText(R.string.IG_SIGNAL_SENDING));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the dialog closes only when the worker dismisses it, which is when
        // the result listener runs.
        this.progressDialog.setCancelable(false);
        // The listener is attached before the dialog is shown and before the thread starts, so the
        // worker's dismiss always reaches it.
        this.progressDialog.setOnDismissListener(new IgSignalResultListener(this, resources));
        this.progressDialog.show();
        
        // スレッドで通信
        new Thread(new IgSignalRunnable(this)).start();
        break;
      }

      case R.string.OFFLINE_SETTING_INTEGRATION_RESET:
      case R.string.OFFLINE_SETTING_PEAK_RESET:
      {
          String message;
          
          // Both reset rows share this case: the label picks the progress text here, and
          // OfflineResetThread applies the same test to choose the command.
          if(dataItem.labelId == R.string.OFFLINE_SETTING_INTEGRATION_RESET){

              message = "積算リセットコマンド送信...";
          }
          else{

              message = "ピークリセットコマンド送信...";
          }
          
          ProgressDialog dialog = new ProgressDialog(this.activity);
          dialog.setMessage(message);
          dialog.setIndeterminate(false);
          dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
          dialog.setCancelable(false);
          // The item goes to both the result listener and the thread, so the message and the
          // command follow the same label.
          dialog.setOnDismissListener(new OfflineResetResultListener(this, dataItem));
          dialog.show();
          
          // スレッドで通信
          new OfflineResetThread(this, dataItem, dialog).start();

          break;
      }
      
      case R.string.OFFLINE_SETTING_DATA_RESET:
      {
          // Preset to 1, which OfflineResetResultListener shows as failure, until DataResetThread
          // overwrites it with the clear-log result.
          activity.resetResult = 1;
          
          ProgressDialog dialog = new ProgressDialog(this.activity);
          dialog.setMessage("初期化(RESET)コマンド送信...");
          dialog.setCancelable(false);
          dialog.setOnDismissListener(new OfflineResetResultListener(this, dataItem));
          dialog.show();

          // スレッドで通信
          new DataResetThread(this, dialog).start();

          break;
      }
    }
  }
}
