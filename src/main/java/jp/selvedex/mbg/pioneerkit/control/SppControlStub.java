/*
 * Receives incoming Binder transactions for the SppControl interface and turns each one into a
 * call on the concrete subclass, which supplies the actual behaviour. asInterface lets a client
 * obtain an SppControl from any IBinder: the local object when the binder lives in the same
 * process, otherwise an SppControlProxy. onTransact checks the interface token and reads the
 * arguments from the request parcel in a fixed order. It then calls the matching method and writes
 * a success marker and any return value into the reply. Transaction codes 1 to 59 each map to one
 * method, and any other code goes to the Binder base class.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses implement the SppControl methods; this class supplies only the Binder registration,
 * interface lookup and transaction dispatch.
 */
public abstract class SppControlStub extends Binder implements SppControl {
    /**
     * Interface token used three ways: the constructor registers under it, enforceInterface checks
     * that each request starts with it, and INTERFACE_TRANSACTION returns it. A request written
     * with any other token is refused, so the string must match exactly what callers write.
     */
    private static final String DESCRIPTOR = "jp.selvedex.mbg.pioneerkit.common.aidl.ISppControl";

    /**
     * Registering this object with attachInterface is what makes queryLocalInterface return it
     * within the same process, so asInterface can hand out the object directly instead of wrapping
     * it.
     */
    public SppControlStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, so callers must check the result before using it.
     */
    public static SppControl asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // queryLocalInterface yields an object only when the binder was attached in this process
        // under the same descriptor. The instanceof check guards the cast in case some other type
        // was attached under that name. Otherwise the binder is treated as remote and wrapped in
        // an SppControlProxy.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof SppControl))) {
            return ((SppControl) iin);
        }
        return new SppControlProxy(obj);
    }

    /**
     * Every handled case follows one pattern: check the token, read the arguments in the exact
     * order the sender wrote them, call the method, write the success marker, write any result,
     * return true. Parcels are read sequentially, so swapping two reads would silently hand each
     * value to the wrong parameter. The cases are not in numeric order, which makes no difference
     * to a switch, but the numbers themselves must stay equal to the ones callers send.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answered without enforceInterface, because this is how a caller asks the binder
            // which interface it implements; the reply is just the descriptor string.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case 1: {
                // Throws SecurityException when the request was not written for this descriptor,
                // so the method is never called with arguments from a foreign parcel.
                data.enforceInterface(DESCRIPTOR);
                jp.selvedex.mbg.pioneerkit.control.ExtEventControl _arg0;
                // The strong binder is converted into a listener before registration, so the
                // implementation deals with ExtEventControl calls rather than a raw IBinder; the
                // second read is the protocol string.
                _arg0 = jp.selvedex.mbg.pioneerkit.control.ExtEventControlStub.asInterface(data.readStrongBinder());
                java.lang.String _arg1;
                _arg1 = data.readString();
                this.registerCallback(_arg0, _arg1);
                // Written only after the method returns; if the implementation throws, this line
                // is skipped and the exception leaves onTransact without a success marker being
                // written.
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface(DESCRIPTOR);
                jp.selvedex.mbg.pioneerkit.control.ExtEventControl _arg0;
                _arg0 = jp.selvedex.mbg.pioneerkit.control.ExtEventControlStub.asInterface(data.readStrongBinder());
                java.lang.String _arg1;
                _arg1 = data.readString();
                this.unregisterCallback(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface(DESCRIPTOR);
                android.os.IBinder _arg0;
                // Unlike the callback cases, the binder is passed on as is, without conversion.
                _arg0 = data.readStrongBinder();
                java.lang.String _arg1;
                _arg1 = data.readString();
                this.registerBinder(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 30: {
                data.enforceInterface(DESCRIPTOR);
                jp.selvedex.mbg.pioneerkit.control.ExtEventControl _arg0;
                _arg0 = jp.selvedex.mbg.pioneerkit.control.ExtEventControlStub.asInterface(data.readStrongBinder());
                java.lang.String _arg1;
                _arg1 = data.readString();
                this.attachCallback(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 45: {
                data.enforceInterface(DESCRIPTOR);
                jp.selvedex.mbg.pioneerkit.control.ExtEventControl _arg0;
                _arg0 = jp.selvedex.mbg.pioneerkit.control.ExtEventControlStub.asInterface(data.readStrongBinder());
                java.lang.String _arg1;
                _arg1 = data.readString();
                this.detachCallback(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 46: {
                data.enforceInterface(DESCRIPTOR);
                this.sendText(data.readString());
                reply.writeNoException();
                return true;
            }
            case 4: {
                data.enforceInterface(DESCRIPTOR);
                this.setBinder(data.readStrongBinder());
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first string read becomes
                // featureType and the second becomes feature.
                boolean _result = this.hasFeature(data.readString(), data.readString());
                reply.writeNoException();
                // Booleans travel as ints, true as 1 and false as 0, placed after the no-exception
                // marker, which precedes every result in the reply.
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 6: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = isConnected();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 7: {
                data.enforceInterface(DESCRIPTOR);
                this.connect();
                reply.writeNoException();
                return true;
            }
            case 8: {
                data.enforceInterface(DESCRIPTOR);
                // The name goes out through writeString, so a null name is carried as null.
                java.lang.String _result = this.getDeviceName();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 9: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getState();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 10: {
                data.enforceInterface(DESCRIPTOR);
                boolean arg0;
                // Any nonzero int counts as true: a sender writing 1 gives true, 0 gives false,
                // and a value such as 5 would also give true.
                arg0 = (0 != data.readInt());
                this.setEnabled(arg0);
                reply.writeNoException();
                return true;
            }
            case 11: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = isReady();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 12: {
                data.enforceInterface(DESCRIPTOR);
                // The int is forwarded exactly as read; any range checking is left to the
                // implementation.
                int _spp = data.readInt();
                this.setMode(_spp);
                reply.writeNoException();
                return true;
            }
            case 13: {
                data.enforceInterface(DESCRIPTOR);
                int _result = getStatus();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 14: {
                data.enforceInterface(DESCRIPTOR);
                int _level = data.readInt();
                this.setLevel(_level);
                reply.writeNoException();
                return true;
            }
            case 15: {
                data.enforceInterface(DESCRIPTOR);
                int _channel = data.readInt();
                this.setChannel(_channel);
                reply.writeNoException();
                return true;
            }
            case 16: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isBusy();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 17: {
                data.enforceInterface(DESCRIPTOR);
                this.reset();
                reply.writeNoException();
                return true;
            }
            case 18: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isRunning();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 19: {
                data.enforceInterface(DESCRIPTOR);
                // The three strings are read as uuid, address and name in that order, the same
                // layout that matchTriple under code 20 uses.
                boolean _result = this.verifyTriple(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 20: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.matchTriple(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 21: {
                data.enforceInterface(DESCRIPTOR);
                this.stop();
                reply.writeNoException();
                return true;
            }
            case 22: {
                data.enforceInterface(DESCRIPTOR);
                boolean _mute = (0 != data.readInt());
                this.setMuted(_mute);
                reply.writeNoException();
                return true;
            }
            case 23: {
                data.enforceInterface(DESCRIPTOR);
                // createByteArray reads a length and then that many bytes; a null array written by
                // the sender arrives here as null.
                byte[] _msg = data.createByteArray();
                this.writeBytes(_msg);
                reply.writeNoException();
                return true;
            }
            case 24: {
                data.enforceInterface(DESCRIPTOR);
                boolean arg0;
                arg0 = (0 != data.readInt());
                this.setPaused(arg0);
                reply.writeNoException();
                return true;
            }
            case 25: {
                data.enforceInterface(DESCRIPTOR);
                boolean arg0;
                arg0 = (0 != data.readInt());
                this.setLooping(arg0);
                reply.writeNoException();
                return true;
            }
            case 26: {
                data.enforceInterface(DESCRIPTOR);
                boolean _reverse = (0 != data.readInt());
                this.setReverse(_reverse);
                reply.writeNoException();
                return true;
            }
            case 27: {
                data.enforceInterface(DESCRIPTOR);
                boolean _shuffle = (0 != data.readInt());
                this.setShuffle(_shuffle);
                reply.writeNoException();
                return true;
            }
            case 28: {
                data.enforceInterface(DESCRIPTOR);
                boolean _repeat = (0 != data.readInt());
                this.setRepeat(_repeat);
                reply.writeNoException();
                return true;
            }
            case 29: {
                data.enforceInterface(DESCRIPTOR);
                this.release();
                reply.writeNoException();
                return true;
            }
            case 31: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _msg = data.readString();
                this.write(_msg);
                reply.writeNoException();
                return true;
            }
            case 32: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String _serial = data.readString();
                java.lang.String _df1 = data.readString();
                java.lang.String _df2 = data.readString();
                // Read order is serial, then df, then ext, matching the three parameters of
                // sendTripleCommand.
                this.sendTripleCommand(_serial, _df1, _df2);
                reply.writeNoException();
                return true;
            }
            case 33: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _result = this.getPairedDevices();
                reply.writeNoException();
                // writeStringList expects strings, so the raw List returned by getPairedDevices
                // must hold only String elements for this write to succeed.
                reply.writeStringList(_result);
                return true;
            }
            case 34: {
                data.enforceInterface(DESCRIPTOR);
                boolean arg0;
                arg0 = (0 != data.readInt());
                this.setAutoMode(arg0);
                reply.writeNoException();
                return true;
            }
            case 35: {
                data.enforceInterface(DESCRIPTOR);
                boolean arg0;
                arg0 = (0 != data.readInt());
                this.setLocked(arg0);
                reply.writeNoException();
                return true;
            }
            case 36: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isAvailable();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 37: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.checkName(data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 38: {
                data.enforceInterface(DESCRIPTOR);
                // The long is read before the int-encoded flag, so a sender must write them in
                // that order; setTimedFlag(1000, true) arrives as 1000 followed by 1.
                long _timestamp = data.readLong();
                boolean _flag = (0 != data.readInt());
                this.setTimedFlag(_timestamp, _flag);
                reply.writeNoException();
                return true;
            }
            case 39: {
                data.enforceInterface(DESCRIPTOR);
                long arg0;
                arg0 = data.readLong();
                boolean arg1;
                arg1 = (0 != data.readInt());
                this.clearTimedFlag(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case 40: {
                data.enforceInterface(DESCRIPTOR);
                this.sendCommand(data.readString());
                reply.writeNoException();
                return true;
            }
            case 41: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                _arg0 = data.createByteArray();
                this.writeRaw(_arg0);
                reply.writeNoException();
                return true;
            }
            case 42: {
                data.enforceInterface(DESCRIPTOR);
                byte _arg0;
                // The code byte comes first and the byte array second, so sendBytesWithCode((byte)
                // 7, data) is read back as 7 followed by the array.
                _arg0 = data.readByte();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                this.sendBytesWithCode(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case 43: {
                data.enforceInterface(DESCRIPTOR);
                java.lang.String arg0;
                arg0 = data.readString();
                int arg1;
                // The name string precedes its int value in the parcel.
                arg1 = data.readInt();
                this.setNamedValue(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            case 44: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isNameKnown(data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 47: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = isEnabled();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 48: {
                data.enforceInterface(DESCRIPTOR);
                int _spp = data.readInt();
                boolean _result = this.isModeSupported(_spp);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 49: {
                data.enforceInterface(DESCRIPTOR);
                int _channel = data.readInt();
                boolean _result = this.isChannelValid(_channel);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 50: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isPowered();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 51: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isPaired();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 52: {
                data.enforceInterface(DESCRIPTOR);
                this.disconnect();
                reply.writeNoException();
                return true;
            }
            case 53: {
                data.enforceInterface(DESCRIPTOR);
                // The single argument is decoded the same way as the setter flags, with nonzero
                // meaning true, and the boolean result goes back as 1 or 0.
                boolean _type = (0 != data.readInt());
                boolean _result = this.isFlagEnabled(_type);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 54: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.matchPair(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 55: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isMuted();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 56: {
                data.enforceInterface(DESCRIPTOR);
                boolean _flag = (0 != data.readInt());
                this.setDebug(_flag);
                reply.writeNoException();
                return true;
            }
            case 57: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isSupported();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 58: {
                data.enforceInterface(DESCRIPTOR);
                boolean _visible = (0 != data.readInt());
                this.setVisible(_visible);
                reply.writeNoException();
                return true;
            }
            case 59: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isTagged(data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
        }
        // Any other code goes to Binder.onTransact, which handles the codes it knows and returns
        // false otherwise, so the caller learns that the transaction was not handled.
        return super.onTransact(code, data, reply, flags);
    }
}
