/*
 * Client half of the IExtEventControl Binder channel. Each method packs its arguments into a
 * pooled Parcel behind the interface token and fires a one-way transaction on the wrapped IBinder,
 * using codes 1 to 25, one per method. ExtEventControlStub.onTransact reads the same fields in the
 * same order for each code, so a code or field order changed here must also change there. Every
 * Parcel is recycled in a finally block, even when transact throws.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

final class ExtEventControlProxy implements ExtEventControl {
	/**
	 * This is the receiving side's binder, wrapped by ExtEventControlStub.asInterface when no
	 * local object is registered for the descriptor; every call is routed through it.
	 */
	private IBinder remote;

	ExtEventControlProxy(IBinder remote) {
		this.remote = remote;
	}

	/**
	 * Code 11 carries only the token; the stub answers by calling start().
	 */
	@Override
	public final void start() throws RemoteException {
		// Parcel.obtain hands out a pooled object, which is why each method gives it back with
		// recycle in finally.
		Parcel data = Parcel.obtain();

		try {
			// The token comes first in every method because the stub's enforceInterface reads and
			// checks it before any argument.
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			// FLAG_ONEWAY with a null reply parcel queues the call and returns at once, so nothing
			// the receiver does comes back as a result here.
			this.remote.transact(11, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 17: one byte, then the array; the stub reads them with readByte and then
	 * createByteArray.
	 */
	@Override
	public final void sendData(byte type, byte[] payload) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeByte(type);
			// A null array is written as length -1, which createByteArray on the stub side turns
			// back into null.
			data.writeByteArray(payload);
			this.remote.transact(17, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 1: one int, passed straight to setMode on the stub side.
	 */
	@Override
	public final void setMode(int mode) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeInt(mode);
			this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 21: width, then height; the stub reads two ints in that order.
	 */
	@Override
	public final void setSize(int width, int height) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeInt(width);
			data.writeInt(height);
			this.remote.transact(21, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 3: presence marker, the KeyEvent if present, then the flag as an int.
	 */
	@Override
	public final void dispatchKeyEvent(KeyEvent event, boolean flag) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			// The leading int, 1 or 0, tells the stub whether an event follows, so a null event
			// can cross the Binder; without it the stub could not know whether to call
			// KeyEvent.CREATOR.
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			// The boolean goes out as an int of 1 or 0; the stub treats any nonzero int as true.
			byte flagValue;
			if (flag) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 14: presence marker and the MotionEvent only, with no flag, unlike codes 2 and 4.
	 */
	@Override
	public final void dispatchTouchEvent(MotionEvent event) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			this.remote.transact(14, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 2: same layout as dispatchKeyEvent, with a MotionEvent in place of the KeyEvent.
	 */
	@Override
	public final void dispatchMotionEvent(MotionEvent event, boolean flag) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			byte flagValue;
			if (flag) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 10: presence marker, then whatever ExtConfigData.writeToParcel writes, which
	 * ExtConfigData.CREATOR must read back field for field.
	 */
	@Override
	public final void setConfig(ExtConfigData config) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (config != null) {
				data.writeInt(1);
				config.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			this.remote.transact(10, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 7: presence marker, then SensorData.writeToParcel's three doubles, two floats, a byte
	 * and a long, which SensorDataCreator reads back in that order.
	 */
	@Override
	public final void setSensorData(SensorData sensorData) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (sensorData != null) {
				data.writeInt(1);
				sensorData.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			this.remote.transact(7, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 5: presence marker, then ExtStateData's own parcel form.
	 */
	@Override
	public final void setState(ExtStateData state) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (state != null) {
				data.writeInt(1);
				state.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			this.remote.transact(5, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 6: the boolean as an int of 1 or 0.
	 */
	@Override
	public final void setEnabled(boolean enabled) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			byte flagValue;
			if (enabled) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(6, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 13: the array alone, read back with createByteArray.
	 */
	@Override
	public final void writeBytes(byte[] bytes) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeByteArray(bytes);
			this.remote.transact(13, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Returns the remote binder itself, since this proxy is not a Binder.
	 */
	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	/**
	 * Code 15: the token only.
	 */
	@Override
	public final void stop() throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			this.remote.transact(15, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 8: one int.
	 */
	@Override
	public final void setFlags(int flags) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeInt(flags);
			this.remote.transact(8, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 4: same layout as dispatchMotionEvent; only the code differs.
	 */
	@Override
	public final void dispatchHoverEvent(MotionEvent event, boolean flag) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}

			byte flagValue;
			if (flag) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(4, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 9: the boolean as an int of 1 or 0.
	 */
	@Override
	public final void setPaused(boolean paused) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			byte flagValue;
			if (paused) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(9, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 16: the array alone.
	 */
	@Override
	public final void sendCommand(byte[] command) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeByteArray(command);
			this.remote.transact(16, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 18: the token only.
	 */
	@Override
	public final void reset() throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			this.remote.transact(18, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 12: one int.
	 */
	@Override
	public final void setLevel(int level) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeInt(level);
			this.remote.transact(12, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 20: the boolean as an int of 1 or 0.
	 */
	@Override
	public final void setVisible(boolean visible) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			byte flagValue;
			if (visible) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(20, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 25: the array alone, the highest code in use.
	 */
	@Override
	public final void sendPayload(byte[] payload) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			data.writeByteArray(payload);
			this.remote.transact(25, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 19: the token only, separate from setPaused's code 9.
	 */
	@Override
	public final void pause() throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			this.remote.transact(19, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 23: the boolean as an int of 1 or 0.
	 */
	@Override
	public final void setTouchEnabled(boolean enabled) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			byte flagValue;
			if (enabled) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(23, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 22: the token only.
	 */
	@Override
	public final void resume() throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			this.remote.transact(22, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}

	/**
	 * Code 24: the boolean as an int of 1 or 0.
	 */
	@Override
	public final void setKeyEnabled(boolean enabled) throws RemoteException {
		Parcel data = Parcel.obtain();

		try {
			data.writeInterfaceToken("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			byte flagValue;
			if (enabled) {
				flagValue = 1;
			} else {
				flagValue = 0;
			}

			data.writeInt(flagValue);
			this.remote.transact(24, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}

	}
}
