package jp.co.welvivia.app.LogManager.setting;

/**
 * 設定リストの項目。
 */
public final class SettingItem {

  /** 表題の文字列ID。 */
  public int labelId;
  /** 補足の文字列ID(0は補足なし)。 */
  public int guideId;
  /** 値の表示文字列。 */
  public String value;
  /** 画像の表示有無。 */
  public boolean imageVisible;
  /** 画像のリソースID。 */
  public int iconId;

  /**
   * コンストラクタ<BR>
   * 
   * @param labelId 表題の文字列ID。
   * @param guideId 補足の文字列ID。
   * @param iconId 画像のリソースID(0は画像なし)。
   * @param value 値の表示文字列。
   */
  public SettingItem(int labelId, int guideId, int iconId, String value) {
    this.labelId = labelId;
    this.guideId = guideId;
    this.iconId = iconId;
    this.value = value;
    // This is derived once here, so changing iconId later does not update imageVisible.
    this.imageVisible = iconId != 0;
  }

}
