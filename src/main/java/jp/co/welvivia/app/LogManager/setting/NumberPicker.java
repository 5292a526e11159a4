/*
 * A vertical stack of a + button, a centered value text and a - button. A click adds step to value
 * or subtracts it, and setValue stores, formats and shows the result, then reports it to listener.
 * A long press raises increasing or decreasing and posts a PickerRepeater on the text view.
 * onTouch lowers both flags when the finger lifts or the gesture is cancelled.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * 「+」「-」ボタンで値を増減する数値ピッカー。長押しで連続して増減する。
 */
final class NumberPicker extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

  /** 長押しで増加中。 */
  boolean increasing;
  /** 長押しで減少中。 */
  boolean decreasing;
  /** 現在値。 */
  float value;
  /** 増減幅。 */
  int step = 1;
  /** 連続増減の間隔(ms)。 */
  long delay = 300;
  /** 値の表示。 */
  TextView view;
  /** 値の表示形式。 */
  NumberFormat format = NumberFormat.getInstance();
  /** 値変更リスナ。 */
  ValueChangeListener listener;

  private final Button incrementButton;

  NumberPicker(Context context) {
    super(context);
    setOrientation(VERTICAL);
    incrementButton = addButton("+");
    view = new TextView(context);
    view.setGravity(Gravity.CENTER);
    addView(view);
    addButton("-");
  }

  private Button addButton(String text) {
    Button button = new Button(getContext());
    button.setText(text);
    button.setOnClickListener(this);
    button.setOnLongClickListener(this);
    button.setOnTouchListener(this);
    addView(button);
    return button;
  }

  static float getIncrementStep(int step) {
    return step;
  }

  static float getDecrementStep(int step) {
    return step;
  }

  /**
   * 値を設定して表示し、リスナに通知する。
   * @param v 値
   */
  void setValue(float v) {
    value = v;
    view.setText(format.format(v));
    listener.onValueChange(this, v);
  }

  @Override
  public void onClick(View v) {
    if (v == incrementButton) {
      // No range is applied here: with value 10 and step 5, + gives 15 and - gives 5.
      setValue(value + getIncrementStep(step));
    } else {
      setValue(value - getDecrementStep(step));
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (v == incrementButton) {
      increasing = true;
    } else {
      decreasing = true;
    }
    view.post(new PickerRepeater(this));
    // Returning true consumes the long press, so no click follows on release and the single step
    // of onClick is not added on top.
    return true;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      increasing = false;
      decreasing = false;
    }
    // Returning false leaves the touch unconsumed, so the button still detects its click and long
    // click.
    return false;
  }

}
