/*
 * Calendar screen for browsing recorded drives month by month. It loads the drive history once in
 * onCreate and works out the span of months that contain drives. Each time the window gains focus
 * it rebuilds the month header, the 6-by-7 day grid and the list of drives for the selected day.
 * The grid cells, their background drawables and the record list adapter all read the shared
 * fields year, month and selectedDay, so these must be set before updateHeader runs. In promotion
 * mode a timer first opens a drive's detail and later closes the list.
 */
package jp.co.welvivia.app.LogManager.record;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.io.StringWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import jp.co.welvivia.app.LogManager.CarscopeActivityBase;
import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.CarscopeNoOperationActivity;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.common.CarscopeAdjustTextView;
import jp.co.welvivia.app.LogManager.common.DriveData;
import jp.co.welvivia.app.LogManager.common.LogDatabase;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

public class CarscopeRecordList extends CarscopeActivityBase {
	
	/**
	 * This is the only value selectedTab takes in the shown code; updateHeader runs on focus only
	 * while selectedTab equals it.
	 */
	private static final int TAB_RECORDLIST = 0;
	
	int year;		//表示する月の年
	/**
	 * Zero-based, as returned by Calendar.MONTH, so January is 0 and December is 11.
	 */
	int month;		//表示する月の月
	/**
	 * Day of the month, 1-based, that is highlighted and listed; 0 means no day is selected, which
	 * leaves the record list empty.
	 */
	int selectedDay;
	/**
	 * Earliest and latest months that hold a drive start, set by updateDateRange and used by
	 * updateHeader to show or hide the arrow buttons.
	 */
	private int minYear;
	private int minMonth;
	private int maxYear;
	private int maxMonth;
	
	/**
	 * Grid cells in row-major order (index = row * 7 + column, 42 in all) as added by initCell;
	 * static because CellBackgroundDrawable reads cell 0 to size its fill.
	 */
	static List cellViews;
	
	//ドライブ履歴などのリスト
	List driveHistory = null;
	
	/**
	 * Backing list handed to RecordItemAdapter; updateRecordList refills this same object in place
	 * so notifyDataSetChanged sees the change, so it must not be replaced while the adapter
	 * exists.
	 */
	List<RecordItem> records;
	
	private int selectedTab = TAB_RECORDLIST;
	
	private ListView listView = null;
	
	private CarscopeAdjustTextView monthText;
	private ImageButton backButton;
	private ImageButton forwardButton;
	private RecordItemAdapter adapter;
	private CellBackgroundDrawable blankCellBackground = null;
	private CellBackgroundDrawable outsideCellBackground = null;
	CellBackgroundDrawable dayCellBackground = null;
	private CellBackgroundDrawable selectedCellBackground = null;
		
	/**
	 * Promotion-mode timer; it is replaced in onStart and cancelled in finishListTimer and
	 * onDestroy.
	 */
	private Timer refreshTimer;
	
	/**
	 * Set by finishListTimer; onStart uses it to choose between scheduling the detail opening and
	 * finishing the list.
	 */
	boolean detailOpened = false;
	
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
				
		cellViews = new ArrayList();
		records = new ArrayList<RecordItem>();
		
		monthText = (CarscopeAdjustTextView)findViewById(R.id.TextViewMonth);
		
		listView = (ListView)findViewById(R.id.ListView);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		listView.setOnItemLongClickListener(new RecordItemLongClickListener(this));
		
		blankCellBackground = new CellBackgroundDrawable(CellBackgroundDrawable.STYLE_BLANK);
		outsideCellBackground = new CellBackgroundDrawable(CellBackgroundDrawable.STYLE_OUTSIDE);
		dayCellBackground = new CellBackgroundDrawable(CellBackgroundDrawable.STYLE_DAY);
		selectedCellBackground = new CellBackgroundDrawable(CellBackgroundDrawable.STYLE_SELECTED);
	
		// Cells are registered row by row, seven per row, so list index modulo 7 is the weekday
		// column with Sunday at 0; updateCalendarGrid relies on this for placement and colouring.
		initCell(R.id.Button00);
		initCell(R.id.Button01);
		initCell(R.id.Button02);
		initCell(R.id.Button03);
		initCell(R.id.Button04);
		initCell(R.id.Button05);
		initCell(R.id.Button06);
		
