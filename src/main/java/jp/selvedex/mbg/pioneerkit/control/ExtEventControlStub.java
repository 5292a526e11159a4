/*
 * Receiving half of the same Binder channel. A concrete subclass implements the ExtEventControl
 * methods, and this base class turns incoming transactions into calls on them. onTransact switches
 * on the transaction code, checks the interface token, unpacks the arguments in the order
 * ExtEventControlProxy wrote them, and calls the matching method. asInterface chooses between the
 * local object and a proxy, so callers make direct calls within one process and Binder
 * transactions across processes. No case writes a reply except the descriptor query, which matches
 * the one-way calls the proxy makes.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class ExtEventControlStub extends Binder implements ExtEventControl {
	/**
	 * Returns null for a null binder. Otherwise queryLocalInterface finds the object that the
	 * constructor registered when the binder lives in this process, and any other binder is
	 * wrapped in a new proxy.
	 */
	public static ExtEventControl asInterface(IBinder binder) {
		ExtEventControl control;
		if (binder == null) {
			control = null;
		} else {
			IInterface local = binder.queryLocalInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
			// The instanceof check keeps a local interface of some other type, registered under
			// the same descriptor, from being cast; such a binder gets a proxy instead.
			control = local != null && local instanceof ExtEventControl ? (ExtEventControl) local : new ExtEventControlProxy(binder);
		}

		return control;
	}

	/**
	 * The stub is itself the Binder, so this same object is what gets passed to other processes.
	 */
	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Returning true marks a code as handled; codes outside 1 to 25 and the descriptor query fall
	 * through to Binder.onTransact.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		int flagValue;
		switch (code) {
			case 1:
				// enforceInterface reads the token the proxy wrote first and rejects the call on a
				// mismatch, before any argument is read.
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.setMode(data.readInt());
				return true;
			case 2:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				MotionEvent motionEvent;
				// The proxy's presence marker: 0 means null and no MotionEvent bytes follow, so
				// CREATOR is skipped.
				if (data.readInt() != 0) {
					motionEvent = MotionEvent.CREATOR.createFromParcel(data);
				} else {
					motionEvent = null;
				}

				// The flag int: 0 gives false and any other value true, for example the 1 the
				// proxy writes for true.
				if (data.readInt() != 0) {
					flagValue = 1;
				} else {
					flagValue = 0;
				}

				this.dispatchMotionEvent(motionEvent, flagValue != 0);
				return true;
			case 3:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				KeyEvent keyEvent;
				if (data.readInt() != 0) {
					keyEvent = KeyEvent.CREATOR.createFromParcel(data);
				} else {
					keyEvent = null;
				}

				if (data.readInt() != 0) {
					flagValue = 1;
				} else {
					flagValue = 0;
				}

				this.dispatchKeyEvent(keyEvent, flagValue != 0);
				return true;
			case 4:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					motionEvent = MotionEvent.CREATOR.createFromParcel(data);
				} else {
					motionEvent = null;
				}

				if (data.readInt() != 0) {
					flagValue = 1;
				} else {
					flagValue = 0;
				}

				this.dispatchHoverEvent(motionEvent, flagValue != 0);
				return true;
			case 5:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				ExtStateData state;
				if (data.readInt() != 0) {
					// CREATOR is declared as a raw Creator, so createFromParcel returns Object and
					// needs this cast.
					state = (ExtStateData) ExtStateData.CREATOR.createFromParcel(data);
				} else {
					state = null;
				}

				this.setState(state);
				return true;
			case 6:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				boolean flag;
				if (data.readInt() != 0) {
					flag = true;
				} else {
					flag = false;
				}

				this.setEnabled(flag);
				return true;
			case 7:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				SensorData sensorData;
				if (data.readInt() != 0) {
					sensorData = (SensorData) SensorData.CREATOR.createFromParcel(data);
				} else {
					sensorData = null;
				}

				this.setSensorData(sensorData);
				return true;
			case 8:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.setFlags(data.readInt());
				return true;
			case 9:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					flag = true;
				} else {
					flag = false;
				}

				this.setPaused(flag);
				return true;
			case 10:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				ExtConfigData config;
				if (data.readInt() != 0) {
					config = (ExtConfigData) ExtConfigData.CREATOR.createFromParcel(data);
				} else {
					config = null;
				}

				this.setConfig(config);
				return true;
			case 11:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.start();
				return true;
			case 12:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.setLevel(data.readInt());
				return true;
			case 13:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				// A length of -1 in the parcel comes back from createByteArray as null, so the
				// implementation can receive a null array.
				this.writeBytes(data.createByteArray());
				return true;
			case 14:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					motionEvent = MotionEvent.CREATOR.createFromParcel(data);
				} else {
					motionEvent = null;
				}

				this.dispatchTouchEvent(motionEvent);
				return true;
			case 15:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.stop();
				return true;
			case 16:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.sendCommand(data.createByteArray());
				return true;
			case 17:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				// Java evaluates arguments left to right, so the type byte is read before the
				// array, matching the write order in the proxy.
				this.sendData(data.readByte(), data.createByteArray());
				return true;
			case 18:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.reset();
				return true;
			case 19:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.pause();
				return true;
			case 20:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					flag = true;
				} else {
					flag = false;
				}

				this.setVisible(flag);
				return true;
			case 21:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				// Left-to-right evaluation reads width first and height second, as the proxy wrote
				// them.
				this.setSize(data.readInt(), data.readInt());
				return true;
			case 22:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.resume();
				return true;
			case 23:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					flag = true;
				} else {
					flag = false;
				}

				this.setTouchEnabled(flag);
				return true;
			case 24:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				if (data.readInt() != 0) {
					flag = true;
				} else {
					flag = false;
				}

				this.setKeyEnabled(flag);
				return true;
			case 25:
				data.enforceInterface("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				this.sendPayload(data.createByteArray());
				return true;
			// The descriptor query is answered with the descriptor string in the reply, without
			// checking a token first.
			case INTERFACE_TRANSACTION:
				reply.writeString("jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
				return true;
			default:
				return super.onTransact(code, data, reply, flags);
		}
	}

	/**
	 * attachInterface registers this object under the descriptor, so asInterface in the same
	 * process gets it back from queryLocalInterface instead of building a proxy.
	 */
	public ExtEventControlStub() {
		this.attachInterface(this, "jp.selvedex.mbg.pioneerkit.common.aidl.IExtEventControl");
	}
}
