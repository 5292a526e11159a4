/*
 * Client stub that forwards notifyStatus as a blocking Binder transaction on the wrapped IBinder.
 * It writes the interface token, then major, then detail, and rethrows any remote exception
 * through readException.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ObBridgeLibProxy implements IObBridgeLib {
	private IBinder remote;

	ObBridgeLibProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final void notifyStatus(int major, int detail) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridgeLib");
			data.writeInt(major);
			data.writeInt(detail);
			this.remote.transact(IObBridgeLibStub.TRANSACTION_notifyStatus, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
