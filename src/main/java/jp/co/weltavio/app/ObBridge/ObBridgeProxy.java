/*
 * Client-side Binder proxy for IObBridge. Each method packs its arguments into a fresh request
 * parcel, sends it to the wrapped IBinder under the matching IObBridgeStub transaction code, and
 * blocks for the reply. Every method writes the same interface token first and calls readException
 * before reading any result, so a server-side exception is rethrown here. Every method also
 * recycles both parcels in a finally block, after any result has been copied into a local that is
 * returned afterwards. The only state is the remote binder supplied at construction, and the proxy
 * itself keeps nothing between calls or imposes any call order.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import jp.co.weltavio.app.ObBridge.data.ObBridgeEvData;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

final class ObBridgeProxy implements IObBridge {
	/**
	 * Binder every call is sent through; only the constructor assigns it.
	 */
	private IBinder remote;

	/**
	 * Stores the binder without a null check, so a null binder surfaces as a NullPointerException
	 * on the first call.
	 */
	ObBridgeProxy(IBinder remote) {
		this.remote = remote;
	}

	/**
	 * Returns the wrapped binder, so this proxy can be handed across Binder as the same remote
	 * object.
	 */
	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	/**
	 * Typical result-returning call. The result is declared outside try so it can be returned
	 * after finally has recycled the reply; it is read before the recycle, never after.
	 */
	@Override
	public final int getCapacity() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			// Every method in this class writes this same descriptor literal first, and the server
			// checks it before reading arguments. Renaming the interface therefore means changing
			// the literal in each method.
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getCapacity, data, reply, 0);
			// Consumes the reply's exception header and rethrows a server-side exception; the
			// readInt below only runs when none was reported.
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final String getAddress() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getAddress, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final int getCount() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getCount, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * The key string is the only argument; a null key is written as a null string rather than
	 * throwing.
	 */
	@Override
	public final int getOption(String key) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(key);
			this.remote.transact(IObBridgeStub.TRANSACTION_getOption, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * createIntArray reads a length prefix and allocates a new array of that size. It returns null
	 * when the server wrote a null array, so callers must handle both null and an empty array.
	 */
	@Override
	public final int[] getIds() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int[] result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getIds, data, reply, 0);
			reply.readException();
			result = reply.createIntArray();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * No arguments and no result: the reply holds only the exception status, yet flags 0 still
	 * make the caller wait until the server has handled the call. The same shape is repeated by
	 * close, resetIntegration, resetPeaks, cancelDownload, startSync, resetData, onLoad, onSync,
	 * onOfflineFlush, keepAlive, connect and disconnect.
	 */
	@Override
	public final void checkIgSignal() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_checkIgSignal, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void close() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_close, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void resetIntegration() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_resetIntegration, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void resetPeaks() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_resetPeaks, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void cancelDownload() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_cancelDownload, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void startSync() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_startSync, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void resetData() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_resetData, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onLoad() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_onLoad, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onSync() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_onSync, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Arguments are written in declaration order: four ints, the array, then mileage. The server
	 * reads them positionally, so reordering the writes here shifts every field after the change.
	 */
	@Override
	public final void startTracking(int carType, int speedCorrect, int fuelCorrect, int interval, int[] dataMask, int mileage) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(carType);
			data.writeInt(speedCorrect);
			data.writeInt(fuelCorrect);
			data.writeInt(interval);
			// writeIntArray prefixes the length and writes -1 for a null mask. The trailing
			// mileage int therefore stays correctly positioned whether the array is null, empty or
			// long.
			data.writeIntArray(dataMask);
			data.writeInt(mileage);
			this.remote.transact(IObBridgeStub.TRANSACTION_startTracking, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Same positional layout as startTracking: four ints, an int array with its length prefix,
	 * then option.
	 */
	@Override
	public final void stopTracking(int ref_x, int ref_y, int width, int height, int[] ids, int option) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(ref_x);
			data.writeInt(ref_y);
			data.writeInt(width);
			data.writeInt(height);
			data.writeIntArray(ids);
			data.writeInt(option);
			this.remote.transact(IObBridgeStub.TRANSACTION_stopTracking, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Width then height. Swapping the two writes would swap the values at the server with no
	 * error.
	 */
	@Override
	public final void setRange(int width, int height) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(width);
			data.writeInt(height);
			this.remote.transact(IObBridgeStub.TRANSACTION_setRange, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * getStatusCode and getErrorCode follow getCapacity's pattern exactly, differing only in
	 * transaction code.
	 */
	@Override
	public final int getStatusCode() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getStatusCode, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final int getErrorCode() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getErrorCode, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * Sends one string and reads one string back; either may be null on the wire.
	 */
	@Override
	public final String resolveName(String name) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(name);
			this.remote.transact(IObBridgeStub.TRANSACTION_resolveName, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * The reply carries a presence marker before the object. A marker of 0 means the server
	 * returned null; any other value means the fields follow and are parsed by CREATOR from the
	 * same parcel.
	 */
	@Override
	public final ObBridgeEvData getEventData() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		ObBridgeEvData result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getEventData, data, reply, 0);
			reply.readException();
			// For a reply of exception header 0, marker 1, then the fields, this yields a new
			// ObBridgeEvData. With marker 0 it yields null and reads nothing more.
			result = reply.readInt() != 0 ? (ObBridgeEvData) ObBridgeEvData.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * Sends the index as a single int and returns the server's int. The proxy does no range check,
	 * so any value, including a negative one, is passed through.
	 */
	@Override
	public final int queryIndex(int index) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(index);
			this.remote.transact(IObBridgeStub.TRANSACTION_queryIndex, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * Same presence-marker decoding as getEventData, building an ObBridgeOfflineInfo or returning
	 * null.
	 */
	@Override
	public final ObBridgeOfflineInfo getOfflineInfo() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		ObBridgeOfflineInfo result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getOfflineInfo, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0 ? (ObBridgeOfflineInfo) ObBridgeOfflineInfo.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * The whole array is sent in one transaction with its length prefix; a null array is sent as
	 * length -1.
	 */
	@Override
	public final void setIndexes(int[] indexes) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeIntArray(indexes);
			this.remote.transact(IObBridgeStub.TRANSACTION_setIndexes, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Same shape as getCapacity and getRevision: token only, one int back.
	 */
	@Override
	public final int getLength() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getLength, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * The service name goes out as a string, and the int reply is compared with zero, so 0 means
	 * false and any other value true.
	 */
	@Override
	public final boolean isAvailable(String service) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(service);
			this.remote.transact(IObBridgeStub.TRANSACTION_isAvailable, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final void onOfflineFlush() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_onOfflineFlush, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * getAddress, getMessage, getToken, getVersion and getLabel all send only the token and read
	 * back one string that may be null.
	 */
	@Override
	public final String getMessage() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getMessage, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final String getToken() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getToken, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final void keepAlive() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_keepAlive, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final String getVersion() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getVersion, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * Sends one string, which may be null, and returns nothing beyond the exception status.
	 */
	@Override
	public final void deleteItem(String item) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(item);
			this.remote.transact(IObBridgeStub.TRANSACTION_deleteItem, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final int getRevision() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getRevision, data, reply, 0);
			reply.readException();
			result = reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final String getLabel() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getLabel, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	/**
	 * selectChannel and setChannel write the same single int and differ only in transaction code,
	 * so only the server distinguishes them.
	 */
	@Override
	public final void selectChannel(int index) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(index);
			this.remote.transact(IObBridgeStub.TRANSACTION_selectChannel, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void setChannel(int index) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeInt(index);
			this.remote.transact(IObBridgeStub.TRANSACTION_setChannel, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The listener's binder is sent so the server receives an object it can transact on. A null
	 * listener is sent as a null binder instead of failing on asBinder.
	 */
	@Override
	public final void registerListener(IObBridgeLib lib) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeStrongBinder(lib != null ? lib.asBinder() : null);
			this.remote.transact(IObBridgeStub.TRANSACTION_registerListener, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The binder sent is the listener's own asBinder result, the same value registerListener sends
	 * for that listener.
	 */
	@Override
	public final void unregisterListener(IObBridgeLib lib) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeStrongBinder(lib != null ? lib.asBinder() : null);
			this.remote.transact(IObBridgeStub.TRANSACTION_unregisterListener, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void connect() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_connect, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void disconnect() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_disconnect, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The address string is sent unmodified; no format check happens on this side.
	 */
	@Override
	public final void setDeviceAddress(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(address);
			this.remote.transact(IObBridgeStub.TRANSACTION_setDeviceAddress, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * String key then int value, in that order.
	 */
	@Override
	public final void setOption(String type, int value) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(type);
			data.writeInt(value);
			this.remote.transact(IObBridgeStub.TRANSACTION_setOption, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Two strings, type then value; either may be null.
	 */
	@Override
	public final void setAttribute(String type, String value) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(type);
			data.writeString(value);
			this.remote.transact(IObBridgeStub.TRANSACTION_setAttribute, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Three strings in the order uid, access_token, token. The server reads them positionally, so
	 * passing them in another order sends the wrong values without any error.
	 */
	@Override
	public final void registerUser(String uid, String access_token, String token) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(uid);
			data.writeString(access_token);
			data.writeString(token);
			this.remote.transact(IObBridgeStub.TRANSACTION_registerUser, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The boolean is written as an int, 1 for true and 0 for false, matching how isAvailable
	 * decodes its int reply.
	 */
	@Override
	public final void setEnabled(String type, boolean value) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			data.writeString(type);
			data.writeInt(value ? 1 : 0);
			this.remote.transact(IObBridgeStub.TRANSACTION_setEnabled, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Same presence-marker decoding as getEventData and getOfflineInfo; a marker of 0 returns null
	 * rather than an empty list.
	 */
	@Override
	public final ObBridgeOfflineDataList getOfflineData() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		ObBridgeOfflineDataList result;
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridge");
			this.remote.transact(IObBridgeStub.TRANSACTION_getOfflineData, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0 ? (ObBridgeOfflineDataList) ObBridgeOfflineDataList.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
}
