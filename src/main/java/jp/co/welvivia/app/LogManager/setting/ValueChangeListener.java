package jp.co.welvivia.app.LogManager.setting;

/**
 * 数値ピッカーの値変更リスナ。
 */
interface ValueChangeListener {

  /**
   * @param picker 値が変わった数値ピッカー
   * @param value 新しい値
   */
  void onValueChange(NumberPicker picker, float value);

}
