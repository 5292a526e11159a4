/*
 * Base for the app's full-screen landscape activities. onCreate takes a reference on
 * CarscopeApplication, loads the subclass layout and lays a NavigationButtonsView over it;
 * onDestroy strips drawables from the view tree and then drops that reference. Each retain in
 * onCreate is paired with one release in onDestroy, so the application binds and unbinds its
 * services only around the first and last live activity. Screen size is read at creation and
 * refreshed whenever the window gains focus, while orientation and keep-screen-on follow
 * AppSettings on every start.
 */
package jp.co.welvivia.app.LogManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import jp.co.welvivia.app.LogManager.common.CrashLogHandler;
import jp.co.welvivia.app.LogManager.common.NavigationButtonsView;
import jp.co.welvivia.app.LogManager.gauge.GaugeRegistry;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

@SuppressWarnings("deprecation")
public abstract class CarscopeActivityBase extends CarscopeNaviBaseActivity {

    /**
     * Display size in pixels, zero until onCreate runs and updated on each focus gain.
     */
    protected int _screenWidth = 0;
    protected int _screenHeight = 0;

    protected GaugeRegistry gaugeRegistry = GaugeRegistry.getInstance();

    // オプションメニューの開閉状態
    protected boolean optionsMenuOpen = false;

    // 共通の設定データ
    protected SharedPreferences prefs;

    /**
     * A new handler is created in every onCreate.
     */
    protected CrashLogHandler crashLogHandler;

    /**
     * Clears image drawables on image views and the background on every view, then walks child
     * views depth-first. A null view, such as a missing LayoutRoot, is ignored.
     */
    public static final void cleanupView(View view) {
        if (view == null)
            return;
        if (view instanceof ImageButton) {
            ImageButton btn = (ImageButton) view;
            btn.setImageDrawable(null);
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.setImageDrawable(null);
        }
        view.setBackgroundDrawable(null);

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int nChildCount = vg.getChildCount();
            for (int i = 0; i < nChildCount; ++i)
                cleanupView(vg.getChildAt(i));
        }
    }

    /**
     * Subclasses return a layout resource; zero or a negative value skips setContentView, leaving
     * only the overlay.
     */
    abstract protected int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CarscopeApplication application = CarscopeApplication.getInstance();
        // Balanced by release in onDestroy; the first retain across activities is what starts the
        // application's service bindings.
        application.retain();

        // All subclasses share this single private preferences file.
        prefs = this.getSharedPreferences("CarscopePrivate", MODE_PRIVATE);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        _screenWidth = disp.getWidth();
        _screenHeight = disp.getHeight();

        // "Carscope" テキスト非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 画面の設定
        int layoutId = getLayoutId();
        // The no-title feature above has to be requested before any content is set, or Android
        // throws, so it stays ahead of this call.
        if (layoutId > 0)
            setContentView(layoutId);

        // ボタンオーバーレイ
        overlayView = new NavigationButtonsView(this, getLocalClassName());
        // The inherited overlayView is added on top of the layout and fills the whole window.
        addContentView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // The overlay starts hidden until the Sellevia connection marks the application active.
        if (!application.isActive())
            overlayView.setVisibility(View.GONE);

        gaugeRegistry.releaseAll();

        this.crashLogHandler = new CrashLogHandler();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.string.HELP serves as both the item id and the title, and onOptionsItemSelected
        // matches on that id.
        menu.add(0, R.string.HELP, 0, R.string.HELP).setIcon(android.R.drawable.ic_menu_help);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and before release, so drawables are detached from this
        // activity's tree while the application is still retained.
        cleanupView(findViewById(R.id.LayoutRoot));

        CarscopeApplication.getInstance().release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        // Opens CarscopeHelp; every other item goes to the superclass, whose return value is
        // passed back.
        case R.string.HELP:
            Intent intent = new Intent(this.getApplicationContext(), CarscopeHelp.class);
            startActivity(intent);
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    /**
     * optionsMenuOpen is set in onPrepareOptionsMenu and cleared here, so it tracks whether the
     * menu is showing.
     */
    @Override
    public void onOptionsMenuClosed(Menu menu) {
        optionsMenuOpen = false;
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        optionsMenuOpen = true;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Orientation is applied again on every start, so a changed screen-reverse setting takes
        // effect the next time the activity comes to the front.
        if (AppSettings.getInstance().isScreenReverse()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //常にバックライト点灯
        if (AppSettings.getInstance().isPromotionMode()) {
            // Keep-screen-on is added only in promotion mode, but onStop always clears it.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus triggers a re-read of the display size; losing focus keeps the last
        // values.
        if (hasFocus) {
            // 画面のサイズを取得
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            _screenWidth = disp.getWidth();
            _screenHeight = disp.getHeight();
        }
    }

}