		initCell(R.id.Button10);
		initCell(R.id.Button11);
		initCell(R.id.Button12);
		initCell(R.id.Button13);
		initCell(R.id.Button14);
		initCell(R.id.Button15);
		initCell(R.id.Button16);
		
		initCell(R.id.Button20);
		initCell(R.id.Button21);
		initCell(R.id.Button22);
		initCell(R.id.Button23);
		initCell(R.id.Button24);
		initCell(R.id.Button25);
		initCell(R.id.Button26);
		
		initCell(R.id.Button30);
		initCell(R.id.Button31);
		initCell(R.id.Button32);
		initCell(R.id.Button33);
		initCell(R.id.Button34);
		initCell(R.id.Button35);
		initCell(R.id.Button36);
		
		initCell(R.id.Button40);
		initCell(R.id.Button41);
		initCell(R.id.Button42);
		initCell(R.id.Button43);
		initCell(R.id.Button44);
		initCell(R.id.Button45);
		initCell(R.id.Button46);

		initCell(R.id.Button50);
		initCell(R.id.Button51);
		initCell(R.id.Button52);
		initCell(R.id.Button53);
		initCell(R.id.Button54);
		initCell(R.id.Button55);
		initCell(R.id.Button56);
		
		backButton = (ImageButton)findViewById(R.id.ImageButtonBackward);
		backButton.setOnClickListener(new PreviousMonthListener(this));
		forwardButton = (ImageButton)findViewById(R.id.ImageButtonForward);
		forwardButton.setOnClickListener(new NextMonthListener(this));
		      
        // Scaling walks cellViews, so it must run after every initCell call.
        scaleTextViews();
        
        //履歴を取得してみる
        driveHistory = LogDatabase.getInstance().getRecords();
        
        //表示できる月の範囲を計算
        updateDateRange();
        
        detailOpened = false;
        // With no stored drives the screen shows a notice and closes.
        if(driveHistory == null || driveHistory.size() == 0){
        	Toast.makeText(getApplicationContext(), getResources().getText(R.string.NO_DRIVE_HISTORY), Toast.LENGTH_LONG).show();
        	finish();
        }

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the timer, the list wiring, the adapter, the records and the cell backgrounds;
		// cellViews is static, so it is nulled here as well.
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if(listView != null){
			listView.setAdapter(null);
			listView.setOnItemClickListener(null);
			listView.setOnItemLongClickListener(null);
			listView = null;
		}

