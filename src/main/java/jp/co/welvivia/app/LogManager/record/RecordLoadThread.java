/*
 * Loads one drive history off the UI thread. It reads the summary and all samples for
 * detail.historyId into the detail screen, then builds a thinned copy holding about one sample per
 * minute. On success it posts ShowChartsRunnable to the UI handler; when data is missing it posts
 * NoDriveDataRunnable instead.
 */
package jp.co.welvivia.app.LogManager.record;

import android.content.Context;

import java.util.ArrayList;

import jp.co.welvivia.app.LogManager.common.DriveSample;
import jp.co.welvivia.app.LogManager.common.LogDatabase;

final class RecordLoadThread extends Thread
{
	final CarscopeRecordDetail2 detail;
	
	/** コンテキスト. */
	Context context;
	
	public RecordLoadThread(CarscopeRecordDetail2 detail, Context context)
	{
		super();
		this.detail = detail;
		this.context = context;
	}
	
	@Override
	public final void run()
	{
		super.run();

		detail.driveData = LogDatabase.getInstance().getRecord(detail.historyId);
		detail.records = LogDatabase.getInstance().getPoints(detail.historyId);

		// A null summary, null samples or zero samples each end the load here.
		if (detail.driveData == null || detail.records == null || detail.records.size() == 0)
		{
			detail.uiHandler.post(new NoDriveDataRunnable(this));
			return;
		}
		
		try
		{
			detail.filteredRecords = new ArrayList<DriveSample>();
			long lastTime = 0;
			// Keep at most one point per minute
			for (DriveSample sample : detail.records)
			{
				// A sample is kept only when it is strictly more than 60000 ms after the last kept
				// one, with lastTime starting at 0. Example: times 0, 30000, 61000, 90000 and
				// 122000 keep only 61000 and 122000.
				if (sample.getPastTime() - lastTime > 1000 * 60)
				{
					// The filtered list holds new DriveSample objects, not the ones in
					// detail.records.
					DriveSample point = new DriveSample();
					point.setData(sample.getData());
					point.setPastTime(sample.getPastTime());
					detail.filteredRecords.add(point);
					lastTime = sample.getPastTime();
				}
			}
			// The charts are built on the UI thread only after both lists are filled.
			detail.uiHandler.post(new ShowChartsRunnable(this));
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
	}
}
