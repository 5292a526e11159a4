/*
 * Runnable that steps a NumberPicker's value up or down while the picker's increasing or
 * decreasing flag is set, rescheduling itself after the picker's delay.
 */
package jp.co.welvivia.app.LogManager.setting;

/**
 * Handles auto-repeating of increase/decrease commands of a number picker.
 */
final class PickerRepeater implements Runnable {
	final NumberPicker picker;

	PickerRepeater(final NumberPicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void run()
	{
		if (this.picker.increasing)
		{
			this.picker.setValue(this.picker.value + NumberPicker.getIncrementStep(this.picker.step));

			// Re-posting keeps the repeat going; once neither flag is set, run posts nothing and
			// the repetition stops.
			this.picker.view.postDelayed(this, this.picker.delay);
		}
		else if (this.picker.decreasing)
		{
			this.picker.setValue(this.picker.value - NumberPicker.getDecrementStep(this.picker.step));

			this.picker.view.postDelayed(this, this.picker.delay);
		}
	}
}
