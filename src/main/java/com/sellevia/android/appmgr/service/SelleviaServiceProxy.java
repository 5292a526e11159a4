/*
 * Binder client for ISelleviaService that turns each interface call into a blocking transaction on
 * the wrapped IBinder. Four private helpers hold the whole wire pattern. Each one obtains a
 * request parcel and a reply parcel, writes the interface token, transacts with flags 0, lets
 * readException rethrow any remote failure, reads the typed result, and recycles both parcels in
 * finally. Each public method only picks a transaction code and the helper whose reply type
 * matches its return type. The two callback methods also send a binder and a package name. The
 * only state is the remote binder set by the constructor.
 */
package com.sellevia.android.appmgr.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of ISelleviaService; mirrors the transactions of ISelleviaServiceStub.onTransact that have an
// interface method (every call is two-way). The getters take no arguments, so nothing is written for the ones the
// Stub reads and drops (42-116).
final class SelleviaServiceProxy
  implements ISelleviaService
{
  /**
   * Written as the first item of every request. The receiving side's interface check compares it
   * with the descriptor it expects, so the two strings have to be equal or the call is refused
   * before any argument is read.
   */
  private static final String DESCRIPTOR = "com.sellevia.android.appmgr.service.ISelleviaService";

  /**
   * Target of every transaction; only the constructor assigns it.
   */
  private IBinder remote;

  /**
   * Stores the given binder without checking it. A null binder is kept as is, and the first call
   * then fails with a NullPointerException at transact.
   */
  SelleviaServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  /**
   * Returns the wrapped binder itself, so handing this proxy across another Binder call sends the
   * same remote object.
   */
  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  /**
   * Shared path for every int-returning getter and for the boolean one. Flags 0 make transact a
   * two-way call, so it blocks until the server has written the reply. The reply begins with an
   * exception header, which readException consumes before readInt, so the int is read from the
   * right position.
   */
  private int callInt(int code)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(code, data, reply, 0);
      // If the server reported an exception, it is rethrown here and no int is read. The finally
      // block still recycles both parcels.
      reply.readException();
      return reply.readInt();
    }
    finally
    {
      // Recycling returns the parcels to the shared pool. It runs on success and on every
      // exception path, and the result has already been read, so nothing touches the parcels
      // afterwards.
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Same sequence as callInt but reads a 32-bit float; only the two vehicle heading getters use
   * it.
   */
  private float callFloat(int code)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readFloat();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Same sequence as callInt but reads a string, which comes back as null when the server wrote a
   * null string.
   */
  private String callString(int code)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readString();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Used only by the register and unregister calls. After the token it writes the callback's
   * binder and then the package name, in that order, since the server reads them positionally. The
   * reply carries only the exception header, so nothing is returned.
   */
  private void callWithCallback(int code, ISelleviaCallback callback, String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      // A null callback is sent as a null binder instead of failing with a NullPointerException on
      // asBinder.
      data.writeStrongBinder(callback != null ? callback.asBinder() : null);
      data.writeString(packageName);
      this.remote.transact(code, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Register and unregister differ only in transaction code, 123 versus 124; both send the same
   * callback-then-package layout.
   */
  @Override public final void registerCallback(ISelleviaCallback callback, String packageName) throws RemoteException { callWithCallback(123, callback, packageName); }
  @Override public final void unregisterCallback(ISelleviaCallback callback, String packageName) throws RemoteException { callWithCallback(124, callback, packageName); }
  /**
   * Each getter's number is the transaction code the server dispatches on. Changing a number sends
   * the call to a different server method, and the helper chosen must read the type that method
   * writes, or the reply is misread.
   */
  @Override public final int getBackViewMode() throws RemoteException { return callInt(4); }
  @Override public final int getBackViewOverlayMode() throws RemoteException { return callInt(5); }
  /**
   * The server's int becomes a boolean by comparing with zero, so 0 gives false and any other
   * value, such as 1 or -1, gives true.
   */
  @Override public final boolean getEcoDriveLogEnable() throws RemoteException { return callInt(6) != 0; }
  @Override public final String getNavigationAppPkg() throws RemoteException { return callString(7); }
  @Override public final String getNavigationAppActivity() throws RemoteException { return callString(8); }
  @Override public final int getVideoViewMode() throws RemoteException { return callInt(9); }
  @Override public final String getMusicVisualizerAppPkg() throws RemoteException { return callString(10); }
  @Override public final String getMusicVisualizerAppActivity() throws RemoteException { return callString(11); }
  @Override public final int getDarkModeNaviSetting() throws RemoteException { return callInt(12); }
  @Override public final int getPauseMediaSetting() throws RemoteException { return callInt(13); }
  @Override public final int getBackCameraAvalaible() throws RemoteException { return callInt(14); }
  @Override public final int getBackCameraState() throws RemoteException { return callInt(15); }
  /**
   * Heading values travel as floats, so these two use callFloat; reading them with callInt would
   * reinterpret the float's bits as an int.
   */
  @Override public final float getVehicleHeading() throws RemoteException { return callFloat(16); }
  @Override public final float getVehicleHeadingAlt() throws RemoteException { return callFloat(17); }
  @Override public final int getTuner() throws RemoteException { return callInt(18); }
  @Override public final int getHallPassword() throws RemoteException { return callInt(19); }
  @Override public final int getMainSpecAssInputMode() throws RemoteException { return callInt(20); }
  @Override public final int getRVCInputMode() throws RemoteException { return callInt(21); }
  @Override public final int getSpeedSensitiveVol() throws RemoteException { return callInt(22); }
  @Override public final int getRouteViewForNavi() throws RemoteException { return callInt(23); }
  @Override public final int getProtectReverseRange() throws RemoteException { return callInt(24); }
  @Override public final int getScreenDark() throws RemoteException { return callInt(25); }
  @Override public final int getCameraSetting() throws RemoteException { return callInt(26); }
  @Override public final String getTunerSensitivity() throws RemoteException { return callString(27); }
  @Override public final int getHallLoudnrss() throws RemoteException { return callInt(28); }
  @Override public final int getHallMMPart() throws RemoteException { return callInt(29); }
  @Override public final int getHallLS() throws RemoteException { return callInt(30); }
  @Override public final int getHallRS() throws RemoteException { return callInt(31); }
  @Override public final int getMcLs() throws RemoteException { return callInt(32); }
  @Override public final int getMcRs() throws RemoteException { return callInt(33); }
  @Override public final int getMcLsR() throws RemoteException { return callInt(34); }
  @Override public final int getMcRsR() throws RemoteException { return callInt(35); }
  @Override public final int getHallVolEffect() throws RemoteException { return callInt(36); }
  /**
   * Max and min volume come back as strings through callString, not as ints, so their reply holds
   * a string after the exception header.
   */
  @Override public final String getMaxVol() throws RemoteException { return callString(37); }
  @Override public final String getMinVol() throws RemoteException { return callString(38); }
  @Override public final String getTvTuner1() throws RemoteException { return callString(39); }
  @Override public final String getTvTuner2() throws RemoteException { return callString(40); }
  @Override public final String getTvTuner3() throws RemoteException { return callString(41); }
  @Override public final int getAudioMode() throws RemoteException { return callInt(42); }
  @Override public final int getVolLinkMode() throws RemoteException { return callInt(43); }
  @Override public final int getSoundMute() throws RemoteException { return callInt(44); }
  @Override public final int getSoundBalance() throws RemoteException { return callInt(45); }
  @Override public final int getSoundFade() throws RemoteException { return callInt(46); }
  @Override public final int getSoundSetting() throws RemoteException { return callInt(47); }
  @Override public final int getFMAMAutoRange() throws RemoteException { return callInt(48); }
  @Override public final int getDTVFreqAdjustMode() throws RemoteException { return callInt(49); }
  @Override public final int getDTVVolume() throws RemoteException { return callInt(50); }
  @Override public final String getFMAMFreq() throws RemoteException { return callString(51); }
  @Override public final String getFMAMPi() throws RemoteException { return callString(52); }
  @Override public final String getFMAMPS() throws RemoteException { return callString(53); }
  @Override public final String getFMAMRT() throws RemoteException { return callString(54); }
  @Override public final String getFMAMRDSprogtype() throws RemoteException { return callString(55); }
  @Override public final String getDTVBandName() throws RemoteException { return callString(56); }
  @Override public final String getDTVFreqInput() throws RemoteException { return callString(57); }
  @Override public final String getDTVRegion() throws RemoteException { return callString(58); }
  @Override public final String getDTVFreq() throws RemoteException { return callString(59); }
  @Override public final String getDTVServiceName() throws RemoteException { return callString(60); }
  @Override public final String getDTVEnsambleName() throws RemoteException { return callString(61); }
  @Override public final String getDTVPrograminfo() throws RemoteException { return callString(62); }
  @Override public final String getDTVAdvertising() throws RemoteException { return callString(63); }
  @Override public final String getDTVDLS() throws RemoteException { return callString(64); }
  @Override public final String getDTVDesc() throws RemoteException { return callString(65); }
  @Override public final String getDTVEPGCur() throws RemoteException { return callString(66); }
  @Override public final String getDTVEPGNext() throws RemoteException { return callString(67); }
  @Override public final String getDTVTA() throws RemoteException { return callString(68); }
  @Override public final String getDTVEWS() throws RemoteException { return callString(69); }
  @Override public final int getDTVStateFreqSelect() throws RemoteException { return callInt(70); }
  @Override public final int getDTVStateProgramSelect() throws RemoteException { return callInt(71); }
  @Override public final int getDTVStateTune() throws RemoteException { return callInt(72); }
  @Override public final int getDTVStateScan() throws RemoteException { return callInt(73); }
  @Override public final int getDTVStateMute() throws RemoteException { return callInt(74); }
  @Override public final int getDTVStateInput() throws RemoteException { return callInt(75); }
  @Override public final int getDTVStateSaveFavorite() throws RemoteException { return callInt(76); }
  @Override public final int getDTVStateFavoriteList() throws RemoteException { return callInt(77); }
  @Override public final int getDTVStateFastForward() throws RemoteException { return callInt(78); }
  @Override public final int getDTVStateMenu() throws RemoteException { return callInt(79); }
  @Override public final String getRmnGotinfo() throws RemoteException { return callString(80); }
  @Override public final int getRmnGottpal() throws RemoteException { return callInt(81); }
  @Override public final int getEQFlat() throws RemoteException { return callInt(82); }
  @Override public final int getEQBass() throws RemoteException { return callInt(83); }
  @Override public final int getEQDynamic() throws RemoteException { return callInt(84); }
  @Override public final int getEQPops() throws RemoteException { return callInt(85); }
  @Override public final int getEQRock() throws RemoteException { return callInt(86); }
  @Override public final int getEQDriveFront() throws RemoteException { return callInt(87); }
  @Override public final int getEQDriveReader() throws RemoteException { return callInt(88); }
  @Override public final int getEQSubwoofer() throws RemoteException { return callInt(89); }
  @Override public final int getSQDroven() throws RemoteException { return callInt(90); }
  @Override public final int getSQRear() throws RemoteException { return callInt(91); }
  @Override public final int getSQFront() throws RemoteException { return callInt(92); }
  @Override public final int getSQSubwoofer() throws RemoteException { return callInt(93); }
  @Override public final int getSpeakerPhaseDroven() throws RemoteException { return callInt(94); }
  @Override public final int getSpeakerPhaseRear() throws RemoteException { return callInt(95); }
  @Override public final int getSpeakerPhaseFront() throws RemoteException { return callInt(96); }
  @Override public final int getSpeakerPhaseSubwoofer() throws RemoteException { return callInt(97); }
  @Override public final int getSpeakerSetupMode() throws RemoteException { return callInt(98); }
  @Override public final int getSspreadCenterFrontSpkr() throws RemoteException { return callInt(99); }
  @Override public final int getSurroundMode() throws RemoteException { return callInt(100); }
  @Override public final int getCDStateFreqSelect() throws RemoteException { return callInt(101); }
  @Override public final int getCDStateProgramSelect() throws RemoteException { return callInt(102); }
  @Override public final int getCDStateTune() throws RemoteException { return callInt(103); }
  @Override public final int getCDStateScan() throws RemoteException { return callInt(104); }
  @Override public final int getCDStateMute() throws RemoteException { return callInt(105); }
  @Override public final int getCDStateInput() throws RemoteException { return callInt(106); }
  @Override public final int getCDStateFastForward() throws RemoteException { return callInt(107); }
  @Override public final int getVseEnable() throws RemoteException { return callInt(108); }
  @Override public final int getVseSurroundCtrl() throws RemoteException { return callInt(109); }
  @Override public final int getVseCruiseCtrl() throws RemoteException { return callInt(110); }
  @Override public final int getVseSystemRegion() throws RemoteException { return callInt(111); }
  @Override public final int getVseParkingAlert() throws RemoteException { return callInt(112); }
  @Override public final int getCallSendingAudioDuck() throws RemoteException { return callInt(113); }
  @Override public final int getCallReceivingAudioDuck() throws RemoteException { return callInt(114); }
  @Override public final int getNaviSendingAudioDuck() throws RemoteException { return callInt(115); }
  @Override public final int getAppReplay() throws RemoteException { return callInt(116); }
  @Override public final int getVehicleState() throws RemoteException { return callInt(117); }
  /**
   * No method in this class sends codes 1 to 3, 118, 119 or 122.
   */
  @Override public final int getFuelMileage() throws RemoteException { return callInt(120); }
  @Override public final int getFrontCameraAvailable() throws RemoteException { return callInt(121); }
}
