package com.sellevia.android.appmgr.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Sellevia app-manager service of the car head unit (package com.sellevia.android.appmgr, bound with
 * the action "com.sellevia.android.appmgr.service.ISelleviaService"). It tells the app whether the vehicle is driving
 * or stopped: vehicleState (0 driving, 1 stopping) is set by the run or test with setVehicleState, getVehicleState
 * answers it, and each change goes to the registered callback as notifyCommand(3, 2, ...) (NOTIFY_VEHICLE_STATE).
 * The other getters answer plain defaults (0, 0.0, "", false).
 *
 * Test use, before the first activity starts: {@code SelleviaService headUnit = SelleviaService.install(1);}, then
 * headUnit.setVehicleState(0 or 1) and headUnit.stop() (the service goes away: onServiceDisconnected). Without
 * install() the phone has no head unit: absent() (AppFlow.launch) makes the bind fail, as Android does for a package
 * that is not there (Robolectric would otherwise call onServiceConnected with a null binder).
 */
public class SelleviaService extends ISelleviaServiceStub {
	static final String PACKAGE = "com.sellevia.android.appmgr";
	static final String ACTION = "com.sellevia.android.appmgr.service.ISelleviaService";
	public volatile int vehicleState;
	public volatile ISelleviaCallback callback;

