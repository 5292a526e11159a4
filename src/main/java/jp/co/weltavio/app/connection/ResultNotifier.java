/*
 * One-shot thread that calls onResult once with one code and detail, off the thread that raised
 * the status.
 */
package jp.co.weltavio.app.connection;

final class ResultNotifier extends Thread
{
	final BridgeClient bridge;
	int code, detail;
	
	public ResultNotifier(BridgeClient bridge, int major, int detail)
	{
		this.bridge = bridge;
		this.code = major;
		this.detail = detail;
	}
	
	@Override
	public final void run()
	{
		bridge.listener.onResult(this.code, this.detail);
	}
}
