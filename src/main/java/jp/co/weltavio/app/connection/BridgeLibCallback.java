/*
 * Forwards remote status calls unchanged to BridgeClient.notifyStatus, which filters, remaps and
 * delivers them on a new thread.
 */
package jp.co.weltavio.app.connection;

import jp.co.weltavio.app.ObBridge.IObBridgeLibStub;

final class BridgeLibCallback extends IObBridgeLibStub
{
	final BridgeClient bridge;
	
	BridgeLibCallback(BridgeClient bridge)
	{
		super();
		this.bridge = bridge;
	}
	
	@Override
	public final void notifyStatus(int major, int detail)
	{
		bridge.notifyStatus(major, detail);
	}
}
