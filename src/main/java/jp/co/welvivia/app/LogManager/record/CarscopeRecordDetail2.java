/*
 * Activity that shows one recorded drive as three graphs, each with label, value and unit texts,
 * plus an elapsed-time readout and zoom buttons. Loading starts on a window-focus gain: the
 * history_id intent extra is read, a cancelable progress dialog is shown and a RecordLoadThread is
 * started with this activity. Loading is retried while records or driveData is null, and a
 * non-null recordLoader prevents a second start. refresh() redraws the zoom buttons, the time text
 * and the graphs from the shared fields zoomLevel, elapsedMillis and graphs. onStop cancels the
 * LogDatabase point query, and onDestroy releases the lists, the timer, the drawables and the
 * graph controllers.
 */
package jp.co.welvivia.app.LogManager.record;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.StringWriter;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.CarscopeHelp;
import jp.co.welvivia.app.LogManager.CarscopeNaviBaseActivity;
import jp.co.welvivia.app.LogManager.CarscopeNoOperationActivity;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.CarscopeAdjustTextView;
import jp.co.welvivia.app.LogManager.common.DriveData;
import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.common.LogDatabase;
import jp.co.welvivia.app.LogManager.common.NavigationButtonsView;
import jp.co.welvivia.app.LogManager.gauge.GaugeRegistry;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeRecordDetail2
    extends CarscopeNaviBaseActivity
{
    private DateFormat timeFormat;
    private Button zoomDownButton;
    private Button zoomUpButton;
    private CarscopeAdjustTextView timeView;
    Timer timer;
    private RecordLoadThread recordLoader;
    ProgressDialog progressDialog;
    private int displayHeight;
    int historyId = 0;
    DriveData driveData = null;
    List<DriveSample> records = null;
    List<DriveSample> filteredRecords = null;
    /**
     * Created together with the activity on the main thread, so it posts work to the UI looper.
     * Code running on other threads can use it to reach the views.
     */
    Handler uiHandler = new Handler();
    int selectedTab = 0;
    private NumberFormat decimalFormat = null;
    private NumberFormat integerFormat = null;
    protected GaugeRegistry gaugeFactory = GaugeRegistry.getInstance();
    CarscopeAdjustTextView[] labelViews = new CarscopeAdjustTextView[3];
    CarscopeAdjustTextView[] valueViews = new CarscopeAdjustTextView[3];
    CarscopeAdjustTextView[] unitViews = new CarscopeAdjustTextView[3];
    CarscopeAdjustTextView timeMinusView = null;
    CarscopeAdjustTextView timePlusView = null;
    SurfaceView[] graphViews = new SurfaceView[3];
    /**
     * Slots can stay null. updateGraphs skips null entries, but onOptionsItemSelected reads all
     * three slots without checking.
     */
    ChartController[] graphs = new ChartController[3];
    /**
     * Zoom step, starting at 2. updateZoomButtons treats 0 and 4 as the two ends.
     */
    int zoomLevel = 2;
    long elapsedMillis = 0;
    boolean dialogShown = false;
    int choiceIndex = 0;
    /**
     * Starts as true. It is set to false when a load starts and in onDestroy, and either of these
     * makes the next focus gain re-toggle the graph surfaces.
     */
    private boolean surfacesReady = true;

    /**
     * Every view scaled here must have been found in onCreate. A missing id leaves a null
     * reference, and this method then throws.
     */
    private void scaleTextViews() {

        for (int i = 0; i < 3; i++) {
            labelViews[i].setTextScale(0.6f);
            valueViews[i].setTextScale(0.7f);
            unitViews[i].setTextScale(0.7f);
            timeView.setTextScale(0.4f);
        }

        timeMinusView.setTextScale(0.3f);
        timePlusView.setTextScale(0.3f);
    }

    /**
     * Runs in this order: zoom buttons, then the time text, then each graph redraw.
     */
    final void refresh() {
        updateZoomButtons();
        updateElapsedTime();
        updateGraphs();
    }

    final void updateGraphs() {
        for (ChartController chart : graphs) {
            if (chart != null) {
                chart.refresh();
            }
        }
    }

    /**
     * Walks a view tree and detaches its drawables, so the views no longer hold them. A null view
     * is accepted. For example, for a layout that holds an ImageButton, this clears the button's
     * image, the button's background and the layout's own background.
     */
    public static final void cleanupView(View view) {
        if (view == null) {
            return;
        }

        // ImageButton is itself an ImageView, so both branches make the same call.
        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
        }
        else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }

        view.setBackgroundDrawable(null);

        // Children are handled after the parent's own drawables, depth first.
        if (view instanceof ViewGroup) {
            ViewGroup vgroup = (ViewGroup) view;
            int count = vgroup.getChildCount();
            for (int i = 0; i < count; ++i) {
                cleanupView(vgroup.getChildAt(i));
            }
        }
    }

    final void updateElapsedTime() {
        if (timeView == null) {
            return;
        }

        // Worked example: an elapsedMillis of 3,723,456 gives 1 h, 123,456 / 60,000 = 2 min, 3,456
        // / 1,000 = 3 s and 456 ms. This is shown as "01:02:03 456".
        int hours = (int) (elapsedMillis / 3600000L);
        int minutes = (int) ((elapsedMillis % 3600000L) / 60000L);
        int seconds = (int) ((elapsedMillis % 60000L) / 1000L);
        long fraction = elapsedMillis % 1000L;

        // The shared formatter is set back to two digits here because the previous call left it at
        // three. A maximum of two digits also means that hours of 100 or more show only their last
        // two digits.
        integerFormat.setMinimumIntegerDigits(2);
        integerFormat.setMaximumIntegerDigits(2);

        StringWriter buf = new StringWriter();
        buf.append(integerFormat.format(hours) + ":" + integerFormat.format(minutes) + ":"
                + integerFormat.format(seconds) + " ");

        // Three digits pad the millisecond part, so 7 becomes "007".
        integerFormat.setMinimumIntegerDigits(3);
        integerFormat.setMaximumIntegerDigits(3);
        buf.append(integerFormat.format(fraction));
        timeView.setText(buf.toString());
    }

    /**
     * Only 0 and 4 disable a button: at 0 the up button is disabled, and at 4 the down button. Any
     * other value, including values outside 0 to 4, enables both.
     */
    final void updateZoomButtons() {
        if (zoomLevel == 0) {
            zoomDownButton.setEnabled(true);
            zoomUpButton.setEnabled(false);
        } else if (zoomLevel == 4) {
            zoomDownButton.setEnabled(false);
            zoomUpButton.setEnabled(true);
        } else {
            zoomDownButton.setEnabled(true);
            zoomUpButton.setEnabled(true);
        }
    }

    @Override
    public final void onNaviEvent(int button) {
        // Only button 0 triggers an action here, and every other button is ignored.
        switch (button) {
        case 0:
            startActivity(new Intent(getApplicationContext(),
                    CarscopeNoOperationActivity.class));
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offline_detail);

        // overlayView comes from the base activity. It covers the whole window and is hidden while
        // the application is not active.
        overlayView = new NavigationButtonsView(this, getLocalClassName());
        addContentView(overlayView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!CarscopeApplication.getInstance().isActive()) {
            overlayView.setVisibility(View.GONE);
        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        displayHeight = display.getHeight();

        // The pattern joins the localized date and time format strings with a space.
        timeFormat = new SimpleDateFormat(getResources().getString(R.string.DATE_FORMAT) + " "
                + getResources().getString(R.string.TIME_FORMAT));

        // Always shows exactly one fraction digit, so 12 is formatted as "12.0".
        decimalFormat = NumberFormat.getInstance();
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);

        integerFormat = NumberFormat.getInstance();
        integerFormat.setMinimumIntegerDigits(2);
        integerFormat.setMaximumIntegerDigits(2);

        labelViews[0] = (CarscopeAdjustTextView) findViewById(R.id.TextViewLabel0);

        labelViews[1] = (CarscopeAdjustTextView) findViewById(R.id.TextViewLabel1);

        labelViews[2] = (CarscopeAdjustTextView) findViewById(R.id.TextViewLabel2);

        valueViews[0] = (CarscopeAdjustTextView) findViewById(R.id.TextViewValue0);

        valueViews[1] = (CarscopeAdjustTextView) findViewById(R.id.TextViewValue1);

        valueViews[2] = (CarscopeAdjustTextView) findViewById(R.id.TextViewValue2);

        unitViews[0] = (CarscopeAdjustTextView) findViewById(R.id.TextViewUnit0);

        unitViews[1] = (CarscopeAdjustTextView) findViewById(R.id.TextViewUnit1);

        unitViews[2] = (CarscopeAdjustTextView) findViewById(R.id.TextViewUnit2);

        graphViews[0] = (SurfaceView) findViewById(R.id.SurfaceViewGraph0);

        graphViews[1] = (SurfaceView) findViewById(R.id.SurfaceViewGraph1);

        graphViews[2] = (SurfaceView) findViewById(R.id.SurfaceViewGraph2);

        // Places each graph surface in the media-overlay layer, so it draws above the window's
        // other content.
        graphViews[0].setZOrderMediaOverlay(true);
        graphViews[1].setZOrderMediaOverlay(true);
        graphViews[2].setZOrderMediaOverlay(true);

        timeMinusView = (CarscopeAdjustTextView) findViewById(R.id.TextViewTimeMinus);
        timePlusView = (CarscopeAdjustTextView) findViewById(R.id.TextViewTimePlus);
        timeMinusView.setText("-1min");
        timePlusView.setText("+1min");

        zoomDownButton = (Button) findViewById(R.id.ButtonZoomDown);
        zoomUpButton = (Button) findViewById(R.id.ButtonZoomUp);

        zoomDownButton.setOnClickListener(new StepUpClickListener(this));
        zoomUpButton.setOnClickListener(new StepDownClickListener(this));

        timeView = (CarscopeAdjustTextView) findViewById(R.id.TextViewTime);
        scaleTextViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu item ids reuse the string resource ids, and onOptionsItemSelected switches on
        // them.
        menu.add(0, R.string.METER_DATA, 0, R.string.METER_DATA).setIcon(
                android.R.drawable.ic_menu_compass);
        menu.add(0, R.string.HELP, 0, R.string.HELP).setIcon(
                android.R.drawable.ic_menu_help);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surfacesReady = false;

        driveData = null;

        if (records != null) {
            records.clear();
            records = null;
        }

        if (filteredRecords != null) {
            filteredRecords.clear();
            filteredRecords = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The layout root id must exist in offline_detail. cleanupView accepts a null result.
        cleanupView(findViewById(R.id.LayoutRoot));
        recordLoader = null;

        for (int i = 0; i < graphs.length; i++) {
            graphs[i] = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {

        case R.string.METER_DATA:
            // All three graphs and their renderers must be set. The dialog lists their titles in
            // slot order, so a chosen index corresponds to the graph in that slot.
            CharSequence[] titles = { graphs[0].renderer.getTitle(),
                    graphs[1].renderer.getTitle(), graphs[2].renderer.getTitle(), };

            new AlertDialog.Builder(this).setTitle("").setItems(titles,
                    new ItemChoiceClickListener(this)).setOnCancelListener(
                    new ClearPendingCancelListener(this)).show();
            dialogShown = true;
            break;

        case R.string.HELP:
            startActivity(new Intent(getApplicationContext(),
                    CarscopeHelp.class));

            break;

        default:
            result = super.onOptionsItemSelected(item);
            break;
        }

        return result;
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        // Uses the same key as onSaveInstanceState and defaults to 0.
        selectedTab = bundle.getInt("SELECTED_TAB", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A driving state of 0 closes this screen on every resume, while any other state leaves it
        // open.
        switch (CarscopeApplication.getInstance().getDrivingState()) {
        case 0:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.putInt("SELECTED_TAB", selectedTab);
    }

    @Override
    protected void onStart() {
        super.onStart();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The screen is kept on only in promotion mode, but onStop clears the flag in every case.
        if (AppSettings.getInstance().isPromotionMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The orientation is chosen again from the setting each time the activity starts.
        if (AppSettings.isScreenReverse()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops any pending LogDatabase point query when the activity leaves the screen.
        LogDatabase.getInstance().cancelGetPoints();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Re-show the graph surfaces so they are drawn above the layout again
            if (!surfacesReady) {
                for (int i = 0; i < 3; i++) {
                    graphViews[i].setVisibility(View.INVISIBLE);
                }

                for (int i = 0; i < 3; i++) {
                    graphViews[i].setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < 3; i++) {
                    graphViews[i].setZOrderMediaOverlay(true);
                }

                // Marking the surfaces ready means they are toggled only once, until a new load or
                // onDestroy clears the flag again.
                surfacesReady = true;
            }

            // Redraws on every focus gain, including before any data has been loaded.
            refresh();
            if ((driveData == null) || (records == null)) {
                if (recordLoader == null) {
                    // The intent must carry history_id. The value -1 stands for a missing extra,
                    // and in that case the activity shows a toast and finishes.
                    historyId = getIntent().getIntExtra("history_id", -1);
                    if (historyId == -1) {
                        Toast.makeText(getApplicationContext(), getResources()
                                .getText(R.string.NO_DRIVE_DATA),
                                Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        progressDialog = new ProgressDialog(this);
                        progressDialog.setMessage(getResources().getText(
                                R.string.DATA_LOADING));
                        progressDialog.setIndeterminate(false);
                        progressDialog
                                .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        // The dialog can be cancelled, and backing out of it runs
                        // FinishOnCancelListener with this activity.
                        progressDialog.setCancelable(true);
                        progressDialog
                                .setOnCancelListener(new FinishOnCancelListener(
                                        this));

                        progressDialog.show();
                        recordLoader = new RecordLoadThread(this,
                                getApplicationContext());
                        recordLoader.start();
                        // Clearing the flag here means the next focus gain, for instance once the
                        // progress dialog closes, re-toggles the surfaces before redrawing.
                        surfacesReady = false;
                    }
                }
            }
        }
    }
}
