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
	public final void notifyRange(int mode, int distance) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("jp.co.weltavio.app.ObBridge.IObBridgeLib");
			data.writeInt(mode);
			data.writeInt(distance);
			this.remote.transact(IObBridgeLibStub.TRANSACTION_notifyRange, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
