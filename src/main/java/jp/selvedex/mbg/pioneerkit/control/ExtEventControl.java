/*
 * Binder interface for sending control requests, input events, configuration, sensor samples and
 * raw bytes to another component. ExtEventControlProxy implements it by packing each call into a
 * one-way transaction. ExtEventControlStub turns those transactions back into calls on a local
 * implementation, so callers use the same methods within one process or across processes. Every
 * method returns void and may throw RemoteException.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface ExtEventControl extends IInterface {
	void start() throws RemoteException;

	/**
	 * The type byte travels ahead of the array and is read back first on the receiving side.
	 */
	void sendData(byte type, byte[] data) throws RemoteException;

	void setMode(int mode) throws RemoteException;

	void setSize(int width, int height) throws RemoteException;

	void dispatchKeyEvent(KeyEvent event, boolean flag) throws RemoteException;

	void dispatchTouchEvent(MotionEvent event) throws RemoteException;

	void dispatchMotionEvent(MotionEvent event, boolean flag) throws RemoteException;

	void setConfig(ExtConfigData config) throws RemoteException;

	void setSensorData(SensorData sensorData) throws RemoteException;

	void setState(ExtStateData state) throws RemoteException;

	void setEnabled(boolean enabled) throws RemoteException;

	void writeBytes(byte[] data) throws RemoteException;

	void stop() throws RemoteException;

	void setFlags(int flags) throws RemoteException;

	void dispatchHoverEvent(MotionEvent event, boolean flag) throws RemoteException;

	void setPaused(boolean paused) throws RemoteException;

	void sendCommand(byte[] command) throws RemoteException;

	void reset() throws RemoteException;

	void setLevel(int level) throws RemoteException;

	void setVisible(boolean visible) throws RemoteException;

	void sendPayload(byte[] payload) throws RemoteException;

	void pause() throws RemoteException;

	void setTouchEnabled(boolean enabled) throws RemoteException;

	void resume() throws RemoteException;

	void setKeyEnabled(boolean enabled) throws RemoteException;
}
