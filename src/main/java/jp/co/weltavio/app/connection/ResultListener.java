/*
 * Receives each status that BridgeClient delivers, always on a new thread.
 */
package jp.co.weltavio.app.connection;

public interface ResultListener
{
	/**
	 * 操作完了/切断通知本メソッドに通知します。
	 * 通信エラー等もここに通知されます。
	 */
	public void onResult(int code, int detail);
}
