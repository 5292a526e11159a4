/*
 * Declares the calls a client makes on the bridge service. Each call can fail with RemoteException
 * when it crosses processes. On the service side, IObBridgeStub decodes incoming transactions into
 * these methods, and IObBridgeStub.asInterface gives callers either the local object or a proxy. A
 * client passes an IObBridgeLib to registerListener so notifyStatus can be called back on it.
 * Three calls return parcelable types, and each of them may be null, because the stub sends a
 * presence flag before the data.
 */
package jp.co.weltavio.app.ObBridge;

import android.os.IInterface;
import android.os.RemoteException;

import jp.co.weltavio.app.ObBridge.data.ObBridgeEvData;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineDataList;
import jp.co.weltavio.app.ObBridge.data.ObBridgeOfflineInfo;

public interface IObBridge extends IInterface {
	public int getCapacity() throws RemoteException;

	public String getAddress() throws RemoteException;

	public int getCount() throws RemoteException;

	public int getOption(String key) throws RemoteException;

	public int[] getIds() throws RemoteException;

	public void checkIgSignal() throws RemoteException;

	public void close() throws RemoteException;

	public void resetIntegration() throws RemoteException;

	public void resetPeaks() throws RemoteException;

	public void cancelDownload() throws RemoteException;

	public void startSync() throws RemoteException;

	public void resetData() throws RemoteException;

	public void onLoad() throws RemoteException;

	public void onSync() throws RemoteException;

	/**
	 * The stub reads dataMask and the other int arrays in this interface as length-prefixed
	 * arrays, so an implementation can receive null when the caller wrote a null array.
	 */
	public void startTracking(int carType, int speedCorrect, int fuelCorrect, int interval,
			int[] dataMask, int mileage) throws RemoteException;

	public void stopTracking(int ref_x, int ref_y, int width, int height,
			int[] ids, int option) throws RemoteException;

	public void setRange(int width, int height) throws RemoteException;

	public int getStatusCode() throws RemoteException;

	public int getErrorCode() throws RemoteException;

	public String resolveName(String name) throws RemoteException;

	public ObBridgeEvData getEventData() throws RemoteException;

	public int queryIndex(int index) throws RemoteException;

	public ObBridgeOfflineInfo getOfflineInfo() throws RemoteException;

	public void setIndexes(int[] indexes) throws RemoteException;

	public int getLength() throws RemoteException;

	public boolean isAvailable(String service) throws RemoteException;

	public void onOfflineFlush() throws RemoteException;

	public String getMessage() throws RemoteException;

	public String getToken() throws RemoteException;

	public void keepAlive() throws RemoteException;

	public String getVersion() throws RemoteException;

	public void deleteItem(String item) throws RemoteException;

	public int getRevision() throws RemoteException;

	public String getLabel() throws RemoteException;

	public void selectChannel(int index) throws RemoteException;

	public void setChannel(int index) throws RemoteException;

	/**
	 * The listener is whatever IObBridgeLibStub.asInterface returns for the passed binder. A
	 * remote binder is wrapped in a new object on every call, so unregisterListener can receive a
	 * different instance than registerListener got for the same client.
	 */
	public void registerListener(IObBridgeLib lib) throws RemoteException;

	public void unregisterListener(IObBridgeLib lib) throws RemoteException;

	public void connect() throws RemoteException;

	public void disconnect() throws RemoteException;

	public void setDeviceAddress(String address) throws RemoteException;

	public void setOption(String type, int value) throws RemoteException;

	public void setAttribute(String type, String value) throws RemoteException;

	public void registerUser(String uid, String access_token, String token)
			throws RemoteException;

	/**
	 * The boolean crosses the binder as an int, and the stub treats any nonzero value as true.
	 */
	public void setEnabled(String type, boolean value) throws RemoteException;

	public ObBridgeOfflineDataList getOfflineData() throws RemoteException;
}
