/*
 * Describes the remote service the application binds to: mostly int and String query methods, a
 * few float or boolean ones, and a pair of methods to register and unregister an ISelleviaCallback
 * under a package name. Every method can throw RemoteException when the binder call fails. Of the
 * queries, only getVehicleState is used by the shown code, so what the other getters return is up
 * to the service.
 */
package com.sellevia.android.appmgr.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISelleviaService
  extends IInterface
{
  /**
   * The getters return values as the service reports them; nothing here defines their ranges or
   * units.
   */
  public abstract int getHallLS()
    throws RemoteException;

  public abstract int getPauseMediaSetting()
    throws RemoteException;

  public abstract int getBackCameraAvalaible()
    throws RemoteException;

  public abstract int getBackCameraState()
    throws RemoteException;

  /**
   * One of only two float getters, together with getVehicleHeadingAlt.
   */
  public abstract float getVehicleHeading()
    throws RemoteException;

  public abstract float getVehicleHeadingAlt()
    throws RemoteException;

  public abstract int getTuner()
    throws RemoteException;

  public abstract int getHallPassword()
    throws RemoteException;

  public abstract int getMainSpecAssInputMode()
    throws RemoteException;

  public abstract int getRVCInputMode()
    throws RemoteException;

  public abstract int getSpeedSensitiveVol()
    throws RemoteException;

  public abstract int getRouteViewForNavi()
    throws RemoteException;

  public abstract int getProtectReverseRange()
    throws RemoteException;

  public abstract int getScreenDark()
    throws RemoteException;

  public abstract int getCameraSetting()
    throws RemoteException;

  /**
   * Returns a String, unlike the int getters around it.
   */
  public abstract String getTunerSensitivity()
    throws RemoteException;

  public abstract int getHallLoudnrss()
    throws RemoteException;

  public abstract int getHallMMPart()
    throws RemoteException;

  public abstract int getAudioMode()
    throws RemoteException;

  public abstract int getVolLinkMode()
    throws RemoteException;

  public abstract int getSoundMute()
    throws RemoteException;

  public abstract int getSoundBalance()
    throws RemoteException;

  public abstract int getSoundFade()
    throws RemoteException;

  public abstract int getSoundSetting()
    throws RemoteException;

  public abstract int getFMAMAutoRange()
    throws RemoteException;

  public abstract int getHallRS()
    throws RemoteException;

  public abstract int getDTVFreqAdjustMode()
    throws RemoteException;

  public abstract int getDTVVolume()
    throws RemoteException;

  public abstract int getRmnGottpal()
    throws RemoteException;

  public abstract int getEQFlat()
    throws RemoteException;

  public abstract int getEQBass()
    throws RemoteException;

  public abstract int getMcLs()
    throws RemoteException;

  public abstract int getEQDynamic()
    throws RemoteException;

  public abstract int getEQPops()
    throws RemoteException;

  public abstract int getEQRock()
    throws RemoteException;

  public abstract int getEQDriveFront()
    throws RemoteException;

  public abstract int getEQDriveReader()
    throws RemoteException;

  public abstract int getEQSubwoofer()
    throws RemoteException;

  public abstract int getSQDroven()
    throws RemoteException;

  public abstract int getSQRear()
    throws RemoteException;

  public abstract int getSQFront()
    throws RemoteException;

  public abstract int getSQSubwoofer()
    throws RemoteException;

  public abstract int getMcRs()
    throws RemoteException;

  public abstract int getSpeakerPhaseDroven()
    throws RemoteException;

  public abstract int getSpeakerPhaseRear()
    throws RemoteException;

  public abstract int getSpeakerPhaseFront()
    throws RemoteException;

  public abstract int getSpeakerPhaseSubwoofer()
    throws RemoteException;

  public abstract int getSpeakerSetupMode()
    throws RemoteException;

  public abstract int getSspreadCenterFrontSpkr()
    throws RemoteException;

  public abstract int getSurroundMode()
    throws RemoteException;

  /**
   * The getCDState group and the getDTVState group below follow the same per-feature int query
   * pattern.
   */
  public abstract int getCDStateFreqSelect()
    throws RemoteException;

  public abstract int getCDStateProgramSelect()
    throws RemoteException;

  public abstract int getCDStateTune()
    throws RemoteException;

  public abstract int getMcLsR()
    throws RemoteException;

  public abstract int getCDStateScan()
    throws RemoteException;

  public abstract int getCDStateMute()
    throws RemoteException;

  public abstract int getCDStateInput()
    throws RemoteException;

  public abstract int getCDStateFastForward()
    throws RemoteException;

  public abstract int getDTVStateFreqSelect()
    throws RemoteException;

  public abstract int getDTVStateProgramSelect()
    throws RemoteException;

  public abstract int getMcRsR()
    throws RemoteException;

  public abstract int getDTVStateTune()
    throws RemoteException;

  public abstract int getDTVStateScan()
    throws RemoteException;

  public abstract int getDTVStateMute()
    throws RemoteException;

  public abstract int getDTVStateInput()
    throws RemoteException;

  public abstract int getDTVStateSaveFavorite()
    throws RemoteException;

  public abstract int getDTVStateFavoriteList()
    throws RemoteException;

  public abstract int getDTVStateFastForward()
    throws RemoteException;

  public abstract int getDTVStateMenu()
    throws RemoteException;

  /**
   * The getVse group of queries starts here.
   */
  public abstract int getVseEnable()
    throws RemoteException;

  public abstract int getHallVolEffect()
    throws RemoteException;

  public abstract int getVseSurroundCtrl()
    throws RemoteException;

  public abstract int getVseCruiseCtrl()
    throws RemoteException;

  public abstract int getVseSystemRegion()
    throws RemoteException;

  public abstract int getVseParkingAlert()
    throws RemoteException;

  public abstract int getCallSendingAudioDuck()
    throws RemoteException;

  public abstract int getCallReceivingAudioDuck()
    throws RemoteException;

  public abstract int getNaviSendingAudioDuck()
    throws RemoteException;

  public abstract int getAppReplay()
    throws RemoteException;

  public abstract int getFuelMileage()
    throws RemoteException;

  public abstract int getFrontCameraAvailable()
    throws RemoteException;

  public abstract int getBackViewMode()
    throws RemoteException;

  public abstract int getBackViewOverlayMode()
    throws RemoteException;

  public abstract int getVideoViewMode()
    throws RemoteException;

  public abstract int getDarkModeNaviSetting()
    throws RemoteException;

  /**
   * From here through getMusicVisualizerAppActivity, every getter returns a String.
   */
  public abstract String getTvTuner1()
    throws RemoteException;

  public abstract String getTvTuner2()
    throws RemoteException;

  public abstract String getTvTuner3()
    throws RemoteException;

  public abstract String getFMAMFreq()
    throws RemoteException;

  public abstract String getFMAMPi()
    throws RemoteException;

  public abstract String getFMAMPS()
    throws RemoteException;

  public abstract String getFMAMRT()
    throws RemoteException;

  public abstract String getFMAMRDSprogtype()
    throws RemoteException;

  public abstract String getDTVBandName()
    throws RemoteException;

  public abstract String getDTVFreqInput()
    throws RemoteException;

  public abstract String getDTVRegion()
    throws RemoteException;

  public abstract String getDTVFreq()
    throws RemoteException;

  public abstract String getDTVServiceName()
    throws RemoteException;

  public abstract String getDTVEnsambleName()
    throws RemoteException;

  public abstract String getDTVPrograminfo()
    throws RemoteException;

  public abstract String getDTVAdvertising()
    throws RemoteException;

  public abstract String getDTVDLS()
    throws RemoteException;

  public abstract String getDTVDesc()
    throws RemoteException;

  public abstract String getDTVEPGCur()
    throws RemoteException;

  public abstract String getDTVEPGNext()
    throws RemoteException;

  public abstract String getDTVTA()
    throws RemoteException;

  public abstract String getDTVEWS()
    throws RemoteException;

  public abstract String getRmnGotinfo()
    throws RemoteException;

  public abstract String getMaxVol()
    throws RemoteException;

  public abstract String getMinVol()
    throws RemoteException;

  /**
   * These four methods return package and activity names as String values.
   */
  public abstract String getNavigationAppPkg()
    throws RemoteException;

  public abstract String getNavigationAppActivity()
    throws RemoteException;

  public abstract String getMusicVisualizerAppPkg()
    throws RemoteException;

  public abstract String getMusicVisualizerAppActivity()
    throws RemoteException;

  /**
   * CarscopeApplication reads this when the connection comes up and on command 3 / sub-command 2.
   * Only 0 and 1 change its drivingState; any value is still passed to onNaviEvent.
   */
  public abstract int getVehicleState()
    throws RemoteException;

  /**
   * This is the only boolean query in the interface.
   */
  public abstract boolean getEcoDriveLogEnable()
    throws RemoteException;

  /**
   * The package name is passed along with the callback. Unregistering takes the same pair.
   */
  public abstract void registerCallback(ISelleviaCallback callback, String packageName)
    throws RemoteException;

  public abstract void unregisterCallback(ISelleviaCallback callback, String packageName)
    throws RemoteException;
}
