/*
 * Turns each SppControl call into a Binder transaction on the IBinder given to the constructor,
 * then reads the reply. Every method follows the same steps. It obtains a request Parcel and a
 * reply Parcel and writes the interface token. It writes the arguments in parameter order and
 * calls transact with that method's fixed code, 1 to 59. It lets readException rethrow any
 * exception the remote side reported, reads the result if there is one, and recycles both parcels
 * in finally. Booleans travel as ints, 1 for true and 0 for false, and any nonzero int read back
 * counts as true. The only state kept is the remote binder.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

// Client side of ISppControl; mirrors the transactions of SppControlStub.onTransact (every call is two-way)
final class SppControlProxy implements SppControl {
	/**
	 * Written as the interface token at the head of every request, before any argument. The remote
	 * end reads it as the interface name, so it must match the descriptor used there.
	 */
	private static final String DESCRIPTOR = "jp.selvedex.mbg.pioneerkit.common.aidl.ISppControl";

	/**
	 * Binder of the remote service. Every transaction goes through it, and asBinder hands it back
	 * unchanged.
	 */
	private IBinder remote;

	SppControlProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	/**
	 * Sends the listener as its binder, or a null binder when listener is null, followed by the
	 * protocol string under code 1. Codes 2, 30 and 45 use this same two-argument layout, so their
	 * remote handlers read a binder and then a string.
	 */
	@Override
	public final void registerCallback(ExtEventControl listener, String protocol) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			_data.writeString(protocol);
			// Flags 0 asks for a reply, so transact returns only after the remote handler has
			// finished. A caller on the UI thread is blocked for that whole time.
			this.remote.transact(1, _data, _reply, 0);
			// If the remote side wrote an exception into the reply, for example a
			// SecurityException or IllegalArgumentException, this rethrows it locally. Otherwise
			// it just consumes the no-exception header that starts every reply, and only then can
			// a result value be read.
			_reply.readException();
		} finally {
			// Recycling in finally returns both parcels to the pool even when transact throws
			// RemoteException or readException rethrows.
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Same request layout as registerCallback, a binder or null and then the protocol string, but
	 * under code 2.
	 */
	@Override
	public final void unregisterCallback(ExtEventControl listener, String protocol) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			_data.writeString(protocol);
			this.remote.transact(2, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Takes a raw IBinder instead of a listener and writes it as given, a null binder included,
	 * followed by the protocol string under code 3.
	 */
	@Override
	public final void registerBinder(IBinder binder, String protocol) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(binder);
			_data.writeString(protocol);
			this.remote.transact(3, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Like registerBinder but without the protocol string, under code 4.
	 */
	@Override
	public final void setBinder(IBinder iBinder) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(iBinder);
			this.remote.transact(4, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Sends two strings, featureType then feature, under code 5, and turns the reply int into the
	 * result.
	 */
	@Override
	public final boolean hasFeature(String featureType, String feature) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(featureType);
			_data.writeString(feature);
			this.remote.transact(5, _data, _reply, 0);
			_reply.readException();
			// Any nonzero int counts as true, so 1 and -1 both give true and only 0 gives false.
			// The value is read into _result inside try because the finally block recycles the
			// reply before the return.
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Sends only the token, under code 6, and gets a boolean reply.
	 */
	@Override
	public final boolean isConnected() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(6, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 7 has no arguments and no result, so the caller learns of failure only through an
	 * exception from transact or readException.
	 */
	@Override
	public final void connect() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(7, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 8. readString returns null when the remote side wrote a null string, so the name can be
	 * null.
	 */
	@Override
	public final String getDeviceName() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(8, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 9. The int is returned exactly as read; nothing here maps it to a meaning.
	 */
	@Override
	public final int getState() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(9, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 10. The flag goes as 1 or 0, and nothing beyond the exception header is read back.
	 */
	@Override
	public final void setEnabled(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(10, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 11, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isReady() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(11, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 12. The int is sent unchecked; isModeSupported (code 48) takes the same int parameter.
	 */
	@Override
	public final void setMode(int spp) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(spp);
			this.remote.transact(12, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 13 is a separate transaction from getState (code 9), although both return a plain int.
	 */
	@Override
	public final int getStatus() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(13, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 14; the level int is sent as given.
	 */
	@Override
	public final void setLevel(int level) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(level);
			this.remote.transact(14, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 15; isChannelValid (code 49) takes the same int parameter.
	 */
	@Override
	public final void setChannel(int channel) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(channel);
			this.remote.transact(15, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 16, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isBusy() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(16, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 17, no arguments and no result.
	 */
	@Override
	public final void reset() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(17, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 18, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isRunning() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(18, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Writes three strings in the order uuid, address, name under code 19. matchTriple (code 20)
	 * writes the same three in the same order, so the two requests differ only in their code.
	 */
	@Override
	public final boolean verifyTriple(String uuid, String address, String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(uuid);
			_data.writeString(address);
			_data.writeString(name);
			this.remote.transact(19, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public final boolean matchTriple(String uuid, String address, String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(uuid);
			_data.writeString(address);
			_data.writeString(name);
			this.remote.transact(20, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 21, no arguments and no result.
	 */
	@Override
	public final void stop() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(21, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 22 sends the mute flag as 1 or 0; isMuted (code 55) is the matching query transaction.
	 */
	@Override
	public final void setMuted(boolean mute) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(mute ? 1 : 0);
			this.remote.transact(22, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 23. writeByteArray sends the length and then the bytes, and a null array goes as length
	 * -1. writeRaw (code 41) uses the identical layout.
	 */
	@Override
	public final void writeBytes(byte[] message) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeByteArray(message);
			this.remote.transact(23, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Codes 24 to 28 (setPaused, setLooping, setReverse, setShuffle, setRepeat) share one layout,
	 * a single int 1 or 0. Only the code tells the remote side which setting is meant, so swapping
	 * two codes would change the wrong setting.
	 */
	@Override
	public final void setPaused(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(24, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void setLooping(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(25, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void setReverse(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(26, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void setShuffle(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(27, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void setRepeat(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(28, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 29, no arguments and no result.
	 */
	@Override
	public final void release() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(29, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 30, with the same binder-then-protocol layout as registerCallback; detachCallback (code
	 * 45) uses it as well.
	 */
	@Override
	public final void attachCallback(ExtEventControl listener, String protocol) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			_data.writeString(protocol);
			this.remote.transact(30, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 31 sends a single string; sendText (code 46) sends the same single-string layout.
	 */
	@Override
	public final void write(String msg) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(msg);
			this.remote.transact(31, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Writes serial, df and ext in that order under code 32; the remote side has to read them back
	 * in that same order.
	 */
	@Override
	public final void sendTripleCommand(String serial, String df, String ext) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(serial);
			_data.writeString(df);
			_data.writeString(ext);
			this.remote.transact(32, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 33 takes no arguments and returns a list of strings.
	 */
	@Override
	public final List getPairedDevices() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		List _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(33, _data, _reply, 0);
			_reply.readException();
			// createStringArrayList reads a count and then that many strings. It returns null when
			// the remote side wrote a null list, so the result can be null as well as empty.
			_result = _reply.createStringArrayList();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 34; autoMode goes as 1 or 0.
	 */
	@Override
	public final void setAutoMode(boolean autoMode) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(autoMode ? 1 : 0);
			this.remote.transact(34, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 35; the flag goes as 1 or 0.
	 */
	@Override
	public final void setLocked(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(35, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 36, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isAvailable() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(36, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 37 sends the pattern string as given, with a boolean reply.
	 */
	@Override
	public final boolean checkName(String namePattern) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(namePattern);
			this.remote.transact(37, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Sends a long timestamp and then the flag as an int under code 38, and clearTimedFlag (code
	 * 39) sends the same pair in the same order. The remote side must read a long and then an int
	 * to stay aligned, because reading an int first would take only 4 of the long's 8 bytes.
	 */
	@Override
	public final void setTimedFlag(long timestamp, boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeLong(timestamp);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(38, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void clearTimedFlag(long timestamp, boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeLong(timestamp);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(39, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void sendCommand(String serial) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(serial);
			this.remote.transact(40, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void writeRaw(byte[] message) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeByteArray(message);
			this.remote.transact(41, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Writes the byte code first and then the array, under code 42. The remote side must read with
	 * readByte and then readByteArray in that order; for example, a code of (byte) -1 arrives as
	 * -1.
	 */
	@Override
	public final void sendBytesWithCode(byte code, byte[] data) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeByte(code);
			_data.writeByteArray(data);
			this.remote.transact(42, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 43 sends the name string and then the int value.
	 */
	@Override
	public final void setNamedValue(String name, int value) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(name);
			_data.writeInt(value);
			this.remote.transact(43, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 44 sends one string, with a boolean reply.
	 */
	@Override
	public final boolean isNameKnown(String btName) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(btName);
			this.remote.transact(44, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 45, with the same binder-then-protocol layout as codes 1, 2 and 30; a null listener
	 * goes as a null binder.
	 */
	@Override
	public final void detachCallback(ExtEventControl listener, String protocol) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
			_data.writeString(protocol);
			this.remote.transact(45, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 46 sends one string, with the same layout as write (code 31) but a different code.
	 */
	@Override
	public final void sendText(String msg) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(msg);
			this.remote.transact(46, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 47, no arguments, with a boolean reply; it is a separate transaction from setEnabled
	 * (code 10).
	 */
	@Override
	public final boolean isEnabled() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(47, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 48 sends the same kind of int that setMode (code 12) takes.
	 */
	@Override
	public final boolean isModeSupported(int spp) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(spp);
			this.remote.transact(48, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 49 sends the same kind of int that setChannel (code 15) takes.
	 */
	@Override
	public final boolean isChannelValid(int channel) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(channel);
			this.remote.transact(49, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 50, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isPowered() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(50, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 51, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isPaired() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(51, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 52, no arguments and no result; its counterpart by name is connect (code 7).
	 */
	@Override
	public final void disconnect() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(52, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Unlike most queries here, this one sends an argument, the boolean as 1 or 0, under code 53.
	 */
	@Override
	public final boolean isFlagEnabled(boolean type) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(type ? 1 : 0);
			this.remote.transact(53, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Sends uuid and then name under code 54, the same order as in matchTriple but without the
	 * address.
	 */
	@Override
	public final boolean matchPair(String uuid, String name) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(uuid);
			_data.writeString(name);
			this.remote.transact(54, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 55 queries the state that setMuted (code 22) sends.
	 */
	@Override
	public final boolean isMuted() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(55, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 56; the flag goes as 1 or 0.
	 */
	@Override
	public final void setDebug(boolean flag) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(flag ? 1 : 0);
			this.remote.transact(56, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 57, no arguments, with a boolean reply.
	 */
	@Override
	public final boolean isSupported() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			this.remote.transact(57, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	/**
	 * Code 58; visible goes as 1 or 0.
	 */
	@Override
	public final void setVisible(boolean visible) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeInt(visible ? 1 : 0);
			this.remote.transact(58, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	/**
	 * Code 59 is the highest code in use; it sends one string and gets a boolean reply.
	 */
	@Override
	public final boolean isTagged(String tagName) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;

		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(tagName);
			this.remote.transact(59, _data, _reply, 0);
			_reply.readException();
			_result = (0 != _reply.readInt());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}
}