	/** Installs the Sellevia package and its service binding as the head unit does. */
	public static SelleviaService install(int vehicleState) {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo pi = new PackageInfo();
		pi.packageName = PACKAGE;
		shadowOf(app.getPackageManager()).installPackage(pi);
		SelleviaService service = new SelleviaService();
		service.vehicleState = vehicleState;
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage(PACKAGE),
				new ComponentName(PACKAGE, SelleviaService.class.getName()), service);
		return service;
	}

	/** No head unit unless install() ran: the app's bind fails. */
	public static void absent() {
		Application app = RuntimeEnvironment.getApplication();
		if (shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PACKAGE) == null) {
			shadowOf(app).declareActionUnbindable(ACTION);
		}
	}

	/** The vehicle starts (0) or stops (1): the head unit notifies the registered callback. */
	public void setVehicleState(int state) throws RemoteException {
		vehicleState = state;
		if (callback != null) {
			callback.notifyCommand(3, 2, state, null, null);
		}
	}

	/**
	 * The service goes away: Android calls onServiceDisconnected on the app's connection to it (Robolectric keeps no
	 * intent per bound connection, so it is found by the app's class name).
	 */
	public void stop() {
		for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
			if (connection.getClass().getSimpleName().equals("SelleviaServiceConnection")) {
				connection.onServiceDisconnected(new ComponentName(PACKAGE, SelleviaService.class.getName()));
			}
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public int getVehicleState() {
		return vehicleState;
	}

	@Override
	public void registerCallback(ISelleviaCallback callback, String packageName) {
		this.callback = callback;
	}

	@Override
	public void unregisterCallback(ISelleviaCallback callback, String packageName) {
		this.callback = null;
	}

	public int getHallLS() { return 0; }
	public int getPauseMediaSetting() { return 0; }
	public int getBackCameraAvalaible() { return 0; }
	public int getBackCameraState() { return 0; }
	public float getVehicleHeading() { return 0; }
	public float getVehicleHeadingAlt() { return 0; }
	public int getTuner() { return 0; }
	public int getHallPassword() { return 0; }
	public int getMainSpecAssInputMode() { return 0; }
	public int getRVCInputMode() { return 0; }
	public int getSpeedSensitiveVol() { return 0; }
	public int getRouteViewForNavi() { return 0; }
	public int getProtectReverseRange() { return 0; }
	public int getScreenDark() { return 0; }
	public int getCameraSetting() { return 0; }
	public String getTunerSensitivity() { return ""; }
	public int getHallLoudnrss() { return 0; }
	public int getHallMMPart() { return 0; }
	public int getAudioMode() { return 0; }
	public int getVolLinkMode() { return 0; }
	public int getSoundMute() { return 0; }
	public int getSoundBalance() { return 0; }
	public int getSoundFade() { return 0; }
	public int getSoundSetting() { return 0; }
	public int getFMAMAutoRange() { return 0; }
	public int getHallRS() { return 0; }
	public int getDTVFreqAdjustMode() { return 0; }
	public int getDTVVolume() { return 0; }
	public int getRmnGottpal() { return 0; }
	public int getEQFlat() { return 0; }
	public int getEQBass() { return 0; }
	public int getMcLs() { return 0; }
	public int getEQDynamic() { return 0; }
	public int getEQPops() { return 0; }
	public int getEQRock() { return 0; }
	public int getEQDriveFront() { return 0; }
	public int getEQDriveReader() { return 0; }
	public int getEQSubwoofer() { return 0; }
	public int getSQDroven() { return 0; }
	public int getSQRear() { return 0; }
	public int getSQFront() { return 0; }
	public int getSQSubwoofer() { return 0; }
	public int getMcRs() { return 0; }
	public int getSpeakerPhaseDroven() { return 0; }
	public int getSpeakerPhaseRear() { return 0; }
	public int getSpeakerPhaseFront() { return 0; }
	public int getSpeakerPhaseSubwoofer() { return 0; }
	public int getSpeakerSetupMode() { return 0; }
	public int getSspreadCenterFrontSpkr() { return 0; }
	public int getSurroundMode() { return 0; }
	public int getCDStateFreqSelect() { return 0; }
	public int getCDStateProgramSelect() { return 0; }
	public int getCDStateTune() { return 0; }
	public int getMcLsR() { return 0; }
	public int getCDStateScan() { return 0; }
	public int getCDStateMute() { return 0; }
	public int getCDStateInput() { return 0; }
	public int getCDStateFastForward() { return 0; }
	public int getDTVStateFreqSelect() { return 0; }
	public int getDTVStateProgramSelect() { return 0; }
	public int getMcRsR() { return 0; }
	public int getDTVStateTune() { return 0; }
	public int getDTVStateScan() { return 0; }
	public int getDTVStateMute() { return 0; }
	public int getDTVStateInput() { return 0; }
	public int getDTVStateSaveFavorite() { return 0; }
	public int getDTVStateFavoriteList() { return 0; }
	public int getDTVStateFastForward() { return 0; }
	public int getDTVStateMenu() { return 0; }
	public int getVseEnable() { return 0; }
	public int getHallVolEffect() { return 0; }
	public int getVseSurroundCtrl() { return 0; }
	public int getVseCruiseCtrl() { return 0; }
	public int getVseSystemRegion() { return 0; }
	public int getVseParkingAlert() { return 0; }
	public int getCallSendingAudioDuck() { return 0; }
	public int getCallReceivingAudioDuck() { return 0; }
	public int getNaviSendingAudioDuck() { return 0; }
	public int getAppReplay() { return 0; }
	public int getFuelMileage() { return 0; }
	public int getFrontCameraAvailable() { return 0; }
	public int getBackViewMode() { return 0; }
	public int getBackViewOverlayMode() { return 0; }
	public int getVideoViewMode() { return 0; }
	public int getDarkModeNaviSetting() { return 0; }
	public String getTvTuner1() { return ""; }
	public String getTvTuner2() { return ""; }
	public String getTvTuner3() { return ""; }
	public String getFMAMFreq() { return ""; }
	public String getFMAMPi() { return ""; }
	public String getFMAMPS() { return ""; }
	public String getFMAMRT() { return ""; }
	public String getFMAMRDSprogtype() { return ""; }
	public String getDTVBandName() { return ""; }
	public String getDTVFreqInput() { return ""; }
	public String getDTVRegion() { return ""; }
	public String getDTVFreq() { return ""; }
	public String getDTVServiceName() { return ""; }
	public String getDTVEnsambleName() { return ""; }
	public String getDTVPrograminfo() { return ""; }
	public String getDTVAdvertising() { return ""; }
	public String getDTVDLS() { return ""; }
	public String getDTVDesc() { return ""; }
	public String getDTVEPGCur() { return ""; }
	public String getDTVEPGNext() { return ""; }
	public String getDTVTA() { return ""; }
	public String getDTVEWS() { return ""; }
	public String getRmnGotinfo() { return ""; }
	public String getMaxVol() { return ""; }
	public String getMinVol() { return ""; }
	public String getNavigationAppPkg() { return ""; }
	public String getNavigationAppActivity() { return ""; }
	public String getMusicVisualizerAppPkg() { return ""; }
	public String getMusicVisualizerAppActivity() { return ""; }
	public boolean getEcoDriveLogEnable() { return false; }
}
