package jp.co.welvivia.app.LogManager.setting;

/**
 * 値選択リスナ。
 */
public  interface ValueSelectListener {

  /**
   *
   * @param value 選択された値
   */
  void onValueSelected(Float value);

}
