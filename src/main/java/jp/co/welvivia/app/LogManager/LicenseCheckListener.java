/*
 * Ties the license agree button to the agreement checkbox: each change enables the button when the
 * box is checked and disables it when unchecked.
 */
package jp.co.welvivia.app.LogManager;

import android.widget.Button;
import android.widget.CompoundButton;

final class LicenseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CarscopeStartCheckDialog dialog;
    private final Button agreeButton;

    LicenseCheckListener(CarscopeStartCheckDialog dialog, Button agreeButton) {
    	this.dialog = dialog;
        this.agreeButton = agreeButton;
    }

    @Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.agreeButton.setEnabled(isChecked);
    }
}
