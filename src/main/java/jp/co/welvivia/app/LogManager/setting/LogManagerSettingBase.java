/*
 * Abstract activity base that fills the setting layout's ListView. A subclass passes its
 * SettingItem list and click listener to setItems, which stores the list in settingItems and
 * builds a new SettingItemAdapter over it. On every resume, the current driving state is fed to
 * onNaviEvent.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jp.co.welvivia.app.LogManager.CarscopeActivityBase;
import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.CarscopeNoOperationActivity;
import jp.co.welvivia.app.LogManager.R;

/**
 * 設定リスト画面の基底クラス。
 */
public abstract class LogManagerSettingBase extends CarscopeActivityBase {

  /** 車種項目の表示位置(-1は車種項目なし)。 */
  int carTypePosition = -1;
  /** 設定項目のリスト。 */
  public List settingItems;
  /** 設定リストのアダプタ。 */
  private SettingItemAdapter settingAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.setting;
  }

  @Override
  public void onNaviEvent(int id) {
    switch (id) {
    case 0:
      Intent intent = new Intent(getApplicationContext(), CarscopeNoOperationActivity.class);
      startActivity(intent);
      break;
    default:
      break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 走行中に開かれた場合も操作を禁止する
    onNaviEvent(CarscopeApplication.getInstance().getDrivingState());
  }

  /**
   * 画面の表題を設定する。
   * 
   * @param title 表題。
   */
  public final void setSettingTitle(String title) {
    ((TextView)findViewById(R.id.TextViewTitle)).setText(title);
  }

  /**
   * 設定項目をリストに表示する。
   * 
   * @param items 設定項目(SettingItem)のリスト。
   * @param listener 項目選択時のリスナ。
   */
  public final void setItems(List items, AdapterView.OnItemClickListener listener) {
    // settingItems and the adapter are both replaced on each call. Before the first call both are
    // null, so getSettingAdapter returns null.
    this.settingItems = items;
    this.settingAdapter = new SettingItemAdapter(this, this, items);
    ListView listView = (ListView)findViewById(R.id.ListView);
    listView.setAdapter(this.settingAdapter);
    listView.setOnItemClickListener(listener);
  }

  /**
   * 設定リストのアダプタを返す。
   * 
   * @return アダプタ。
   */
  public final SettingItemAdapter getSettingAdapter() {
    return this.settingAdapter;
  }

}
