/*
 * Process-wide singleton that owns the connections shared by all activities. A reference count
 * driven by retain and release decides when to bind CarscopeService and the Sellevia service, take
 * the wake and keyguard locks, and release them again. Sellevia connection state and vehicle-state
 * notifications become the active flag and drivingState, and are passed to the registered navi
 * activity as overlay visibility and navi events. Connection and state listener callbacks take
 * that same path to the activity.
 */
package jp.co.welvivia.app.LogManager;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.sellevia.android.appmgr.service.ISelleviaService;

import jp.co.welvivia.app.LogManager.common.AppInitializer;
import jp.co.welvivia.app.LogManager.common.ConnectionListener;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;
import jp.co.welvivia.app.LogManager.common.CarscopeService;
import jp.co.welvivia.app.LogManager.setting.AppSettings;
import jp.selvedex.mbg.pioneerkit.b.a;
import jp.selvedex.mbg.pioneerkit.StateListener;

@SuppressWarnings("deprecation")
public class CarscopeApplication extends Application implements StateListener, ConnectionListener {

    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static CarscopeApplication instance = null;

    /**
     * Counts retain calls minus release calls; setup runs on the change from 0 to 1 and teardown
     * on the change from 1 to 0.
     */
    private int refCount = 0;

    /**
     * Target for overlay and navi-event updates; every forward checks it for null first.
     */
    CarscopeNaviBaseActivity naviActivity = null;

    public final void setNaviActivity(CarscopeNaviBaseActivity naviActivity) {
        this.naviActivity = naviActivity;
    }

    /**
     * Created only when the current mode is 1 and set back to null after release.
     */
    private PowerManager.WakeLock wakeLock = null;
    private KeyguardManager.KeyguardLock keyguardLock = null;

    private ServiceConnection serviceConnection = new CarscopeServiceConnection(this);
    private ServiceConnection selleviaConnection = new SelleviaServiceConnection(this);

    /**
     * Used by the static helpers to query vehicle state.
     */
    ISelleviaService selleviaService = null;

    private boolean initialized = false;

    /**
     * True between a state-3 and a state-0 Sellevia connection change.
     */
    boolean active = false;

    // -1 while not connected to the Sellevia service
    int drivingState = -1;

    /**
     * Replaced with a new CarscopeMessageHandler on every first retain.
     */
    Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();

        CarscopeApplication.instance = this;
        refCount = 0;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("CarscopeApplication", "onLowMemory()");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static CarscopeApplication getInstance() {
        return CarscopeApplication.instance;
    }

    // state 3: connected, state 0: disconnected
    static void onSelleviaConnectionChanged(CarscopeApplication application, int state) {
        // State 3 sets active before the query, so a RemoteException leaves the application active
        // with its previous drivingState. States other than 3 and 0 change nothing but still push
        // the current active flag to the overlay.
        if (state == 3) {
            application.active = true;
            try {
                application.drivingState = application.selleviaService.getVehicleState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (state == 0) {
            application.active = false;
            application.drivingState = -1;
        }
        if (application.naviActivity != null) {
            application.naviActivity.setOverlayVisible(application.active);
        }
    }

    /**
     * Only command 3 with sub-command 2 is handled. For example, if getVehicleState returns 1,
     * drivingState becomes 1 and, when active, onNaviEvent(1) is sent.
     */
    static void onSelleviaNotifyCommand(CarscopeApplication application, int command, int subCommand) {
        if (command == 3 && subCommand == 2) {
            try {
                // Values other than 0 and 1 leave drivingState as it was.
                switch (application.selleviaService.getVehicleState()) {
                case 0:
                    application.drivingState = 0;
                    break;
                case 1:
                    application.drivingState = 1;
                    break;
                default:
                    break;
                }
                // getVehicleState is queried a second time here, so the event carries the latest
                // value, which can differ from the one just stored.
                if (application.naviActivity != null && application.active) {
                    application.naviActivity.onNaviEvent(application.selleviaService.getVehicleState());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStateChanged(boolean connected) {
        if (this.naviActivity != null) {
            // Events are forwarded only when a.b().c() returns true; a connected flag gives event
            // 1 and a disconnected one gives event 0.
            if (a.b().c()) {
                if (connected)
                    this.naviActivity.onNaviEvent(1);
                else
                    this.naviActivity.onNaviEvent(0);
            }
        }
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        onStateChanged(connected);
    }

    /**
     * Every call increments refCount, but only a call made at count 0 does the setup. For example,
     * two activities retaining gives 0→1 with setup, then 1→2 with no setup.
     */
    public final void retain() {

        if (refCount == 0) {
            // ロック系
            if (AppSettings.getInstance().getCurrentMode() == 1) {
                // If a step fails, the exception is printed and the lock fields stay null, so the
                // disable and acquire steps below are skipped.
                try {
                    PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                    if (pm != null) {
                        this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "CarscopeApplication");
                    }

                    KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);
                    this.keyguardLock = km.newKeyguardLock("CarscopeApplication");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Keyguard is disabled before the wake lock is acquired, and both happen only when the
            // locks were created.
            if (this.keyguardLock != null)
                this.keyguardLock.disableKeyguard();
            if (this.wakeLock != null)
                this.wakeLock.acquire();

            Intent serviceIntent = new Intent(this, CarscopeService.class);
            bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);

            // Must be initialized before the listener is set on the same ConnectionManager
            // instance.
            ConnectionManager.getInstance().initialize(this);

            ConnectionManager.getInstance().setListener(CarscopeApplication.instance);

            this.handler = new CarscopeMessageHandler(this);
            // An explicit package is set on the action intent so the bind resolves only to the
            // com.sellevia.android.appmgr service.
            bindService(new Intent("com.sellevia.android.appmgr.service.ISelleviaService").setPackage("com.sellevia.android.appmgr"), this.selleviaConnection, Context.BIND_AUTO_CREATE);
        }

        refCount++;
    }

    /**
     * Teardown runs only when the count reaches exactly zero. For example, going 2→1 does nothing
     * and 1→0 unbinds both services and releases the locks.
     */
    public final void release() {
        refCount--;
        if (refCount == 0) {
            AppInitializer.getInstance().finalize();

            ConnectionManager.getInstance().release();

            // Unbinds the same two connections that retain bound.
            unbindService(serviceConnection);
            unbindService(selleviaConnection);

            // Each lock field is set to null only after its release call succeeds; if the call
            // throws, the exception is printed and the field keeps its value.
            if (this.keyguardLock != null) {
                try {
                    this.keyguardLock.reenableKeyguard();
                    this.keyguardLock = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (this.wakeLock != null) {
                try {
                    this.wakeLock.release();
                    this.wakeLock = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final int getRefCount() {
        return refCount;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Returns -1 while disconnected, 0 or 1 after a vehicle-state update, or the raw service value
     * read when the connection came up.
     */
    public final int getDrivingState() {
        return drivingState;
    }

    /**
     * The listener's start and stop callbacks only show or hide the navi activity's overlay.
     */
    @Override
    public final void onStart() {
        if (this.naviActivity != null)
            this.naviActivity.setOverlayVisible(true);
    }

    @Override
    public final void onStop() {
        if (this.naviActivity != null)
            this.naviActivity.setOverlayVisible(false);
    }
}
