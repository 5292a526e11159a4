/*
 * Base for the navigation screens. It records at creation whether the application is active,
 * registers itself with the application on each resume, sets the overlay's visibility from the
 * active and driving states, and blocks Back and Menu key-downs in some states. Subclasses
 * implement onNaviEvent and may assign overlayView, which this code checks for null before using.
 */
package jp.co.welvivia.app.LogManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import jp.co.welvivia.app.LogManager.common.NavigationButtonsView;
import jp.selvedex.mbg.pioneerkit.b.a;

public abstract class CarscopeNaviBaseActivity extends Activity {
	/**
	 * Assigned by subclasses that add an overlay; it stays null otherwise, and every use here
	 * checks for that.
	 */
	public NavigationButtonsView overlayView;
	/**
	 * Set once in onCreate from isActive and not updated afterwards.
	 */
	public boolean overlayEnabled = false;
	public abstract void onNaviEvent(int naviState);
	
    protected void setOverlayVisible(boolean visible) {
    	if (overlayView != null) {
	    	if (visible) {
	    		overlayView.setVisibility(View.VISIBLE);
	    	} else {
	    		overlayView.setVisibility(View.GONE);
	    	}
    	}
    }
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes key-down Back and Menu when the driving state is 0, or when a.b().c() is true
		// and a.b().d() is false. Only ACTION_DOWN is consumed, so key-up events still reach
		// super.
		if (CarscopeApplication.getInstance().getDrivingState() == 0
			&& (event.getAction() == KeyEvent.ACTION_DOWN)
			&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU)
			) {
			// 走行中のメニューボタン(BACKとMENUは差異を吸収される)を使用不可とする
			return true;
		} else if (a.b().c() && !a.b().d() &&
					(event.getAction() == KeyEvent.ACTION_DOWN) &&
					(event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
			// BACKとMENUのボタンを使用不可とする
			return true;			
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 保存
		overlayEnabled = CarscopeApplication.getInstance().isActive();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Registers this activity with the application on every resume, so the most recently
		// resumed screen is the one registered.
		CarscopeApplication.getInstance().setNaviActivity(this);
		
		if (overlayView != null) {
			// Hidden first, then shown only when the application is active and the driving state
			// is 1. After that, when a.b().c() is true, a.b().d() alone decides whether the
			// overlay is visible.
			overlayView.setVisibility(View.GONE);
			if (CarscopeApplication.getInstance().isActive()) {
				switch(CarscopeApplication.getInstance().getDrivingState()) {
				case 0:
					overlayView.setVisibility(View.GONE);
					break;
				case 1:
					overlayView.setVisibility(View.VISIBLE);
					break;
				default:
					overlayView.setVisibility(View.GONE);
					break;
				}
			}
			
	        if (a.b().c()) {
	            if (a.b().d()) {
	        		overlayView.setVisibility(View.VISIBLE);
	            } else {
	                overlayView.setVisibility(View.GONE);
	            }
	        }
		}
	}
}