		if(adapter != null){
			// ArrayAdapter.clear empties the list it wraps, which is records itself.
			adapter.clear();
			adapter = null;
		}
		if(records != null){
			records.clear();
			records = null;
		}
		if(cellViews != null){
			// Backgrounds are detached from every cell before the static list is dropped.
			Iterator itr = cellViews.iterator();
			while(itr.hasNext()){
				((CarscopeAdjustTextView)itr.next()).setBackgroundDrawable(null);
			}
			cellViews.clear();
			cellViews = null;
		}
		this.blankCellBackground = null;
		this.outsideCellBackground = null;
		this.dayCellBackground = null;
		this.selectedCellBackground = null;
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.offline_record_tab;
	}

	@Override
	public void onNaviEvent(int id) {
		
		switch(id){
		// Navigation id 0 opens CarscopeNoOperationActivity; other ids are ignored.
		case 0:
			startActivity(new Intent(getApplicationContext(), CarscopeNoOperationActivity.class));
			break;
		default:
			break;
		}
		
	}
	
	private void initCell(int id){
		CarscopeAdjustTextView button = (CarscopeAdjustTextView)findViewById(id);
		cellViews.add(button);
		button.setOnClickListener(new DayCellClickListener(this, button));
		// Shadow radius and x offset are half a percent of the screen height, e.g. 4 px on an 800
		// px screen, with a fixed 1 px y offset.
		button.setShadowLayer(_screenHeight * 0.005f, _screenHeight * 0.005f, 1, Color.BLACK);
		button.setGravity(Gravity.CENTER);
	}

	/**
	 * Sets the displayed month, the selected day and the browsable range. With no history all six
	 * month fields become the current month and selectedDay is 0. Otherwise the view opens on the
	 * month and day of the first entry in driveHistory, and one pass finds the earliest and latest
	 * start times that bound the range.
	 */
	final void updateDateRange(){
		Calendar calendar = Calendar.getInstance();
		
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.minYear = this.year;
		this.minMonth = this.month;
		this.maxYear = this.year;
		this.maxMonth = this.month;
		this.selectedDay = 0;
		
		if(driveHistory == null || driveHistory.size() <= 0){
			return;
		}
		
		// The first entry decides the initial view, whether or not it is the oldest or the newest
		// drive.
		DriveData data = (DriveData)driveHistory.get(0);
		calendar.setTimeInMillis(data.getStartTime());
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		this.selectedDay = calendar.get(Calendar.DATE);
		
		long minTime = data.getStartTime();
		long maxTime = data.getStartTime();
		//古い履歴や新しい履歴を探す
		for(Iterator itr = driveHistory.iterator(); itr.hasNext(); ){
			data = (DriveData)itr.next();
			if(data.getStartTime() < minTime){
				minTime = data.getStartTime();
			}
			if(data.getStartTime() > maxTime){
				maxTime = data.getStartTime();
			}
		}
		
		calendar.setTimeInMillis(minTime);
		this.minYear = calendar.get(Calendar.YEAR);
		this.minMonth = calendar.get(Calendar.MONTH);
		
		calendar.setTimeInMillis(maxTime);
		this.maxYear = calendar.get(Calendar.YEAR);
		this.maxMonth = calendar.get(Calendar.MONTH);
		
	}
	
	/**
	 * Formats the header from the first day of the displayed month, shows each arrow only when a
	 * drive month lies beyond it, then rebuilds the grid and the list; this is the one method that
	 * redraws the whole screen.
	 */
	final void updateHeader(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, 1);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.CALENDAR_FORMAT));
		
		String dateString = dateFormat.format(calendar.getTime());
		
		monthText.setText(dateString);
		
		//1つ前の月があるか
		if(year > minYear || year == minYear && month > minMonth){
			// && binds tighter than ||, so the test is whether (year, month) comes after (minYear,
			// minMonth); e.g. year equal to minYear with month 3 and minMonth 2 shows the button,
			// while month 2 hides it.
			backButton.setVisibility(View.VISIBLE);
		}
		else{
			backButton.setVisibility(View.INVISIBLE);
			
		}
		
		//次の月があるか
		if(year < maxYear || year == maxYear && month < maxMonth){
			// Mirror of the backward test against (maxYear, maxMonth).
			forwardButton.setVisibility(View.VISIBLE);
		}
		else{
			forwardButton.setVisibility(View.INVISIBLE);
		}
		
		// The grid is drawn first and then the list; both read selectedDay.
		updateCalendarGrid();
		updateRecordList();
	}
	
	//選択した日のリストを再構築
	final void updateRecordList(){
		//いったん消す
		records.clear();
		
		// Rebuilds records for the selected day: every drive whose start falls on year, month and
		// selectedDay becomes a row, numbered in driveHistory order.
		Calendar calendar = Calendar.getInstance();
		NumberFormat formatter = NumberFormat.getNumberInstance();
		formatter.setMinimumIntegerDigits(1);
		formatter.setMinimumFractionDigits(1);
		formatter.setMaximumFractionDigits(1);
		
		//日が選択されているときだけ追加
		if(selectedDay != 0){
			// Only matching drives advance rowNumber, so the day's rows read 1, 2, 3 and so on.
			int rowNumber = 1;
			for(Iterator itr = driveHistory.iterator(); itr.hasNext(); ){
				DriveData data = (DriveData)itr.next();
				calendar.setTimeInMillis(data.getStartTime());
				int targetYear = calendar.get(Calendar.YEAR);
				int targetMonth = calendar.get(Calendar.MONTH);
				int targetDay = calendar.get(Calendar.DATE);
				if(targetYear == year && targetMonth == month && targetDay == selectedDay){
					//対象日のデータ
					long startTime = data.getStartTime();
					long endTime = data.getEndTime();
					int id = data.getId();
					
					SimpleDateFormat timeFormat = new SimpleDateFormat(getResources().getString(R.string.TIME_FORMAT));
					//時間の範囲
					String timeString;

					StringWriter writer = new StringWriter();
					Calendar startCalendar = Calendar.getInstance();
					startCalendar.setTimeInMillis(startTime);
					writer.append(timeFormat.format(startCalendar.getTime()));
					writer.append(" - ");
					// If the end time is not later than the start, the range stops after " - "
					// with no end time.
					if(endTime > startTime){
						startCalendar.setTimeInMillis(endTime);
						writer.append(timeFormat.format(startCalendar.getTime()));
					}
					timeString = writer.toString();
					
					//ドライブ時間（終了時刻がなければ空白）
					String pastTimeString;
					writer = new StringWriter();
					if(endTime > startTime){
						// Example: 5,400,000 ms gives hour 1 and min (5,400,000 mod 3,600,000) /
						// 60,000 = 30, so the text is "1" + HOUR + "30" + MINUTES. Under an hour
						// the hour part is left out, while minutes are always written, even 0.
						int totalTime = (int)(endTime - startTime);
						int hour = totalTime / 1000 / 60 / 60;
						int min = (totalTime % (60 * 60 * 1000)) / (60 * 1000);
						if(hour != 0){
							writer.append(Integer.toString(hour));
							if(hour == 1){
								writer.append(getResources().getString(R.string.HOUR));
							}
							else{
								writer.append(getResources().getString(R.string.HOURS));
							}
						}
						writer.append(Integer.toString(min));
						if(min == 1){
							writer.append(getResources().getString(R.string.MINUTE));
						}
						else{
							writer.append(getResources().getString(R.string.MINUTES));
						}					
					}
					pastTimeString = writer.toString();
					
					
					// Distance and fuel average are passed as empty strings.
					records.add(new RecordItem(
							id,
							rowNumber,
							timeString,
							pastTimeString,
							"",
							""));
					rowNumber ++;
				}
			}
		}
		
		// The adapter is created once around records; later calls only notify it, because records
		// is refilled in place.
		if(adapter == null){	
			adapter = new RecordItemAdapter(getApplicationContext(), records);
			listView.setAdapter(adapter);
		}
		else{
			adapter.notifyDataSetChanged();
		}
	}
	
	//指定した月のグリッドを再構築
	final void updateCalendarGrid(){
		// Lays out the displayed month over the 42 cells, marking which days have at least one
		// drive start.
		Calendar calendar = Calendar.getInstance();
		
		// clear() zeroes the time fields so that set() lands at midnight on the 1st.
		calendar.clear();
		calendar.set(year, month, 1);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the 1st goes in cell
		// dayOfWeekNumber - 1; e.g. a month starting on a Wednesday (4) leaves cells 0 to 2 blank.
		int dayOfWeekNumber = calendar.get(Calendar.DAY_OF_WEEK);
		// month + 1 rolls into the next year when month is 11, because Calendar is lenient by
		// default; stepping back one day gives the month's last date, e.g. 29 for a leap February.
		calendar.set(year, month + 1, 1);
		calendar.add(Calendar.DATE, -1);
		int lastDay = calendar.get(Calendar.DATE);
		calendar.set(year, month, 1);
		calendar.add(Calendar.DATE, -1);
		
		// Index dateDay - 1 is set for each day of the displayed month that has a drive start.
		boolean[] dayExists = new boolean[31];
		//クリア
		for(int index = 0; index < dayExists.length; index ++){
			dayExists[index] = false;
		}
		//該当するデータがないかを検査
		if(driveHistory != null && driveHistory.size() > 0){
			for(Iterator itr = driveHistory.iterator(); itr.hasNext(); ){
				DriveData data = (DriveData)itr.next();
				calendar.setTimeInMillis(data.getStartTime());
				int dateYear = calendar.get(Calendar.YEAR);
				int dateMonth = calendar.get(Calendar.MONTH);
				if(dateYear == year && dateMonth == month){
					int dateDay = calendar.get(Calendar.DATE);
					dayExists[dateDay - 1] = true;
				}
			}
		}	
				
		// beginMonth turns true at the cell for the 1st, and endMonth turns true while lastDay is
		// drawn, so the cells after it are blanked.
		boolean beginMonth = false;
		boolean endMonth = false;

		int dayInMonth = 1;
		for(int index = 0; index < cellViews.size(); index ++){
			//テーブルのセルを操作
			CarscopeAdjustTextView labelView = (CarscopeAdjustTextView)cellViews.get(index);
			//月の開始前
			if(!beginMonth){
				if(index == dayOfWeekNumber - 1){
					beginMonth = true;
					
				}
				else{
					labelView.setBackgroundDrawable(blankCellBackground);
					labelView.setText("");
					continue;
				}
			}
			//月の開始後
			else{
				//月の終わり
				if(endMonth){
					labelView.setBackgroundDrawable(blankCellBackground);
					labelView.setText("");
					continue;
				}
				if(dayInMonth == lastDay){
					endMonth = true;
				}

			}
			labelView.setText(Integer.toString(dayInMonth));
			// Days with drives: the Sunday column is red, the Saturday column blue and other days
			// white, and the selected day gets its own background. Days without drives get muted
			// colours and the outside background.
			if(dayExists[dayInMonth - 1]){	
				if(index % 7 == 0){
					labelView.setTextColor(Color.RED);
				}
				else if(index % 7 == 6){
					labelView.setTextColor(Color.BLUE);
				}
				else{
					labelView.setTextColor(Color.WHITE);
				}
				if(dayInMonth == selectedDay){
					labelView.setBackgroundDrawable(selectedCellBackground);
				}
				else{
					labelView.setBackgroundDrawable(dayCellBackground);
				}
			}
			else{
				if(index % 7 == 0){
					labelView.setTextColor(Color.rgb(255, 127, 127));
				}
				else if(index % 7 == 6){
					labelView.setTextColor(Color.rgb(127, 127, 255));
				}
				else{
					labelView.setTextColor(Color.GRAY);
				}
				labelView.setBackgroundDrawable(outsideCellBackground);
			}
			dayInMonth ++;
		}
	}
	
	//テキストの幅を調整
	private void scaleTextViews(){
		for(int index = 0; index < cellViews.size(); index ++){
			((CarscopeAdjustTextView)cellViews.get(index)).setTextScale(0.6f);
		}
		monthText.setTextScale(0.5f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewSun)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewMon)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewTue)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewWed)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewThu)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewFri)).setTextScale(0.7f);
		((CarscopeAdjustTextView)findViewById(R.id.TextViewSat)).setTextScale(0.7f);
	}
	
	/**
	 * Redraws the whole screen every time the window regains focus; this is the only lifecycle
	 * path in this class that calls updateHeader.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if(hasFocus && selectedTab == TAB_RECORDLIST){
			updateHeader();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		default:
			return super.onOptionsItemSelected(item);
		// The menu item id is compared with the string resource id CONVERT_ALL, so the item must
		// be added with that id; choosing it opens a cancelable yes/no confirmation.
		case R.string.CONVERT_ALL:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.CONVERT_ALL));
			builder.setMessage(getResources().getString(R.string.ALL_HISTORY_CONVERT_CONFIRM));
			builder.setPositiveButton(android.R.string.yes, new ConvertConfirmListener(this));
			builder.setNegativeButton(android.R.string.no, new ConvertDeclineListener(this));
			builder.setCancelable(true);
			builder.create().show();
			break;
		}
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Any running timer is cancelled before a new one is scheduled, so at most one task is
		// pending.
		if(AppSettings.getInstance().isPromotionMode()){
			if(refreshTimer != null){
				refreshTimer.cancel();
			}
			if(!detailOpened){			
				//10秒間を開ける
				refreshTimer = new Timer();
				refreshTimer.schedule(new OpenDetailTask(this), 10000);
			}
			else{
				//10秒間を開ける
				refreshTimer = new Timer();
				refreshTimer.schedule(new FinishListTask(this), 10000);
			}		
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// selectedDay is not saved, so after a restore it keeps the value that updateDateRange set
		// in onCreate.
		outState.putInt("YEAR", year);
		outState.putInt("MONTH", month);
		outState.putInt("SELECTED_TAB", selectedTab);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		Calendar calendar = Calendar.getInstance();
		// Missing keys fall back to the current year and month.
		year = savedInstanceState.getInt("YEAR", calendar.get(Calendar.YEAR));
		month = savedInstanceState.getInt("MONTH", calendar.get(Calendar.MONTH));
		selectedTab = savedInstanceState.getInt("SELECTED_TAB", TAB_RECORDLIST);	
		
	}
	
	final void openRecordDetail(int id){
		Intent intent;
		AppSettings.isSupported();
		
		// Opens the detail screen for the drive whose id is passed as the "history_id" extra.
		intent = new Intent(getApplicationContext(), CarscopeRecordDetail2.class);					
		intent.putExtra("history_id", id);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A driving state of 0 closes this screen whenever it resumes.
		switch(CarscopeApplication.getInstance().getDrivingState()){
		case 0:
			finish();
			break;
		default:
			break;
		}
	}	
	
	/**
	 * Marks the detail as opened and stops the pending timer, so the next onStart in promotion
	 * mode schedules FinishListTask instead of OpenDetailTask.
	 */
	final void finishListTimer(){
		detailOpened = true;
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}
}
