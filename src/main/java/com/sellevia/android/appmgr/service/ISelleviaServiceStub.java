/*
 * Receives binder transactions for ISelleviaService and maps each numbered code to a call on an
 * abstract getter or callback method that a subclass implements, writing any result into the reply
 * parcel. Clients get an ISelleviaService from asInterface, which returns this same object inside
 * the owning process and a SelleviaServiceProxy over the binder otherwise; transactions from other
 * processes arrive in onTransact. Each numbered case checks the interface token, reads its request
 * fields in order, writes the no-exception header and then any result. The descriptor string must
 * be identical everywhere it appears, and the code numbers form the wire contract with callers.
 */
package com.sellevia.android.appmgr.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Left abstract so that a concrete service supplies the getters and the register and unregister
 * methods declared by ISelleviaService, while this class supplies only the parceling and the
 * dispatch. Extending Binder makes each instance a binder object that can be passed to other
 * processes and receive their calls through onTransact.
 */
public abstract class ISelleviaServiceStub extends Binder implements ISelleviaService {
    public ISelleviaServiceStub() {
        super();
        // Attaching this object under the descriptor is what lets queryLocalInterface with the
        // same string return this instance. Without it, even callers in the same process would be
        // handed a proxy and would pay for parceling on every call.
        attachInterface(this, "com.sellevia.android.appmgr.service.ISelleviaService");
    }

