/*
 * Keeps an IncrementNumberPicker's value within its minValue and maxValue bounds as the attached
 * NumberPicker reports changes, and pushes a clamped bound back to that widget.
 */
package jp.co.welvivia.app.LogManager.setting;

final class PickerValueListener implements ValueChangeListener
{
    final IncrementNumberPicker picker;
    
    PickerValueListener(final IncrementNumberPicker picker) {
        this.picker = picker;
    }
    
    // Clamps the picked value to the picker's range.
    @Override
    public final void onValueChange(final NumberPicker numberPicker, final float n) {
        if (n < picker.minValue) {
            picker.value = picker.minValue;
            numberPicker.setValue(picker.value);
            return;
        }
        if (n > picker.maxValue) {
            picker.value = picker.maxValue;
            numberPicker.setValue(picker.value);
            return;
        }
        // In range, the value is stored without calling setValue(); with bounds 0 and 10, n = 4
        // stores 4, while n = 12 stores 10 and shows 10.
        picker.value = n;
    }
}
