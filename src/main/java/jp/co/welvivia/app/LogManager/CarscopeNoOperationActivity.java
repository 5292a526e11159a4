/*
 * A full-screen screen with one meter button whose visibility follows the connection state. It
 * registers itself with ConnectionManager in onCreate, posts every change to the UI thread through
 * a Handler, and clears the listener in onDestroy. Navi state 1 closes it, and so does hiding its
 * overlay.
 */
package jp.co.welvivia.app.LogManager;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.co.welvivia.app.LogManager.common.CarscopeAdjustButton;
import jp.co.welvivia.app.LogManager.common.ConnectionListener;
import jp.co.welvivia.app.LogManager.common.ConnectionManager;

public class CarscopeNoOperationActivity extends CarscopeNaviBaseActivity implements ConnectionListener {
	
	@Override
	public final void onNaviEvent(int naviState) {
		switch (naviState) {
		case 1:
			this.finish();
			break;
		}
	}
	
	/**
	 * Created during activity construction, so it posts to the main thread's looper.
	 */
	private Handler handler = new Handler();
	
	@Override
	protected final void setOverlayVisible(boolean visible) {
		super.setOverlayVisible(visible);
		if (!visible) {
			finish();
		}
	}
	
	//
	// 接続状態の表示制御
	//
	@Override
	public final void onConnectionChanged(boolean isConnected) {
		// Connection callbacks may arrive on another thread, so view changes are posted to run on
		// the main thread.
		if (isConnected) {
			handler.post(new NoOperationShowButtonRunnable(this));
		} else {
			handler.post(new NoOperationHideButtonRunnable(this));
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView for the title bar to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.noop_layout2);
		
        CarscopeAdjustButton btn = (CarscopeAdjustButton)findViewById(R.id.ButtonMeter);
        btn.setOnClickListener(new NoOperationCloseListener(this));
        
        // 接続状態によりボタンを表示する
        if (ConnectionManager.getInstance().isConnected()) {
        	btn.setVisibility(View.VISIBLE);
        } else {
        	// INVISIBLE keeps the button's space in the layout, so the screen does not shift when
        	// the connection changes.
        	btn.setVisibility(View.INVISIBLE);
        }
        
        // 接続状態リスナを登録
        ConnectionManager.getInstance().setListener(this);
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 接続状態リスナのこの画面への登録を解除
		ConnectionManager.getInstance().setListener(null);
	}
}