    /**
     * Returns null for a null binder, so callers must check the result, for instance when a
     * connection yields no binder; for any non-null binder the result is never null, since it is
     * either the local object or a new proxy.
     */
    public static ISelleviaService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The lookup finds an object only when the binder lives in this process and was attached
        // under exactly this descriptor. For a binder from another process it yields null, which
        // fails the instanceof test and leads to the proxy branch.
        IInterface localInterface = binder.queryLocalInterface("com.sellevia.android.appmgr.service.ISelleviaService");
        // use the local object when in the same process, otherwise go through the proxy
        return localInterface instanceof ISelleviaService ? (ISelleviaService) localInterface : new SelleviaServiceProxy(binder);
    }

    /**
     * Dispatches incoming transactions. Arguments are read from the parcel
     * but not passed on (except the callback of 123/124); only the getters' results are written back.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Stays true for every code handled in the switch. Only the default branch overwrites it,
        // and a false return tells the binder layer that the code was not recognized.
        boolean res = true;
        // Dispatch is keyed purely on the integer code a caller sent. Renumbering a case here
        // without the same change on the sending side would route requests to a different method
        // and misread their fields.
        switch (code) {
            // The descriptor query carries no interface token, which is why this case skips
            // enforceInterface and writes no exception header. The reply is just the descriptor,
            // which lets a holder of the binder check which interface it speaks.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.sellevia.android.appmgr.service.ISelleviaService");
                break;
            }
            case 1: {
                // enforceInterface consumes the token the caller wrote first in the request and
                // throws a SecurityException when it differs from this descriptor. A mismatched
                // parcel therefore never reaches the reads or the reply below.
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Only the success header goes into the reply, so the caller sees a completed call
                // with no return value; code 2 replies the same way.
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                reply.writeNoException();
                break;
            }
            case 3: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                // Parcel reads are positional, so the fields must be taken in the exact order the
                // sender wrote them: two ints and then a byte array for this code. Reading them
                // out of order would shift every later field.
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                byte[] _arg2;
                // createByteArray reads an int length and then that many bytes, and it returns
                // null when the length is -1. A three-byte array, for example, occupies the int 3
                // followed by the three bytes padded to four.
                _arg2 = data.createByteArray();
                // The header is written only after every request field has been read; this code
                // returns no value after it.
                reply.writeNoException();
                break;
            }
            case 4: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // The result is computed before writeNoException, so an exception thrown by the
                // implementation leaves the reply without the success header or a value. Every
                // case that returns something keeps this same order.
                int _result = this.getBackViewMode();
                reply.writeNoException();
                // The int goes right after the header, so a caller reads the header first and the
                // value second; many of the cases below reply in this same two-part form.
                reply.writeInt(_result);
                break;
            }
            case 5: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getBackViewOverlayMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 6: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // A boolean travels as an int in this reply. True is written as 1 and false as 0,
                // so a getter returning true leaves the caller reading the int 1.
                boolean _result = this.getEcoDriveLogEnable();
                reply.writeNoException();
                reply.writeInt(((_result) ? (1) : (0)));
                break;
            }
            case 7: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _result = this.getNavigationAppPkg();
                reply.writeNoException();
                // writeString accepts null, so a getter that returns null still yields a
                // well-formed reply. The caller then reads null back rather than an empty string.
                reply.writeString(_result);
                break;
            }
            case 8: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // The package and the activity come from separate codes, so a caller that needs
                // both issues two transactions, one for code 7 and one for code 8.
                String _result = this.getNavigationAppActivity();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 9: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getVideoViewMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 10: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Like the navigation pair, the visualizer package and activity are split across
                // codes 10 and 11, and each of those codes replies with one String.
                String _result = this.getMusicVisualizerAppPkg();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 11: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _result = this.getMusicVisualizerAppActivity();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 12: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getDarkModeNaviSetting();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 13: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getPauseMediaSetting();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 14: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getBackCameraAvalaible();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 15: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getBackCameraState();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 16: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // writeFloat stores the 32-bit value unchanged, so the caller reads back exactly
                // the float the getter returned, with no scaling or rounding.
                float _result = this.getVehicleHeading();
                reply.writeNoException();
                reply.writeFloat(_result);
                break;
            }
            case 17: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Code 17 replies with a second value in the same float form, so the caller must
                // use readFloat for both code 16 and code 17.
                float _result = this.getVehicleHeadingAlt();
                reply.writeNoException();
                reply.writeFloat(_result);
                break;
            }
            case 18: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 18 through 26 each take no request fields and reply with one int, so their
                // request parcels contain only the interface token.
                int _result = this.getTuner();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 19: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getHallPassword();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 20: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getMainSpecAssInputMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 21: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getRVCInputMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 22: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getSpeedSensitiveVol();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 23: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getRouteViewForNavi();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 24: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getProtectReverseRange();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 25: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getScreenDark();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 26: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getCameraSetting();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 27: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // This reply carries a String rather than an int, so the caller must decode it
                // with readString. Reading an int there would take the string's length prefix as
                // the value.
                String _result = this.getTunerSensitivity();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 28: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 28 through 36 return ints again after the String of code 27, and none of
                // them reads any request fields after the token.
                int _result = this.getHallLoudnrss();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 29: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getHallMMPart();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 30: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getHallLS();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 31: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getHallRS();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 32: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getMcLs();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 33: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getMcRs();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 34: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getMcLsR();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 35: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getMcRsR();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 36: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getHallVolEffect();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 37: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 37 and 38 reply with Strings rather than ints, so the caller must read
                // both of them with readString.
                String _result = this.getMaxVol();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 38: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _result = this.getMinVol();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 39: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 39, 40 and 41 each return one String through the same steps and differ
                // only in which getter runs.
                String _result = this.getTvTuner1();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 40: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _result = this.getTvTuner2();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 41: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _result = this.getTvTuner3();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 42: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                // The request for this code carries one int after the token. It is read here so
                // that the parcel position matches what the sender wrote, and the reply is a
                // single int.
                _arg0 = data.readInt();
                int _result = this.getAudioMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 43: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                // readString returns null when the sender wrote a null string, so this field may
                // be null. Codes 43 through 47 all expect exactly one string field after the
                // token.
                _arg0 = data.readString();
                int _result = this.getVolLinkMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 44: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                _arg0 = data.readString();
                int _result = this.getSoundMute();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 45: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                _arg0 = data.readString();
                int _result = this.getSoundBalance();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 46: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                _arg0 = data.readString();
                int _result = this.getSoundFade();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 47: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                _arg0 = data.readString();
                int _result = this.getSoundSetting();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 48: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                // Two ints follow the token for this code and are read in the order the sender
                // wrote them; the reply is one int.
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getFMAMAutoRange();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 49: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVFreqAdjustMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 50: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Code 50 takes no request fields, unlike the DTV codes on either side of it,
                // which each carry one int.
                int _result = this.getDTVVolume();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 51: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                // From here through code 69, each request carries one int after the token and each
                // reply is one String, which reads back as null if the getter returns null.
                String _result = this.getFMAMFreq();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 52: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getFMAMPi();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 53: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getFMAMPS();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 54: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getFMAMRT();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 55: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getFMAMRDSprogtype();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 56: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVBandName();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 57: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVFreqInput();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 58: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVRegion();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 59: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVFreq();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 60: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVServiceName();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 61: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVEnsambleName();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 62: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVPrograminfo();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 63: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVAdvertising();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 64: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVDLS();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 65: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVDesc();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 66: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVEPGCur();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 67: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVEPGNext();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 68: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVTA();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 69: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _result = this.getDTVEWS();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 70: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                // Codes 70 through 79 keep the one-int request of the codes before them but reply
                // with an int instead of a String. A caller must switch from readString to readInt
                // at this boundary.
                int _result = this.getDTVStateFreqSelect();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 71: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateProgramSelect();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 72: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateTune();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 73: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateScan();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 74: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateMute();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 75: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateInput();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 76: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateSaveFavorite();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 77: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateFavoriteList();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 78: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateFastForward();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 79: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getDTVStateMenu();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 80: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                // Code 80 returns a String and code 81 returns an int, though both take one int in
                // the request. A caller that reads the wrong type would misparse the reply.
                String _result = this.getRmnGotinfo();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 81: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _result = this.getRmnGottpal();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 82: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                // Codes 82 through 100 read an int and then a string from the request. This order
                // is fixed: if a sender wrote the string first, its length prefix would be read as
                // the int.
                _arg1 = data.readString();
                int _result = this.getEQFlat();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 83: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQBass();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 84: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQDynamic();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 85: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQPops();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 86: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQRock();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 87: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQDriveFront();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 88: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQDriveReader();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 89: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getEQSubwoofer();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 90: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSQDroven();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 91: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSQRear();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 92: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSQFront();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 93: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSQSubwoofer();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 94: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSpeakerPhaseDroven();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 95: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSpeakerPhaseRear();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 96: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSpeakerPhaseFront();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 97: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSpeakerPhaseSubwoofer();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 98: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSpeakerSetupMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 99: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSspreadCenterFrontSpkr();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 100: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                _arg1 = data.readString();
                int _result = this.getSurroundMode();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 101: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                // Codes 101 to 110 and code 112 read two ints from the request instead of an int
                // and a string, and each of them replies with one int.
                int _result = this.getCDStateFreqSelect();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 102: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateProgramSelect();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 103: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateTune();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 104: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateScan();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 105: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateMute();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 106: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateInput();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 107: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getCDStateFastForward();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 108: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getVseEnable();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 109: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getVseSurroundCtrl();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 110: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getVseCruiseCtrl();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 111: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                String _arg1;
                // Code 111 breaks the two-int pattern of codes 110 and 112. Its second field is a
                // string, so a sender must write an int and then a string for this code.
                _arg1 = data.readString();
                int _result = this.getVseSystemRegion();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 112: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.getVseParkingAlert();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 113: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 113, 114 and 115 take no request fields and each reply with one int.
                int _result = this.getCallSendingAudioDuck();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 114: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getCallReceivingAudioDuck();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 115: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getNaviSendingAudioDuck();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 116: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                String _arg0;
                // One string follows the token for this code, and readString may return null; the
                // reply is one int.
                _arg0 = data.readString();
                int _result = this.getAppReplay();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 117: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getVehicleState();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 118: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                float _arg0;
                // Two floats and then an int are read here, each advancing the parcel by four
                // bytes; the reply carries only the success header.
                _arg0 = data.readFloat();
                float _arg1;
                _arg1 = data.readFloat();
                int _arg2;
                _arg2 = data.readInt();
                reply.writeNoException();
                break;
            }
            case 119: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                float _arg0;
                // Code 119 uses the same float, float, int layout as code 118 and likewise returns
                // nothing beyond the header.
                _arg0 = data.readFloat();
                float _arg1;
                _arg1 = data.readFloat();
                int _arg2;
                _arg2 = data.readInt();
                reply.writeNoException();
                break;
            }
            case 120: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Codes 120 and 121 take no request fields and reply with one int each.
                int _result = this.getFuelMileage();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 121: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                int _result = this.getFrontCameraAvailable();
                reply.writeNoException();
                reply.writeInt(_result);
                break;
            }
            case 122: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Code 122 takes no fields and returns only the success header, like codes 1 and
                // 2.
                reply.writeNoException();
                break;
            }
            case 123: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // readStrongBinder returns the binder object the caller placed in the request, or
                // null if it wrote none. A binder from another process arrives as a reference
                // through which calls can be made back into that process.
                IBinder binder = data.readStrongBinder();
                // The raw binder is converted through ISelleviaCallbackStub.asInterface before
                // use, so registerCallback receives an ISelleviaCallback rather than an IBinder.
                ISelleviaCallback _arg0 = ISelleviaCallbackStub.asInterface(binder);
                String _arg1;
                _arg1 = data.readString();
                // The subclass's registerCallback receives the callback and the string in the
                // order they were read. The reply holds only the header, so the only thing a
                // caller learns is that the call did not throw.
                this.registerCallback(_arg0, _arg1);
                reply.writeNoException();
                break;
            }
            case 124: {
                data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaService");
                // Code 124 reads the same binder-then-string layout as code 123, so a caller that
                // unregisters passes the same kinds of arguments it registered with.
                IBinder binder = data.readStrongBinder();
                ISelleviaCallback _arg0 = ISelleviaCallbackStub.asInterface(binder);
                String _arg1;
                _arg1 = data.readString();
                // unregisterCallback receives the converted callback and the string; how they are
                // matched against earlier registrations is decided by the subclass.
                this.unregisterCallback(_arg0, _arg1);
                reply.writeNoException();
                break;
            }
            default: {
                // Any code not listed here, including framework codes other than the descriptor
                // query, is passed to Binder.onTransact. That method returns false for codes it
                // does not handle, and its answer becomes the result of this method.
                res = super.onTransact(code, data, reply, flags);
                break;
            }
        }
        // Each case ends in break rather than return, so this single return reports true for
        // handled codes and the framework's answer for all others.
        return res;
    }
}
