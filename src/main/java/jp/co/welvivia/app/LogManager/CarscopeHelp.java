/*
 * Shows a bundled HTML help page in a WebView, with a NavigationButtonsView overlay added on top;
 * the overlay is hidden when the application is not active. The Japanese page loads when the
 * default locale equals Locale.JAPAN, and the other page loads otherwise. On resume the screen
 * closes if the application is active now but was not at creation, or if the driving state is 0.
 */
package jp.co.welvivia.app.LogManager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.Locale;

import jp.co.welvivia.app.LogManager.common.NavigationButtonsView;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeHelp extends CarscopeNaviBaseActivity {
	
	private WebView webView;
	
	@Override
	public final void onNaviEvent(int naviState) {
		switch (naviState) {
		case 0:
			this.startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		}		
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView for the title bar to be removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);

		// メインメニューのオーバーレイを追加
		overlayView = new NavigationButtonsView(this, this.getLocalClassName());
		// The overlay fills the parent and is added after the layout, so it sits above the
		// WebView.
		addContentView (overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		if (!CarscopeApplication.getInstance().isActive()) {
			overlayView.setVisibility(View.GONE);
		}
		
		this.webView = (WebView)findViewById(R.id.webview);

		// Both branches load the same files, so the active state has no effect on which page is
		// shown.
		if (CarscopeApplication.getInstance().isActive()) {
			// equals needs both the language "ja" and the country "JP"; a Japanese locale with
			// another region or no region gets the non-Japanese page.
			if (Locale.getDefault().equals(Locale.JAPAN)) {
				this.webView.loadUrl("file:///android_asset/help_ja_logmanager.html");
			} else {
				this.webView.loadUrl("file:///android_asset/help_logmanager.html");
			}
		} else {
			if (Locale.getDefault().equals(Locale.JAPAN)) {
				this.webView.loadUrl("file:///android_asset/help_ja_logmanager.html");
			} else {
				this.webView.loadUrl("file:///android_asset/help_logmanager.html");
			}			
		}
		this.webView.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// overlayEnabled holds isActive from creation time, so this catches an application that
		// became active after the screen was built.
		if (CarscopeApplication.getInstance().isActive() && !this.overlayEnabled) {
        	finish();        	
        } else {
        	switch (CarscopeApplication.getInstance().getDrivingState()) {
        	case 0:
        		finish();
        		break;
        	}
        }
	}

	@Override
	protected void onStart() {
		super.onStart();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		if (AppSettings.isScreenReverse()) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
