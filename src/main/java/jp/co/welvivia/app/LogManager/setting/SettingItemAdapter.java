/*
 * Binds SettingItem objects to rows inflated from the setting_item layout, filling in the label,
 * optional guide text, value and check icon. While drawing, it records in the settings screen's
 * carTypePosition which position holds the car type row. isEnabled uses that position to disable
 * the car type row unless Carscope mode is enabled. Rows are reused through convertView.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.welvivia.app.LogManager.R;

/**
 * リスト設定用アダプタ。
 */
public final class SettingItemAdapter extends ArrayAdapter {

  /** 設定画面。 */
  final LogManagerSettingBase settingBase;
  /** 設定用リソース。 */
  private Resources resources;
  /** 設定インフレータ。 */
  private LayoutInflater inflater;

  /**
   * コンストラクタ<BR>
   * 
   * @param a_settingBase 設定画面。
   * @param context 実行コンテキスト。
   * @param objects 表示データ。
   */
  public SettingItemAdapter(LogManagerSettingBase a_settingBase, Context context, List objects) {
    // Layout resource 0 is passed because getView inflates its own row layout.
    super(context, 0, objects);
    this.settingBase = a_settingBase;
    // Strings are looked up through the settings screen's resources, not through the passed
    // context.
    this.resources = this.settingBase.getResources();
    this.inflater = (LayoutInflater)context.getSystemService(
                      Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * 表示処理。
   * 
   * @param position 表示位置。
   * @param convertView 表示ビュー。
   * @param parent 親。
   * @return 編集後のビュー。
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = null;
    // A recycled row keeps its old contents, so each check below sets its view in both branches to
    // avoid showing stale text or icons.
    if (convertView == null) {
      view = inflater.inflate(R.layout.setting_item, null);
    } else {
      view = convertView;
    }
    SettingItem settingItem = (SettingItem)getItem(position);
    if (settingItem != null) {
      /** Item背景Layout */
      view.findViewById(R.id.LinearLayoutBackground);
      /** Item表題 */
      TextView tvLabel = (TextView)view.findViewById(R.id.TextViewLabel);
      tvLabel.setText(resources.getString(settingItem.labelId));
      /** Item補足 */
      TextView tvGuide = (TextView)view.findViewById(R.id.TextViewGuide);
      // A guideId of 0 or less means no guide text, and the view is then removed from the layout
      // with GONE.
      if (settingItem.guideId > 0) {
        tvGuide.setPadding(0, 0 , 15, 0);
        tvGuide.setText(resources.getString(settingItem.guideId));
        tvGuide.setVisibility(View.VISIBLE);
      } else {
        tvGuide.setVisibility(View.GONE);
      }
      /** Item値 */
      TextView tvValue = (TextView)view.findViewById(R.id.TextViewValue);
      tvValue.setText(settingItem.value);
      /** Item画像 */
      ImageView ivCheck = (ImageView)view.findViewById(R.id.ImageView);
      if (settingItem.imageVisible) {
        ivCheck.setVisibility(View.VISIBLE);
        ivCheck.setImageResource(settingItem.iconId);
      } else {
        // INVISIBLE rather than GONE keeps the icon's space, so every row keeps the same layout.
        ivCheck.setVisibility(View.INVISIBLE);
      }
      // carTypePosition changes only when the car type row is drawn; until then, isEnabled
      // compares against whatever value the field already held.
      if (settingItem.labelId == R.string.CAR_TYPE) {
        this.settingBase.carTypePosition = position;
      }
    }
    return view;
  }

  @Override
  public final boolean isEnabled(int position) {
    // With Carscope mode enabled, every row is enabled, including the car type row.
    if (AppSettings.getInstance().isCarscopeModeEnabled()) {
      return true;
    }

    if (position == this.settingBase.carTypePosition) {
      return false;
    }
    return true;
  }

}
