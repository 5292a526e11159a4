/*
 * Routes messages posted to this handler to static callbacks on the application, passing along the
 * message's integer arguments; any other code goes to the base Handler.
 */
package jp.co.welvivia.app.LogManager;

import android.os.Handler;
import android.os.Message;

final class CarscopeMessageHandler extends Handler {
    final CarscopeApplication application;

    CarscopeMessageHandler(CarscopeApplication application) {
        this.application = application;
    }

    @Override
	public final void handleMessage(Message msg) {
        // Code 1 carries one value in arg1 and code 2 carries two values in arg1 and arg2; obj is
        // never read.
        switch (msg.what) {
        case 1:
            CarscopeApplication.onSelleviaConnectionChanged(this.application, msg.arg1);
            return;
        case 2:
        {
            CarscopeApplication.onSelleviaNotifyCommand(this.application, msg.arg1, msg.arg2);
            return;
        }
        default:
            super.handleMessage(msg);
            return;
        }
    }
}
