/*
 * Shows one startup check page, chosen by the integer extra ExtraKeyStartCheckPhase, and reports
 * the user's choice to the launching activity through a result code. onCreate stores the phase and
 * builds that page's layout and buttons. onClick reads the same phase and matches the tapped
 * button's label against resource strings to decide which settings to record and which result to
 * return before finishing. Back and Menu are intercepted. On resume, or on navigation event 0, the
 * screen may close itself or open CarscopeNoOperationActivity.
 */
package jp.co.welvivia.app.LogManager;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeStartCheckDialog extends CarscopeNaviBaseActivity implements View.OnClickListener {
	/**
	 * Set once in onCreate from the intent; onClick and dispatchKeyEvent both branch on it.
	 */
	private int startPhase;
	private Bitmap logoBitmap;
	private ImageView logoView;

	/**
	 * Non-cancelable yes/no dialog used by every QUIT and DISAGREE choice. Yes finishes this
	 * screen with 4097 via QuitConfirmListener; no only closes the dialog via QuitCancelListener,
	 * so the user stays on the current page.
	 */
	private void showQuitConfirmation() {
		Resources res = getResources();
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.QUIT_CONFIRMATION))
				.setCancelable(false)
				.setPositiveButton(res.getString(android.R.string.yes),
						new QuitConfirmListener(this))
				.setNegativeButton(res.getString(android.R.string.no),
						new QuitCancelListener(this)).show();
	}

	/**
	 * Navigation event 0 opens CarscopeNoOperationActivity over this screen, as onResume does for
	 * driving state 0; other events are ignored.
	 */
	@Override
	public final void onNaviEvent(int event) {
		switch (event) {
		case 0:
			startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down events are filtered here; Menu downs are always consumed, while every
		// key-up and all other keys go to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				switch(startPhase) {
				// Phases 11 and 12 are the read-only license and attention views, so Back may
				// close them; no result is set on this path.
				case 11:
				case 12:
					finish();
					return true;
				default:
					break;
				}
				// Back is consumed in every other phase
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		// The choice is identified by the button's label, not its id, because the shared check
		// layout reuses Button1 to Button3 with labels that change per phase. In phases 0 to 13, a
		// label that matches no branch leaves the screen open.
		String message =  ((Button)v).getText().toString();
		AppSettings appSettings = AppSettings.getInstance();
		Resources res = getResources();

		switch(startPhase) {
		case 0:
			// 初期化失敗
			if (message.equals(res.getString(android.R.string.ok))) {
				setResult(4097);
				this.finish();
			}
			break;
		case 1:
			// EULA
			if (message.equals(res.getString(R.string.AGREE))) {
				// Agreeing stores both license-shown flags before returning 4096; disagreeing only
				// asks for quit confirmation.
				appSettings.setLicenseShown();
				appSettings.setEnLicenseShown();
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.DISAGREE))) {
				showQuitConfirmation();
			}
			break;
		case 2:
			// 注意
			if (message.equals(res.getString(android.R.string.ok))) {
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.OK_NEVER))) {
				// OK_NEVER also stores the hardware-necessity flag; plain OK returns the same 4096
				// without storing it.
				appSettings.setHwNecessityShown();
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			} else if (message.equals(res.getString(R.string.HW_INFORMATION))) {
				// Opens a web page in a browser and keeps this screen open with no result set.
				Uri uri = Uri.parse("http://www.vendor.example/product/electronics/monitor/index.html");
		    	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    	startActivity(intent);
			}
			break;
		case 3:
			// サービス未インストール
			if (message.equals(res.getString(R.string.LAUNCH))) {
				// LAUNCH returns 4102 here and in phase 5; in this phase the button exists only
				// when the application was inactive when the screen was created.
				setResult(4102);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
		case 4:
			// サービス起動
			if (message.equals(res.getString(android.R.string.ok))) {
				setResult(4097);
				this.finish();
			}
			break;
		case 5:
			// バージョン不正
			if (message.equals(res.getString(R.string.LAUNCH))) {
				setResult(4102);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
		case 6:
			// 二重起動
			if (message.equals(res.getString(android.R.string.ok))) {
				setResult(4097);
				this.finish();
			}
			break;
		case 7:
			// GPS設定チェック
			if (message.equals(res.getString(R.string.CONTINUE))) {
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			} else if (message.equals(res.getString(R.string.CONTINUE_NEVER))) {
				// CONTINUE_NEVER turns off this warning in the settings before returning the same
				// 4096 as CONTINUE; the network phase below does the same with its own flag.
				appSettings.disableGpsWarning();
				setResult(4096);
				this.finish();
			}
			break;
		case 8:
			// ネットワーク設定チェック
			if (message.equals(res.getString(R.string.CONTINUE))) {
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			} else if (message.equals(res.getString(R.string.CONTINUE_NEVER))) {
				appSettings.disableNwWarning();
				setResult(4096);
				this.finish();
			}
			break;
		case 9:
			// 外部記憶装置警告
			if (message.equals(res.getString(R.string.CONTINUE))) {
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.QUIT))) {
				showQuitConfirmation();
			}
			break;
		case 10:
			// バグレポート
			if (message.equals(res.getString(R.string.SEND))) {
				appSettings.setBugReportEnabled(true);
				setResult(4096);
				this.finish();
			} else if (message.equals(res.getString(R.string.NOT_SEND))) {
				appSettings.setBugReportEnabled(false);
				setResult(4096);
				this.finish();
			}
			// Runs on every click in this phase, including one whose label matched neither branch
			// and so left the screen open.
			appSettings.setBugReportShown();
			break;
		case 11:
			// ライセンス開いた時
			if (message.equals(res.getString(android.R.string.ok))) {
				// Phase 11 finishes without calling setResult, unlike phase 12, which returns
				// 4096.
				this.finish();
			}
			break;
		case 12:
			// 注意開いた時
			if (message.equals(res.getString(android.R.string.ok))) {
				setResult(4096);
				this.finish();
			}
			break;
		case 13:
			// アクアガイド案内
			if (message.equals(res.getString(R.string.LAUNCH))) {
				// LAUNCH returns 4104 and AQUA_GUIDE_LATER returns 4096; the shown flag below is
				// stored on every click in this phase.
				setResult(4104);
				this.finish();
			} else if (message.equals(res.getString(R.string.AQUA_GUIDE_LATER))) {
				setResult(4096);
				this.finish();
			}
			AppSettings.getInstance().setAquaGideShown();
			break;
		case 14:
			// 新機能 お知らせ
			setResult(4096);
			// finish() only schedules closing, so the code below still runs and stores the current
			// versionCode. If the package lookup throws, the exception is swallowed and the stored
			// version stays as it was.
			this.finish();
			try {
				PackageManager pm = CarscopeApplication.getInstance().getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(CarscopeApplication.getInstance().getPackageName(), 0);
				int versionCode = packageInfo.versionCode;
				AppSettings.getInstance().setInformedVersion(versionCode);
			} catch (Exception e) {
			}
			break;
		default:
			setResult(4097);
			this.finish();
			break;
		}
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String message = "onCreate()=" + startPhase;

		Intent intent = getIntent();
		// A missing extra yields 0, which has no layout case below and so finishes at once with
		// 4097.
		startPhase = intent.getIntExtra("ExtraKeyStartCheckPhase", 0);
		Resources resources = getResources();
		switch(startPhase) {
		case 1:
		{
			// EULA
			setContentView(R.layout.license);
			setTitle(resources.getString(R.string.LICENSE));
			Button buttonAgree = (Button)findViewById(R.id.ButtonAgree);
			buttonAgree.setOnClickListener(this);
			Button buttonDisagree = (Button)findViewById(R.id.ButtonDisagree);
			buttonDisagree.setOnClickListener(this);
			WebView webView = (WebView)findViewById(R.id.WebViewLicence);

			// Only the exact Japan locale gets the Japanese asset; any other locale, including
			// other Japanese ones, gets the default page.
			if (Locale.getDefault().equals(Locale.JAPAN)) {
				webView.loadUrl("file:///android_asset/acceptance_ja_logmanager.html");
			} else {
				webView.loadUrl("file:///android_asset/acceptance_logmanager.html");
			}
			// Agree starts disabled and unchecked; LicenseCheckListener enables it only while the
			// box is checked, so AGREE can be clicked only after the box is ticked.
			CheckBox checkBox = (CheckBox) findViewById(R.id.CheckBoxAgree);
			checkBox.setChecked(false);
			checkBox.setEnabled(true);
			buttonAgree.setEnabled(false);
			checkBox.setOnCheckedChangeListener(new LicenseCheckListener(this, buttonAgree));
		}
			break;
		case 2:
			// 注意
		{
			setContentView(R.layout.attention);
			WebView webView = (WebView)findViewById(R.id.WebViewLicence);
			if (Locale.getDefault().equals(Locale.JAPAN)) {
				webView.loadUrl("file:///android_asset/attention_ja_logmanager.html");
			} else {
				webView.loadUrl("file:///android_asset/attention_logmanager.html");
			}

			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(android.R.string.ok));
			button1.setOnClickListener(this);
			
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.OK_NEVER));
			button2.setOnClickListener(this);

			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setText(resources.getString(R.string.QUIT));
			button3.setOnClickListener(this);

			Button button4 = (Button) findViewById(R.id.Button4);
			// The hardware information button appears only when the application is not active;
			// otherwise it is hidden.
			if(CarscopeApplication.getInstance().isActive() == false) {
				button4.setText(resources.getString(R.string.HW_INFORMATION));
				button4.setOnClickListener(this);
			} else {
				button4.setVisibility(View.GONE);
			}
		}
			break;
		case 3:
			// サービス未インストール
		{
			// Phases 3 to 10 share the check layout: a message text plus Button1 to Button3,
			// relabeled per phase, with unneeded buttons hidden.
			setContentView(R.layout.check);
			
			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.SERVICE_INSTALL_MESSAGE));
			Button button1 = (Button) findViewById(R.id.Button1);
			if(CarscopeApplication.getInstance().isActive() == false) {
				button1.setText(resources.getString(R.string.LAUNCH));
				button1.setOnClickListener(this);
			} else {
				button1.setVisibility(View.GONE);
			}
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.QUIT));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 4:
			// サービス起動
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.SERVICE_LAUNCHED_MESSAGE));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(android.R.string.ok));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setVisibility(View.GONE);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 5:
			// バージョン不正
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.SERVICE_VERSION_INVALID));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(R.string.LAUNCH));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.QUIT));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 6:
			// 二重起動
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.SERVICE_DUPLICATION));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(android.R.string.ok));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setVisibility(View.GONE);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 7:
			// GPS設定チェック
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.GPS_WARNING));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(R.string.CONTINUE));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.QUIT));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setText(resources.getString(R.string.CONTINUE_NEVER));
			button3.setOnClickListener(this);
		}
			break;
		case 8:
			// ネットワーク設定チェック
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.NETWORK_WARNING));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(R.string.CONTINUE));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.QUIT));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setText(resources.getString(R.string.CONTINUE_NEVER));
			button3.setOnClickListener(this);
		}
			break;
		case 9:
			// 外部記憶装置警告
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.NO_EXTERNAL_MEDIA_MESSAGE));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(R.string.CONTINUE));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.QUIT));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 10:
			// バグレポート
		{
			setContentView(R.layout.check);

			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(resources.getString(R.string.BUG_REPORT_MESSAGE));
			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(R.string.SEND));
			button1.setOnClickListener(this);
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setText(resources.getString(R.string.NOT_SEND));
			button2.setOnClickListener(this);
			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
		}
			break;
		case 11:
		{
			// Read-only license view: Agree is relabeled OK, Disagree is hidden, and the checkbox
			// is shown checked and not clickable, so onClick's phase 11 branch matches the OK
			// label.
			setContentView(R.layout.license);
			setTitle(resources.getString(R.string.LICENSE));
			Button buttonAgree = (Button)findViewById(R.id.ButtonAgree);
			buttonAgree.setText(android.R.string.ok);
			buttonAgree.setOnClickListener(this);
			Button buttonDisagree = (Button)findViewById(R.id.ButtonDisagree);
			buttonDisagree.setVisibility(View.GONE);
			WebView webView = (WebView)findViewById(R.id.WebViewLicence);

			if (Locale.getDefault().equals(Locale.JAPAN)) {
				webView.loadUrl("file:///android_asset/acceptance_ja_logmanager.html");
			} else {
				webView.loadUrl("file:///android_asset/acceptance_logmanager.html");
			}
			CheckBox checkBox = (CheckBox) findViewById(R.id.CheckBoxAgree);
			checkBox.setChecked(true);
			checkBox.setClickable(false);
			buttonDisagree.setVisibility(View.GONE);
		}
			break;
		case 12:
		{
			// Read-only attention view: only Button1 (OK) remains, and it returns 4096 through
			// onClick.
			setContentView(R.layout.attention);
			WebView webView = (WebView)findViewById(R.id.WebViewLicence);
			if (Locale.getDefault().equals(Locale.JAPAN)) {
				webView.loadUrl("file:///android_asset/attention_ja_logmanager.html");
			} else {
				webView.loadUrl("file:///android_asset/attention_logmanager.html");
			}

			Button button1 = (Button) findViewById(R.id.Button1);
			button1.setText(resources.getString(android.R.string.ok));
			button1.setOnClickListener(this);
			
			Button button2 = (Button) findViewById(R.id.Button2);
			button2.setVisibility(View.GONE);

			Button button3 = (Button) findViewById(R.id.Button3);
			button3.setVisibility(View.GONE);
			
			Button button4 = (Button) findViewById(R.id.Button4);
			button4.setVisibility(View.GONE);
		}
			break;
		case 14:
			// 新機能 お知らせ
		{
			// The information layout has a single button whose label is not set here; phase 14's
			// click branch finishes whatever the label is.
			setContentView(R.layout.information_dialog);
			TextView message1 = (TextView) findViewById(R.id.TextViewMessage);
			message1.setText(R.string.INFORMATION_MESSAGE);
			Button button1 = (Button) findViewById(R.id.Button);
			button1.setOnClickListener(this);
		}
			break;

		default:
			// Phase 0, phase 13 and any unlisted phase set no layout and finish at once with 4097.
			setResult(4097);
			finish();
			break;
		}
		// Runs even after finish() in the default case. The window is set to 80% of the display
		// width, e.g. 1280 px gives 1024 px.
		int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.80);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = width;
		getWindow().setAttributes(params);
	}

	@Override
	protected void onDestroy() {
		// Clears the image view before recycling the bitmap, so the view is not left holding a
		// recycled bitmap.
		if (logoView != null) {
			logoView.setImageDrawable(null);
		}
		if (logoBitmap != null) {
			logoBitmap.recycle();
			logoBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the application is active and the inherited overlayEnabled flag is false, the
		// screen closes itself without setting a result; otherwise driving state 0 opens
		// CarscopeNoOperationActivity.
		if (CarscopeApplication.getInstance().isActive() == true && overlayEnabled == false) {
			this.finish();
		} else {
			switch (CarscopeApplication.getInstance().getDrivingState()) {
			case 0:
				startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Orientation follows the screen-reverse setting each time the screen starts, choosing
		// reverse or normal landscape.
		if (AppSettings.getInstance().isScreenReverse()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

}
