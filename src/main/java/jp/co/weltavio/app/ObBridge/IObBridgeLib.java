/*
 * Callback interface handed to registerListener, through which two int values are delivered back
 * to a client.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface IObBridgeLib extends IInterface {
	public void notifyStatus(int major, int detail) throws RemoteException;
}
