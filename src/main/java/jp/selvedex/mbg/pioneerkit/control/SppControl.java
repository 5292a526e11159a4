/*
 * Declares the operations a client can invoke on a remote control service through Binder. They
 * cover state queries that return booleans, ints, a string or a list; commands that take flags,
 * numbers or strings; data sends as strings or byte arrays; and listener or binder registration
 * keyed by a protocol string. SppControlStub gives every method its own transaction code and
 * unpacks the arguments in parameter order. Its asInterface returns either the local object or an
 * SppControlProxy around a remote binder. Every method declares RemoteException because a call may
 * cross a process boundary.
 */
package jp.selvedex.mbg.pioneerkit.control;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

// Binder interface for ISppControl; transactions are dispatched by SppControlStub
public interface SppControl extends IInterface {

    /**
     * The stub writes each boolean answer to the reply as 1 or 0. Multi-argument queries read
     * their strings from the parcel in parameter order, so a caller must write them in that same
     * order.
     */
    boolean checkName(String namePattern) throws RemoteException;

    boolean isNameKnown(String btName) throws RemoteException;

    boolean matchPair(String uuid, String name) throws RemoteException;

    boolean matchTriple(String uuid, String address, String name) throws RemoteException;

    boolean verifyTriple(String uuid, String address, String name) throws RemoteException;

    boolean isTagged(String tagName) throws RemoteException;

    void sendText(String msg) throws RemoteException;

    void write(String msg) throws RemoteException;

    void writeRaw(byte[] message) throws RemoteException;

    void writeBytes(byte[] message) throws RemoteException;

    /**
     * Takes the binder as it arrived, while the four callback methods below receive a listener
     * that the stub has already wrapped with ExtEventControlStub.asInterface.
     */
    void registerBinder(IBinder binder, String protocol) throws RemoteException;

    void registerCallback(ExtEventControl listener, String protocol) throws RemoteException;

    void unregisterCallback(ExtEventControl listener, String protocol) throws RemoteException;

    void attachCallback(ExtEventControl listener, String protocol) throws RemoteException;

    void detachCallback(ExtEventControl listener, String protocol) throws RemoteException;

    void setLocked(boolean flag) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    boolean isSupported() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    public void setDebug(boolean flag) throws RemoteException;

    public void setEnabled(boolean flag) throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isConnected() throws RemoteException;

    public void release() throws RemoteException;
    public void reset() throws RemoteException;
    public void setVisible(boolean visible) throws RemoteException;
    public void setChannel(int channel) throws RemoteException;
    public void setBinder(IBinder iBinder) throws RemoteException;
    public void connect() throws RemoteException;
    public void disconnect() throws RemoteException;
    public String getDeviceName() throws RemoteException;
    /**
     * Declared as a raw List, but the stub sends the result with Parcel.writeStringList, so its
     * elements are expected to be strings.
     */
    public List getPairedDevices() throws RemoteException;
    public int getState() throws RemoteException;
    public void setAutoMode(boolean autoMode) throws RemoteException;
    public void setMode(int spp) throws RemoteException;
    boolean isModeSupported(int spp) throws RemoteException;
    public boolean isBusy() throws RemoteException;
    public boolean isRunning() throws RemoteException;
    public void stop() throws RemoteException;
    public boolean isPowered() throws RemoteException;
    public boolean isPaired() throws RemoteException;
    public void setPaused(boolean flag) throws RemoteException;
    public void setReverse(boolean flag) throws RemoteException;
    public void setLooping(boolean flag) throws RemoteException;
    public void setShuffle(boolean flag) throws RemoteException;
    public void setRepeat(boolean flag) throws RemoteException;
    public void setMuted(boolean mute) throws RemoteException;
    public boolean isMuted() throws RemoteException;
    /**
     * The stub reads the timestamp as a long and then the flag as an int, where any nonzero value
     * means true; clearTimedFlag takes the same two values in the same order.
     */
    public void setTimedFlag(long timestamp, boolean flag) throws RemoteException;
    public void clearTimedFlag(long timestamp, boolean flag) throws RemoteException;
    public void setLevel(int level) throws RemoteException;
    public int getStatus() throws RemoteException;
    public boolean isFlagEnabled(boolean type) throws RemoteException;
    boolean isChannelValid(int channel) throws RemoteException;

    public boolean hasFeature(String featureType, String feature) throws RemoteException;
    public void setNamedValue(String name, int value) throws RemoteException;
    public void sendBytesWithCode(byte code, byte[] data) throws RemoteException;

    public void sendCommand(String serial) throws RemoteException;
    public void sendTripleCommand(String serial, String df, String ext) throws RemoteException;
}
