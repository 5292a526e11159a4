/*
 * A horizontal LinearLayout holding a NumberPicker followed by a unit TextView. Format and step
 * are forwarded to the inner picker, while minValue, maxValue and value are fields of this view.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * 範囲と単位つきの数値ピッカー。
 */
public final class IncrementNumberPicker extends LinearLayout {

  /** 選択値。 */
  float value;
  /** 最小値。 */
  float minValue;
  /** 最大値。 */
  float maxValue;

  private final NumberPicker numberPicker;
  private final TextView unitView;

  public IncrementNumberPicker(Context context) {
    this(context, null);
  }

  public IncrementNumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    numberPicker = new NumberPicker(context);
    // This must be set before the first setValue, because NumberPicker.setValue calls its listener
    // with no check.
    numberPicker.listener = new PickerValueListener(this);
    addView(numberPicker);
    unitView = new TextView(context);
    addView(unitView);
  }

  public void setFormat(NumberFormat format) {
    numberPicker.format = format;
  }

  public void setUnit(String unit) {
    unitView.setText(unit);
  }

  public void setRange(int min, int max) {
    // Stores the bounds only; nothing here changes value or the number on screen.
    minValue = min;
    maxValue = max;
  }

  public void setStep(int step) {
    numberPicker.step = step;
  }

  /** 現在値を範囲内に収めて表示し直す。 */
  public void refresh() {
    numberPicker.setValue(value);
  }

  public void setValue(float v) {
    numberPicker.setValue(v);
  }

  public float getValue() {
    return value;
  }

}
