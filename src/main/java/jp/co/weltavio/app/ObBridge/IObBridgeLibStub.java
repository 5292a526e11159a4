/*
 * Receives notifyStatus transactions and passes them to the concrete subclass. It also turns a raw
 * binder back into an IObBridgeLib. The constructor registers the descriptor, so asInterface finds
 * the object directly within its own process and wraps any other binder in ObBridgeLibProxy.
 * onTransact reads the two ints in the same order the sending side wrote them.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IObBridgeLibStub extends Binder implements IObBridgeLib {
	/**
	 * This code must equal the code the sending side uses for notifyStatus. Any other number falls
	 * through to the default branch.
	 */
	static final int TRANSACTION_notifyStatus = 1;

	public IObBridgeLibStub() {
		attachInterface(this, "jp.co.weltavio.app.ObBridge.IObBridgeLib");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	public static IObBridgeLib asInterface(IBinder obj) {
		IObBridgeLib retValue = null;
		if (null == obj) {
			retValue = null;
		} else {
			IInterface iInterface = obj
					.queryLocalInterface("jp.co.weltavio.app.ObBridge.IObBridgeLib");
			if (null != iInterface && iInterface instanceof IObBridgeLib) {
				retValue = (IObBridgeLib) iInterface;
			} else {
				retValue = new ObBridgeLibProxy(obj);
			}
		}
		return retValue;
	}

	@Override
	public boolean onTransact(int code, Parcel _data, Parcel _reply, int flags)
			throws RemoteException {
		boolean retValue = true;
		switch (code) {
		case TRANSACTION_notifyStatus: {
			_data.enforceInterface("jp.co.weltavio.app.ObBridge.IObBridgeLib");
			int _arg0;
			_arg0 = _data.readInt();
			int _arg1;
			_arg1 = _data.readInt();
			this.notifyStatus(_arg0, _arg1);
			_reply.writeNoException();
		}
			break;
		case INTERFACE_TRANSACTION: {
			_reply.writeString("jp.co.weltavio.app.ObBridge.IObBridgeLib");
		}
			break;
		default: {
			retValue = super.onTransact(code, _data, _reply, flags);
		}
			break;
		}
		return retValue;
	}
}
