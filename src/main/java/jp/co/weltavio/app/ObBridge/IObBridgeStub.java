/*
 * Runs on the service side: each incoming transaction is matched by its code, its arguments are
 * read from the request parcel, the matching IObBridge method of the concrete subclass is invoked,
 * and any result goes into the reply. Every method case first checks the interface token. Each
 * reply starts with a no-exception header before the result value. asInterface is the client-side
 * entry point and returns the local object or an ObBridgeProxy. Arguments must be read in the
 * exact order and with the exact types the caller wrote them, since a parcel carries no field
 * names.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import jp.co.weltavio.app.ObBridge.data.ObBridgeEvData;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

public abstract class IObBridgeStub extends Binder implements IObBridge {
	/**
	 * These 46 codes cover 1 to 46 with no gaps or repeats, though they are listed out of order.
	 * Each must equal the code the proxy sends for the same method, otherwise a call reaches a
	 * different case or the default branch.
	 */
	static final int TRANSACTION_getCapacity = 3;
	static final int TRANSACTION_getAddress = 6;
	static final int TRANSACTION_getCount = 7;
	static final int TRANSACTION_getOption = 41;
	static final int TRANSACTION_getIds = 34;
	static final int TRANSACTION_checkIgSignal = 1;
	static final int TRANSACTION_close = 2;
	static final int TRANSACTION_resetIntegration = 15;
	static final int TRANSACTION_resetPeaks = 20;
	static final int TRANSACTION_cancelDownload = 24;
	static final int TRANSACTION_startSync = 25;
	static final int TRANSACTION_resetData = 26;
	static final int TRANSACTION_onLoad = 27;
	static final int TRANSACTION_onSync = 28;
	static final int TRANSACTION_startTracking = 19;
	static final int TRANSACTION_stopTracking = 35;
	static final int TRANSACTION_setRange = 36;
	static final int TRANSACTION_getStatusCode = 16;
	static final int TRANSACTION_getErrorCode = 38;
	static final int TRANSACTION_resolveName = 45;
	static final int TRANSACTION_getEventData = 17;
	static final int TRANSACTION_queryIndex = 5;
	static final int TRANSACTION_getOfflineInfo = 21;
	static final int TRANSACTION_setIndexes = 22;
	static final int TRANSACTION_getLength = 39;
	static final int TRANSACTION_isAvailable = 43;
	static final int TRANSACTION_onOfflineFlush = 29;
	static final int TRANSACTION_getMessage = 11;
	static final int TRANSACTION_getToken = 13;
	static final int TRANSACTION_keepAlive = 30;
	static final int TRANSACTION_getVersion = 18;
	static final int TRANSACTION_deleteItem = 12;
	static final int TRANSACTION_getRevision = 40;
	static final int TRANSACTION_getLabel = 32;
	static final int TRANSACTION_selectChannel = 4;
	static final int TRANSACTION_setChannel = 8;
	static final int TRANSACTION_registerListener = 9;
	static final int TRANSACTION_unregisterListener = 10;
	static final int TRANSACTION_connect = 31;
	static final int TRANSACTION_disconnect = 37;
	static final int TRANSACTION_setDeviceAddress = 33;
	static final int TRANSACTION_setOption = 42;
	static final int TRANSACTION_setAttribute = 46;
	static final int TRANSACTION_registerUser = 14;
	static final int TRANSACTION_setEnabled = 44;
	static final int TRANSACTION_getOfflineData = 23;

	/**
	 * Registering this object under the descriptor lets queryLocalInterface return it to callers
	 * in the same process, so their calls go straight to the object without any parceling.
	 */
	public IObBridgeStub() {
		attachInterface(this, "jp.co.weltavio.app.ObBridge.IObBridge");
	}

	/**
	 * A null binder yields null. A binder owned by a stub in this process is returned as itself.
	 * Otherwise a new ObBridgeProxy is built on every call, so two calls with one remote binder
	 * give two distinct wrappers.
	 */
	public static IObBridge asInterface(IBinder obj) {
		IObBridge retValue = null;
		if (null == obj) {
			retValue = null;
		} else {
			IInterface iInterface = obj
					.queryLocalInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			if (null != iInterface && iInterface instanceof IObBridge) {
				retValue = (IObBridge) iInterface;
			} else {
				retValue = new ObBridgeProxy(obj);
			}
		}
		return retValue;
	}
	
	/**
	 * Returns true for every code handled below. For unknown codes it passes back whatever
	 * Binder.onTransact returns. writeNoException is reached only after the method returns, so a
	 * method that throws never leaves a success header in the reply.
	 */
	@Override
	public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags)
			throws RemoteException {
		boolean retValue = true;
		switch (code) {
		case TRANSACTION_getCapacity: {
			// Reads the token the caller wrote first and throws SecurityException if it does not
			// name this interface. A parcel meant for another interface is therefore rejected
			// before any argument is read.
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getCapacity();
			// The header must come before the value because the calling side reads the exception
			// status first, and only then the result.
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getAddress: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _result = this.getAddress();
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_getCount: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getCount();
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getOption: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			// The key is passed on as read; a null string written by the caller arrives here as
			// null.
			_arg0 = _data.readString();
			int _result = this.getOption(_arg0);
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getIds: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int[] _result = this.getIds();
			_reply.writeNoException();
			// A null result is written as length -1, which the reading side turns back into null.
			_reply.writeIntArray(_result);
		}
			break;
		case TRANSACTION_checkIgSignal: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			// Calls with no arguments and no result still write the header, so the caller can tell
			// that the call completed.
			this.checkIgSignal();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_close: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.close();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_resetIntegration: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.resetIntegration();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_resetPeaks: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.resetPeaks();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_cancelDownload: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.cancelDownload();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_startSync: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.startSync();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_resetData: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.resetData();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_onLoad: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.onLoad();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_onSync: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.onSync();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_startTracking: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			_arg0 = _data.readInt();
			int _arg1;
			_arg1 = _data.readInt();
			int _arg2;
			_arg2 = _data.readInt();
			int _arg3;
			_arg3 = _data.readInt();
			int[] _arg4;
			// The order mirrors the parameter list: carType, speedCorrect, fuelCorrect and
			// interval, then the dataMask array, then mileage. Swapping any two reads shifts every
			// later value. createIntArray allocates a fresh array from the length prefix and
			// returns null for a negative length.
			_arg4 = _data.createIntArray();
			int _arg5;
			_arg5 = _data.readInt();
			this.startTracking(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_stopTracking: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			_arg0 = _data.readInt();
			int _arg1;
			_arg1 = _data.readInt();
			int _arg2;
			_arg2 = _data.readInt();
			int _arg3;
			_arg3 = _data.readInt();
			int[] _arg4;
			// Same layout as startTracking: ref_x, ref_y, width and height, then the ids array,
			// then option. This case must stay in step with the write order on the proxy side.
			_arg4 = _data.createIntArray();
			int _arg5;
			_arg5 = _data.readInt();
			this.stopTracking(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setRange: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			// Width is read before height. If a caller wrote them the other way round, the two
			// values would silently swap.
			_arg0 = _data.readInt();
			int _arg1;
			_arg1 = _data.readInt();
			this.setRange(_arg0, _arg1);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getStatusCode: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getStatusCode();
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getErrorCode: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getErrorCode();
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_resolveName: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			_arg0 = _data.readString();
			String _result = this.resolveName(_arg0);
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_getEventData: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			ObBridgeEvData _result = this.getEventData();
			_reply.writeNoException();
			// A leading 1 marks a present object and 0 marks null, so the reader can tell the
			// cases apart before unpacking any fields. For example, an implementation that returns
			// null sends only the header followed by the int 0.
			if (null != _result) {
				_reply.writeInt(1);
				// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells writeToParcel
				// that the object is being written as a return value.
				_result.writeToParcel(_reply, 1);
			} else {
				_reply.writeInt(0);
			}
		}
			break;
		case TRANSACTION_queryIndex: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			_arg0 = _data.readInt();
			int _result = this.queryIndex(_arg0);
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getOfflineInfo: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			ObBridgeOfflineInfo _result = this.getOfflineInfo();
			_reply.writeNoException();
			// Uses the same presence-flag layout as getEventData, so a null offline info is sent
			// as a single 0 after the header.
			if (null != _result) {
				_reply.writeInt(1);
				_result.writeToParcel(_reply, 1);
			} else {
				_reply.writeInt(0);
			}
		}
			break;
		case TRANSACTION_setIndexes: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int[] _arg0;
			// A null array from the caller reaches setIndexes as null, so an implementation must
			// allow for that as well as for an empty array.
			_arg0 = _data.createIntArray();
			this.setIndexes(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getLength: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getLength();
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_isAvailable: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			_arg0 = _data.readString();
			boolean _result = this.isAvailable(_arg0);
			_reply.writeNoException();
			// The boolean is sent as an int: true becomes 1 and false becomes 0.
			_reply.writeInt(((_result) ? (1) : (0)));
		}
			break;
		case TRANSACTION_onOfflineFlush: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.onOfflineFlush();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getMessage: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _result = this.getMessage();
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_getToken: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _result = this.getToken();
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_keepAlive: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.keepAlive();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getVersion: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _result = this.getVersion();
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_deleteItem: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			_arg0 = _data.readString();
			this.deleteItem(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getRevision: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _result = this.getRevision();
			_reply.writeNoException();
			_reply.writeInt(_result);
		}
			break;
		case TRANSACTION_getLabel: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _result = this.getLabel();
			_reply.writeNoException();
			_reply.writeString(_result);
		}
			break;
		case TRANSACTION_selectChannel: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			_arg0 = _data.readInt();
			this.selectChannel(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setChannel: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			int _arg0;
			_arg0 = _data.readInt();
			this.setChannel(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_registerListener: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			IObBridgeLib _arg0;
			// The listener arrives as a strong binder reference. asInterface returns the caller's
			// own object when both sides share a process, wraps a remote binder in a new
			// ObBridgeLibProxy, and turns a null binder into a null listener.
			_arg0 = IObBridgeLibStub
					.asInterface(_data.readStrongBinder());
			this.registerListener(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_unregisterListener: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			IObBridgeLib _arg0;
			// The binder is wrapped anew here, so the object passed to unregisterListener need not
			// be the same instance that registerListener received for the same client.
			_arg0 = IObBridgeLibStub
					.asInterface(_data.readStrongBinder());
			this.unregisterListener(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_connect: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.connect();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_disconnect: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			this.disconnect();
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setDeviceAddress: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			_arg0 = _data.readString();
			this.setDeviceAddress(_arg0);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setOption: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			// The option name is read before its int value, matching the parameter order of
			// setOption.
			_arg0 = _data.readString();
			int _arg1;
			_arg1 = _data.readInt();
			this.setOption(_arg0, _arg1);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setAttribute: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			// Both strings are read in parameter order, type first and then value. Either can be
			// null if the caller wrote null.
			_arg0 = _data.readString();
			String _arg1;
			_arg1 = _data.readString();
			this.setAttribute(_arg0,_arg1);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_registerUser: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			// The three strings are read as uid, access_token and token, in that order. Reading
			// them in a different order would hand the values to the wrong parameters with no
			// error.
			_arg0 = _data.readString();
			String _arg1;
			_arg1 = _data.readString();
			String _arg2;
			_arg2 = _data.readString();
			this.registerUser(_arg0, _arg1, _arg2);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_setEnabled: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			String _arg0;
			_arg0 = _data.readString();
			boolean _arg1;
			// Any nonzero int counts as true; this matches the 1/0 encoding used for isAvailable
			// replies.
			_arg1 = (0 != _data.readInt());
			this.setEnabled(_arg0, _arg1);
			_reply.writeNoException();
		}
			break;
		case TRANSACTION_getOfflineData: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridge");
			ObBridgeOfflineDataList _result = this.getOfflineData();
			_reply.writeNoException();
			// Same presence-flag layout as getEventData and getOfflineInfo, with the list written
			// only when it is non-null.
			if (null != _result) {
				_reply.writeInt(1);
				_result.writeToParcel(_reply, 1);
			} else {
				_reply.writeInt(0);
			}
		}
			break;
		// Answers the framework's descriptor query with the interface name. This case does no
		// token check and writes no exception header.
		case INTERFACE_TRANSACTION: {
			_reply.writeString("jp.co.weltavio.app.ObBridge.IObBridge");
		}
			break;
		default: {
			// Codes not listed here go to Binder.onTransact, which handles framework-defined codes
			// and returns false for any others.
			retValue = super.onTransact(code, _data, _reply, flags);
		}
			break;
		}
		return retValue;
	}
}
