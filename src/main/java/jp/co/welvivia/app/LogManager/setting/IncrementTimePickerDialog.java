/*
 * Alert dialog wrapping an IncrementNumberPicker inflated from a layout. The constructor
 * configures format, unit, range and step, then sets the starting value, and the OK button passes
 * the picker's value to a ValueSelectListener. Cancel has no handler and just closes the dialog.
 */
package jp.co.welvivia.app.LogManager.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import java.text.NumberFormat;

import jp.co.welvivia.app.LogManager.R;

/**
 * TimePickerDialog に類似した数値選択ダイアログ。
 */
public final class IncrementTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener  {

  private final ValueSelectListener listener;
  private final IncrementNumberPicker picker;

  public IncrementTimePickerDialog(Context context, ValueSelectListener a_listener, int value, int step, int min, int max, NumberFormat format, String label) {
    super(context);

    listener = a_listener;
    setTitle(null);

    // Setup the buttons
    setButton(context.getText(android.R.string.ok), this);
    // With a null listener the cancel button only dismisses, so onValueSelected is never called on
    // cancel.
    setButton2(context.getText(android.R.string.cancel), (DialogInterface.OnClickListener)null);

    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.time_picker_dialog, null);
    setView(view);

    picker = (IncrementNumberPicker)view.findViewById(R.id.timePicker);
    picker.setFormat(format);
    picker.setUnit(label);
    picker.setRange(min,max);
    picker.setStep(step);
    picker.refresh();
    // The value is applied last, after range and step are configured and the picker refreshed.
    picker.setValue(value);

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // With a null listener, OK still closes the dialog but reports nothing.
    if (this.listener != null) {
      picker.clearFocus();
      listener.onValueSelected(picker.getValue());
    }
  }


}
